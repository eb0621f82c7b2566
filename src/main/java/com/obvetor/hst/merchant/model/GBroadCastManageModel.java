/*
 * Holds a device serial with two lists of associated entries, assocList and assocPrintList, and a
 * separate count for each list. Nothing here checks that a count matches its list's size.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class GBroadCastManageModel {
    private List<AssocListDTO> assocList;
    private List<AssocPrintList> assocPrintList;
    private String deviceSn;
    private int printTotal;
    /**
     * Boxed Integer that may be null, unlike the int counts, so unboxing it without a null check
     * throws NullPointerException.
     */
    private Integer supportPrint;
    private int total;

    public List<AssocListDTO> getAssocList() {
        return assocList;
    }

    public List<AssocPrintList> getAssocPrintList() {
        return assocPrintList;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getPrintTotal() {
        return printTotal;
    }

    public Integer getSupportPrint() {
        return supportPrint;
    }

    public int getTotal() {
        return total;
    }

    public void setAssocList(List<AssocListDTO> assocList) {
        this.assocList = assocList;
    }

    public void setAssocPrintList(List<AssocPrintList> assocPrintList) {
        this.assocPrintList = assocPrintList;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setPrintTotal(int printTotal) {
        this.printTotal = printTotal;
    }

    public void setSupportPrint(Integer supportPrint) {
        this.supportPrint = supportPrint;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Neither nested class adds members, so both carry only what AssocBean declares and serve to
     * give the two lists distinct element types.
     */
    public static class AssocListDTO extends AssocBean {
    }
    public static class AssocPrintList extends AssocBean{
    }
}
