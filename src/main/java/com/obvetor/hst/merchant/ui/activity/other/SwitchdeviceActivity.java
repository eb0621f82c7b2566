/*
 * Shows the merchant's devices as swipeable cards and lets the user make another device the
 * default. The device list and a starting index arrive as Intent extras. initViews picks the
 * flagged default device, fills the text fields, then builds the ViewPager. Swiping updates
 * currentPos through pageChangeListener, which enables the submit layout only when the card on
 * screen is not the starting card. Submitting calls setDefaultDevice; on a zero response code the
 * activity returns result 100 with the chosen position, posts a refresh event and closes.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import util.LogUtils;
import app.util.WindowHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.QrsnModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatLinearLayout;

import card.CardPageTransformer;
import card.CardPagerAdapter;

import rx.ApiObserver;
import rx.IoScheduler2;

import api.ApiService;

import app.rx.disposable.Disposable;
public class SwitchdeviceActivity extends BaseActivity {

    /**
     * Device cards in display order; initViews replaces this list with the one passed under the
     * "QrsnModel" extra.
     */
    public List<QrsnModel.DataDTO> qrSnList = new ArrayList<>();
    /**
     * initialPos is the card that is currently the default and the one the submit button compares
     * against; currentPos tracks the card on screen and is the one that gets submitted.
     */
    public int initialPos = 0, currentPos;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.vp_card)
    public ViewPager vp_card;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.tv_deviceTypeName)
    public TextView tv_deviceTypeName;
    @BindView(R.id.tv_Name)
    public TextView tv_Name;
    @BindView(R.id.tv_qrSn)
    public TextView tv_qrSn;
    @BindView(R.id.tv_deviceModelName)
    public TextView tv_deviceModelName;
    @BindView(R.id.ly_submit)
    public SkinCompatLinearLayout ly_submit;
    public CardPagerAdapter pagerAdapter;
    public CardPageTransformer pageTransformer;

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        //修改状态栏颜色
        StatusBarUtils.setDarkStatusIcon(this, true);
        return 2131558518;
    }

    @Override
    public void initViews() {
        // Starting index from the caller, 0 when the extra is absent; the loop below overrides it
        // when any device is flagged as default.
        initialPos = getIntent().getIntExtra("index", 0);
        qrSnList = (List<QrsnModel.DataDTO>) getIntent().getSerializableExtra("QrsnModel");


        titlebarView.setTitle("切换设备");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // With no devices the method stops here, so the pager is never set up and the submit
        // layout gets no click listener.
        if (qrSnList.size() == 0) {
            return;
        }
        // Takes the first device whose defaultFlag is 1, e.g. flags [0,1,1] give initialPos 1;
        // this loop is the only place in initViews where currentPos is synced with initialPos.
        for (int i = 0; i < qrSnList.size(); i++) {
            if (qrSnList.get(i).getDefaultFlag() == 1) {
                initialPos = i;
                currentPos = initialPos;
                break;
            }
        }
        LogUtils.log("pos=" + initialPos);
        LogUtils.log("model=====" + JSON.toJSONString(qrSnList));
        // Only the list size is filled in here; onPageSelected rewrites the whole counter as pages
        // are selected.
        tv_count.setText("1/" + qrSnList.size());
        tv_deviceTypeName.setText(qrSnList.get(initialPos).getDeviceTypeName());
        tv_qrSn.setText(qrSnList.get(initialPos).getQrSn());
        tv_deviceModelName.setText(qrSnList.get(initialPos).getDeviceModelName());
        tv_Name.setText(qrSnList.get(initialPos).getDeviceAlias());


        // initialPos is moved to the submitted card before the request, so the success handler
        // returns that position in its result Intent.
        ly_submit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                initialPos = currentPos;
                switchDevice(qrSnList.get(currentPos).getQrSn());
            }
        });

        setupViewPager();
    }

    @Override
    public void onPostInit() {

    }


    /**
     * Builds the card adapter with one card per device in list order and attaches it to vp_card;
     * it must run after qrSnList and initialPos are set, since it reads both.
     */
    public final void setupViewPager() {
        // 初始化Adapter
        pagerAdapter = new CardPagerAdapter(this,initialPos);
        // 添加卡片数据
        for (int i = 0; i < qrSnList.size(); i++) {
            pagerAdapter.addCard(qrSnList.get(i));
        }

        // 初始化Transformer
        pageTransformer = new CardPageTransformer(vp_card, pagerAdapter);

        // 配置ViewPager
        vp_card.setAdapter(pagerAdapter);
        vp_card.setPageTransformer(false, pageTransformer);
        // Keeps up to three pages on each side of the current one alive, so neighbouring cards
        // stay drawn for the transformer.
        vp_card.setOffscreenPageLimit(3);
        vp_card.addOnPageChangeListener(pageChangeListener);

        // 设置初始位置
        vp_card.setCurrentItem(initialPos);
        // The pager has just been placed on the default card, so there is nothing to submit yet
        // and the layout stays disabled until another card is selected.
        ly_submit.setBackgroundResource(2131231167);
        ly_submit.setEnabled(false);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 滑动过程中不需要特殊处理
        }

        @Override
        public void onPageSelected(int pos) {
            // Submitting only applies to a card other than the current default; e.g. with
            // initialPos 2, selecting page 2 disables the button and page 3 enables it.
            if (initialPos == pos) {
                ly_submit.setBackgroundResource(2131231167);
                ly_submit.setEnabled(false);
            } else {
                ly_submit.setBackgroundResource(2131231158);
                ly_submit.setEnabled(true);
            }
            // Shows a 1-based counter: pos 2 in a five-item list gives "3/5".
            tv_count.setText(pos + 1 + "/" + qrSnList.size());
            currentPos = pos;
            tv_deviceTypeName.setText(qrSnList.get(currentPos).getDeviceTypeName());
            tv_qrSn.setText(qrSnList.get(currentPos).getQrSn());
            tv_deviceModelName.setText(qrSnList.get(currentPos).getDeviceModelName());
            tv_Name.setText(qrSnList.get(currentPos).getDeviceAlias());

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * Asks the server to make qrSn the default device; the loading text is shown on subscribe and
     * hidden in onFinish.
     */
    public void switchDevice(String qrSn) {
        ApiService.setDefaultDevice(qrSn).compose(IoScheduler2.create()).subscribe(new ApiObserver<QrsnModel>() {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onError(String _onError) {
                ToastUtils2.showToast(_onError, ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoadingText("加载中...");
            }

            @Override
            public void onNext(QrsnModel what) {
                // A non-zero code only shows the server's message; the screen stays open so the
                // user can try again.
                if (what.getCode() != 0) {
                    ToastUtils2.showToast(what.getMsg(), ToastUtils2.ToastType.POINT);
                } else {
                    // On success the caller receives result code 100 with the new default position
                    // under "pos", and EventBus subscribers get the "reflashQrCode" string.
                    Intent intent=new Intent();
                    intent.putExtra("pos",initialPos);
                    EventBus.getDefault().post("reflashQrCode");
                    setResult(100,intent);
                    finish();
                }
            }

        });
    }

  }
