/*
 * Groups wallet rows under a header string along with two totals, totalEntry and totalBill, and a
 * String isCustomTime value. The children are WalletModel.RowsDTO items. It can be built with the
 * totals and head only, or with all five values at once.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class GroupEntity {
    private double totalEntry;
    private double totalBill;
    private String head;
    /**
     * The list is stored by reference, so later changes to the caller's list show up through
     * getChildren.
     */
    private List <WalletModel.RowsDTO> children;
    /**
     * isCustomTime is a String rather than a boolean, so callers compare text to test it.
     */
    private String isCustomTime;

    /**
     * Takes the two totals and the head. children and isCustomTime are then given through their
     * setters.
     */
    public GroupEntity(double totalEntry, double totalBill, String head) {
        this.totalEntry = totalEntry;
        this.totalBill = totalBill;
        this.head = head;
        this.children = children;
        this.isCustomTime = isCustomTime;

    }

    public List <WalletModel.RowsDTO> getChildren() {
        return children;
    }

    public String getHead() {
        return head;
    }

    public String getIsCustomTime() {
        return isCustomTime;
    }

    public double getTotalBill() {
        return totalBill;
    }

    public double getTotalEntry() {
        return totalEntry;
    }

    public void setChildren(List <WalletModel.RowsDTO> children) {
        this.children = children;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsCustomTime(String isCustomTime) {
        this.isCustomTime = isCustomTime;
    }

    public void setTotalBill(double totalBill) {
        this.totalBill = totalBill;
    }

    public void setTotalEntry(double totalEntry) {
        this.totalEntry = totalEntry;
    }

    /**
     * Sets all five fields in one call, so the group is complete as soon as it is built.
     */
    public GroupEntity(double totalEntry, double totalBill, String head, List <WalletModel.RowsDTO> children, String isCustomTime) {
        this.totalEntry = totalEntry;
        this.totalBill = totalBill;
        this.head = head;
        this.children = children;
        this.isCustomTime = isCustomTime;
    }


}
