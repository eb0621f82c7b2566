package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * One chosen filter entry (a cash desk or a shop assistant) handed between the filter screens:
 * its name (key), the value sent to the server (cashier or staff number) and, for desks, their id.
 */
public class CashierDeskModel implements Serializable {

    private String key;
    private String value;
    /**
     * Only the three-argument constructor sets id. The two-argument one leaves it null, as for
     * shop assistants.
     */
    private String id;

    public CashierDeskModel() {
    }

    public CashierDeskModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public CashierDeskModel(String key, String value, String id) {
        this.key = key;
        this.value = value;
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
