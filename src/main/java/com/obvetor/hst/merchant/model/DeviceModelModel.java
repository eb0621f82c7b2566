/*
 * Holds one device model entry decoded by Gson: an id, a name, a devicePic string and an int
 * snType, with JSON keys equal to the field names.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

//0  麦吉少 无语音
//1  麦吉

public class DeviceModelModel {
    @SerializedName("devicePic")
    private String devicePic;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Primitive int, so a response lacking snType decodes as 0, the same as an explicit 0.
     */
    @SerializedName("snType")
    private int snType;

    public String getDevicePic() {
        return devicePic;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSnType() {
        return snType;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }
}
