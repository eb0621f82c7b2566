package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * One activity policy offered as a ledger filter: its name and type; select is the UI choice.
 */
public class GACtivePolicy implements Serializable {

    /**
     * Primitive, so an unset type reads as 0 rather than null.
     */
    private int type;
    private String name;
    /**
     * Defaults to false, so a freshly built policy starts unselected.
     */
    private boolean select;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
