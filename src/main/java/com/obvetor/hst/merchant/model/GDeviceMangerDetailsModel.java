/*
 * Holds details for one device: its serial and tusn, print and voice support values, counts, and a
 * list of associated devices described by the nested AssocListDTO. Unlike GBroadCastManageModel,
 * the list element here is its own class with explicit fields rather than an AssocBean subclass.
 */
package com.obvetor.hst.merchant.model;

import java.util.List;

public class GDeviceMangerDetailsModel {
    private List<AssocListDTO> assocList;
    private String deviceSn;
    /**
     * printTotal and supportPrint are boxed, so they can be null, while supportVoice and total are
     * primitive ints that default to 0.
     */
    private Integer printTotal;
    private Integer supportPrint;
    private int supportVoice;
    private int total;
    private String tusn;

    public List<AssocListDTO> getAssocList() {
        return assocList;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public Integer getPrintTotal() {
        // A null count reads as 0, so unboxing the result never throws. For example, an unset
        // printTotal returns 0.
        return printTotal ==null?0:printTotal;
    }

    /**
     * There is no such default here: an unset supportPrint returns null, and unboxing it to int
     * throws NullPointerException.
     */
    public Integer getSupportPrint() {
        return supportPrint;
    }

    public int getSupportVoice() {
        return supportVoice;
    }

    public int getTotal() {
        return total;
    }

    public String getTusn() {
        return tusn;
    }

    public void setAssocList(List<AssocListDTO> assocList) {
        this.assocList = assocList;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setPrintTotal(Integer printTotal) {
        this.printTotal = printTotal;
    }

    public void setSupportPrint(Integer supportPrint) {
        this.supportPrint = supportPrint;
    }

    public void setSupportVoice(int supportVoice) {
        this.supportVoice = supportVoice;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTusn(String tusn) {
        this.tusn = tusn;
    }

    /**
     * Each associated device carries ids, serials, names and an int snType that reads 0 when
     * unset.
     */
    public static class AssocListDTO {
        private String deviceId;
        private String deviceModelName;
        private String deviceSn;
        private String deviceTypeName;
        private String qrSn;
        private int snType;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getQrSn() {
            return qrSn;
        }

        public int getSnType() {
            return snType;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setQrSn(String qrSn) {
            this.qrSn = qrSn;
        }

        public void setSnType(int snType) {
            this.snType = snType;
        }
    }
}
