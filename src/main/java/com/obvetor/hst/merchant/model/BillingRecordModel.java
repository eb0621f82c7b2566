/*
 * Gson-mapped page of billing records: the outer class holds a rows list and a total count, and
 * each RowsDTO carries an id, a creation time, a remark, the settlement card number and name, and
 * an update status as code and name. Its row keys reuse six JSON names from BillingDetailsDTO and
 * add only id, so the same JSON values land in fields of the same names in both classes.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillingRecordModel implements Serializable {
    /**
     * Null when the key is absent; check before iterating.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Parsed independently; nothing checks it against rows.size().
     */
    @SerializedName("total")
    private int total;

    public static class RowsDTO implements Serializable {
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("id")
        private String id;
        @SerializedName("remark")
        private String remark;
        /**
         * Card number kept as a string so leading zeros and long digit runs survive unchanged.
         */
        @SerializedName("settleBankcardNum")
        private String settleBankcardNum;
        @SerializedName("settleName")
        private String settleName;
        /**
         * Int code, 0 when absent; updateStatusName is a separate string that nothing here derives
         * from it.
         */
        @SerializedName("updateStatus")
        private int updateStatus;
        @SerializedName("updateStatusName")
        private String updateStatusName;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public String getSettleBankcardNum() {
            return settleBankcardNum;
        }

        public String getSettleName() {
            return settleName;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public String getUpdateStatusName() {
            return updateStatusName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSettleBankcardNum(String settleBankcardNum) {
            this.settleBankcardNum = settleBankcardNum;
        }

        public void setSettleName(String settleName) {
            this.settleName = settleName;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setUpdateStatusName(String updateStatusName) {
            this.updateStatusName = updateStatusName;
        }
    }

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
}
