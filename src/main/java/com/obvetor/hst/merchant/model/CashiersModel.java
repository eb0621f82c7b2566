/*
 * Carries one cashier record mapped by fastjson, with JSONField names equal to the Java field
 * names, plus an unannotated select flag. The plain getters and setters are the only code, and
 * fastjson's mapping relies on them together with the annotations. Unlike the near-identical
 * CheckStandAndShopAssistModel, this class is not Serializable and keeps updateBy and both bind
 * counts as Object.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

//id	主键ID
//cashierName	收银员姓名
//cashierNo	收银员编号
//shopName	门店名称
//merchantId	商户号
//createBy	创建人
//createTime	创建时间
//updateBy	修改人
//updateTime	修改时间
public class CashiersModel {

    @JSONField(name = "agentCode")
    private String agentCode;
    @JSONField(name = "agentName")
    private String agentName;
    /**
     * Declared as Object, so fastjson stores whatever JSON type arrives (a string, a number or
     * null) and a caller must test the type before casting.
     */
    @JSONField(name = "updateBy")
    private Object updateBy;
    /**
     * createTime and updateTime stay as raw strings; no date parsing happens here, so their format
     * is whatever the server sends.
     */
    @JSONField(name = "updateTime")
    private String updateTime;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "merchantId")
    private String merchantId;
    /**
     * bindDeviceCount and bindStaffCount are also Object; a caller doing arithmetic has to check
     * for null and for a Number before converting.
     */
    @JSONField(name = "bindDeviceCount")
    private Object bindDeviceCount;
    @JSONField(name = "cashierName")
    private String cashierName;
    @JSONField(name = "shopName")
    private String shopName;
    @JSONField(name = "bindStaffCount")
    private Object bindStaffCount;
    @JSONField(name = "createTime")
    private String createTime;
    @JSONField(name = "cashierNo")
    private String cashierNo;
    @JSONField(name = "createBy")
    private String createBy;
    @JSONField(name = "oemId")
    private String oemId;

    /**
     * Has no JSONField, but fastjson maps bean properties through isSelect and setSelect, so it is
     * written and read under the key select; it starts false when that key is absent.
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

    public Object getBindDeviceCount() {
        return bindDeviceCount;
    }

    public Object getBindStaffCount() {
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

    public Object getUpdateBy() {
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

    public void setBindDeviceCount(Object bindDeviceCount) {
        this.bindDeviceCount = bindDeviceCount;
    }

    public void setBindStaffCount(Object bindStaffCount) {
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

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
