/*
 * The assistant id from the intent drives all three requests: details on load, update on save, and
 * delete after confirmation. Replies come back through showStatus, keyed by status code. 108 fills
 * the form, while 109 and 110 show a toast, post an EventBus string, set result 1002 and close.
 * staffType holds the role chosen with the two role buttons and is sent with the update.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.contract.ResultView;
import app.dialog.ConfirmDialog2;
import app.presenter.CheckStandPresenter4;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.postmodel.PUpdataShopAssistModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑店员: one shop assistant, by the id the list hands over (under the key "checkStandId").
 * Loads the details (CheckStandPresenter4, code 108), saves name and role (applyRecord with
 * PUpdataShopAssistModel, code 109, then "upShopAssistSucc") or deletes the assistant
 * (cancelRecord, code 110, then "delShopAssistSucc"); both report result 1002 to the list.
 * Staff type 1 is a shop assistant (店员), 2 a shop manager (店长).
 */
public class EditShopAssistantActivity extends BaseActivity<ResultView, CheckStandPresenter4> implements ResultView {

    public TitlebarView titlebarView;
    public EditText name;
    public TextView phone;
    public TextView roleAssistant;
    public TextView roleManager;

    public String id;
    /**
     * Stays 1 (assistant) until the details reply sets the stored role.
     */
    public int staffType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_shop_assistant;
    }

    @Override
    public CheckStandPresenter4 createPresenter() {
        return new CheckStandPresenter4();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("编辑店员");
        name = findViewById(R.id.edit_assistant_name);
        phone = findViewById(R.id.edit_assistant_phone);
        roleAssistant = findViewById(R.id.edit_assistant_role_assistant);
        roleManager = findViewById(R.id.edit_assistant_role_manager);
        id = getIntent().getStringExtra("checkStandId");
        // Plain listeners without the single-click guard, since switching roles only changes local
        // state.
        roleAssistant.setOnClickListener(v -> setStaffType(1));
        roleManager.setOnClickListener(v -> setStaffType(2));
        findViewById(R.id.edit_assistant_save).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                save();
            }
        });
        findViewById(R.id.edit_assistant_delete).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                confirmDelete();
            }
        });
        // Assistant is shown selected before the details arrive.
        setStaffType(1);
    }

    @Override
    public void loadData() {
        presenter.loadShopAssistantDetails(id);
    }

    /**
     * Only 1 counts as assistant; any other value, for example 2 or 0, selects the manager button
     * and is stored unchanged, so a 0 from the server would be sent back as 0.
     */
    public final void setStaffType(int type) {
        staffType = type;
        roleAssistant.setSelected(type == 1);
        roleManager.setSelected(type != 1);
        roleAssistant.setTextColor(getResources().getColor(type == 1 ? R.color.text_link : R.color.layout_text));
        roleManager.setTextColor(getResources().getColor(type != 1 ? R.color.text_link : R.color.layout_text));
    }

    public final void save() {
        // The name is trimmed, so a name of only spaces counts as empty and blocks the save.
        String staffName = name.getText().toString().trim();
        if (TextUtils.isEmpty(staffName)) {
            ToastUtils2.showToast("请输入店员名称！", ToastUtils2.ToastType.POINT);
            return;
        }
        PUpdataShopAssistModel model = new PUpdataShopAssistModel();
        model.setId(id);
        model.setStaffName(staffName);
        // The phone is sent as it stands in the label that the details reply filled.
        model.setStaffPhone(phone.getText().toString().trim());
        model.setStaffType(staffType);
        // The model goes out as a JSON string; success comes back as status 109.
        presenter.applyRecord(JSON.toJSONString(model));
    }

    public final void confirmDelete() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this, "删除店员", "删除后该店员将无法登录，请确认是否删除？");
        dialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onCancelClick(View v) {
            }

            @Override
            public void onConfirmClick(View v) {
                // The delete body carries only the assistant id.
                JSONObject body = new JSONObject();
                body.put("id", id);
                presenter.cancelRecord(body.toJSONString());
            }
        });
        dialog.showDialog();
    }

    @Override
    public void showStatus(int status, String msg) {
        if (status == 108) {
            // For 108, msg holds the details JSON rather than a message text.
            JSONObject details = JSON.parseObject(msg);
            if (details == null) {
                return;
            }
            name.setText(details.getString("staffName"));
            phone.setText(details.getString("staffPhone"));
            ((TextView) findViewById(R.id.edit_assistant_shop)).setText(details.getString("shopName"));
            Integer type = details.getInteger("staffType");
            // A missing staffType falls back to assistant.
            setStaffType(type == null ? 1 : type);
        } else if (status == 109) {
            ToastUtils2.showToast("修改成功", ToastUtils2.ToastType.POINT);
            // The events are plain strings, so subscribers must match these exact values;
            // setResult separately informs the screen that started this one.
            EventBus.getDefault().post("upShopAssistSucc");
            setResult(1002, new Intent());
            finish();
        } else if (status == 110) {
            ToastUtils2.showToast("删除成功", ToastUtils2.ToastType.POINT);
            EventBus.getDefault().post("delShopAssistSucc");
            setResult(1002, new Intent());
            finish();
        }
    }
}
