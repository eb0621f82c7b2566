/*
 * Holds one industry option: descriptive strings, an openType code, a rateVal number and a
 * selection flag. It has plain accessors, with no validation and no derivation between fields.
 */
package com.obvetor.hst.merchant.model;

public class GIndustrysModel {

    private String industryDesc;
    private String industryName;
    /**
     * Exposed through isCheck() and setCheck(), so bean-style tools see a property named check,
     * not isCheck.
     */
    private boolean isCheck;
    private int openType;
    /**
     * A double defaulting to 0.0. Binary floating point cannot hold most decimal fractions
     * exactly, so 0.1 is stored as a nearby value.
     */
    private double rateVal;
    private String suitIndustryDescribe;
    private String suitMerchantDescribe;

    public String getIndustryDesc() {
        return industryDesc;
    }

    public String getIndustryName() {
        return industryName;
    }

    public int getOpenType() {
        return openType;
    }

    public double getRateVal() {
        return rateVal;
    }

    public String getSuitIndustryDescribe() {
        return suitIndustryDescribe;
    }

    public String getSuitMerchantDescribe() {
        return suitMerchantDescribe;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setIndustryDesc(String industryDesc) {
        this.industryDesc = industryDesc;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setRateVal(double rateVal) {
        this.rateVal = rateVal;
    }

    public void setSuitIndustryDescribe(String suitIndustryDescribe) {
        this.suitIndustryDescribe = suitIndustryDescribe;
    }

    public void setSuitMerchantDescribe(String suitMerchantDescribe) {
        this.suitMerchantDescribe = suitMerchantDescribe;
    }
}
