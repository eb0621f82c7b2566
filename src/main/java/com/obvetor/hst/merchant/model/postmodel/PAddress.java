/*
 * Four text fields with plain getters and setters and no serializer annotations, so any JSON
 * mapping uses the bean property names as they stand; nothing is validated, and unset fields stay
 * null.
 */
package com.obvetor.hst.merchant.model.postmodel;

public class PAddress {

    private String areaName;
    private String channelCode;
    private String cityName;
    private String provinceName;

    public String getAreaName() {
        return areaName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
