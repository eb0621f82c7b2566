/*
 * Hosts the message centre as two tabs, a NotifyFragment and a MessageFragment in a ViewPager, and
 * keeps a local unread count that decides whether "mark all read" is offered. initView registers
 * this screen on the EventBus, builds the pager, wires the title bar and asks the presenter for
 * data. Presenter results arrive in showStatus keyed by cmdId: 103 sets the count from the server
 * total, and 101 reports the mark-all-read request sent from the dialog. On success it posts
 * "reflashMessage" so the MessageFragment reloads. That fragment posts "reflashUnReadMessageNum"
 * back each time it marks one message read.
 */
package com.obvetor.hst.merchant.ui.activity.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.order.FragmentTabAdapter;
import app.contract.ResultView;
import app.dialog.ConfirmDialog2;
import app.presenter.RecordPresenter;
import app.util.StatusBarUtils2;

import butterknife.BindView;
import com.obvetor.hst.merchant.R;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.BaseModel;
import com.obvetor.hst.merchant.model.GMessageCenterModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends BaseActivity<ResultView, RecordPresenter>implements ResultView  {

    /**
     * Filled once by setupViewPager; its order must match titles, because the tab adapter pairs
     * page i with title i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index 0 labels the NotifyFragment tab and index 1 the MessageFragment tab.
     */
    public String[] titles = {"消息通知", "系统公告"};
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return 2131558473;
    }

    /**
     * The two auth messages close this screen. "reflashUnReadMessageNum" is posted by
     * MessageFragment after one message is marked read, and lowers the count by one so the
     * title-bar check stays in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("showWxAuth") || msg.equals("showAlipayAuth")) {
            finish();
        } else if (msg.equals("reflashUnReadMessageNum")) {
            unreadCount--;
        }
    }

    @Override
    public void showProgress() {
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setStatusBarColorCompat(this, true, 2131100495);
        // Registered here and unregistered in onDestroy; events posted before this call are not
        // received.
        EventBus.getDefault().register(this);
        tabLayout.setTextSelectColor(Color.parseColor(App.appName));
        tabLayout.setIndicatorColor(Color.parseColor(App.appName));
        setupViewPager();
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();

            }

            @Override
            public void rightClick() {
                // With nothing unread, the right button only shows a toast and no dialog opens.
                if (unreadCount == 0) {
                    ToastUtils2.showToast("暂无未读消息！", ToastUtils2.ToastType.POINT);
                    return;
                }
                showClearDialog("是否标记所有消息为已读？");

            }
        });
        titlebarView.setRightDrawable(2131689540);
        // The reply is delivered asynchronously to showStatus or getError.
        presenter.loadCategory();
    }
    @Override
    public void getError(String errMsg) {
        ToastUtils2.showToast(errMsg, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showStatus(int cmdId, String result) {
        // Mark-all-read result. A non-zero code shows the server's message and leaves the count
        // unchanged.
        if (cmdId == 101) {
            BaseModel model = JSON.parseObject(result, BaseModel.class);
            if (model.getCode() != 0) {
                ToastUtils2.showToast(model.getMsg(), ToastUtils2.ToastType.POINT);
            } else {
                unreadCount = 0;
                ToastUtils2.showToast("所有消息已读成功", ToastUtils2.ToastType.POINT);
                // MessageFragment subscribes to this string and auto-refreshes, so its rows are
                // reloaded with their new read flags.
                EventBus.getDefault().post("reflashMessage");
            }
        } else if (cmdId == 103) {
            // The total of this response is taken as the unread count used by the title-bar check.
            GMessageCenterModel model = JSON.parseObject(result, GMessageCenterModel.class);
            unreadCount = model.getTotal();
        }
    }

    /**
     * Set from the server, zeroed after mark-all-read and decremented per bus event. The
     * right-button check compares it with 0.
     */
    public double unreadCount;

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no bus event reaches the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    public final void setupViewPager() {
        // A limit of 4 is above the two pages, so both fragments stay alive across tab switches
        // and keep their loaded lists and bus subscriptions.
        viewpager.setOffscreenPageLimit(4);
        tabLayout.setTextsize(17);

        NotifyFragment fragment1 = new NotifyFragment();
        Bundle bundle1 = new Bundle();
        // The fragment reads this argument to choose which message group it requests.
        bundle1.putInt("bizGroup", 1);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        MessageFragment fragment4 = new MessageFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("bizGroup", 4);
        fragment4.setArguments(bundle4);
        fragments.add(fragment4);

        // Uses the same list and titles array; the tab layout must be attached after setAdapter
        // because it builds its tabs from the pager's adapter.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);


    }

    /**
     * Kept so that opening the dialog again first dismisses the previous one.
     */
    public ConfirmDialog2 dialog;

    public final void showClearDialog(String msg) {

        if (dialog != null) {
            dialog.dismissDialog();
        }
        // A fresh dialog is built on each call, so its labels and listener are set anew every
        // time.
        dialog = new ConfirmDialog2(context, "清理提示", msg);
        dialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {


            }

            @Override
            public void onCancelClick(View view) {
                // The left button, relabelled "全部已读" below, sends the mark-all-read request; the
                // right one reads 取消.
                presenter.loadSummary();
            }
        });
        dialog.setCancelText("全部已读");
        dialog.setConfirmText("取消");
        // Shown only after the labels and listener are set, so the buttons carry their final text
        // when first displayed.
        dialog.showDialog();
    }

}
