/*
 * Wraps one regionName string with a getter and setter; an instance whose name was never set
 * returns null.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * One city of the city picker.
 */
public class GAllCity implements Serializable {

    private String regionName;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
