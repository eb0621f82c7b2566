/*
 * Carries the query for a paged list of shift handover records, filtered by merchant, agent,
 * cashiers, staff, staff role and a work time window. fastjson writes each field under the JSON
 * key named in its annotation. The class holds no logic: callers fill it through the setters, and
 * the serializer reads it back through the getters. The paging and role fields are boxed Integers,
 * so an unset one stays null rather than 0.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 交班记录list请求参数
 */
public class PShiftTurnOverRecordModel {
    /**
     * Every annotation here names the same key as its field, so the JSON keys match the Java names
     * one for one.
     */
    @JSONField(name = "cashierNos")
    private List<String> cashierNos;//收银编号
    @JSONField(name = "merchantId")
    private String merchantId;//商户id
    @JSONField(name = "oemId")
    private String oemId;//代理编号或id
    @JSONField(name = "pageNum")
    private Integer pageNum;//当前页码
    @JSONField(name = "pageSize")
    private Integer pageSize;//每页条数
    @JSONField(name = "staffNo")
    private String staffNo;//单个员工编号
    /**
     * Kept alongside the single staffNo, so a request can carry one staff number, a list of them,
     * or both; the class does not check one against the other.
     */
    @JSONField(name = "staffNos")
    private List<String> staffNos;//员工编号
    @JSONField(name = "userType")
    private Integer userType;//员工类型: 1 店长 2员工
    @JSONField(name = "workEndTime")
    private String workEndTime;//请求时间
    @JSONField(name = "workStartTime")
    private String workStartTime;//请求时间

    public List<String> getCashierNos() {
        return cashierNos;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOemId() {
        return oemId;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getStaffNo() {
        return staffNo;
    }

    /**
     * The getter hands the list back as List<?>, so a caller reading elements through it sees
     * Object rather than String, though the setter takes List<String>.
     */
    public List<?> getStaffNos() {
        return staffNos;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setCashierNos(List<String> cashierNos) {
        this.cashierNos = cashierNos;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOemId(String oemId) {
        this.oemId = oemId;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public void setStaffNos(List<String> staffNos) {
        this.staffNos = staffNos;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }
}
