/*
 * Lets the user rename or delete one check stand and open its linked device and clerk lists; the
 * id comes from the "checkStandId" extra and is held by CheckStandPresenter3. loadData asks the
 * presenter for details, which arrive in showRegistered. The name dialog changes only the
 * on-screen text, and saveButton sends that text to saveCheckStand. A successful save (showKeyed),
 * a successful delete (showNext), and a back press after a linked-list screen reported changes all
 * finish with result code 1002. The two child screens also use 1002 to signal that the details
 * must be reloaded.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.contract.RegisterView;
import app.dialog.ConfirmDialog2;
import app.dialog.InputDialog;
import app.presenter.CheckStandPresenter3;
import app.util.IntentBuilder;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.activity.shopassistant.RelevanceShopAssistantListActivity;
import com.obvetor.hst.merchant.ui.base.merchant.BaseMerchantActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

public class EditCheckStandActivity extends BaseMerchantActivity<RegisterView, CheckStandPresenter3> implements RegisterView {
    @BindView(R.id.et_edit_check_stand_name)
    public TextView et_edit_check_stand_name;
    @BindView(R.id.tv_edit_check_stand_about_device)
    public TextView tv_edit_check_stand_about_device;
    @BindView(R.id.associateClerk_tv)
    public TextView associateClerkTv;

    /**
     * Set once a child screen returns 1002; back then reports 1002 to the caller even when nothing
     * was saved.
     */
    public boolean modified=false;

    public InputDialog editNameDialog;

    @Override
    public int getLayoutId() {
        return R.layout.edit_check_stand;
    }

    @Override
    public void showRegistered(String deviceName, String deviceCount,String clerkCount) {
        // The server name fills the field only while it is empty, so a reload after a child screen
        // keeps a name that was typed but not yet saved.
        String cashierName =et_edit_check_stand_name.getText().toString();
        if (TextUtils.isEmpty(cashierName)){
            et_edit_check_stand_name.setText(deviceName);
        }
        tv_edit_check_stand_about_device.setText(deviceCount);
        associateClerkTv.setText(clerkCount);
    }

    @Override
    public void showKeyed() {
        ToastUtils2.showToast(EditCheckStandActivity.this,"修改成功");
        Intent intent=new Intent();
        // Result code 1002 tells the opening screen that this check stand changed.
        setResult(1002, intent);
        finish();

    }

    @Override
    public void loadData() {
       mPresenter.loadCheckStandDetails();
    }


    @Override
    public void initTitlebar() {
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // With no changes the screen closes without calling setResult, so the caller gets
                // the default result.
                if (!modified){
                    finish();
                    return;
                }
                Intent intent=new Intent();
                setResult(1002, intent);
                finish();
            }

            @Override
            public void rightClick() {
                // The title bar's right action deletes the check stand, but only after the confirm
                // dialog.
                showDeleteConfirm();
            }
        });
    }

    @Override
    public void showDone() {
        // Only hides the loading indicator; no data is refreshed.
        super.dismissLoading();

    }

    @Override
    public void showNext() {
        ToastUtils2.showToast(EditCheckStandActivity.this,"删除成功");
        Intent intent=new Intent();
        setResult(1002, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens are started with request code 1001 and report changes with 1002; any
        // other pair of codes is ignored.
        if (requestCode==1001 && resultCode == 1002) {
            mPresenter.loadCheckStandDetails();
            modified=true;
            // Posts this string on the default EventBus so other subscribers to it can react to
            // the changed links.
            EventBus.getDefault().post("reflashShopAssistant");
        }
    }

    @OnClick({R.id.back_root, R.id.saveButton,  R.id.et_edit_check_stand_name,R.id.clerkButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clerkButton:
                IntentBuilder.with(this)
                        .setTargetClass(RelevanceShopAssistantListActivity.class)
                        .putString("cashierId",mPresenter.getCheckStandId())
                        .setRequestCode(1001)
                        .start();
                break;
            // back_root opens the linked-device list rather than going back, and it refuses to
            // open while the presenter has no id.
            case R.id.back_root:
                if (TextUtils.isEmpty(mPresenter.getCheckStandId())){
                    getError("请求异常，请稍后再次尝试");
                    return;
                }

                IntentBuilder.with(this)
                        .setTargetClass(RelevanceDeviceListActivity.class)
                        .putString("cashierId",mPresenter.getCheckStandId())
                        .setRequestCode(1001)
                        .start();
                break;
            case R.id.et_edit_check_stand_name:
                showEditNameDialog();
                break;
            case R.id.saveButton:
                // The name is trimmed before the checks, so a name of only spaces counts as empty.
                // For example, "Counter 01" (10 chars) is saved and "Counter 012" (11 chars) is
                // refused.
                String name = et_edit_check_stand_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    getError("请点击填写收银台名称");
                    return;
                }

                // Counts Java chars, so a 10-character Chinese name passes and an 11-character one
                // fails.
                if (name.length()>10){
                    ToastUtils2.showToast(mContext,"收银台名称长度为不能大于10个字符");
                    return;
                }
                mPresenter.saveCheckStand(name);
                break;
            default:
                break;
        }
    }

    @Override
    public CheckStandPresenter3 createPresenter() {
        // A missing extra gives a null id, and the isEmpty check then keeps the device-list button
        // from opening.
        String id =getIntent().getStringExtra("checkStandId");
        return new CheckStandPresenter3(id);
    }

    public final void showDeleteConfirm(){
        showConfirmDialog("提示", "删除后将会解除该收银台关联的收银员与设备，历史交易数据保留！请确认是否删除？", new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View v) {
                // Only the confirm button triggers the unbind request; cancel does nothing here.
                mPresenter.unbindCheckStand();
            }

            @Override
            public void onCancelClick(View v) {
            }
        });
    }

    public final void showEditNameDialog(){
        // Any earlier dialog is dismissed and dropped so each tap builds a fresh one with a new
        // listener; as a result, the null check below always passes.
        if (editNameDialog != null) {
            editNameDialog.dismiss();
            editNameDialog = null;
        }

        if(editNameDialog == null) {
            editNameDialog = new InputDialog(mContext, "修改收银台名称", "请输入新的收银台名称（10字以内）");
        }

        editNameDialog.setConfirmText("确认");
        editNameDialog.setOnBtnOnClickListener(new InputDialog.InputListener() {
            @Override
            public void onConfirm(View v, String edittext) {
                // Empty input keeps the dialog open and shows an error. The text is not trimmed
                // here; the save step trims it.
                if (TextUtils.isEmpty(edittext)){
                    getError("请输入新的收银台名称");
                    return;
                }

                // Only the field changes here; nothing is sent until saveButton is tapped.
                et_edit_check_stand_name.setText(edittext);
                editNameDialog.dismiss();
            }

            @Override
            public void onCancel(View view) {

            }
        });
        editNameDialog.show();
    }
}
