/*
 * Holds one order notification as plain values: order number, status, creation time, amount,
 * payment type, content and a message type code. The single constructor takes all seven, so there
 * is no no-argument constructor, and setters can change any value afterwards.
 */
package com.obvetor.hst.merchant.model;

public class EventMqttMessage {


    //订单号
    private String orderNo;
    //订单状态 0,1 下单成功,2 支付成功,3 支付失败,4 退款成功
    private int orderStatus;
    //下单时间
    private String createTime;
    //交易金额
    private String transAmount;
    //支付状态：1-微信 2-现金 3-退款 4-银行卡 5-支付宝,6-会员支付
    private int transType;

    //订单内容
    private String content;

    //订单类型 0     1     2     3
    //        开门   系统提示    模型更新    团餐登记
    private int type;


    public EventMqttMessage(String orderNo, int orderStatus, String createTime,
                            String transAmount, int transType, String content, int type) {
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.createTime = createTime;
        this.transAmount = transAmount;
        this.transType = transType;
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Returns the amount string as stored, with no parsing; arithmetic on it needs the caller to
     * parse it first, and a malformed value only shows up then.
     */
    public String getTransAmount() {
        return transAmount;
    }

    public int getTransType() {
        return transType;
    }

    /**
     * The int codes for orderStatus, transType and type are stored without any range check, so a
     * value outside the documented set passes through unchanged.
     */
    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
