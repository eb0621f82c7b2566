package com.obvetor.hst.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of submitRelevanceShopAssistants: the ids of the shop assistants selected for a
 * store, and that store.
 */
public class RelevanceShopAssistantSelectReqModel implements Serializable {

    /**
     * The constructor stores the list it is given, so later changes by the caller show in the
     * body.
     */
    private List<String> staffIds;
    private String storeId;

    public RelevanceShopAssistantSelectReqModel() {
    }

    /**
     * Ids come first, then the store, the reverse of the device request. The types differ, so a
     * swap does not compile.
     */
    public RelevanceShopAssistantSelectReqModel(List<String> staffIds, String storeId) {
        this.staffIds = staffIds;
        this.storeId = storeId;
    }

    public List<String> getStaffIds() {
        return staffIds;
    }

    public void setStaffIds(List<String> staffIds) {
        this.staffIds = staffIds;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
