/*
 * Describes one shop assistant entry that ties a staff member to a merchant, an agent and a shop,
 * together with audit fields and an on-duty status, for fastjson to bind from the JSON keys named
 * in the annotations. Beyond the bound data it carries a selection flag that the annotations do
 * not name. It is Serializable, so an instance can be passed through Java serialization, and all
 * of its fields are Strings, Integers or a boolean.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GShopAssistLedgerModel implements Serializable {
    @JSONField(name = "agentCode")
    private String agentCode;
    @JSONField(name = "agentId")
    private String agentId;
    @JSONField(name = "agentName")
    private String agentName;
    @JSONField(name = "createBy")
    private String createBy;
    /**
     * createTime and updateTime are plain strings stored exactly as received; no date parsing
     * happens in this class.
     */
    @JSONField(name = "createTime")
    private String createTime;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "merchantId")
    private String merchantId;
    @JSONField(name = "oemId")
    private String oemId;
    @JSONField(name = "oemName")
    private String oemName;
    /**
     * onDutyStatus, shopType and staffType are boxed Integers, so any of them is null when the
     * payload leaves it out; compare with equals or check for null before unboxing, because if
     * (getOnDutyStatus() == 1) throws NullPointerException when the value is null.
     */
    @JSONField(name = "onDutyStatus")
    private Integer onDutyStatus;
    @JSONField(name = "shopName")
    private String shopName;
    @JSONField(name = "shopType")
    private Integer shopType;
    @JSONField(name = "staffName")
    private String staffName;
    @JSONField(name = "staffNo")
    private String staffNo;
    @JSONField(name = "staffPhone")
    private String staffPhone;
    @JSONField(name = "staffType")
    private Integer staffType;
    @JSONField(name = "updateBy")
    private String updateBy;
    @JSONField(name = "updateTime")
    private String updateTime;
    /**
     * Unlike the other fields it has no JSONField name, so its JSON key comes from the
     * isSelect/setSelect accessor pair rather than from an annotation; as a primitive it is false
     * until setSelect is called or a matching key is bound.
     */
    private boolean isSelect;

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOemId() {
        return oemId;
    }

    public String getOemName() {
        return oemName;
    }

    public Integer getOnDutyStatus() {
        return onDutyStatus;
    }

    public String getShopName() {
        return shopName;
    }

    public Integer getShopType() {
        return shopType;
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

    public Integer getStaffType() {
        return staffType;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Because of the is-prefix, bean tools read this property as select, not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOemId(String oemId) {
        this.oemId = oemId;
    }

    public void setOemName(String oemName) {
        this.oemName = oemName;
    }

    public void setOnDutyStatus(Integer onDutyStatus) {
        this.onDutyStatus = onDutyStatus;
    }

    /**
     * Pairs with isSelect(); the parameter is named select, so the field can be assigned without
     * this.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(Integer shopType) {
        this.shopType = shopType;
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

    public void setStaffType(Integer staffType) {
        this.staffType = staffType;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
