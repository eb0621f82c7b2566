package com.obvetor.hst.merchant.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ConfirmDialog;
import app.util.FileUtils;

import butterknife.ButterKnife;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.CustomDialog;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;

import permission.PermissionTip;

/**
 * Base of the app's screens: inflates getLayoutId(), binds the views with ButterKnife, creates the
 * presenter and attaches this activity to it as its view V, then runs the init hooks
 * (initView, initViews, initListener(s), initData, loadData, requestData, onPostInit).
 * <p>
 * The loading dialog goes under several names. The names that take a text open it with that text
 * (the presenters call their view's showMessage("加载中...") when a request starts); the names
 * without arguments close it (the presenters call showProgress() when a request is over).
 * <p>
 * V must be the type this activity implements: onCreate casts this to V unchecked when it attaches
 * the presenter.
 */
public abstract class BaseActivity<V, T extends ViewPresenter<V>> extends AppCompatActivity {

    // This activity, under the names the screens use for it (set before the screens' own fields).
    public Activity context = this;
    public Activity activity = this;
    public Activity self = this;
    public Activity hostActivity = this;

    public T presenter;
    // Second name of the same presenter, used by some screens.
    public T mPresenter;

    //加载loading
    public CustomDialog loadingDialog;
    public ImageView loadingIcon;
    public RotateAnimation loadingAnimation;
    //提示框
    public ConfirmDialog promptDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bind before the presenter and the init hooks, so they can use the bound fields.
        ButterKnife.bind(this);
        // createPresenter() by default returns getPresenter(), which returns this field, and it is
        // still null at this point. So a screen that overrides neither hook gets no presenter and
        // is never attached.
        this.presenter = createPresenter();
        // Both names point to the same presenter, or are both null.
        this.mPresenter = presenter;
        if (presenter != null) {
            // The presenter keeps only a weak reference, so it does not keep this activity alive.
            presenter.attachView((V) this);
        }
        // The hooks always run in this order, so fields found in initView are set before loadData
        // and requestData use them.
        initView();
        initViews();
        initListener();
        initListeners();
        initData();
        loadData();
        requestData();
        onPostInit();
    }

    public abstract int getLayoutId();

    /**
     * 创建Presenter; a screen without a presenter returns null. Some screens name this hook
     * getPresenter(), so by default it asks that one.
     */
    public T createPresenter() {
        // Returns null unless a screen overrides getPresenter(), because presenter has not been
        // assigned yet when onCreate asks.
        return getPresenter();
    }

    public T getPresenter() {
        return presenter;
    }

    public void initView() {

    }

    public void initViews() {

    }

    public void initListener() {

    }

    public void initListeners() {

    }

    public void initData() {

    }

    public void loadData() {

    }

    /**
     * Second name of the first-load hook, called after loadData().
     */
    public void requestData() {

    }

    /**
     * Called last in onCreate, after every init and load hook.
     */
    public void onPostInit() {

    }

    /**
     * Hook for a screen whose data came back empty; the base never calls it.
     */
    public void onEmptyData() {

    }

    @Override
    public void onDestroy() {
        // The views stay bound: screens still use them after super.onDestroy().
        // The loading dialog is closed with the screen so that it does not outlive its window.
        closeLoading();
        if (promptDialog != null) {
            promptDialog.dismiss();
            promptDialog = null;
        }
        // The presenter is detached after the dialogs are closed and before the activity itself is
        // destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 创建自定义的对话框
     */
    private void openLoading(String show) {
        // Any earlier loading dialog is closed first, so at most one is showing.
        closeLoading();
        // A finishing screen gets no dialog, since it could outlive the window it belongs to.
        if (isFinishing()) {
            return;
        }
        View layout = View.inflate(this, R.layout.custom_dialog_progress, null);
        // An empty or null text keeps the layout's own text.
        if (!TextUtils.isEmpty(show)) {
            ((TextView) layout.findViewById(R.id.dialog_text_progress)).setText(show);
        }
        loadingIcon = (ImageView) layout.findViewById(R.id.iv_reload);
        //动画
        loadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.circle);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingIcon.startAnimation(loadingAnimation);

        loadingDialog = new CustomDialog(this, layout, R.style.CustomDialog);
        // Not cancelable, so back cannot close it while work is running.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * 去除接口请求消耗动画
     */
    private void closeLoading() {
        // Both fields are nulled, so a second call does nothing; onDestroy and every closing name
        // can call it freely.
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
            loadingIcon = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // ---- opening the loading dialog with a text (the names the screens use) ----

    public void showLoading(String message) {
        openLoading(message);
    }

    public void showMessage(String message) {
        openLoading(message);
    }

    public void showLoadingMessage(String message) {
        openLoading(message);
    }

    public void showLoadingText(String message) {
        openLoading(message);
    }

    public void showLoadingDialog(String message) {
        openLoading(message);
    }

    public void displayMessage(String message) {
        openLoading(message);
    }

    public void showText(String message) {
        openLoading(message);
    }

    public void showTip(String message) {
        openLoading(message);
    }

    public void showTips(String message) {
        openLoading(message);
    }

    public void showHint(String message) {
        openLoading(message);
    }

    public void showTipMessage(String message) {
        openLoading(message);
    }

    public void showMessageDialog(String message) {
        openLoading(message);
    }

    public void showErrorMessage(String message) {
        openLoading(message);
    }

    public void showShortToast(String message) {
        openLoading(message);
    }

    public void showDialog(String message) {
        openLoading(message);
    }

    public void showToast(String message) {
        openLoading(message);
    }

    public void showToastMessage(String message) {
        openLoading(message);
    }

    public void showErrorTip(String message) {
        openLoading(message);
    }

    // ---- closing it ----

    public void showProgress() {
        closeLoading();
    }

    /**
     * Without a text, showLoading closes the dialog; showLoading(String) opens it.
     */
    public void showLoading() {
        closeLoading();
    }

    public void hideLoading() {
        closeLoading();
    }

    public void dismissLoading() {
        closeLoading();
    }

    public void hideProgress() {
        closeLoading();
    }

    public void dismissProgress() {
        closeLoading();
    }

    public void displayProgress() {
        closeLoading();
    }

    public void showProgressDialog() {
        closeLoading();
    }

    /**
     * Without a text, showLoadingDialog closes the dialog; showLoadingDialog(String) opens it.
     */
    public void showLoadingDialog() {
        closeLoading();
    }

    public void dismissLoadingDialog() {
        closeLoading();
    }

    public void showLoadingView() {
        closeLoading();
    }

    public void dismissDialog() {
        closeLoading();
    }

    /**
     * Closes the loading dialog and shows the message, if there is one, as a toast.
     */
    public void dismissProgress(String message) {
        // With an empty or null message, this only closes the dialog.
        closeLoading();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showToast(message, ToastUtils2.ToastType.POINT);
        }
    }

    // ---- title bar and texts ----

    /**
     * Finds the screen's title bar (id title), shows the title on it and lets its left button close
     * the screen; returns the bar.
     */
    public TitlebarView initBackTitlebar(String title) {
        // The layout must hold a TitlebarView with the id title; otherwise findViewById gives null
        // and setTitle fails.
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitle(title);
        closeOnTitlebarBack(titlebarView);
        return titlebarView;
    }

    /**
     * Lets the left button of the title bar close the screen; its right button does nothing.
     */
    public void closeOnTitlebarBack(TitlebarView titlebarView) {
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    /**
     * Shows the text in the TextView of that id; null shows as empty.
     */
    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }

    // ---- prompts ----

    /**
     * Shows a request error as a toast.
     */
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    /**
     * 显示对话框: a prompt whose confirm button opens the app's settings (the screens pass the
     * permission hints here).
     */
    public void showTipDialog(String msg) {
        // One prompt dialog is reused: an open one is dismissed, then given the new message.
        if (promptDialog != null) {
            // The same dialog is shown again with the new message, and the listener below is set
            // anew each time.
            promptDialog.dismiss();
            promptDialog.setMessage(msg);
        } else {
            promptDialog = new ConfirmDialog(this, msg);
        }

        promptDialog.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onConfirm(View vew) {
                // Both buttons dismiss the permission tip; only confirm also opens the app
                // settings.
                PermissionTip.dismissTipDelayed();
                FileUtils.openAppSettings(BaseActivity.this);
            }

            @Override
            public void onCancel(View view) {
                PermissionTip.dismissTipDelayed();
            }
        });
        promptDialog.show();
    }

    public void showAlert(String msg) {
        showTipDialog(msg);
    }

    public void showPermissionDialog(String msg) {
        showTipDialog(msg);
    }

    public void showPermissionHint(String msg) {
        showTipDialog(msg);
    }

    /**
     * Shows a message in a dialog with confirm and cancel buttons that only close it.
     */
    public void showDialog(String title, String msg) {
        // An empty title shows only the message. Title "A" with message "B" shows "A", then "B" on
        // the next line.
        ConfirmDialog dialog = new ConfirmDialog(this, TextUtils.isEmpty(title) ? msg : title + "\n" + msg);
        // ConfirmDialog's buttons close it only when a listener is set.
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
            }
        });
        dialog.show();
    }

    /**
     * Click listener that lets through one click per 800 ms.
     */
    public static abstract class SingleClickListener implements View.OnClickListener {
        public static final int MIN_CLICK_DELAY_TIME = 800;
        /**
         * The time is kept per listener object, so each button waits on its own.
         */
        public long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            // Only clicks that pass restart the 800 ms wait. With clicks at 0, 500 and 900 ms, the
            // one at 500 is dropped and the one at 900 passes. The first click always passes,
            // because lastClickTime starts at 0.
            if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = now;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View v);
    }

    /**
     * Same as SingleClickListener, under the name the list holders take.
     */
    public static abstract class OnSingleClickListener extends SingleClickListener {
    }
}
