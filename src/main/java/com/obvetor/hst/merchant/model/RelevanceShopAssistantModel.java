package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * A shop assistant that can be linked to a check stand. associateStatus 1 is linked;
 * staffType 1 is the head assistant. select is the user's choice, dataSelect marks one already
 * linked when loaded.
 */
public class RelevanceShopAssistantModel implements Serializable {

    private String id;
    private String staffName;
    private String staffPhone;
    /**
     * Boxed, so it is null when unset; check before comparing with 1.
     */
    private Integer staffType;
    /**
     * Boxed as well, so a null check must come before testing for 1.
     */
    private Integer associateStatus;
    /**
     * Both flags start false. select tracks the user's choice and dataSelect the link state at
     * load time.
     */
    private boolean select;
    private boolean dataSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public Integer getStaffType() {
        return staffType;
    }

    public void setStaffType(Integer staffType) {
        this.staffType = staffType;
    }

    public Integer getAssociateStatus() {
        return associateStatus;
    }

    public void setAssociateStatus(Integer associateStatus) {
        this.associateStatus = associateStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isDataSelect() {
        return dataSelect;
    }

    public void setDataSelect(boolean dataSelect) {
        this.dataSelect = dataSelect;
    }
}
