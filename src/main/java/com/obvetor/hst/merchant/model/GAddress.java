/*
 * Keeps each region level as a name beside its code, three pairs in all, with plain getters and
 * setters and no logic. Nothing ties a name to its code, so setting one leaves the other as it
 * was; a caller that changes a level sets both to keep them matching.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * Region names and codes the server resolved for an address (province, city, area).
 */
public class GAddress implements Serializable {

    private String provinceName;
    /**
     * Codes are held as Strings, so they keep exactly the text sent, leading zeros included, and
     * are never treated as numbers here.
     */
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
