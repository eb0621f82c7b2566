/*
 * Pairs a store id with a list of device ids for one submit call. The two-argument constructor
 * keeps the caller's list reference itself, so changing that list afterwards changes what this
 * request holds.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of submitRelevanceDevices: the store and the ids of the devices selected for it.
 */
public class RelevanceDeviceSelectReqModel implements Serializable {

    private String storeId;
    private List<String> devIds;

    public RelevanceDeviceSelectReqModel() {
    }

    public RelevanceDeviceSelectReqModel(String storeId, List<String> devIds) {
        this.storeId = storeId;
        this.devIds = devIds;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }
}
