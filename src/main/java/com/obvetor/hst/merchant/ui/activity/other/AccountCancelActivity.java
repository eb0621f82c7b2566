/*
 * Lets the user cancel their account. Tapping the id_cancel view opens a confirmation dialog, and
 * its left button calls cancelAccount. That request shows a loading dialog. When the reply has
 * code 0 and data true, a warning toast appears, and 3000 ms later the login info is cleared, the
 * login screen is started and every activity is finished. Errors are shown as a toast, and any
 * other reply only closes the loading dialog on completion.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.os.Handler;
import android.view.View;

import app.rx.disposable.Disposable;
import app.util.IntentBuilder;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.BaseBooModel;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;
import api.ApiService;
import app.dialog.ConfirmDialog2;
import rx.ApiObserver;
import rx.IoScheduler2;

public class AccountCancelActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView title;
    /**
     * Kept so a repeated tap dismisses the earlier dialog before a new one is built.
     */
    public ConfirmDialog2 confirmDialog;
    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cancel;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        title.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {
            }
        });
    }


    public void cancelAccount(){
        // The no-argument Handler binds to the calling thread's looper, so the delayed logout runs
        // on the thread that called cancelAccount.
        Handler handler = new Handler();
        ApiService.cancelAccount().compose(IoScheduler2.create()).subscribe(new ApiObserver<BaseBooModel>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                showLoading("正在注销...");
            }

            @Override
            public void onNext(BaseBooModel response) {
                if (response.getCode()==0){
                    if (response.isData()){
                        ToastUtils2.show("您的账号已注销，稍后将自动退出登录！", ToastUtils2.ToastType.WARNING);
                        // The 3000 ms delay keeps this screen open while the toast shows.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Login info is cleared before LoginActivity starts;
                                // finishAllActivities then closes the remaining screens, including
                                // this one.
                                PrefsStore.clearLoginInfo();
                                IntentBuilder.with(activity).setTargetClass(LoginActivity.class).start();
                                App.finishAllActivities();
                                finish();
                            }
                        }, 3000);

                    }
                }

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils2.showToast(activity, errorMsg);
            }

            @Override
            public void onComplete() {
                dismissLoading();

            }
        });
    }


    public final void showConfirmDialog(String message) {
        if (this.confirmDialog != null) {
            this.confirmDialog.dismissDialog();
        }
        this.confirmDialog = new ConfirmDialog2(activity, "确认注销", message, false, false);

        this.confirmDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View v) {

            }

            @Override
            public void onCancelClick(View v) {
                // The left button, relabelled "注销" below, sends the request; the right one reads 取消.
                cancelAccount();

            }
        });
        // 17 equals Gravity.CENTER, which centres the message text.
        this.confirmDialog.setMessageGravity(17);
        this.confirmDialog.setCancelText("注销");
        this.confirmDialog.setConfirmText("取消");
        this.confirmDialog.showDialog();
    }
    @OnClick(R.id.id_cancel)
    public void onClick() {
        showConfirmDialog("账号一旦注销将无法恢复，请谨慎操作，确认是否注销？");
    }
}
