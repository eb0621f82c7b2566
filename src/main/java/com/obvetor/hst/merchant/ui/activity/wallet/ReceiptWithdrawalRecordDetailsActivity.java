/*
 * Shows one withdrawal record. initView reads serialNo from the intent, where the record list puts
 * it, and asks the presenter to load that record. Nothing is requested when the extra is null or
 * empty. Responses arrive in showStatus, where only status code 101 is handled: the JSON is parsed
 * into detail, and each field is formatted into its view. A failure only raises a toast through
 * getError.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.ResultView;
import app.presenter.MarketingPresenter;
import app.util.CommonUtils;
import app.util.StatusBarUtils2;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GReceiptWithdrawalDetails;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.math.BigDecimal;

public class ReceiptWithdrawalRecordDetailsActivity extends BaseActivity<ResultView, MarketingPresenter> implements ResultView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.withdrawalAmount)
    public IconFontTextView withdrawalAmount;
    @BindView(R.id.withdrawalOrderNumber)
    public TextView withdrawalOrderNumber;
    @BindView(R.id.bank)
    public TextView bank;
    @BindView(R.id.withdrawalFee)
    public TextView withdrawalFee;
    @BindView(R.id.withdrawalHandFee)
    public TextView withdrawalHandFee;
    @BindView(R.id.withdrawalHandFee_all)
    public TextView withdrawalHandFee_all;
    @BindView(R.id.withdrawalTime)
    public TextView withdrawalTime;
    @BindView(R.id.statusImg)
    public ImageView statusImg;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.settle_type)
    public TextView settle_type;
    public String serialNo;
    /**
     * Holds the last parsed response and is replaced on each 101 reply.
     */
    public GReceiptWithdrawalDetails detail;


    @Override
    public void showProgress() {
        // Only hides the loading indicator; this screen has no refresh layout to finish.
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        serialNo = getIntent().getStringExtra("serialNo");
        if (TextUtils.isEmpty(serialNo)){
            return;
        }
        presenter.loadByKeyword(serialNo);
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showStatus(int statusCode, String response) {
        // Any status code other than 101 is ignored and leaves the views unchanged.
        switch (statusCode) {
            case 101:
                detail = JSON.parseObject(response, GReceiptWithdrawalDetails.class);
                // A null parse result leaves the views as they were.
                if (detail == null)return;
                String realBankAccount = detail.getRealBankAccount();

                // Uses the same icon choice as the list rows: one for state 1, one for state 0,
                // and a shared one for every other value.
                statusImg.setImageResource(detail.getSettleState() == 1 ? 2131689679 : detail.getSettleState() == 0 ? 2131689680 : 2131689677);
                withdrawalAmount.setText(CommonUtils.formatMoney(detail.getWithdrawAmount()));
                status.setText(CommonUtils.getSettleStatusText(detail.getSettleState()));
                withdrawalOrderNumber.setText(detail.getSerialNo());
                // Shows the branch and the last four characters of the account, or the whole
                // account when it has four or fewer, e.g. 6222001234567890 gives (7890).
                bank.setText(detail.getBankBranch() + "(" + (realBankAccount.length() > 4 ? realBankAccount.substring(realBankAccount.length() - 4) : realBankAccount) + ")");
                // Turns the fractional rate into a percent with three decimals, rounding half up:
                // 0.0055 becomes 0.550 and is shown as 0.550%.
                String ratePercent = new BigDecimal(detail.getWithdrawRate()).multiply(new BigDecimal(100)).setScale(3, BigDecimal.ROUND_HALF_UP).toString();
                withdrawalFee.setText(ratePercent + "%");
                withdrawalHandFee.setText(detail.getChargeFeeStr());
                withdrawalTime.setText(DateUtils2.toDashedDate(detail.getCreateTime()));
                settle_type.setText(detail.getPayTypeStr());
                // The total charge gets a yuan suffix, while the withdrawal amount above is shown
                // with no unit.
                withdrawalHandFee_all.setText(CommonUtils.formatMoney(detail.getChargeAmount()) + "元");
                break;
        }
    }

    @Override
    public MarketingPresenter createPresenter() {
        // Unlike the list screen, this screen passes no list type to the presenter.
        return new MarketingPresenter(null);
    }

    @Override
    public int getLayoutId() {
        return 2131558490;
    }
}
