/*
 * Holds one place as five strings plus a latitude/longitude pair, with plain getters and setters
 * and no logic.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * A place found on the map: its name (title), region names, street address and position.
 */
public class PoiModel implements Serializable {

    private String title;
    private String provinceName;
    private String cityName;
    private String adName;
    private String address;
    /**
     * latitude and longitude are primitive doubles, so an unset position reads as 0.0, 0.0, which
     * is a real point on the globe and not a missing value. These two fields alone cannot tell an
     * unset position from that point.
     */
    private double latitude;
    private double longitude;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
