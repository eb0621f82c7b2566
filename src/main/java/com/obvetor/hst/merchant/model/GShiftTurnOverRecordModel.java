/*
 * Wraps a list of shift handover rows plus a total count, shaped for fastjson to bind from a JSON
 * object with rows and total keys; each row is a RowsDTO holding one cashier's identity and work
 * window.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GShiftTurnOverRecordModel {
    @JSONField(name = "rows")
    private List<RowsDTO> rows;
    /**
     * Bound separately from rows, so nothing here keeps total equal to rows.size(); a missing key
     * leaves it null, just as a missing rows key leaves rows null rather than empty.
     */
    @JSONField(name = "total")
    private Integer total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Declared static so fastjson can create it with its implicit no-argument constructor, without
     * needing an enclosing GShiftTurnOverRecordModel instance.
     */
    public static class RowsDTO {
        @JSONField(name = "cashierName")
        private String cashierName;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "staffName")
        private String staffName;
        @JSONField(name = "staffNo")
        private String staffNo;
        @JSONField(name = "userType")
        private String userType;
        /**
         * Times are kept as unparsed strings, in whatever format the JSON carried.
         */
        @JSONField(name = "workEndTime")
        private String workEndTime;
        @JSONField(name = "workStartTime")
        private String workStartTime;

        public String getCashierName() {
            return cashierName;
        }

        public String getId() {
            return id;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStaffNo() {
            return staffNo;
        }

        public String getUserType() {
            return userType;
        }

        public String getWorkEndTime() {
            return workEndTime;
        }

        public String getWorkStartTime() {
            return workStartTime;
        }

        public void setCashierName(String cashierName) {
            this.cashierName = cashierName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setWorkEndTime(String workEndTime) {
            this.workEndTime = workEndTime;
        }

        public void setWorkStartTime(String workStartTime) {
            this.workStartTime = workStartTime;
        }
    }
}
