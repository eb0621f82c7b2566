/*
 * Shows a merchant's details as a tabbed pager of fragments, with the title bar following the
 * selected tab. loadData asks the presenter for the information. showSaved, given the model,
 * builds five or six fragments sharing one argument Bundle, wires the tabs to the pager, and jumps
 * to the tab chosen by the "type" extra. onPageSelected keeps the title and the right-hand "修改记录"
 * link in step with the tab; the link opens BillingRecordActivity only on the settlement tab.
 * String events received over EventBus open the revise screen or ask the presenter to refresh, and
 * showInformation posts a refreshed model as an event.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import app.contract.InformationView;
import app.presenter.InformationPresenter;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.IntentBuilder;
import app.util.WindowHelper;

import butterknife.BindView;
import com.obvetor.hst.merchant.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.EventShopNameMessage;
import com.obvetor.hst.merchant.model.InformationModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.ui.fragment.BillingFragment;
import com.obvetor.hst.merchant.ui.fragment.BusinessFragemnt;
import com.obvetor.hst.merchant.ui.fragment.LegalpersonFragment;
import com.obvetor.hst.merchant.ui.fragment.RateFragment;
import com.obvetor.hst.merchant.ui.fragment.SettleRateFragment;
import com.obvetor.hst.merchant.ui.fragment.StoreFragemnt;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.AutoHeightViewPager;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationActivity extends BaseActivity<InformationView, InformationPresenter> implements InformationView, ViewPager.OnPageChangeListener {

    @BindView(R.id.mMyTab)
    public SlidingTabLayout mMyTab;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.mViewpager)
    public AutoHeightViewPager mViewpager;


    /**
     * Index into tabTitles, used by the title bar's right click to find which tab is showing.
     */
    public int currentPage = 0;                    // 当前选项卡

    public StoreFragemnt storeFragment;               // 门店基本信息

    public BusinessFragemnt businessFragment;              // 经营者信息

    public LegalpersonFragment legalpersonFragment;        //法人信息

    public RateFragment rateFragment;                 // 费率信息

    /**
     * Created only when the model has settle fee rate entries. Whether it is null decides between
     * five and six tabs, and what position 4 means.
     */
    public SettleRateFragment settleRateFragment;         // 结算费率

    public BillingFragment billingFragment;              // 结算信息;
    public InformationModel information;

    public String channelCode;
    /**
     * Values "1" to "6" choose the tab that showSaved opens on; initData replaces this default
     * with the intent extra.
     */
    public String type = "1";

    /**
     * 发送门店信息更新事件
     * @param information
     */
    @Override
    public void showInformation(InformationModel information) {
        // Subscribers elsewhere pick the model up under the tag "reflashShopNameModel".
        EventBus.getDefault().post(new EventShopNameMessage(information,"reflashShopNameModel"));
    }


    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void loadData() {
        presenter.loadInformation();
        // With at most six tabs, an offscreen limit of 5 keeps every fragment created whichever
        // tab is shown.
        mViewpager.setOnPageChangeListener(this);
        mViewpager.setOffscreenPageLimit(5);
        mMyTab.setTextsize(13);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("toReviseDetailsActivity")) {
            // Passes the model kept by showSaved, which is null until that has run.
            IntentBuilder.with(InformationActivity.this).setTargetClass(ReviseDetailsActivity.class).putSerializable2("informationModel", information).start();
        }else if (msg.equals("reflashShopInfo")){
            presenter.refreshInformation();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Asks for a new layout pass so the pager is measured again for the newly selected page.
        mViewpager.requestLayout();
        currentPage = position;
        if (position == 0) {
            titlebarView.setTitle("门店信息");
            titlebarView.setRightText("");
        } else if (position == 1) {
            titlebarView.setTitle("商户信息");
            titlebarView.setRightText("");
        } else if (position == 2) {
            titlebarView.setTitle("法人信息");
            titlebarView.setRightText("");
        } else if (position == 3) {
            titlebarView.setTitle("费率信息");
            titlebarView.setRightText("");
        } else if (position == 4) {
            // Position 4 is the settle-rate tab when that fragment exists (six tabs); otherwise it
            // is the settlement tab of the five-tab layout.
            if (settleRateFragment != null) {
                titlebarView.setTitle("结算费率");
            } else {
                titlebarView.setTitle("结算信息");
                // A settleTo of 2 hides the change-record link.
                if (information.getSettleTo() == 2){//不显示修改记录
                    titlebarView.setRightText("");
                }else {
                    titlebarView.setRightText("修改记录");
                }
            }
        } else if (position == 5) {
            titlebarView.setTitle("结算信息");
            if (information.getSettleTo() == 2){//不显示修改记录
                titlebarView.setRightText("");
            }else {
                titlebarView.setRightText("修改记录");
            }
        }

    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; EventMessage is the subscriber method
        // EventBus delivers to.
        EventBus.getDefault().register(this);
        channelCode = getIntent().getStringExtra("channelCode");
        type = getIntent().getStringExtra("type");//是否正常打开，或者跳转到费率信息或结算信息
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(2131100460);
        titlebarView.setTitleColor(getResources().getColor(2131100452));
        titlebarView.setRightTextColor(getResources().getColor(2131100452));
        titlebarView.setTitle("门店信息");
        // App.appName must be a string Color.parseColor accepts, or it throws.
        mMyTab.setTextSelectColor(Color.parseColor(App.appName));
        mMyTab.setIndicatorColor(Color.parseColor(App.appName));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right link does anything only on the tab titled "结算信息", found through
                // currentPage in tabTitles.
                if (tabTitles[currentPage].equals("结算信息")) {
                    IntentBuilder.with(InformationActivity.this).setTargetClass(BillingRecordActivity.class).start();
                }
            }
        });
    }

    /**
     * Empty until showSaved fills it with five or six titles, in the same order as the fragments.
     */
    public String[] tabTitles = new String[0];

    @Override
    public int getLayoutId() {
        // Asking for the layout also applies window options and dark status bar icons.
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return 2131558460;
    }

    @Override
    public void getError(String msg) {
        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showSaved(InformationModel information) {
        this.information = information;
        // The fragment order must match the titles set below, because the tab layout pairs them by
        // index.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        storeFragment = new StoreFragemnt();
        businessFragment = new BusinessFragemnt();
        legalpersonFragment = new LegalpersonFragment();
        rateFragment = new RateFragment();
        billingFragment = new BillingFragment();

        fragments.add(storeFragment);
        fragments.add(businessFragment);
        fragments.add(legalpersonFragment);
        fragments.add(rateFragment);
        // A null or empty list leaves the settle-rate tab out.
        if (information.getMerchantSettleFeeRateQueryVOList() != null && information.getMerchantSettleFeeRateQueryVOList().size() > 0) {
            settleRateFragment = new SettleRateFragment();
            fragments.add(settleRateFragment);
        }
        fragments.add(billingFragment);

        // One Bundle carrying the model and channel code is shared by every fragment.
        Bundle bundle = new Bundle();
        bundle.putSerializable("Information", this.information);
        bundle.putString("channelCode", channelCode);
        storeFragment.setArguments(bundle);
        businessFragment.setArguments(bundle);
        legalpersonFragment.setArguments(bundle);
        rateFragment.setArguments(bundle);
        billingFragment.setArguments(bundle);
        if (settleRateFragment != null) {
            settleRateFragment.setArguments(bundle);
            tabTitles = new String[]{"门店信息", "商户信息", "法人信息", "费率信息", "结算费率", "结算信息"};
            mMyTab.setViewPager(mViewpager, tabTitles, this, fragments);
        } else {
            tabTitles = new String[]{"门店信息", "商户信息", "法人信息", "费率信息", "结算信息"};
            mMyTab.setViewPager(mViewpager, tabTitles, this, fragments);
        }

        // The first four types map to fixed positions. "5" and "6" search by title because their
        // index depends on the layout: "5" finds "结算信息" at index 5 with six tabs and at index 4
        // with five.
        if (type.equals("1")) {
            mViewpager.setCurrentItem(0);
        } else if (type.equals("2")) {//商户信息
            mViewpager.setCurrentItem(1);
        } else if (type.equals("3")) {
            mViewpager.setCurrentItem(2);//法人信息
        } else if (type.equals("4")) {
            mViewpager.setCurrentItem(3);//费率信息
        } else if (type.equals("5")) {
            for (int i = 0; i < tabTitles.length; i++) {
                    if (tabTitles[i].equals("结算信息")){
                        mViewpager.setCurrentItem(i);
                        break;
                    }
            }
            // The settlement tab's link is set here as well, following the same settleTo rule as
            // onPageSelected.
            if (information.getSettleTo() == 2){
                titlebarView.setRightText("");
            }else {
                titlebarView.setRightText("修改记录");
            }
        } else if (type.equals("6")) {
            // With only five tabs no "结算费率" exists, so type "6" leaves the pager where it is.
            for (int i = 0; i < tabTitles.length; i++) {
                if (tabTitles[i].equals("结算费率")) {
                    mViewpager.setCurrentItem(i);//结算费率
                    break;
                }
            }
        }
    }


    @Override
    public InformationPresenter createPresenter() {
        return new InformationPresenter();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
