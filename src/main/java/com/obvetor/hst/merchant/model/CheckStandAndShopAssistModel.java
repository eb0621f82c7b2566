/*
 * Holds one cashier record with its bound device and staff counts, mapped through fastjson and
 * Serializable so it can be handed over whole through Java serialization. Its fields and JSON keys
 * repeat those of CashiersModel, except that updateBy is a String and the two counts are Integer.
 * A select flag with no JSON annotation sits beside the mapped fields.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CheckStandAndShopAssistModel implements Serializable {

    @JSONField(name = "agentCode")
    private String agentCode;
    @JSONField(name = "agentName")
    private String agentName;
    /**
     * A String here, whereas CashiersModel declares the same key as Object.
     */
    @JSONField(name = "updateBy")
    private String updateBy;
    @JSONField(name = "updateTime")
    private String updateTime;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "merchantId")
    private String merchantId;
    /**
     * Boxed Integer, so an absent or null count comes back as null; assigning it to an int or
     * using it in arithmetic then throws NullPointerException.
     */
    @JSONField(name = "bindDeviceCount")
    private Integer bindDeviceCount;
    @JSONField(name = "cashierName")
    private String cashierName;
    @JSONField(name = "shopName")
    private String shopName;
    /**
     * Same null rule as bindDeviceCount; unlike CheckStandModel.RowsDTO, no getter here replaces
     * null with 0.
     */
    @JSONField(name = "bindStaffCount")
    private Integer bindStaffCount;
    /**
     * createTime and updateTime are kept as the server's strings, with no parsing or format check.
     */
    @JSONField(name = "createTime")
    private String createTime;
    @JSONField(name = "cashierNo")
    private String cashierNo;
    @JSONField(name = "createBy")
    private String createBy;
    @JSONField(name = "oemId")
    private String oemId;

    /**
     * Has no JSONField, yet fastjson picks it up as the property select through isSelect and
     * setSelect, so it is serialized along with the server fields; it is false until set.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getOemId() {
        return oemId;
    }

    public void setOemId(String oemId) {
        this.oemId = oemId;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public Integer getBindDeviceCount() {
        return bindDeviceCount;
    }

    public Integer getBindStaffCount() {
        return bindStaffCount;
    }

    public String getCashierName() {
        return cashierName;
    }

    public String getCashierNo() {
        return cashierNo;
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

    public String getShopName() {
        return shopName;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBindDeviceCount(Integer bindDeviceCount) {
        this.bindDeviceCount = bindDeviceCount;
    }

    public void setBindStaffCount(Integer bindStaffCount) {
        this.bindStaffCount = bindStaffCount;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public void setCashierNo(String cashierNo) {
        this.cashierNo = cashierNo;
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

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
