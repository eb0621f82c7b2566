package com.obvetor.hst.merchant.ui.base.merchant;

import android.app.Activity;

import app.dialog.ConfirmDialog2;

import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;

/**
 * Base of the merchant screens with a title bar (counters, shops, clerks, marketing wallet): binds
 * the TitlebarView (id title, see BaseMerchantActivity_ViewBinding), whose back button closes the
 * screen unless initTitlebar() sets other clicks, and starts the first load.
 * <p>
 * The first load runs in loadData() or initData(); reload() is a second name of it, called from
 * loadData().
 */
public abstract class BaseMerchantActivity<V, T extends ViewPresenter<V>> extends BaseActivity<V, T> {

    public TitlebarView titlebarView;

    /**
     * The activity itself, for code that wants an Activity as its context.
     */
    public Activity mContext = this;

    @Override
    public void initView() {
        // A subclass that overrides initView() must call super, or initTitlebar() never runs and
        // the back button is not set up.
        initTitlebar();
    }

    /**
     * By default the title bar's left button closes the screen.
     */
    public void initTitlebar() {
        // The binding looks the title bar up as optional, so a layout without one leaves this null
        // and there is nothing to set up.
        if (titlebarView == null) {
            return;
        }
        closeOnTitlebarBack(titlebarView);
    }

    @Override
    public void loadData() {
        // The default reload() does nothing, so a subclass that overrides neither method loads
        // nothing.
        reload();
    }

    public void reload() {
    }

    /**
     * Asks for confirmation; the listener hears which button was pressed.
     */
    public void showConfirmDialog(String title, String message, ConfirmDialog2.ConfirmDialogListener listener) {
        ConfirmDialog2 dialog = new ConfirmDialog2(this, title, message);
        dialog.setOnBtnOnClickListener(listener);
        dialog.showDialog();
    }
}
