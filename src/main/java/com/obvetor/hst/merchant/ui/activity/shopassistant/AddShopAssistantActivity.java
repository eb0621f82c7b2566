/*
 * Collects a new staff member's name, phone, SMS code, role, shop and cashier desks, validates
 * them, and sends them as JSON through the presenter to create the staff record. Presenter results
 * come back in showStatus keyed by a code: 101 is handled as the create result, 105 as
 * picture-captcha data, and anything else as an SMS-send result. captcha and captchaKey carry
 * state between requestSmsCode, showStatus and the captcha dialog, whose confirm button calls
 * requestSmsCode again. Shop and cashier-desk choices return through onActivityResult and update
 * merchantId and cashierDesks, which submitAssistant reads.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.ResultView;
import app.dialog.ConfirmDialog2;
import app.presenter.CheckStandPresenter4;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import app.util.PrefsStore;
import app.util.SimpleCountDownTimer;
import app.util.StatusBarUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.CashierDeskModel;
import com.obvetor.hst.merchant.model.GGrophicsSmsCode;
import com.obvetor.hst.merchant.model.ResponseData;
import com.obvetor.hst.merchant.model.ShopModel;
import com.obvetor.hst.merchant.model.postmodel.PAddShopAssistSmsCodeModel;
import com.obvetor.hst.merchant.model.postmodel.PAddShopAssistantModel;
import com.obvetor.hst.merchant.ui.activity.other.ShopListActivity;
import com.obvetor.hst.merchant.ui.activity.shiftturnover.CashierDeskScreenActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.ui.base.BaseNotFocusActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建店员
 */
public class AddShopAssistantActivity extends BaseActivity<ResultView, CheckStandPresenter4> implements ResultView, TitlebarView.onViewClick {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.clerk_s_name)
    public EditText clerkSName;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.sms_code)
    public EditText smsCode;
    @BindView(R.id.shop_name)
    public TextView shopName;
    @BindView(R.id.get_sms_code)
    public TextView getSmsCode;
    @BindView(R.id.cashier_desk)
    public TextView cashierDesk;
    @BindView(R.id.shop_manager_img)
    public ImageView shopManagerImg;
    @BindView(R.id.shop_assistant_img)
    public ImageView shopAssistantImg;


    /**
     * Starts from the stored preference and is replaced by the shop picker; submitAssistant
     * refuses to send while it is empty.
     */
    public String merchantId;
    /**
     * 1 means shop assistant and 2 means shop manager; the default of 1 matches initViews
     * selecting the assistant image.
     */
    public int staffType = 1;
    public SimpleCountDownTimer countDownTimer;
    /**
     * Holds the image string from a code-105 result, is then overwritten with the text the user
     * types in the dialog, and is reset to "" after a send result or when the dialog is closed.
     */
    public String captcha;
    /**
     * Arrives together with the captcha image and is sent back unchanged with the typed text.
     */
    public String captchaKey;
    public Dialog captchaDialog;
    public PAddShopAssistSmsCodeModel smsCodeModel;
    //标识，是否已请求过短信
    public boolean smsCodeSent;
    public PAddShopAssistantModel assistantModel;
    public ConfirmDialog2 roleDialog;
    /**
     * Never set to null by onActivityResult, because a null pick is replaced with an empty list;
     * submitAssistant iterates it without a null check.
     */
    public ArrayList<CashierDeskModel> cashierDesks = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_shop_assistant;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(this);
        // May be empty here; that is caught at submit with a "select shop" toast.
        merchantId = PrefsStore.getString("merchantId");
        shopName.setText(PrefsStore.getString("shopName"));
        // Shows the default staffType as the selected role before any tap.
        shopAssistantImg.setSelected(staffType == 1);
    }

    @Override
    public void leftClick() {
        this.finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void showProgress() {
        super.showLoadingDialog();
    }

    @Override
    public void showMessage(String tip_) {
        super.showTip(tip_);
    }

    @Override
    public void getError(String info) {
        ToastUtils2.showToast(context, info);
    }

    @Override
    public void showStatus(int code, String json) {
        // Code 101 is treated as the create result: a non-zero server code shows its message and
        // keeps the screen open for correction.
        if (code == 101) {
            ResponseData responseData = JSON.parseObject(json, ResponseData.class);
            if (responseData.getCode() != 0) {
                ToastUtils2.showToast(responseData.getMsg(), ToastUtils2.ToastType.POINT);
                return;
            } else {
                ToastUtils2.showToast("创建成功", ToastUtils2.ToastType.POINT);
                // Posts a plain string event on the default bus for any subscriber, then closes
                // this screen.
                EventBus.getDefault().post("createShopAssistSucc");
                finish();
            }
        } else if (code == 105) {
            // Code 105 carries a captcha image and key; both are stored before the dialog is
            // built, because showCaptchaDialog reads captcha to draw the image.
            GGrophicsSmsCode grophicsSmsCode = JSON.parseObject(json, GGrophicsSmsCode.class);
            captcha = grophicsSmsCode.getCaptcha();
            captchaKey = grophicsSmsCode.getCaptchaKey();
            showCaptchaDialog();
        } else {
            ResponseData responseData = JSON.parseObject(json, ResponseData.class);
            // Codes 0 and 1 count as sent: the captcha is cleared so the next request does not
            // reuse it, the button starts its 60-second countdown, and an open captcha dialog is
            // closed.
            if (responseData.getCode() == 0 || responseData.getCode() == 1) {
                captcha = "";
                captchaKey = "";
                ToastUtils2.showToast("验证码发送成功,请注意查收!", ToastUtils2.ToastType.POINT);
                startCountDown(getSmsCode);
                if (captchaDialog != null) captchaDialog.dismiss();
            } else if (responseData.getCode() == 2) {
                captcha = "";
                captchaKey = "";
                ToastUtils2.showToast("验证码发送成功,请注意查收!", ToastUtils2.ToastType.POINT);
                smsCodeSent = true;
                if (captchaDialog != null) captchaDialog.dismiss();
            } else if (responseData.getCode() == 5001) {//调用获取图形验证码的接口
                presenter.loadSmsCode();
            } else {
                ToastUtils2.showToast(responseData.getMsg(), ToastUtils2.ToastType.POINT);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 with result code 111 is the cashier-desk picker's answer.
        if (requestCode == 111 && resultCode == 111) {
            // The picker may return null; that is treated as an empty selection.
            ArrayList<CashierDeskModel> picked = (ArrayList<CashierDeskModel>) data.getSerializableExtra("checkStandList");
            cashierDesks = picked == null ? new ArrayList<>() : picked;
            showCashierDesks();
        } else if (requestCode == 1001 && resultCode == 1002) {
            ShopModel shopModel = (ShopModel) data.getSerializableExtra("shopInfo");
            shopName.setText(shopModel.getShopName());
            // Changing the shop replaces merchantId and clears cashier desks picked for the
            // previous shop.
            if (!TextUtils.equals(merchantId, shopModel.getMerchantId())) {
                cashierDesks = new ArrayList<>();
                showCashierDesks();
            }
            // Assigned only after the comparison above, so the check compares the old shop against
            // the new one.
            merchantId = shopModel.getMerchantId();
        }
    }

    /**
     * One entry is a raw numeric id rather than an R constant; the same literal is matched in the
     * switch below and in the binding class.
     */
    @OnClick({R.id.get_sms_code, 2131362119, R.id.shop_manager, R.id.shop_assistant,
            R.id.shop_select,R.id.submit,R.id.role_help})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_select://选择门店
                IntentBuilder.with(this)
                        .setTargetClass(ShopListActivity.class)
                        .putString2("shopInfo",merchantId)
                        .setRequestCode(1001)
                        .start();
                break;
            case R.id.get_sms_code://获取短信验证码
                requestSmsCode();
                break;
            case 2131362119: //收银台
                IntentBuilder.with(context)
                        .setTargetClass(CashierDeskScreenActivity.class)
                        .putSerializable2("checkStandList", cashierDesks == null ? new ArrayList<>() : cashierDesks)
                        .putBoolean2("multipleChoice", true)
                        .putBoolean2("isBottomVisible", true)
                        .putString2("merchantId", merchantId)
                        .setRequestCode(111)
                        .start();
                break;
            case R.id.shop_manager://店长
            case R.id.shop_assistant://店员
                // Both role buttons share this branch: tapping shop_manager sets 2 and selects
                // only the manager image; any other id here sets 1.
                staffType = v.getId() == R.id.shop_manager ? 2 : 1;
                shopManagerImg.setSelected(staffType == 2);
                shopAssistantImg.setSelected(staffType == 1);
                break;
            case R.id.submit:
                submitAssistant();
                break;
            case R.id.role_help:
                showRoleDialog(getResources().getString(R.string.all_permissions_text));  //店员授权范围
                break;
            default:
                break;
        }

    }

    /**
     * 提交
     */
    public final void submitAssistant() {
        // Ids are gathered before validation so that an empty selection fails the cashier-desk
        // check below.
        List<String> cashierIds = new ArrayList<>();
        for (CashierDeskModel cashierDeskModel : cashierDesks) {
            cashierIds.add(cashierDeskModel.getId());
        }
        // Checks run in screen order and each returns on failure, so only the first problem is
        // reported.
        if (TextUtils.isEmpty(merchantId)) {
            ToastUtils2.showToast("请选择所属门店！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (cashierIds.size() == 0) {
            ToastUtils2.showToast("请选择收银台！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(clerkSName.getText().toString())) {
            ToastUtils2.showToast("请输入店员名称！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils2.showToast("请输入店员手机号码！", ToastUtils2.ToastType.POINT);
            return;
        }
        // Phone numbers shorter than 11 characters are rejected; longer input is not rejected
        // here.
        if (phone.getText().length() < 11) {
            ToastUtils2.showToast("请输入正确的手机号码！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(smsCode.getText().toString())) {
            ToastUtils2.showToast("请输入验证码！", ToastUtils2.ToastType.POINT);
            return;
        }
        assistantModel = new PAddShopAssistantModel();
        if (cashierIds.size() != 0) assistantModel.setCashierIds(cashierIds);
        assistantModel.setMerchantId(merchantId);
        assistantModel.setStaffName(clerkSName.getText().toString());
        assistantModel.setStaffPhone(phone.getText().toString());
        assistantModel.setStaffType(staffType);
        assistantModel.setVerifyCode(smsCode.getText().toString());
        presenter.confirmRecord(JSON.toJSONString(assistantModel));
    }

    @Override
    public CheckStandPresenter4 createPresenter() {
        return new CheckStandPresenter4();
    }

    /**
     * 回显收银台
     */
    public final void showCashierDesks() {
        // Joins desk keys with "、" and no trailing separator: keys A, B, C give "A、B、C", one key
        // gives just that key, and an empty list clears the label.
        if (cashierDesks == null) return;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < cashierDesks.size(); i++) {
            if (i == cashierDesks.size() - 1) {
                stringBuffer.append(cashierDesks.get(i).getKey());
                break;
            }
            stringBuffer.append(cashierDesks.get(i).getKey() + "、");
        }
        cashierDesk.setText(stringBuffer.toString());
    }

    /**
     * 获取短信验证码
     */
    public final void requestSmsCode() {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils2.showToast("请输入店员手机号码！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (phone.getText().length() < 11) {
            ToastUtils2.showToast("请输入正确的手机号码！", ToastUtils2.ToastType.POINT);
            return;
        }
        // After a code-2 result the flag is consumed and a captcha is fetched instead of sending;
        // otherwise the send request carries whatever captcha and captchaKey hold, which is null
        // before any captcha arrives.
        if (smsCodeSent) {
            smsCodeSent = false;
            presenter.loadSmsCode();
        } else {
            smsCodeModel = new PAddShopAssistSmsCodeModel();
            smsCodeModel.setCaptcha(captcha);
            smsCodeModel.setCaptchaKey(captchaKey);
            // The id is explicitly null and sendType is fixed at 1 for this screen.
            smsCodeModel.setId(null);
            smsCodeModel.setSendType(1);
            smsCodeModel.setStaffPhone(phone.getText().toString());
            presenter.loadVerifyCode(JSON.toJSONString(smsCodeModel));
        }
    }

    /**
     *   启动验证码倒计时
     */
    public void startCountDown(TextView textView) {
        // 60000 ms in steps of 1000 ms gives 60 ticks on the button.
        countDownTimer = new SimpleCountDownTimer(textView, 60000L, 1000L, true);
        countDownTimer.start();
    }

    /**
     *   显示图形验证码
     */
    public final void showCaptchaDialog() {
        // Only one captcha dialog is kept; an earlier one is dismissed before it is replaced.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new Dialog(this, R.style.FullScreenDialogStyle);
        View view = View.inflate(this, R.layout.captcha_dialog_layout, null);
        captchaDialog.setContentView(view);
        // Not cancelable, so only the close icon or a send result in showStatus dismisses it.
        captchaDialog.setCancelable(false);
        Window dialogWindow = captchaDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        // Width is 80% of the screen width, e.g. 1080 px gives 864 px; height wraps the content.
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(context) * .8), WindowManager.LayoutParams.WRAP_CONTENT);
        captchaDialog.show();
        view.findViewById(R.id.title).setVisibility(View.VISIBLE);
        ImageView close = view.findViewById(R.id.iv_close);
        TextView confirm198 = view.findViewById(R.id.confirm_tv_198);
        EditText captcha198 = view.findViewById(R.id.captcha_198);
        ImageView captchaImg = view.findViewById(R.id.captcha_hint);
        // Only the part after the first comma of the stored string is Base64-decoded and loaded;
        // with no captcha the image stays empty.
        if (!TextUtils.isEmpty(captcha)) {
            Glide.with(this).load(Base64.decode(captcha.split(",")[1], Base64.DEFAULT)).into(captchaImg);
        }

        //确定
        confirm198.setOnClickListener(new BaseNotFocusActivity.NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (TextUtils.isEmpty(captcha198.getText().toString())) {
                    return;
                }
                // The typed text replaces the image string in captcha while captchaKey is kept, so
                // requestSmsCode sends the text and key together; the dialog stays open until
                // showStatus closes it.
                captcha = captcha198.getText().toString();
                requestSmsCode();
            }
        });

        //关闭
        close.setOnClickListener(new BaseNotFocusActivity.NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Clearing both means the next request is sent without a captcha.
                captcha = "";
                captchaKey = "";
                captchaDialog.dismiss();
            }
        });
    }

    /**
     *   显示角色说明权限
     * @param rolePermission  权限字符串
     */
    public final void showRoleDialog(String rolePermission){
        // Dismisses any earlier role dialog so taps do not stack dialogs.
        if (roleDialog != null) roleDialog.dismissDialog();
        roleDialog = new ConfirmDialog2(context, "收银员角色说明", rolePermission, 17, true, false);
        roleDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) { }
            @Override
            public void onCancelClick(View view) { }
        });
        roleDialog.setMessageGravity(Gravity.CENTER);
        roleDialog.setCancelText("知道了");
        roleDialog.showDialog();
    }


}
