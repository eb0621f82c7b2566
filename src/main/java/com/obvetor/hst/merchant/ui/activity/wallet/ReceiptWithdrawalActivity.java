/*
 * Runs the merchant wallet withdrawal screen. On start it asks the presenter for merchant info and
 * withdraw channels, and the replies come back through showStatus: status 102 fills the balance,
 * bank card, fees and minimum, and any unlisted status supplies the password flag.
 * submitWithdrawal checks the typed amount. For the marketing type it opens the plain password
 * dialog at once; otherwise it first requests purse status, and a 1033 reply with wallet state 1
 * leads to a fee check and the typed dialog. Both dialogs send the amount and encrypted password
 * through channelDetail, and the 103 reply closes them, posts a refresh string on the event bus,
 * and either finishes or opens the status screen. AmountTextWatcher keeps the input to at most two
 * decimals with no leading zero.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import app.contract.IndexedResultView;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.WalletPresenter2;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import app.util.CommonUtils;
import app.util.IntentBuilder;
import app.util.PasswordEncryptor;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.dialog.ReceiptWithPassDialog;
import com.obvetor.hst.merchant.model.BaseBooModel;
import com.obvetor.hst.merchant.model.GReceiptWithDrawalModel;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.PReceiptWithrawal;
import com.obvetor.hst.merchant.model.ReceivingPurseStatusModel;
import com.obvetor.hst.merchant.ui.activity.other.ChangeloginMobileActivity;
import com.obvetor.hst.merchant.ui.activity.other.SettingPwdActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2.ToastType;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for WalletPresenter2, so every presenter request in this class is answered
 * through the IndexedResultView callbacks further down.
 */
public class ReceiptWithdrawalActivity extends BaseActivity<IndexedResultView, WalletPresenter2>implements IndexedResultView{

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131363311)
    public SwipeRefreshLayout smartLayout;
    @BindView(2131363777)
    public IconFontTextView withdrawableBalance;
    @BindView(2131363779)
    public EditText withdrawalAmount;
    @BindView(2131361998)
    public TextView bank;
    @BindView(2131362001)
    public ImageView bankImg;
    @BindView(2131361930)
    public ImageView addImg;

    /**
     * Fixed fee per withdrawal, taken from the 102 reply; it is added to the rate-based part in
     * the type 1 check and in the summary shown afterwards.
     */
    public double chargeFee;
    /**
     * Accepts "0", whole numbers without a leading zero, and up to two decimals, e.g. "12",
     * "12.3", "0.05"; rejects "01", "1.234" and "12.".
     */
    public String amountRegex = "(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)";

    /**
     * Upper bound for submitWithdrawal and the value the max-amount button writes into the field.
     */
    public double withdrawableAmount;
    public String bankName;
    public String bankcardNum;
    public double withdrawRate;
    /**
     * Read from any status other than 102, 103 and 1033, and passed into both password dialogs
     * when they are built.
     */
    public int managePasswordFlag;
    /**
     * The plain dialog serves the marketing path and the typed one serves the normal path; each is
     * dismissed on a 103 reply if it has been created.
     */
    public ReceiptWithPassDialog plainPassDialog;
    public ReceiptWithPassDialog typedPassDialog;
    /**
     * Boxed value set only by the 102 reply and compared only on the marketing path.
     */
    public Double minWithdrawAmount;
    /**
     * Becomes true after the first 102 reply, and submitWithdrawal refuses to go on until then;
     * nothing shown here sets it back to false.
     */
    public boolean loaded;
    /**
     * Set from the 1033 reply. Value 1 charges rate plus fixed fee, value 2 shows zero fees, and
     * null silently stops both the dialog and the status-screen flow.
     */
    public Integer withdrawType;


    private void stopRefreshing() {
        smartLayout.setRefreshing(false);
    }

    /**
     * Pull-to-refresh repeats the two startup requests; the spinner is stopped later in
     * showProgress.
     */
    private void reloadWallet() {
        presenter.merchantInfo();
        presenter.withdrawChannels(true);
    }

    /**
     * 带提现类型的密码对话框。
     *
     * @param withdrawType 提现类型
     */
    public final void showTypedPassDialog(int withdrawType) {
        // Captures the amount text, rate, fee and password flag as they are now; later edits to
        // those fields do not reach an open dialog.
        typedPassDialog = new ReceiptWithPassDialog(
                activity, managePasswordFlag, getAmountText(),
                withdrawRate, chargeFee, 2131951964,
                withdrawType
        );

        typedPassDialog.setYesOnclickListener(new ReceiptWithPassDialog.ReceiptDialogListener() {
            @Override
            public void onForgetPassClick() {
                // Opens the login-mobile change screen with isUpdataPass 2 and leaves the dialog
                // open.
                IntentBuilder.with(activity)
                        .setTargetClass(ChangeloginMobileActivity.class)
                        .putInt("isUpdataPass", 2)
                        .start();
            }

            @Override
            public void onNotPassClick() {
                IntentBuilder.with(activity)
                        .setTargetClass(SettingPwdActivity.class)
                        .start();
                // After the setting screen succeeds, the setPassSucc event reloads merchant info,
                // which refreshes managePasswordFlag for the next dialog.
                typedPassDialog.dismiss();
            }

            @Override
            public void onPasswordEntered(String password) {
                //发送请求
                PReceiptWithrawal pReceiptWithrawal = new PReceiptWithrawal();
                // Reads the field again at the moment the password is entered instead of using the
                // value the dialog was built with.
                pReceiptWithrawal.setAmount(Double.parseDouble(getAmountText()));
                pReceiptWithrawal.setPassword(PasswordEncryptor.encrypt(password));
                // Pay type 4 is set only for marketing; otherwise the model's own default is sent.
                if (presenter.isMarketing()) {
                    pReceiptWithrawal.setPayType(4);
                }
                // The request goes out as a JSON string, and its result comes back as status 103
                // in showStatus.
                presenter.channelDetail(JSON.toJSONString(pReceiptWithrawal));
            }
        });
        typedPassDialog.show();
    }

    /**
     * 营销金提现时使用的密码对话框。
     */
    public final void showPassDialog() {
        // Built without a withdraw type, since the marketing path never asks for purse status.
        plainPassDialog = new ReceiptWithPassDialog(activity, managePasswordFlag, getAmountText(), withdrawRate, chargeFee, 2131951964);
        plainPassDialog.setYesOnclickListener(new ReceiptWithPassDialog.ReceiptDialogListener() {
            @Override
            public void onForgetPassClick() {
                IntentBuilder.with(activity)
                        .setTargetClass(ChangeloginMobileActivity.class)
                        .putInt("isUpdataPass", 2)
                        .start();
            }

            @Override
            public void onNotPassClick() {
                IntentBuilder.with(activity)
                        .setTargetClass(SettingPwdActivity.class)
                        .start();
                plainPassDialog.dismiss();
            }

            @Override
            public void onPasswordEntered(String password) {
                //发送请求
                PReceiptWithrawal pReceiptWithrawal = new PReceiptWithrawal();
                pReceiptWithrawal.setAmount(Double.parseDouble(getAmountText()));
                pReceiptWithrawal.setPassword(PasswordEncryptor.encrypt(password));
                if (presenter.isMarketing()) {
                    pReceiptWithrawal.setPayType(4);
                }
                presenter.channelDetail(JSON.toJSONString(pReceiptWithrawal));
            }
        });
        plainPassDialog.show();
    }

    @Override
    public WalletPresenter2 createPresenter() {
        // The "type" extra goes to the presenter; initView reads the same extra for the title.
        return new WalletPresenter2(getIntent().getStringExtra("type"));
    }


    @Override
    public int getLayoutId() {
        return 2131558489;
    }
    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true,true);
        // Registration here is paired with unregister in onDestroy, so events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        String type = getIntent().getStringExtra("type");
        if(!TextUtils.isEmpty(type)){
            // Only "marketing" changes the title; a missing or different type keeps the layout's
            // title.
            if(type.equals("marketing")){
                titlebarView.setTitle("营销金提现");
            }
        }

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


        smartLayout.setColorSchemeResources(2131099713, 2131100495);
        smartLayout.setOnRefreshListener(this::reloadWallet);

        // First load, the same two requests that reloadWallet makes.
        presenter.merchantInfo();
        presenter.withdrawChannels(true);



        // The watcher edits withdrawalAmount itself, so each correction it makes fires the watcher
        // again.
        withdrawalAmount.addTextChangedListener(new ReceiptWithdrawalActivity.AmountTextWatcher(withdrawalAmount));
    }

    public final String getAmountText() {
        // Every check and parse uses this form of the input, e.g. " 1,234.5 " becomes "1234.5".
        return withdrawalAmount.getText().toString().trim().replaceAll(",","");
    }

    @OnClick({
            R.id.id_tv_withdraw,
            R.id.id_tv_max_amount,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_max_amount:
                // Fills the full balance without thousands separators and puts the cursor at the
                // end.
                withdrawalAmount.setText(CommonUtils.formatMoney(withdrawableAmount).replaceAll(",",""));
                withdrawalAmount.setSelection(CommonUtils.formatMoney(withdrawableAmount).replaceAll(",","").length());
                break;

            case R.id.id_tv_withdraw:
                submitWithdrawal();
                break;
        }
    }
    public final void submitWithdrawal() {
        // The checks run in order, and the regex check comes before any parseDouble, so a
        // malformed amount is reported and never parsed. For example, "0" passes the format and
        // balance checks but stops at the zero check.
        if(!loaded){
            ToastUtils2.showToast("结算卡加载失败，请刷下拉新后再次尝试！", ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(getAmountText())) {
            ToastUtils2.showToast("请输入提现金额！",ToastType.POINT);
            return;
        }
        if (!getAmountText().matches(amountRegex)) {
            ToastUtils2.showToast("请输入正确的金额格式！",ToastType.POINT);
            return;
        }
        if (Double.parseDouble(getAmountText()) > withdrawableAmount) {
            ToastUtils2.showToast("提现金额高于可提现金额！",ToastType.POINT);
            return;
        }
        if(presenter.isMarketing()){
            if(Double.parseDouble(getAmountText()) < minWithdrawAmount){
                ToastUtils2.showToast("提现金额小于最低可提现金额！",ToastType.POINT);
                return;
            }
        }
        if (Double.parseDouble(getAmountText()) <= 0) {
            ToastUtils2.showToast("金额不能小于等于0！",ToastType.POINT);
            return;
        }

        // The normal path shows no dialog yet; it continues when the 1033 reply reaches
        // showStatus.
        if(!presenter.isMarketing()) {
            presenter.purseStatus(true);
        }else {
            showPassDialog();
        }

    }

    @Override
    public void showProgress() {
        // Hides the loading dialog and queues the end of the refresh spinner on the layout.
        hideLoading();
        smartLayout.post(this::stopRefreshing);
    }

    @Override
    public void showResult(String message, int code) {
    }

    @Override
    public void showMessage(String message) {
        // Shows the loading dialog with the given text.
        showLoading(message);
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastType.POINT);
    }

    @Override
    public void showStatus(int status, String meta) {
        /*商户钱包记录信息*/
        if (status == 102) {
            // Status 102 carries the wallet record; setting loaded here is what unlocks
            // submitWithdrawal.
            loaded = true;
            GReceiptWithDrawalModel result = JSON.parseObject(meta, GReceiptWithDrawalModel.class);
             chargeFee = result.getChargeFee();
            withdrawableAmount = result.getContributoryAmount();
            bankName = result.getSettleBankName();
            bankcardNum = result.getSettleBankcardNum();
            withdrawRate = result.getWithdrawRate();
             // Shows the bank name followed by the card number in parentheses; this text is later
             // sent as the account extra.
             bank.setText(bankName+"("+bankcardNum + ")");


            withdrawableBalance.setText(CommonUtils.formatMoney(withdrawableAmount));
            minWithdrawAmount = result.getMinWithdrawAmount();
        }
        /*商户提现*/
        else if (status == 103) {
            /*关闭密码对话框*/
            if (plainPassDialog != null) {
                plainPassDialog.dismiss();
            }
            if (typedPassDialog != null) {
                typedPassDialog.dismiss();
            }
            BaseBooModel booModel = JSON.parseObject(meta, BaseBooModel.class);
            // A non-zero code shows the server message and keeps the typed amount for another try.
            if (booModel.getCode() != 0) {
                ToastUtils2.showToast(booModel.getMsg(), ToastType.POINT);
                return;
            }
            if(presenter.isMarketing()){
                // Marketing withdrawals close the screen and let the listener of this string
                // refresh.
                EventBus.getDefault().post("reflashMarketingWithDraw");
                finish();
            }else {
                // This activity also listens for this string, so it reloads its own channels as
                // well.
                EventBus.getDefault().post("reflashReceiptWallet");
                // Returning here also skips clearing the field and the success toast below.
                if(withdrawType == null) return;
                String account = bank.getText().toString();
                String amount = withdrawalAmount.getText().toString();
                String handlingFee ="";
                String allHandlingFee ="";
                if(withdrawType == 1){
                    handlingFee =chargeFee +"元/笔";
                    // Total fee is amount × rate + fixed fee, rounded half-up to 2 places, e.g.
                    // 100 × 0.006 + 2 = 2.60.
                    allHandlingFee =  new BigDecimal(getAmountText()).multiply(new BigDecimal(withdrawRate)).add(new BigDecimal(chargeFee)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()+"元";
                }else if(withdrawType ==2){
                    handlingFee ="0.00"+"元/笔";
                    allHandlingFee = "0.00"+"元";
                }
                double rate = withdrawRate;

                IntentBuilder.with(activity)
                        .putString("account",account)
                        .putString("amount",amount)
                        .putDouble("fee",rate)
                        .putString("handlingFee",handlingFee)
                        .putString("allHandlingFee",allHandlingFee)
                        .putString("type",getIntent().getStringExtra("type"))
                        .setTargetClass(ReceiptWithdrawalStatusActivity.class)
                        .start();
            }
            // Also runs on the marketing path, after finish has only been requested.
            withdrawalAmount.setText("");
            ToastUtils2.showToast("申请提现成功！", ToastType.POINT);
        } else if (status == 1033) {

            // Status 1033 answers the purse-status request sent by submitWithdrawal.
            if(meta == null) return;
           ReceivingPurseStatusModel receivingPurseStatusModel =  JSON.parseObject(meta, ReceivingPurseStatusModel.class);
           int walletStatus = receivingPurseStatusModel.getWalletState();
           withdrawType =receivingPurseStatusModel.getWithdrawType();
           // Any wallet state other than 1 broadcasts a status refresh and closes the screen
           // without a dialog.
           if(walletStatus !=1){
               EventBus.getDefault().post("reflashReceiptStatus");
               finish();
               return;
           }else {
               //根据提现类型校验金额后弹框
               if(withdrawType == null) return;
               if(withdrawType == 1){
                   //提现金额需大于手续费
                   double checkAmount  = new BigDecimal(getAmountText()).multiply(new BigDecimal(withdrawRate)).add(new BigDecimal(chargeFee)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                   if(Double.parseDouble(getAmountText()) <= checkAmount) {
                       ToastUtils2.showToast("提现金额小于或等于最低可提现金额！", ToastType.POINT);
                       return;
                   }
               }else if(withdrawType == 2){
                   // Type 2 compares the amount only with the fixed fee.
                   if(Double.parseDouble(getAmountText()) <= chargeFee) {
                       ToastUtils2.showToast("提现金额小于或等于最低可提现金额！", ToastType.POINT);
                       return;
                   }
               }
               //展示对应的密码弹框
               showTypedPassDialog(withdrawType);
           }

        }else {
            // Every other status, including unknown ones, is parsed as the info model for the
            // password flag.
            managePasswordFlag = JSON.parseObject(meta, InfoModel.class).getIsFlagManagePassword();
        }

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // String events posted on the bus from elsewhere steer this screen: close, reload
        // channels, or reload merchant info.
        if (msg.equals("finishWithdrawal")) {
            finish();
        }else if (msg.equals("reflashReceiptWallet")) {
            presenter.withdrawChannels(true);
        }else if(msg.equals("setPassSucc")){
                presenter.merchantInfo();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after the base teardown ensures the destroyed activity no longer gets
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner class that cleans up the amount field as the user types.
     */
    public class AmountTextWatcher implements TextWatcher {
        public EditText amountEdit;
        public int decimalPlaces = 2;

        public AmountTextWatcher(EditText amountEdit) {
            this.amountEdit = amountEdit;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Shows typed amounts in large bold text and the empty field in smaller normal text.
            if(s.length() > 0) {
                withdrawalAmount.setTextSize(32);
                withdrawalAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                withdrawalAmount.setTextSize(19);
                withdrawalAmount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }


            if (s.toString().contains(".")) {
                // Cuts extra decimals, e.g. "12.345" has 3 digits after the point at index 2, so
                // it becomes "12.34". setText fires the watcher again on the cut text.
                if (s.length() - 1 - s.toString().indexOf(".") > decimalPlaces) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalPlaces + 1);
                    amountEdit.setText(s);
                    amountEdit.setSelection(s.length());
                }
            }

            // A lone "." becomes "0." with the cursor after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                amountEdit.setText(s);
                amountEdit.setSelection(2);
            }

            // A leading zero not followed by a point keeps only the zero, e.g. "05" or "012"
            // becomes "0", while "0.5" stays.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    amountEdit.setText(s.subSequence(0, 1));
                    amountEdit.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
