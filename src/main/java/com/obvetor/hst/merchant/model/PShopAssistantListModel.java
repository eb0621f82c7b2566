/*
 * Holds the filters for a paged staff list of one merchant: name, number, phone and a set of
 * on-duty status codes. fastjson writes each field under the key its annotation names. The class
 * only stores what the caller sets; unset fields stay null, and the Integer paging fields can be
 * left null instead of 0.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PShopAssistantListModel {
    @JSONField(name = "merchantId")
    private String merchantId;//商户id
    /**
     * A list, so one request can ask for several on-duty status codes at once; what each code
     * means is not defined here.
     */
    @JSONField(name = "onDutyStatus")
    private List<Integer> onDutyStatus;//在岗状态
    @JSONField(name = "pageNum")
    private Integer pageNum;//当前页码
    @JSONField(name = "pageSize")
    private Integer pageSize;//每页条数
    @JSONField(name = "staffName")
    private String staffName;//员工姓名
    @JSONField(name = "staffNo")
    private String staffNo;//员工编号
    @JSONField(name = "staffPhone")
    private String staffPhone;//员工手机号
    public String getMerchantId() {
        return merchantId;
    }

    public List<Integer> getOnDutyStatus() {
        return onDutyStatus;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOnDutyStatus(List<Integer> onDutyStatus) {
        this.onDutyStatus = onDutyStatus;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }
}
