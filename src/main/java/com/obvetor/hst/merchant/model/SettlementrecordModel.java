/*
 * Maps a JSON page of settlement records through Gson, with rows holding one RowsDTO per record.
 * total is read as sent and is not derived from rows. The annotations pin each JSON key, so a
 * field can be renamed in Java without breaking parsing. Keys missing from the JSON leave their
 * fields at Java defaults: null for rows and the String fields, 0 for the numbers.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettlementrecordModel  implements Serializable {

    @SerializedName("total")
    private int total;
    @SerializedName("rows")
    private List<RowsDTO> rows;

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
     * Implements Serializable, so a single row can go through Java serialization on its own, not
     * only as part of a page.
     */
    public static class RowsDTO implements Serializable{

        @SerializedName("id")
        private String id;
        @SerializedName("billTime")
        private String billTime;
        @SerializedName("merchantInfoId")
        private String merchantInfoId;
        /**
         * Declared as Object, so Gson fills it with whatever JSON type arrives: a String, a Double
         * for any number, a map or list for nested JSON, or null. Callers must check the runtime
         * type before using it.
         */
        @SerializedName("orderNo")
        private Object orderNo;
        @SerializedName("settleDate")
        private String settleDate;
        /**
         * Status and type are raw int codes whose meanings this class does not define; each is 0
         * when the key is absent.
         */
        @SerializedName("settleType")
        private int settleType;
        @SerializedName("settleStatus")
        private int settleStatus;
        /**
         * Held as a double, while realSettleAmount is kept as the server's string, so the two
         * can't be compared without converting one of them.
         */
        @SerializedName("settleChargeAmount")
        private double settleChargeAmount;
        @SerializedName("realSettleAmount")
        private String realSettleAmount;


        public String getBillTime() {
            return billTime;
        }

        public String getId() {
            return id;
        }

        public String getMerchantInfoId() {
            return merchantInfoId;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public String getRealSettleAmount() {
            return realSettleAmount;
        }

        public double getSettleChargeAmount() {
            return settleChargeAmount;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public int getSettleStatus() {
            return settleStatus;
        }

        public int getSettleType() {
            return settleType;
        }


        public void setBillTime(String billTime) {
            this.billTime = billTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantInfoId(String merchantInfoId) {
            this.merchantInfoId = merchantInfoId;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public void setRealSettleAmount(String realSettleAmount) {
            this.realSettleAmount = realSettleAmount;
        }

        public void setSettleChargeAmount(double settleChargeAmount) {
            this.settleChargeAmount = settleChargeAmount;
        }

        public void setSettleDate(String settleDate) {
            this.settleDate = settleDate;
        }

        public void setSettleStatus(int settleStatus) {
            this.settleStatus = settleStatus;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }


    }
}
