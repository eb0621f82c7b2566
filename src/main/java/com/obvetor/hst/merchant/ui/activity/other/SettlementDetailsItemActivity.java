/*
 * Shows the settlement details of a single order. It reads an order number and a flag string from
 * the intent and asks OrderPresenter3 for that order. On an "order" reply it fills in the amounts,
 * fee, rate, status, times, pay channel, serial number and store. If the order has refunds, it
 * also lists them. The flag is not used for display here; it is handed unchanged to
 * RefundRecordAdapter. orderNo must be read in initView before loadData sends it.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.order.RefundRecordAdapter;
import app.contract.BaseView;
import app.presenter.OrderPresenter3;

import butterknife.BindView;

import app.util.CommonUtils;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.OrderDetailsModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.List;

/**
 * 结算详情
 */
public class SettlementDetailsItemActivity extends BaseActivity<BaseView, OrderPresenter3> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.image_top)
    public ImageView image_top;//背景
    @BindView(R.id.settlementAmount)
    public IconFontTextView settlementAmount;//结算金额
    @BindView(R.id.transactionMoney)
    public TextView transactionMoney;//交易金额
    @BindView(R.id.handlingFee)
    public TextView handlingFee;//手续费
    @BindView(R.id.rate)
    public TextView rate;//费率
    @BindView(R.id.state)
    public TextView state;//状态
    @BindView(R.id.transactionHour)
    public TextView transactionHour;//交易时间
    @BindView(R.id.settlementTime)
    public TextView settlementTime;//结算时间
    @BindView(R.id.paymentMethod)
    public TextView paymentMethod;//支付方式
    @BindView(R.id.serialNumber)
    public TextView serialNumber;//流水号
    @BindView(R.id.store)
    public TextView store;//门店信息

    @BindView(R.id.recycler)
    public RecyclerView recycler;//列表
    /**
     * Created anew on each "order" reply that has refunds, replacing any earlier adapter; it stays
     * null until such a reply arrives.
     */
    public RefundRecordAdapter refundAdapter;
    @BindView(R.id.ly_refund)
    public LinearLayout ly_refund;//退款详情标题

    /**
     * From the "orderNo" intent extra; null if absent.
     */
    public String orderNo;
    /**
     * From the "is" intent extra; it is only passed on to the refund adapter.
     */
    public String isFlag;

    @Override
    public void showProgress() {
        displayProgress();
    }

    @Override
    public void showMessage(String message) {
        displayMessage(message);
    }

    @Override
    public void loadData() {
        // Sends orderNo as read in initView.
        presenter.loadOrder(orderNo);
    }

    @Override
    public void initView() {

        orderNo = getIntent().getStringExtra("orderNo");
        // The extra key is the short string "is", not "isFlag".
        isFlag = getIntent().getStringExtra("is");

        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(R.mipmap.common_white_arrow_icon);
        titlebarView.setBackgroundResource(R.color.common_theme_color);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("结算详情");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        // The vertical layout manager is attached up front, so the list only needs an adapter when
        // refunds arrive in showPair.
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearlayoutManager);
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils2.setStatusBarColorCompat(this, true, R.color.common_theme_color);
        return R.layout.activity_settlement_details_item;
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String func, String newVal) {
        // Only "order" replies are handled; func must be non-null because equals is called on it.
        if (func.equals("order")) {
            OrderDetailsModel model = JSON.parseObject(newVal, OrderDetailsModel.class);
            // May be null or empty; this is checked below before any use.
            List<OrderDetailsModel.SettleRefundsDTO> settleRefunds = model.getSettleRefunds();

            // Values are concatenated as they come. A settle amount of 98.50 shows "+98.50", a
            // charge of 1.50 shows "-1.50元" and a rate of 0.38 shows "0.38%". A null value appears
            // as the text null.
            settlementAmount.setText("+"+model.getSettleAmount());
            transactionMoney.setText(model.getTransAmount());
            handlingFee.setText("-"+model.getSettleChargeAmount()+"元");
            rate.setText(model.getSettleRate()+"%");//结算费率

            // Status codes 1 to 5 each have a label. Any other value leaves the state text as it
            // was, whether from the layout or an earlier reply.
            if(model.getSettleStatus() == 1){//成功
                state.setText("结算成功");
            }else if(model.getSettleStatus() == 2){
                state.setText("出账");
            }else if(model.getSettleStatus() == 3){
                state.setText("结算冻结");
            }else if(model.getSettleStatus() == 4){
                state.setText("结算解冻");
            }else if(model.getSettleStatus() == 5){
                state.setText("退款");
            }

            // Both timestamps go through DateUtils2.toDashedDateTime, so their display format is
            // decided there.
            transactionHour.setText(DateUtils2.toDashedDateTime(model.getPayTime()));
            settlementTime.setText(DateUtils2.toDashedDateTime(model.getSettleTime()));
            // The transaction type code is turned into a display name by
            // CommonUtils.getPayChannelName.
            paymentMethod.setText(CommonUtils.getPayChannelName(model.getTransType()));
            serialNumber.setText(model.getOrderNo());
            store.setText(model.getShopName());

            //退款列表
            if(settleRefunds == null || settleRefunds.size() == 0){
                ly_refund.setVisibility(View.GONE);
            }else{
                ly_refund.setVisibility(View.VISIBLE);
                // The item layout, the refund rows and isFlag all go to the adapter, which decides
                // how each refund row looks.
                refundAdapter = new RefundRecordAdapter(this, R.layout.item_refund_record, settleRefunds, isFlag);
                recycler.setAdapter(refundAdapter);
            }
        }
    }

    @Override
    public OrderPresenter3 createPresenter() {
        // Each activity instance gets its own presenter.
        return new OrderPresenter3();
    }
}
