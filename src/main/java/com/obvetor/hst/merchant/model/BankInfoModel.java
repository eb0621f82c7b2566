/*
 * Mutable record for one bank branch: bank name and type, organization and subbranch codes,
 * subbranch name, province, city, and a select flag. Accessors read and write the fields directly
 * with no validation, so each string is null and select is false until its setter runs.
 */
package com.obvetor.hst.merchant.model;

public class BankInfoModel {
    private String bankName;
    private String bankType;
    private String city;
    private String organizationCode;
    private String province;
    /**
     * Primitive boolean stored on each instance, so marking one entry selected changes nothing on
     * any other entry, even one with the same codes.
     */
    private boolean select;
    private String subbranchCode;
    private String subbranchName;

    public String getBankName() {
        return this.bankName;
    }

    public String getBankType() {
        return this.bankType;
    }

    public String getCity() {
        return this.city;
    }

    public String getOrganizationCode() {
        return this.organizationCode;
    }

    public String getProvince() {
        return this.province;
    }

    public String getSubbranchCode() {
        return this.subbranchCode;
    }

    public String getSubbranchName() {
        return this.subbranchName;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSubbranchCode(String subbranchCode) {
        this.subbranchCode = subbranchCode;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }
}
