/*
 * Holds one page of withdrawal records: a list of RowsDTO entries and a separate total count. Both
 * the outer class and RowsDTO implement Serializable, so an instance can go through Java
 * serialization as long as the list object is serializable too. RowsDTO mirrors most fields of the
 * single-record withdrawal details model. It has no fee, no payType and no formatted getters for
 * them, and it keeps settleState as a primitive int.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GReceiptWithdrawalRecordModel implements Serializable {

    /**
     * Null until setRows is called; total is not derived from this list, so it can count records
     * beyond the current page.
     */
    private List<RowsDTO> rows;
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so it needs no outer instance. It must stay Serializable, or serializing the
     * outer model fails whenever the list holds rows.
     */
    public static class RowsDTO implements Serializable {

        private String bankBranch;
        private String channelMerchantId;
        private String channelName;
        /**
         * chargeAmount, withdrawAmount and withdrawRate are primitive doubles and read as 0.0 when
         * never set.
         */
        private double chargeAmount;
        private String createTime;
        private String merchantId;
        private String merchantMobile;
        private String orderNo;
        private String realBankAccount;
        private String remark;
        private String serialNo;
        /**
         * Primitive int, so an absent state reads as 0 and cannot be told apart from a real state
         * of 0.
         */
        private int settleState;
        private String shopName;
        private double withdrawAmount;
        private double withdrawRate;

        /**
         * A null or empty branch gives "其他银行", the same fallback as the single-record details
         * model; any non-empty value is returned as stored.
         */
        public String getBankBranch() {
            if (TextUtils.isEmpty(bankBranch)) {
                return "其他银行";
            } else {
                return bankBranch;
            }
        }

        public String getChannelMerchantId() {
            return channelMerchantId;
        }

        public String getChannelName() {
            return channelName;
        }

        public double getChargeAmount() {
            return chargeAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantMobile() {
            return merchantMobile;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRealBankAccount() {
            return realBankAccount;
        }

        public String getRemark() {
            return remark;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getSettleState() {
            return settleState;
        }

        public String getShopName() {
            return shopName;
        }

        public double getWithdrawAmount() {
            return withdrawAmount;
        }

        public double getWithdrawRate() {
            return withdrawRate;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public void setChannelMerchantId(String channelMerchantId) {
            this.channelMerchantId = channelMerchantId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setChargeAmount(double chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantMobile(String merchantMobile) {
            this.merchantMobile = merchantMobile;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRealBankAccount(String realBankAccount) {
            this.realBankAccount = realBankAccount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setSettleState(int settleState) {
            this.settleState = settleState;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setWithdrawAmount(double withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }

        public void setWithdrawRate(double withdrawRate) {
            this.withdrawRate = withdrawRate;
        }
    }
}
