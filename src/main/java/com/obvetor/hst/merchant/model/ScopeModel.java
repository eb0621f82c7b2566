/*
 * Entries are linked only by strings: an entry's businessParentCode is matched against other
 * entries' businessCode, so finding an entry's children means scanning the list for that code.
 * There are no object references between entries here.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * One business scope of the scope picker: level (1 top), parent code, code and name; select is the
 * UI choice.
 */
public class ScopeModel implements Serializable {

    /**
     * The no-argument constructor leaves businessLevel at 0, below the top level 1, until it is
     * set.
     */
    private int businessLevel;
    private String businessParentCode;
    private String businessCode;
    private String businessName;
    /**
     * select is left out of the four-argument constructor, so every entry built with it starts
     * unselected (false).
     */
    private boolean select;

    public ScopeModel() {
    }

    /**
     * The arguments go in the order level, parent code, code, name. The three strings share one
     * type, so swapping code and parent code still compiles and goes unnoticed.
     */
    public ScopeModel(int businessLevel, String businessParentCode, String businessCode, String businessName) {
        this.businessLevel = businessLevel;
        this.businessParentCode = businessParentCode;
        this.businessCode = businessCode;
        this.businessName = businessName;
    }

    public int getBusinessLevel() {
        return businessLevel;
    }

    public void setBusinessLevel(int businessLevel) {
        this.businessLevel = businessLevel;
    }

    public String getBusinessParentCode() {
        return businessParentCode;
    }

    public void setBusinessParentCode(String businessParentCode) {
        this.businessParentCode = businessParentCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
