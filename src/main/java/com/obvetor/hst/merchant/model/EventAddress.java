/*
 * Holds four address strings with plain getters and setters and no logic; nothing here checks or
 * combines them. Any of the four can be null, so code that joins them into one line has to handle
 * a missing part itself.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * EventBus event carrying an address picked on the map: province, city, area and the detailed
 * address.
 */
public class EventAddress implements Serializable {

    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
