/*
 * Shows the merchant's withdrawable balance and settlement card, and lets the merchant request a
 * withdrawal to that card. initView registers for EventBus string events and asks the
 * WalletPresenter for account info, balance and records. Results come back through showStatus,
 * where the type code picks the model to parse and the fields to fill, such as limits, fee,
 * acceptance hours and the masked card. submitWithdrawal checks those fields against the typed
 * amount and the current time before opening the password dialog, whose submit calls
 * presenter.withdraw; a type 101 result closes the dialog and, on success, opens the status page.
 * AmountTextWatcher keeps the amount field to at most two decimals with no redundant leading zero.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.ResultView;
import app.presenter.WalletPresenter;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import app.util.CommonUtils;
import app.util.IntentBuilder;
import app.util.PasswordEncryptor;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.dialog.ReFindDialog;
import com.obvetor.hst.merchant.model.BaseBooModel;
import com.obvetor.hst.merchant.model.GAgreementModel;
import com.obvetor.hst.merchant.model.GMerchantCardModel;
import com.obvetor.hst.merchant.model.GWithDrawalModel;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.ui.activity.other.ChangeloginMobileActivity;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.ui.activity.other.SettingPwdActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商户提现
 */
public class WithdrawalActivity extends BaseActivity<ResultView, WalletPresenter> implements ResultView {

    /**
     * The view fields below are assigned by WithdrawalActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.smartLayout)
    public SwipeRefreshLayout smartLayout;
    @BindView(R.id.withdrawable_balance)
    public IconFontTextView withdrawableBalance;
    @BindView(R.id.withdrawal_amount)
    public EditText withdrawalAmount;
    @BindView(R.id.rule)
    public TextView rule;
    @BindView(R.id.bank)
    public TextView bank;
    /**
     * 代付渠道
     */
    public String channelBehalfPayCode = "";
    @BindView(R.id.bank_img)
    public ImageView bankImg;
    @BindView(R.id.add_img)
    public ImageView addImg;

    /**
     * 受理开始时间
     */
    public String acceptanceStartTime;
    /**
     * 受理结束时间
     */
    public String acceptanceEndTime;
    /**
     * 最小体现金额
     */
    public double extractCashLowerLimit;
    /**
     * 最大提现金额
     */
    public double extractCashUpperLimit;
    /**
     * 提现手续费
     */
    public double extractCashFee;
    /**
     * 可提现余额
     */
    public double ableExtractCash;
    /**
     * 结算卡卡号
     */
    public String bankCardNo;
    /**
     * 是否绑卡 1 是  0 否
     */
    public int bankCardState;
    /**
     * 提现密码框
     */
    public ReFindDialog passwordDialog;
    /**
     * 管理密码标识
     */
    public int managePasswordFlag;

    /**
     * Set only when a type 103 card result arrives, and submitWithdrawal refuses to go on until
     * then. Without it a card query that never returned would look like an unbound card, because
     * bankCardState is 0 in both cases.
     */
    public boolean bankCardLoaded;

    /**
     * 匹配提现金额正则
     */
    public String amountRegex = "(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)";

    @Override
    public int getLayoutId() {
        return R.layout.act_wallet_withdrawal;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        // Registered here and unregistered in onDestroy, so EventMessage receives strings posted
        // by other screens while the activity exists. It also receives the one this activity posts
        // after a successful withdrawal.
        EventBus.getDefault().register(this);
        // Read once here; the bank-card click uses it to choose between the agreement query and
        // the add-card page.
        channelBehalfPayCode = PrefsStore.getString("channelBehalfPayCode");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Account info supplies managePasswordFlag, which showStatus stores in its fallback branch
        // and showPasswordDialog hands to the dialog.
        presenter.loadInfo();

        // Pull-to-refresh reloads balance and records only; account info is reloaded just on the
        // setPassSucc event.
        smartLayout.setOnRefreshListener(this::reloadData);

        // Only this first balance load passes true; reloadData and EventMessage pass false.
        presenter.loadBalance(true);
        presenter.loadRecords();
        // The watcher is given the same EditText it styles through withdrawalAmount, so both
        // references point at one field.
        withdrawalAmount.addTextChangedListener(new WithdrawalActivity.AmountTextWatcher(withdrawalAmount));
    }

    private void stopRefreshing() {
        smartLayout.setRefreshing(false);

    }

    private void reloadData() {
        presenter.loadBalance(false);
        presenter.loadRecords();
    }

    // 刷新余额
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String content) {
        if (content.equals("finishWithdrawal")) {
            finish();
        }
        // reflashOver is also posted by this activity after a successful withdrawal, so that same
        // event reloads the balance and records here.
        if (content.equals("reflashOver") || content.equals("reflashSettlementCard")) {
            presenter.loadBalance(false);
            presenter.loadRecords();
        }
        if (content.equals("setPassSucc")) {
            presenter.loadInfo();
        }
    }

    /**
     * 请求框
     */
    @Override
    public void showProgress() {
        // Hides the base progress view, then ends the pull-to-refresh spinner through a post onto
        // the layout's message queue.
        hideProgress();
        smartLayout.post(this::stopRefreshing);
    }

    @Override
    public void showMessage(String error) {
        showErrorMessage(error);
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    /**
     * 请求数据
     */
    @Override
    public void showStatus(int type, String result) {
        // Type 100 carries the withdrawal settings that submitWithdrawal checks later. Until this
        // result arrives, the limits, fee and balance stay 0 and the acceptance times stay null.
        if (type == 100) {
            GWithDrawalModel model = JSON.parseObject(result, GWithDrawalModel.class);
            acceptanceStartTime = model.getAcceptanceStartTime();
            acceptanceEndTime = model.getAcceptanceEndTime();
            extractCashLowerLimit = model.getExtractCashLowerLimit();
            extractCashUpperLimit = model.getExtractCashUpperLimit();
            extractCashFee = model.getExtractCashFee();
            ableExtractCash = model.getAbleExtractCash();

            withdrawableBalance.setText(CommonUtils.formatMoney(ableExtractCash));
            withdrawalAmount.setHint("请输入金额(" + CommonUtils.formatMoney(extractCashLowerLimit) + "-" + CommonUtils.formatMoney(extractCashUpperLimit) + "元)");

            // A day type of 1 labels the acceptance hours as working days; any other value labels
            // them calendar days.
            rule.setText("说明：\n" +
                "1、手续费" + CommonUtils.formatMoney(extractCashFee) + "元/笔，\n" +
                "2、提现受理时间：" + (model.getDayType() == 1 ? "工作日" : "自然日") +" "+ acceptanceStartTime + "-" + acceptanceEndTime);
        } else if (type == 101) {
            // The password dialog is closed whatever the outcome. A non-zero code shows the server
            // message and keeps the typed amount.
            passwordDialog.dismiss();
            BaseBooModel baseBooModel = JSON.parseObject(result, BaseBooModel.class);
            if (baseBooModel.getCode() != 0) {
                ToastUtils2.showToast(baseBooModel.getMsg(), ToastUtils2.ToastType.POINT);
            } else {
                // Posting reflashOver reaches EventMessage here and on any other registered
                // screen, which reloads balance and records.
                EventBus.getDefault().post("reflashOver");
                // The card label and the amount text are read into the intent before the field is
                // cleared below, so the status page gets the submitted amount.
                IntentBuilder.with(activity)
                    .putString2("account", bank.getText().toString())
                    .putString2("amount", withdrawalAmount.getText().toString())
                    .putDouble2("fee", extractCashFee)
                    .setTargetClass(WithdrawalStatusActivity.class)
                    .start();
                withdrawalAmount.setText("");
                ToastUtils2.showToast("申请提现成功！", ToastUtils2.ToastType.POINT);
            }
        } else if (type == 103) {
            // Marked loaded even when the card number is empty; that case counts as no card bound.
            bankCardLoaded = true;
            GMerchantCardModel model = JSON.parseObject(result, GMerchantCardModel.class);
            bankCardNo = model.getBankCardNo();
            // The state comes from the full number before masking: any non-empty number means
            // bound (1), and empty or null means 0.
            bankCardState = TextUtils.isEmpty(model.getBankCardNo()) ? 0 : 1;
            if (!TextUtils.isEmpty(bankCardNo)) {
                if (bankCardNo.length() > 4) {
                    // Keeps the last four characters, e.g. 12345678 becomes 5678; numbers of four
                    // or fewer characters are shown whole.
                    bankCardNo = bankCardNo.substring(bankCardNo.length() - 4);
                }
                bankImg.setVisibility(View.VISIBLE);
                bank.setText(model.getBankName() + "(" + bankCardNo + ")");
            }
            // The add icon is visible only when no card is bound.
            addImg.setVisibility(bankCardState == 0 ? View.VISIBLE : View.GONE);
        }else if (type == 104) { // 查询协议地址
            GAgreementModel model = JSON.parseObject(result, GAgreementModel.class);
            // Nothing opens when parsing gives null; otherwise the link and title are shown in
            // HomeH5Activity.
            if(model != null){
                IntentBuilder.with(activity)
                    .setTargetClass(HomeH5Activity.class)
                    .putString2("url", model.getQuickLink())
                    .putString2("title",  model.getTitle())
                    .putBoolean2("isYunHuo",  true)
                    .start();
            }
        } else {
            // Any type code not matched above is read as account info, and only its
            // manage-password flag is kept.
            InfoModel model = JSON.parseObject(result, InfoModel.class);
            managePasswordFlag = model.getIsFlagManagePassword();
        }
    }

    @OnClick({R.id.submit_btn, R.id.all_amount, R.id.bank_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submitWithdrawal();
                break;
            case R.id.all_amount:
                // Fills the field with the whole withdrawable balance, with commas removed so the
                // text can match amountRegex and parse as a double; the cursor then goes to the
                // end.
                withdrawalAmount.setText(CommonUtils.formatMoney(ableExtractCash).replaceAll(",", ""));
                withdrawalAmount.setSelection(CommonUtils.formatMoney(ableExtractCash).replaceAll(",", "").length());
                break;
            case R.id.bank_card:
                // A bound card opens the account page and returns. Without one, YUNHUOPAY
                // merchants get the agreement query and all others go to the add-card page.
                if (bankCardState == 1) {
                    IntentBuilder.with(activity)
                        .setTargetClass(WithdrawalAccountActivity.class)
                        .start();
                    return;
                }
                if(channelBehalfPayCode.equals("YUNHUOPAY")){
                    // 查询协议地址
                    presenter.loadSettings();
                }else{
                    IntentBuilder.with(activity)
                        .setTargetClass(AddCardActivity.class)
                        .start();
                }
                break;
        }
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    /**
     * 提现
     */
    public final void submitWithdrawal() {
        // Checks run in order and stop at the first failure, each with its own toast; the password
        // dialog opens only when every one passes.
        if (!bankCardLoaded) {
            ToastUtils2.showToast("结算卡加载失败，请刷下拉新后再次尝试！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (bankCardState == 0) {
            ToastUtils2.showToast("请先添加银行卡！", ToastUtils2.ToastType.POINT);
            return;
        }

        // The current time as a digits-only integer; e.g. if the time reads 09:30 it becomes 930,
        // comparable with the acceptance times stripped the same way.
        int timeOfDay = Integer.parseInt(DateUtils2.getCurrentHourMinute().replaceAll(":", ""));
        if (TextUtils.isEmpty(getAmountText())) {
            ToastUtils2.showToast("请输入提现金额！", ToastUtils2.ToastType.POINT);
        } else if (!getAmountText().matches(amountRegex)) {
            ToastUtils2.showToast("请输入正确的金额格式！", ToastUtils2.ToastType.POINT);
        } else if (acceptanceStartTime == null || acceptanceEndTime == null) {
            ToastUtils2.showToast("提现信息加载失败，请下拉刷新后再次尝试！", ToastUtils2.ToastType.POINT);
        } else if (timeOfDay < Integer.parseInt(acceptanceStartTime.replaceAll(":", "")) || timeOfDay > Integer.parseInt(acceptanceEndTime.replaceAll(":", ""))) {
            ToastUtils2.showToast("超出提现受理时间！", ToastUtils2.ToastType.POINT);
        } else if (Double.parseDouble(getAmountText()) < extractCashLowerLimit || Double.parseDouble(getAmountText()) > extractCashUpperLimit) {
            ToastUtils2.showToast("提现金额超出范围！", ToastUtils2.ToastType.POINT);
        } else if (Double.parseDouble(getAmountText()) > ableExtractCash) {
            ToastUtils2.showToast("提现金额高于可提现金额！", ToastUtils2.ToastType.POINT);
        } else if (Double.parseDouble(getAmountText()) <= 0) {
            ToastUtils2.showToast("金额不能小于等于0！", ToastUtils2.ToastType.POINT);
        } else {
            showPasswordDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Trimmed and comma-free, so formatted text, such as that from the all-amount button,
     * validates as a plain number.
     */
    public final String getAmountText() {//获取提现金额
        return withdrawalAmount.getText().toString().trim().replaceAll(",", "");
    }

    public final void showPasswordDialog() {//展示密码框
        // A new dialog is built on each call with the current managePasswordFlag. The field keeps
        // the latest one so a type 101 result can dismiss it.
        passwordDialog = new ReFindDialog(activity, managePasswordFlag,
            R.style.MyDialog);
        passwordDialog.setYesOnclickListener(new ReFindDialog.YesOnClickListener() {

            @Override
            public void onNotPassClick() {//设置支付密码
                // Opens password setup and closes the dialog; the setPassSucc event later reloads
                // account info so the next dialog gets the new flag.
                IntentBuilder.with(activity).setTargetClass(SettingPwdActivity.class).start();
                passwordDialog.dismiss();
            }

            @Override
            public void onForgetPasswordClick() {//忘记支付密码
                // Opens the mobile-verification page with isUpdataPass set to 2, and the dialog
                // stays open.
                IntentBuilder.with(activity).setTargetClass(ChangeloginMobileActivity.class).putInt2("isUpdataPass", 2).start();
            }

            @Override
            public void onSubmit(String password) {
                // The amount goes through formatAmount with commas removed, and the password is
                // sent only in its PasswordEncryptor form.
                presenter.withdraw(CommonUtils.formatAmount(getAmountText()).replaceAll(",", ""), PasswordEncryptor.encrypt(password));
            }
        });
        passwordDialog.show();
    }

    /**
     * Keeps a typed amount in a valid shape while the user edits. It switches between a large bold
     * style for content and a smaller normal style for the hint.
     */
    public class AmountTextWatcher implements TextWatcher {

        public int decimalDigits = 2;//小数的位数
        public EditText amountEditText;

        public AmountTextWatcher(EditText editText) {
            this.amountEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text uses 32 sp bold; an empty field, which shows the hint, uses 19 sp
            // normal.
            if (s.length() > 0) {
                withdrawalAmount.setTextSize(32);
                withdrawalAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                withdrawalAmount.setTextSize(19);
                withdrawalAmount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (s.toString().contains(".")) {
                // Cuts digits past two decimals, e.g. 12.345 becomes 12.34. The setText call
                // re-enters this method, which then finds nothing to cut.
                if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalDigits + 1);
                    amountEditText.setText(s);
                    amountEditText.setSelection(s.length());
                }
            }
            // A lone dot becomes 0. with the cursor after it.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                amountEditText.setText(s);
                amountEditText.setSelection(2);
            }
            // A leading zero may only be followed by a dot, so 0.5 stays while 05 or 00 is cut
            // back to 0.
            if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    amountEditText.setText(s.subSequence(0, 1));
                    amountEditText.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
