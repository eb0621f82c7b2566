package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * Request body binding this phone's push registration id (deviceToken) to the user; deviceType 1
 * is Android.
 */
public class PJpushModel implements Serializable {

    /**
     * Primitive int defaulting to 0, which is not the Android value. Set it to 1 before sending.
     */
    private int deviceType;
    private String deviceToken;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
