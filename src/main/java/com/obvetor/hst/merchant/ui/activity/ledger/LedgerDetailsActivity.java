/*
 * Shows the details of one ledger order. initView reads the order number and an isFinish flag from
 * the launching Intent, registers with EventBus and asks the DetailPresenter to load the order.
 * showPair fills the bound views when it receives the "details" method code with a JSON body. The
 * parsed amounts are kept in fields so the refund button can pass them to LedgerRefindActivity,
 * and any refund records are listed in a RecyclerView whose taps open LedgerRefindIngActivity. A
 * "refundSucc" string posted on EventBus reloads the same order, so the screen refreshes after a
 * refund; the register call in initView is paired with unregister in onDestroy.
 */
package com.obvetor.hst.merchant.ui.activity.ledger;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.BaseView;
import app.presenter.DetailPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.LedgerDetailsModel;
import com.obvetor.hst.merchant.ui.adapter.LedgerRefindAdapter;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own BaseView, so presenter callbacks arrive at showProgress, showMessage, getError
 * and showPair in this class.
 */
public class LedgerDetailsActivity extends BaseActivity<BaseView, DetailPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.orderNumberRel)
    public RelativeLayout orderNumberRel;
    @BindView(R.id.amount)
    public IconFontTextView amount;
    @BindView(R.id.cardType)
    public TextView cardType;
    @BindView(R.id.derviceType)
    public TextView derviceType;
    @BindView(R.id.derviceNo)
    public TextView derviceNo;
    @BindView(R.id.paymentStatus)
    public TextView paymentStatus;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.payType)
    public TextView payType;
    @BindView(R.id.copy)
    public TextView copy;
    @BindView(R.id.copy2)
    public TextView copy2;
    @BindView(R.id.orderNo)
    public TextView orderNo;
    @BindView(R.id.remark)
    public TextView remark;
    @BindView(R.id.activePolicy)
    public TextView activePolicy;
    @BindView(R.id.refindRootLin)
    public LinearLayout refindRootLin;
    @BindView(R.id.remarkRel)
    public RelativeLayout remarkRel;
    @BindView(R.id.refundLin)
    public LinearLayout refundLin;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tv_check_stand)
    public TextView tv_check_stand;
    @BindView(R.id.shopAssistant)
    public TextView shopAssistant;

    @BindView(R.id.tvSubAccount)
    public TextView tvSubAccount;
    @BindView(R.id.collectionEquipment)
    public TextView collectionEquipment;
    @BindView(R.id.transactionRate)
    public TextView transactionRate;

    /**
     * Replaced whenever initRefundList runs, because that method builds a new adapter on each
     * call.
     */
    public LedgerRefindAdapter refundAdapter;
    /**
     * Taken from the Intent extra "orderNo". It is what a refundSucc event reloads and what the
     * refund button sends, not the orderNo parsed from the model.
     */
    public String orderNumber;
    /**
     * Copied from the last parsed details. Both stay 0 until a details response arrives, so a
     * refund started before then sends zeros.
     */
    public double transAmount = 0, lastRefundAmount = 0;
    /**
     * Taken from the Intent extra "isFinish", which defaults to true when absent. When false, the
     * refund entry stays hidden and taps on refund rows do nothing.
     */
    public boolean isFinish;

    @BindView(R.id.wechatOrderNumber)
    public TextView wechatOrderNumber;

    @BindView(R.id.wechatOrderNumberTV)
    public TextView wechatOrderNumberTV;

    @BindView(R.id.tv_chargeAmount)
    public TextView tv_chargeAmount;

    @BindView(R.id.tv_alipay_staging_type)
    public TextView tv_alipay_staging_type;
    @BindView(R.id.tv_pay_interest_person)
    public TextView tv_pay_interest_person;
    @BindView(R.id.tv_staging_num)
    public TextView tv_staging_num;
    @BindView(R.id.tv_staging_service_charge)
    public TextView tv_staging_service_charge;
    @BindView(R.id.tv_staging_bank_name)
    public TextView tv_staging_bank_name;
    @BindView(R.id.tv_staging_discount_amount)
    public TextView tv_staging_discount_amount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ledger_detail;
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showMessage(String msg) {
        showHint(msg);
    }

    @Override
    public void getError(String txt) {
        ToastUtils2.showToast(txt, ToastUtils2.ToastType.POINT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String methodCode) {
        String refundSucc = "refundSucc";
        if (methodCode.equals(refundSucc)) {
            presenter.loadDetails(orderNumber);
        }
        return;
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    public void initView() {
        //修改状态栏背景色
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        EventBus.getDefault().register(this);

        titlebarView.setTitleStyle(1);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        super.initView();
        // If there is no Intent, a toast says the order could not be fetched and to contact the
        // administrator, and nothing is loaded, so the views keep their layout defaults.
        Intent intent = getIntent();
        if (null == intent) {
            ToastUtils2.showToast("订单获取异常，请联系管理员！", ToastUtils2.ToastType.POINT);
            return;
        }

        orderNumber = intent.getStringExtra("orderNo");
        isFinish = intent.getBooleanExtra("isFinish", true);
        presenter.loadDetails(orderNumber);
        LogUtils.log("isFinish=" + isFinish);
        // Sets a first visibility from isFinish alone; showPair later narrows it using the order
        // status and the transaction type.
        refundLin.setVisibility(isFinish ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPair(String methodCode, String responseString) {
        switch (methodCode) {
            case "details":
                // Only the "details" code is handled and any other code is ignored. Most text
                // fields show "-" when their value is empty.
                LedgerDetailsModel model = JSON.parseObject(responseString, LedgerDetailsModel.class);
                transAmount = model.getTransAmount();
                lastRefundAmount = model.getLastRefundAmount();

                amount.setText(CommonUtils.formatMoney(transAmount));
                derviceType.setText(TextUtils.isEmpty(model.getDeviceTypeName()) ? "-" : model.getDeviceTypeName());
                derviceNo.setText(TextUtils.isEmpty(model.getDeviceSn()) ? "-" : model.getDeviceSn());
                activePolicy.setText(TextUtils.isEmpty(model.getActivityTypeName()) ? "-" : model.getActivityTypeName());
                paymentStatus.setText(CommonUtils.getPayStatusText(model.getOrderStatus()));
                // Status 4 shows the pay time, or "-" when it is empty. Any other status shows the
                // creation time, so status 2 shows the creation time even when a pay time is set.
                time.setText(model.getOrderStatus() == 4
                        ? TextUtils.isEmpty(model.getPayTime()) ? "-" : DateUtils2.normalizeDottedDateTime(model.getPayTime())
                        : DateUtils2.normalizeDottedDateTime(model.getCreateTime()));
                // A null transaction type shows "其他" (other). The same name also prefixes the
                // label for the second order number, for example "其他订单号：".
                String channelName = model.getTransType() == null ? "其他" : CommonUtils.getPayChannelName(model.getTransType());
                payType.setText(channelName);
                orderNo.setText(TextUtils.isEmpty(model.getOrderNo()) ? "-" : model.getOrderNo());
                // The copy button is hidden when the order number is empty, so the placeholder "-"
                // cannot be copied.
                copy.setVisibility(TextUtils.isEmpty(model.getOrderNo()) ? View.GONE : View.VISIBLE);
                remark.setText(TextUtils.isEmpty(model.getRemark()) ? "-" : model.getRemark());
                tv_check_stand.setText(TextUtils.isEmpty(model.getCashierName()) ? "-" : model.getCashierName());

                shopAssistant.setText(TextUtils.isEmpty(model.getStaffName()) ? "-" : model.getStaffName());


                // The refund entry needs both status 4 and isFinish; status 4 with isFinish false
                // stays hidden. Transaction type 6 hides it again further below.
                refundLin.setVisibility((model.getOrderStatus() == 4 && isFinish) ? View.VISIBLE : View.GONE);

                tvSubAccount.setText(TextUtils.isEmpty(model.getShareOrderTypeName()) ? "-" : model.getShareOrderTypeName());
                collectionEquipment.setText(TextUtils.isEmpty(model.getDeviceAlias()) ? "-" : model.getDeviceAlias());
                //交易费率
                transactionRate.setText(model.getTransRate() == null ? "-" :
                        CommonUtils.formatMoney(model.getTransRate()) + "%");

                //微信原订单号
                wechatOrderNumber.setText(TextUtils.isEmpty(model.getOriginOrderNo()) ? "-" : model.getOriginOrderNo());
                // As with the first copy button, copy2 is hidden when there is no origin order
                // number, so "-" cannot be copied.
                copy2.setVisibility(TextUtils.isEmpty(model.getOriginOrderNo()) ? View.GONE : View.VISIBLE);
                wechatOrderNumberTV.setText(channelName + "订单号：");

                //设置卡类型
                if (null == model.getCardType()) {
                    cardType.setText("其他");
                } else {
                    // 0 maps to debit card (借记卡), 1 maps to credit card (贷记卡), and any other
                    // value, like null above, maps to 其他; for example, 2 shows 其他.
                    cardType.setText(model.getCardType() == 0 ? "借记卡" : model.getCardType() == 1 ? "贷记卡" : "其他");
                }

                //交易类型为6时不显示原始订单号
                orderNumberRel.setVisibility(model.getTransType() != null && model.getTransType() == 6 ? View.GONE : View.VISIBLE);

                // 手续费
                tv_chargeAmount.setText(model.getChargeAmount());
                // 减免费用
                tv_staging_discount_amount.setText(model.getMerDiscountAmount());
                // 分期类型
                tv_alipay_staging_type.setText(model.getAliPeriodizationTypeStr());
                // 承担利息一方
                tv_pay_interest_person.setText(model.getInterestPayerStr());
                // 分期期数
                tv_staging_num.setText(model.getPeriodNumStr());
                // 商户分期手续费
                tv_staging_service_charge.setText(model.getMchntInstallmentsFee());
                // 银行名称
                tv_staging_bank_name.setText(model.getBankName());

                //交易类型为6时隐藏退款入口
                if (model.getTransType() != null && model.getTransType() == 6) {
                    // This runs after the earlier visibility rule, so type 6 hides the refund
                    // entry even when the status is 4 and isFinish is true.
                    refundLin.setVisibility(View.GONE);
                }

                //退款记录
                if (null != model.getTradeRefundDetailsList() && model.getTradeRefundDetailsList().size() != 0) {
                    // Only a non-null, non-empty list shows the record section and builds the
                    // adapter.
                    refindRootLin.setVisibility(View.VISIBLE);
                    initRefundList(model.getTradeRefundDetailsList());
                }
                break;
        }
    }

    public final void initRefundList(List<LedgerDetailsModel.TradeRefundDetailsListDTO> list) {
        // Each call sets a fresh LinearLayoutManager and adapter, so a reload after refundSucc
        // replaces the previous list rather than adding to it. isFinish is passed so the adapter
        // receives the same flag.
        recycler.setLayoutManager(new LinearLayoutManager(context));
        refundAdapter = new LedgerRefindAdapter(context, R.layout.ledger_item_refund, list, isFinish);
        recycler.setAdapter(refundAdapter);
        refundAdapter.setListener((view, i) -> onRefundItemClick(list, view, i));
    }

    private void onRefundItemClick(List<LedgerDetailsModel.TradeRefundDetailsListDTO> list, View view, int i) {
        // Position i indexes the list captured when the adapter was built, which is the list the
        // adapter shows.
        openRefundDetails(list.get(i).getOrderNo());
    }

    @OnClick({R.id.refundButton, R.id.copy, R.id.copy2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy:
            case R.id.copy2:
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Both copy buttons share one branch, and the view id picks which displayed text
                // goes to the clipboard; copy2 copies the text of wechatOrderNumber.
                cmb.setText(view.getId() == R.id.copy ? orderNo.getText().toString() : wechatOrderNumber.getText().toString());
                ToastUtils2.showToast("复制成功", ToastUtils2.ToastType.POINT);
                break;
            case R.id.refundButton:
                // Sends the order number from the Intent together with the amounts from the last
                // details response.
                IntentBuilder.with(context)
                        .putString("orderNo", orderNumber)
                        .putDouble("amount", transAmount)
                        .putDouble("lastRefundAmount", lastRefundAmount)
                        .setTargetClass(LedgerRefindActivity.class)
                        .start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    public final void openRefundDetails(String no) {
        // Returns without opening anything when isFinish is false, so notCheckOriginalOrder is
        // always true whenever it is sent.
        if (!isFinish) return;
        IntentBuilder.with(context)
                .putString("refundNo", no)
                .putBoolean("notCheckOriginalOrder", isFinish)
                .setTargetClass(LedgerRefindIngActivity.class)
                .start();
    }
}
