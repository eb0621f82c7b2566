/*
 * Holds the details of one ledger transaction and its refunds as a serializable bean, with raw
 * getters and setters plus a few display getters. Five String getters replace a null or empty
 * value with "-", and four getters turn a nullable Integer code into a label or "-". Display
 * getters read the same fields the raw getters return, so a setter changes both views, and nothing
 * is computed when a value is set.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so an instance can be written with Java serialization. The nested refund
 * entries are Serializable too, which that needs whenever the refund list is non-empty.
 */
public class LedgerDetailsModel implements Serializable {

    /**
     * merDiscountAmount : 边界返润优惠金额
     * transOrderNo : 三方流水号
     * bankName : 发卡方名称
     * deviceSn : 设备编号
     * transType : 交易类型
     * payTime : 支付时间
     * cashierName : 收银员姓名
     * orderNo : 订单号,平台交易订单-交易流水号
     * merchantId : 商户ID
     * remark : 订单备注
     * shareOrderType : 分账类型 0：否 1：订单分账 2：余额分账
     * interestPayer : 利息支付方  1 用户  2 商户  3 商户（参加银行营销活动）
     * transRate : 交易费率
     * orderStatus : 交易状态 0待支付 1支付中,2支付成功,3支付失败
     * mchntInstallmentsFee : 商户分期手续费
     * transAmount : 交易金额
     * periodNum : 分期期数
     * cardType : 卡类型 123-信用卡 456-借记卡 其他-未知
     * originOrderNo : 原交易流水号
     * deviceAlias : 设备别名
     * chargeAmount : 手续费,交易费用-微信交易费用
     * qrSn : 二维码编号
     * staffName : 员工名称,业务人员
     * deviceTypeName : 设备类型
     * aliPeriodizationType : 0 默认  -1 取消分期 1支付宝花呗分期
     * tradeRefundDetailsList : 退款明细列表
     * lastRefundAmount : 最后退款金额
     * createTime : 交易时间
     * deviceTypeId : 设备类型ID
     * activityTypeName : 营销活动名称
     */

    private String merDiscountAmount;
    private String transOrderNo;
    private String bankName;
    private String deviceSn;
    private Integer transType;
    private String payTime;
    private String cashierName;
    private String orderNo;
    private String merchantId;
    private String remark;
    /**
     * Codes such as this one are boxed Integers so that an absent value stays null. The label
     * getters below test for null before mapping. A primitive int would turn absence into 0, which
     * getShareOrderTypeName would show as "否" instead of "-".
     */
    private Integer shareOrderType;
    private Integer interestPayer;
    /**
     * transRate is a boxed Double and getTransRate passes null through, so code that formats the
     * rate has to check for null first.
     */
    private Double transRate;
    private Integer orderStatus;
    private String mchntInstallmentsFee;
    /**
     * transAmount and lastRefundAmount are primitive doubles, so they read 0.0 when never set
     * rather than null, and their getters apply no placeholder.
     */
    private double transAmount;
    private Integer periodNum;
    private Integer cardType;
    private String originOrderNo;
    private String deviceAlias;
    private String chargeAmount;
    private String qrSn;
    private String staffName;
    private String deviceTypeName;
    private Integer aliPeriodizationType;
    private double lastRefundAmount;
    private String createTime;
    private String deviceTypeId;
    private String activityTypeName;
    private List<TradeRefundDetailsListDTO> tradeRefundDetailsList;

    /**
     * Returns "-" when the value is null or has length 0, as TextUtils.isEmpty decides. A string
     * of spaces is not empty and is returned unchanged. getBankName, getCashierName,
     * getMchntInstallmentsFee and getChargeAmount repeat this rule, while the other String getters
     * return the raw field, which may be null.
     */
    public String getMerDiscountAmount() {
        // TextUtils is an Android framework class, so these placeholder getters need the Android
        // runtime, or a stub of it, to run.
        if (TextUtils.isEmpty(merDiscountAmount)) {
            return "-";
        }
        return merDiscountAmount;
    }

    public String getTransOrderNo() {
        return transOrderNo;
    }

    public String getBankName() {
        if (TextUtils.isEmpty(bankName)) {
            return "-";
        }
        return bankName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public Integer getTransType() {
        return transType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getCashierName() {
        if (TextUtils.isEmpty(cashierName)) {
            return "-";
        }
        return cashierName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getShareOrderType() {
        return shareOrderType;
    }

    /**
     * Maps the share-order code to its label: null gives "-", and 0, 1 and 2 give the three labels
     * listed in the field comment. For example, a code of 2 returns "余额分账".
     */
    public String getShareOrderTypeName() {
        if (shareOrderType == null) {
            return "-";
        }
        // The == comparisons unbox the Integer, so the null check above must come first; without
        // it a null code would throw NullPointerException.
        if (shareOrderType == 0) {
            return "否";
        } else if (shareOrderType == 1) {
            return "订单分账";
        } else if (shareOrderType == 2) {
            return "余额分账";
        }

        return "";
    }

    public Integer getInterestPayer() {
        return interestPayer;
    }

    /**
     * Reads the code through getInterestPayer into a local that shadows the field. Null gives "-",
     * codes 1 to 3 give the user, merchant and merchant-in-bank-promotion labels, and any other
     * code also gives "-". For example, 3 returns the label with the bank-promotion note, and 4
     * returns "-".
     */
    public String getInterestPayerStr(){
        Integer interestPayer = getInterestPayer();
        if (interestPayer == null) {
            return "-";
        }
        // Switching on a null Integer throws NullPointerException while unboxing, so the early
        // null return is required.
        switch (interestPayer) {
            case 1:
                return "用户";
            case 2:
                return "商户";
            case 3:
                return "商户（参加银行营销活动）";
            default:
                return "-";
        }
    }

    public Double getTransRate() {
        return transRate;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getMchntInstallmentsFee() {
        if (TextUtils.isEmpty(mchntInstallmentsFee)) {
            return "-";
        }
        return mchntInstallmentsFee;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public Integer getPeriodNum() {
        return periodNum;
    }

    /**
     * Turns the installment count into text: 6 becomes "6" and null becomes "-". Zero gets no
     * special case and yields "0".
     */
    public String getPeriodNumStr(){
        if (periodNum == null) {
            return "-";
        }
        return periodNum.toString();
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getOriginOrderNo() {
        return originOrderNo;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getChargeAmount() {
        if (TextUtils.isEmpty(chargeAmount)) {
            return "-";
        }
        return chargeAmount;
    }

    public String getQrSn() {
        return qrSn;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }


    public Integer getAliPeriodizationType() {
        return aliPeriodizationType;
    }

    /**
     * Only code 1 has a label. Codes 0 and -1, any other code and null all yield "-", so this
     * display cannot tell a cancelled installment from the default.
     */
    public String getAliPeriodizationTypeStr(){
        if (aliPeriodizationType == null) {
            return "-";
        }
        // The null return above must precede this switch for the same unboxing reason as in
        // getInterestPayerStr.
        switch (aliPeriodizationType) {
            case 1:
                return "支付宝花呗分期";
            default:
                return "-";
        }
    }

    public double getLastRefundAmount() {
        return lastRefundAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    /**
     * Returns the stored list reference itself, which is null when no refunds were set, so check
     * it before iterating.
     */
    public List<TradeRefundDetailsListDTO> getTradeRefundDetailsList() {
        return tradeRefundDetailsList;
    }

    public void setMerDiscountAmount(String merDiscountAmount) {
        this.merDiscountAmount = merDiscountAmount;
    }

    public void setTransOrderNo(String transOrderNo) {
        this.transOrderNo = transOrderNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setTransType(Integer transType) {
        this.transType = transType;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShareOrderType(Integer shareOrderType) {
        this.shareOrderType = shareOrderType;
    }

    public void setInterestPayer(Integer interestPayer) {
        this.interestPayer = interestPayer;
    }

    public void setTransRate(Double transRate) {
        this.transRate = transRate;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setMchntInstallmentsFee(String mchntInstallmentsFee) {
        this.mchntInstallmentsFee = mchntInstallmentsFee;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public void setPeriodNum(Integer periodNum) {
        this.periodNum = periodNum;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setOriginOrderNo(String originOrderNo) {
        this.originOrderNo = originOrderNo;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setQrSn(String qrSn) {
        this.qrSn = qrSn;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setAliPeriodizationType(Integer aliPeriodizationType) {
        this.aliPeriodizationType = aliPeriodizationType;
    }

    public void setLastRefundAmount(double lastRefundAmount) {
        this.lastRefundAmount = lastRefundAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public void setTradeRefundDetailsList(List<TradeRefundDetailsListDTO> tradeRefundDetailsList) {
        this.tradeRefundDetailsList = tradeRefundDetailsList;
    }

    /**
     * One refund entry of the transaction, Serializable so it can be written with the enclosing
     * model's list. Its numeric fields are primitives, so a missing status reads 0 and missing
     * amounts read 0.0. It has no display placeholders like the outer class.
     */
    public static class TradeRefundDetailsListDTO implements Serializable {
        /**
         * transNo : 交易编号
         * merchantId : 商户ID
         * orderNo : 订单号
         * refundStatus : 退款状态
         * refundAmount : 退款金额
         * realRefundAmount : 钱包实际扣款
         * failReason : 失败原因
         * createTime : 创建时间
         * refundTime : 退款时间
         * remark : 订单备注
         */

        private String transNo;
        private String merchantId;
        private String orderNo;
        /**
         * refundStatus has no label mapping in this class, and an unset value cannot be told apart
         * from a status code of 0.
         */
        private int refundStatus;
        /**
         * refundAmount and realRefundAmount are kept separately; this class neither compares nor
         * sums them.
         */
        private double refundAmount;
        private double realRefundAmount;
        private String failReason;
        private String createTime;
        private String refundTime;
        private String remark;

        public String getTransNo() {
            return transNo;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public double getRealRefundAmount() {
            return realRefundAmount;
        }

        public String getFailReason() {
            return failReason;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRealRefundAmount(double realRefundAmount) {
            this.realRefundAmount = realRefundAmount;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
