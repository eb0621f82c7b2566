/*
 * Describes one paged, filtered query as a Serializable bean: paging numbers, start and end times
 * as text, and several filter lists, each read or replaced whole through its getter and setter.
 * Every field is a reference type, so each stays null until set, and null and an empty list remain
 * different values that a consumer may treat differently.
 */
package com.obvetor.hst.merchant.model.postmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null field value is itself
 * serializable. Integer, String and ArrayList are, but the List-typed fields accept any
 * implementation, and one that is not serializable makes writeObject throw
 * NotSerializableException.
 */
public class PLedgerModel implements Serializable{

    /**
     * The paging values are boxed Integers with no range check, so zero, negatives or null pass
     * through unchanged; for example, pageNum 0 with pageSize 20 is stored exactly as given.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Integer querySize;
    private List<Integer> activityType;
    private List<String> cashierNos;
    private List<String> deviceIds;
    private String endTime;
    private Integer isAllShop;
    /**
     * orderStatus, refundStatus and transType are declared as ArrayList, not List, so their
     * setters accept only an ArrayList. A list from Arrays.asList or List.of must first be copied,
     * for example with new ArrayList<>(list).
     */
    private ArrayList<String> orderStatus;
    private ArrayList<String> refundStatus;
    private String shopMerId;
    private List<String> staffNos;
    /**
     * startTime and endTime are free text, and neither their format nor their order is checked
     * here.
     */
    private String startTime;
    private Integer timeStatus;
    private ArrayList<String> transType;

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getQuerySize() {
        return querySize;
    }

    public List<Integer> getActivityType() {
        return activityType;
    }

    public List<String> getCashierNos() {
        return cashierNos;
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getIsAllShop() {
        return isAllShop;
    }

    public ArrayList<String> getOrderStatus() {
        return orderStatus;
    }

    public ArrayList<String> getRefundStatus() {
        return refundStatus;
    }

    public String getShopMerId() {
        return shopMerId;
    }

    public List<String> getStaffNos() {
        return staffNos;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getTimeStatus() {
        return timeStatus;
    }

    public ArrayList<String> getTransType() {
        return transType;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuerySize(Integer querySize) {
        this.querySize = querySize;
    }

    /**
     * Setters keep the caller's list reference rather than a copy, so later changes to that list
     * show up in this object, including in anything serialized afterwards.
     */
    public void setActivityType(List<Integer> activityType) {
        this.activityType = activityType;
    }

    public void setCashierNos(List<String> cashierNos) {
        this.cashierNos = cashierNos;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsAllShop(Integer isAllShop) {
        this.isAllShop = isAllShop;
    }

    public void setOrderStatus(ArrayList<String> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setRefundStatus(ArrayList<String> refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setShopMerId(String shopMerId) {
        this.shopMerId = shopMerId;
    }

    public void setStaffNos(List<String> staffNos) {
        this.staffNos = staffNos;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeStatus(Integer timeStatus) {
        this.timeStatus = timeStatus;
    }

    public void setTransType(ArrayList<String> transType) {
        this.transType = transType;
    }
}
