/*
 * Binds a device to the merchant account. A device ID can be typed, scanned, or passed in as the
 * "url" intent extra, and is then sent to presenter.removeCashier. The presenter replies through
 * showStatus: type 107 fills the type, model, picture and modelDeviceId fields, and type 108
 * reports a successful bind. submitDevice sends the alias together with modelDeviceId, not the
 * typed text, through bindCashier. The text watcher and resetDeviceFields keep the looked-up
 * details in step with the input: editing the ID after a lookup clears them, and showPending
 * clears them too.
 */
package com.obvetor.hst.merchant.ui.activity.devicemanger;

import app.contract.StatusView;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.presenter.CashierPresenter;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import app.util.GlideUtils;
import app.util.KeyboardHeightHelper;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils2;
import app.util.UriUtils;

import app.inputs.ActionCallback;

import manager.ActivityStack;

import cn.hutool.core.codec.Base62;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GSearchDevicesModel;
import com.obvetor.hst.merchant.model.postmodel.PUpdataDevicesName;
import com.obvetor.hst.merchant.ui.activity.other.EasyCaptureActivity;
import com.obvetor.hst.merchant.ui.base.BaseNotFocusActivity;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;
import com.obvetor.hst.merchant.zxing.CaptureResultParser;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Pattern;

public class AddDeviceActivity extends BaseNotFocusActivity<StatusView, CashierPresenter> implements StatusView {
  @BindView(R.id.title) public TitlebarView titlebarView;
  @BindView(2131362347) public TextView equipmentType;
  @BindView(2131362279) public TextView deviceModel;
  @BindView(2131362893) public RelativeLayout numberTypeRel;
  @BindView(2131362278) public RelativeLayout deviceIDRel;
  @BindView(2131362276) public EditText deviceID;
  @BindView(2131363068) public ImageView qrCode;
  @BindView(2131362546) public ImageView img;
  @BindView(2131361928) public TextView addDevice;
  @BindView(2131362280) public EditText deviceName;

  /**
   * Holds the device id from the last lookup result, and is set to "" by resetDeviceFields. The
   * text watcher uses it to tell whether details are currently shown.
   */
  public String modelDeviceId;

  @Override
  public int getLayoutId() {
    return 2131558450;
  }

  @Override public CashierPresenter createPresenter() {
    return new CashierPresenter();
  }

  @Override
  public void initView() {
    super.initView();

    // Registering here lets ActivityStack.finishAll close this screen after a successful bind.
    ActivityStack.addActivity(this);

    StatusBarUtils2.setTransparent(this);
    StatusBarUtils2.setStatusBarMode(this, true, true);
    titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
      @Override
      public void leftClick() {
        finish();
      }

      @Override
      public void rightClick() {

      }
    });
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    //监听搜索动作，查询设备数据

    deviceID.setOnEditorActionListener(this::onEditorAction);

    deviceID.addTextChangedListener(deviceIdWatcher);

    // Losing focus with a non-empty ID starts a lookup, so anything that clears focus also
    // triggers one.
    deviceID.setOnFocusChangeListener(this::onDeviceIdFocusChanged);

    // 监听键盘显示状态
    setupKeyboardListener();

    // Runs after the listeners are attached, so the setText calls it makes also pass through
    // deviceIdWatcher.
    handleIntentUrl();
  }

  @Override
  public void showProgress() {
    showProgressDialog();
  }

  @Override
  public void showMessage(String msg) {
    showMessageDialog(msg);
  }

  @Override
  public void getError(String msg) {
    ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
  }

  @Override
  public void showStatus(int type, String result) {
    if (type == 107) {
      // A null model clears any details shown from an earlier lookup instead of leaving stale
      // values.
      GSearchDevicesModel model = JSON.parseObject(result, GSearchDevicesModel.class);
      if (model == null) {
        resetDeviceFields();
        return;
      }
      deviceName.setText(model.getDeviceAlias());
      equipmentType.setText(model.getDeviceTypeName());
      deviceModel.setText(model.getDeviceModelName());
      // Kept for submitDevice, which sends this id rather than whatever is in the input box.
      modelDeviceId = model.getDeviceId();
      img.setVisibility(View.VISIBLE);
      GlideUtils.loadImageFromContext(context, model.getDevicePic(), img);
      // Type and model are now filled, so the button may switch to its enabled background.
      refreshSubmitButton();
    } else if (type == 108) {
      ToastUtils2.showToast("绑定成功！", ToastUtils2.ToastType.POINT);
      EventBus.getDefault().post("bindSucc");
      // Closes every activity registered in ActivityStack, including this one.
      ActivityStack.finishAll();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 matches the one used in openScanner's startActivityForResult.
    if (resultCode == RESULT_OK && null != data && requestCode == 1) {
      String result = CaptureResultParser.parseResult(data);
      if (result.startsWith("http")) {
        try {
          // URLs containing the checked host take their last path segment as the ID; for example
          // ".../d/AB12" yields "AB12".
          if(result.contains("qr.devicevendor.example")){
            String[] arr = result.split("/");
            String idStr = arr[arr.length - 1];
            deviceID.setText(idStr);
            presenter.removeCashier(idStr);
          }else {
            // Other http URLs carry the ID in the "s" query parameter, which is Base62-decoded and
            // split on '@'; for example, a decoded "X@Y" gives the ID "X". Any exception while
            // parsing shows the scan-failure toast.
            Uri uri = Uri.parse(result);
            String s = UriUtils.getQueryParam(uri, "s");
            String[] split = Base62.decodeStr(s).split("@");
            deviceID.setText(split[0]);
            presenter.removeCashier(deviceID.getText().toString());
          }
        } catch (Exception e) {
          ToastUtils2.showToast("扫码失败", ToastUtils2.ToastType.POINT);
        }
      } else {
        // A result that is not http is used as the device ID exactly as scanned.
        deviceID.setText(result);
        presenter.removeCashier(deviceID.getText().toString());
      }
    }
  }

  /**
   * The last two ids only dismiss the keyboard. Clearing focus then starts a lookup through
   * onDeviceIdFocusChanged if the ID is non-empty.
   */
  @OnClick({2131361928, 2131363068, 2131363189, 2131362546})
  public void onClick(View view) {
    switch (view.getId()) {
      case 2131361928:
        // 提交绑定
        submitDevice();
        break;
      case 2131363068:
        // 跳转到扫码页
        openScanner();
        break;
      case 2131363189:
      case 2131362546:
        // 隐藏键盘并清除焦点
        KeyboardUtils.getInstance(context).hideKeyboard(deviceID);
        clearDeviceIdFocus();
        break;
    }
  }

  @Override
  public void showPending(String msg) {
    ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
    // Shows the message, then drops the lookup details, which also disables the submit button
    // background.
    resetDeviceFields();
  }

  /**
   * 提交设备绑定请求
   */
  public final void submitDevice() {
    // Returns silently if name, model or ID is empty. Unlike refreshSubmitButton, equipmentType is
    // not checked here.
    if (TextUtils.isEmpty(deviceName.getText().toString()) || TextUtils.isEmpty(deviceModel.getText().toString())
        || TextUtils.isEmpty(deviceID.getText().toString())) {
      return;
    }
    String id = deviceID.getText().toString();
    // "[0-9]*" also matches an empty string, so the length check is what enforces a real ID.
    Pattern pattern = Pattern.compile("[0-9]*");

    PUpdataDevicesName pUpdataDevicesName = new PUpdataDevicesName();
    pUpdataDevicesName.setDeviceAlias(deviceName.getText().toString());
    pUpdataDevicesName.setDeviceId(modelDeviceId);
    String json = JSON.toJSONString(pUpdataDevicesName);

    // True only for exactly 13 digits: "1234567890123" gives true, while "12345" or a 13-character
    // ID containing a letter gives false.
    boolean isLive = pattern.matcher(id).matches() && id.length() == 13;
    presenter.bindCashier(json, isLive);

  }

  /**
   * 打开扫码页面
   */
  public final void openScanner() {
    // Launches the scanner with deviceType 3 and request code 1 in onSecond. onFirst only shows a
    // tip about enabling the camera in settings.
    PermissionHelper.requestPermissions((FragmentActivity) context, new ActionCallback() {
      @Override
      public void onFirst() {
        showTipDialog("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
      }

      @Override
      public void onSecond() {
        Intent intent = new Intent(AddDeviceActivity.this, EasyCaptureActivity.class);
        intent.putExtra("deviceType", 3);
        startActivityForResult(intent, 1);
      }

      @Override
      public void onThird() {

      }
    }, Manifest.permission.CAMERA);
  }

  /**
   * 刷新提交按钮状态
   */
  public final void refreshSubmitButton() {
    // All four fields must be non-empty for the enabled background; otherwise the other drawable
    // is used.
    if (TextUtils.isEmpty(equipmentType.getText().toString()) || TextUtils.isEmpty(deviceName.getText().toString())
        || TextUtils.isEmpty(deviceModel.getText().toString()) || TextUtils.isEmpty(deviceID.getText().toString())) {
      addDevice.setBackgroundResource(2131230967);
    } else {
      addDevice.setBackgroundResource(2131230963);
    }
  }

  /**
   * 重置设备信息
   */
  public final void resetDeviceFields() {
    // The alias and the typed ID are left untouched, so a user-entered name survives a reset.
    equipmentType.setText("");
    deviceModel.setText("");
    // An empty id makes the watcher's reset condition false until the next lookup succeeds.
    modelDeviceId = "";
    img.setVisibility(View.GONE);
    refreshSubmitButton();
  }

  /**
   * 清除deviceID输入框的焦点
   */
  public final void clearDeviceIdFocus() {
    deviceID.clearFocus();
  }

  /**
   * 处理焦点变化逻辑
   */
  private void onDeviceIdFocusChanged(View v, boolean hasFocus) {
    // The cursor is shown only while the field is focused.
    deviceID.setCursorVisible(hasFocus);
    if (!hasFocus && !TextUtils.isEmpty(deviceID.getText().toString())) {
      presenter.removeCashier(deviceID.getText().toString());
    }
  }

  /**
   * 监听键盘显示状态，键盘收起时清除焦点
   */
  public final void setupKeyboardListener() {
    KeyboardHeightHelper.getInstance(context).setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardVisibilityListener() {
      @Override
      public void onKeyboardShown() {

      }

      @Override
      public void onKeyboardHidden() {
        // Clearing focus here fires onDeviceIdFocusChanged, so hiding the keyboard with text in
        // the box starts a lookup.
        clearDeviceIdFocus();
      }
    });
  }

  /**
   * 处理意图传递来的url
   */
  public final void handleIntentUrl() {
    // Parses the same three ID formats as onActivityResult. An empty or missing extra does
    // nothing.
    String url = getIntent().getStringExtra("url");
    if (!TextUtils.isEmpty(url)) {
      if (url.startsWith("http")) {
        try {
          if(url.contains("qr.devicevendor.example")){
            String[] arr = url.split("/");
            String idStr = arr[arr.length - 1];
            deviceID.setText(idStr);
            presenter.removeCashier(idStr);
          }else {
            Uri uri = Uri.parse(url);

            String s = UriUtils.getQueryParam(uri, "s");
            String[] split = Base62.decodeStr(s).split("@");
            deviceID.setText(split[0]);
            presenter.removeCashier(deviceID.getText().toString());
          }
        } catch (Exception e) {
          ToastUtils2.showToast("扫码失败", ToastUtils2.ToastType.POINT);
        }
      } else {
        deviceID.setText(url);
        presenter.removeCashier(deviceID.getText().toString());
      }
    }
  }


  public TextWatcher deviceIdWatcher = new TextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Runs on every change. resetDeviceFields refreshes the button again when it is called.
      refreshSubmitButton();
      // Emptying or editing the input clears the previous lookup's device details.
      if (s.length() == 0 || !TextUtils.isEmpty(modelDeviceId)) {
        // Because resetDeviceFields empties modelDeviceId, only the first edit after a lookup
        // triggers this reset, unless the box becomes empty.
        resetDeviceFields();
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  /**
   * 处理输入框的编辑动作
   * @param v 控件
   * @param actionId 动作ID
   * @param event 事件
   * @return 返回true表示事件已处理
   */
  private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the search action is handled. Other actions return false so the default IME handling
    // still runs.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      if (TextUtils.isEmpty(deviceID.getText().toString())) {
        ToastUtils2.showToast("请输入商户简称或编号进行筛选！", ToastUtils2.ToastType.POINT);
        // An empty ID is consumed with a hint and no lookup is sent.
        return true;
      }
      presenter.removeCashier(deviceID.getText().toString());
      return true;
    }
    return false;
  }
}
