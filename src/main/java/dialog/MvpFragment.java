/*
 * Base fragment that wires a presenter to its view and offers shared loading and prompt dialogs.
 * Android drives the order: onCreate captures the activity, runs prepareArgs, then creates the
 * presenter and attaches this fragment as its view. onCreateView inflates getLayoutId and binds
 * views, and onActivityCreated then runs initViews and initData. Teardown mirrors this:
 * onDestroyView closes any loading dialog and onDestroy detaches the presenter.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.util.FileUtils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.CustomDialog;

import app.dialog.ConfirmDialog;

import permission.PermissionTip;

/**
 * V is the view type the presenter expects; a subclass must itself implement V, since onCreate
 * casts this to V unchecked.
 */
public abstract class MvpFragment<V, T extends ViewPresenter<V>> extends Fragment {

    public Activity activity;

    public T presenter;

    //加载loading
    public CustomDialog loadingDialog;
    /**
     * Both are set by showLoading and kept after the dialog closes, so dismissLoading can still
     * reach the last spinner.
     */
    public ImageView loadingIcon;
    public RotateAnimation loadingAnimation;
    //提示框
    public ConfirmDialog promptDialog = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before onViewBound so that hook sees the injected views.
        ButterKnife.bind(this, view);
        onViewBound(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        // prepareArgs runs before createPresenter, so a presenter factory can use values set
        // there.
        prepareArgs();
        this.presenter = createPresenter();
        // createPresenter may return null; then neither attach nor detach happens.
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    public abstract int getLayoutId();

    public void onViewBound(View view) {

    }

    public void prepareArgs() {

    }

    public void initViews() {

    }

    public void initData() {

    }

    /**
     * 创建Presenter
     */
    public abstract T createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing here keeps the loading dialog from outliving the fragment's views.
        dismissLoading();
    }

    /**
     * 显示对话框
     */
    public void showPrompt(String msg) {
        // A prompt that is already showing is closed first, so the same dialog can be refilled and
        // shown once.
        if (promptDialog != null) {
            promptDialog.dismiss();
        }

        if (promptDialog != null) {
            promptDialog.setMessage(msg);
        } else {
            promptDialog = new ConfirmDialog(getActivity(), msg);
        }

        promptDialog.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onConfirm(View vew) {
                PermissionTip.dismissTipDelayed();
                FileUtils.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View view) {
                PermissionTip.dismissTipDelayed();
            }
        });
        promptDialog.show();
    }


    /**
     * 创建自定义的对话框
     */
    public Dialog showLoading(String show) {
        // Any earlier loading dialog is closed first, so at most one is tracked at a time.
        dismissLoading();
        View layout = View.inflate(getActivity(), R.layout.custom_dialog_progress, null);
        // With null or empty text the layout's own text stays.
        if (!TextUtils.isEmpty(show)) {
            ((TextView) layout.findViewById(R.id.dialog_text_progress)).setText(show);
        }
        loadingIcon = (ImageView) layout.findViewById(R.id.iv_reload);
        //动画
        loadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.circle);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingIcon.startAnimation(loadingAnimation);

        loadingDialog = new CustomDialog(getActivity(), layout, R.style.CustomDialog);
        // Not cancelable, so the back key does not close it; dismissLoading does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * 去除接口请求消耗动画
     */
    public void dismissLoading() {
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
            loadingIcon.startAnimation(loadingAnimation);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
