/*
 * Plain holder for the bank fields of a card upload: bank name, channel code, province, city and
 * branch name. All are strings, set and read through accessors with no checks.
 */
package com.obvetor.hst.merchant.model;

/**
 * 银行卡上传
 */
public class PostBankInfoModel {
    /**
     * There are no serializer annotations here, so a reflection-based mapper uses these field
     * names as the keys.
     */
    private String bankName;//开户行名称
    private String channelCode;//联行号
    private String city;//开户市
    private String province;//开户省
    private String subbranchName;//支行名称

    public String getBankName() {
        return bankName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getSubbranchName() {
        return subbranchName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }
}
