/*
 * Carries one industry type as three independent Strings: a code, a display name and a
 * demo-picture reference. It has plain accessors and no validation. Unlike
 * GIncomeUpdataDetailsModel, it does not implement Serializable.
 */
package com.obvetor.hst.merchant.model;

public class GIndustryTypeModel {

    private String industryType;
    private String industryTypeDemoPic;
    private String industryTypeName;

    public String getIndustryType() {
        return industryType;
    }

    public String getIndustryTypeDemoPic() {
        return industryTypeDemoPic;
    }

    public String getIndustryTypeName() {
        return industryTypeName;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setIndustryTypeDemoPic(String industryTypeDemoPic) {
        this.industryTypeDemoPic = industryTypeDemoPic;
    }

    public void setIndustryTypeName(String industryTypeName) {
        this.industryTypeName = industryTypeName;
    }
}
