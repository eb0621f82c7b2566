/*
 * Device choice item: fastjson maps deviceAlias and deviceId from JSON, and a local select flag
 * tracks whether the item is checked.
 */
package com.obvetor.hst.merchant.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GEquipmentModel implements Serializable {

    @JSONField(name = "deviceAlias")
    private String deviceAlias;
    @JSONField(name = "deviceId")
    private String deviceId;

    //要是选中的还是没选中
    private boolean select;


    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The flag starts false on every new instance and changes only through setSelect.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
