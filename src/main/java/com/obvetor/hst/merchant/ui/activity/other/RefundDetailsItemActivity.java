/*
 * Reads the order number from the intent and asks the presenter for that refund's details on load.
 * It fills the labels when a reply arrives under the matching key; replies under other keys are
 * ignored.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import com.alibaba.fastjson.JSON;

import app.contract.BaseView;
import app.presenter.DetailPresenter;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.RefundDetailsItemModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

/**
 * 退款详情 of one refund of a settled order (a row of the settlement details' refund list), loaded
 * by its "orderNo" through DetailPresenter.loadRefindDetails, reply key "refindDetails". Status 21
 * is in progress, 22 success, 23 failure.
 */
public class RefundDetailsItemActivity extends BaseActivity<BaseView, DetailPresenter> implements BaseView {

    public TitlebarView titlebarView;
    public String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_details_item;
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("退款详情");
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void loadData() {
        // orderNo is passed on as read, null included when the intent lacks it.
        presenter.loadRefindDetails(orderNo);
    }

    @Override
    public void showPair(String key, String json) {
        if (!"refindDetails".equals(key)) {
            return;
        }
        // A reply that parses to null leaves every label as laid out.
        RefundDetailsItemModel model = JSON.parseObject(json, RefundDetailsItemModel.class);
        if (model == null) {
            return;
        }
        int status = model.getRefundStatus();
        // A missing amount shows as ¥0.00.
        setText(R.id.refund_item_amount, "¥" + (model.getRefundAmount() == null ? "0.00" : model.getRefundAmount()));
        // Any status other than 21 or 22 shows as a failure, not only 23.
        setText(R.id.refund_item_status, status == 21 ? "退款中" : status == 22 ? "退款成功" : "退款失败");
        setText(R.id.refund_item_real_amount, model.getRealRefundAmount());
        setText(R.id.refund_item_fee, model.getSettleChargeAmount());
        setText(R.id.refund_item_order_no, model.getOrderNo());
        setText(R.id.refund_item_trans_order_no, model.getTransOrderNo());
        setText(R.id.refund_item_create_time, model.getCreateTime());
        setText(R.id.refund_item_refund_time, model.getRefundTime());
        setText(R.id.refund_item_remark, model.getRemark());
        // The reason is blanked for every status but 23, so an in-progress or successful refund
        // shows no failure text.
        setText(R.id.refund_item_fail_reason, status == 23 ? model.getFailReason() : "");
    }
}
