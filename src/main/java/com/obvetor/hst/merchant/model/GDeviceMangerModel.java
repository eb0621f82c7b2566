/*
 * Gson-mapped response holding a page of bound devices: a reported total plus a list of per-device
 * rows. RowsDTO carries each device's identifiers, display data and capability flags, and two of
 * its getters turn missing serial values into empty strings so callers can use them without null
 * checks.
 */
package com.obvetor.hst.merchant.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GDeviceMangerModel implements Serializable {
    /**
     * Kept as the JSON total exactly as sent; nothing here ties it to the size of rows.
     */
    @SerializedName("total")
    private int total;
    /**
     * Gson leaves this null when the JSON has no "rows" key, so callers must handle a null list as
     * well as an empty one.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * One device entry; it is Serializable so that it can be serialized along with the outer
     * model.
     */
    public static class RowsDTO implements Serializable {

        @SerializedName("tusn")
        private String tusn;
        @SerializedName("devicePic")
        private String devicePic;
        @SerializedName("deviceAlias")
        private String deviceAlias;
        @SerializedName("deviceSn")
        private String deviceSn;
        /**
         * A primitive int, so a missing snType reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        @SerializedName("snType")
        private int snType;
        @SerializedName("qrSn")
        private String qrSn;
        @SerializedName("iccid")
        private String iccid;
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("deviceModelName")
        private String deviceModelName;
        @SerializedName("deviceTypeName")
        private String deviceTypeName;
        @SerializedName("bindTime")
        private String bindTime;
        /**
         * Like snType, this reads as 0 when absent, so "not sent" and "not supported" look the
         * same.
         */
        @SerializedName("supportVoice")
        private int supportVoice;
        /**
         * Boxed and unannotated: under Gson's default naming it maps from the key "supportPrint",
         * and it stays null when that key is absent, unlike supportVoice.
         */
        private Integer supportPrint;

        public int getSnType() {
            return snType;
        }

        public String getQrSn() {
            return qrSn;
        }

        public String getIccid() {
            return iccid;
        }

        public String getDeviceAlias() {
            return deviceAlias;
        }

        public void setDeviceAlias(String deviceAlias) {
            this.deviceAlias = deviceAlias;
        }

        public int getSupportVoice() {
            return supportVoice;
        }

        public void setSupportVoice(int supportVoice) {
            this.supportVoice = supportVoice;
        }

        public Integer getSupportPrint() {
            return supportPrint;
        }

        public void setSupportPrint(Integer supportPrint) {
            this.supportPrint = supportPrint;
        }

        public void setSnType(int snType) {
            this.snType = snType;
        }

        public void setQrSn(String qrSn) {
            this.qrSn = qrSn;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so this never returns null. A row whose
         * JSON lacks tusn yields "", while setTusn still stores null as given.
         */
        public String getTusn() {
            if (TextUtils.isEmpty(tusn)) {
                return "";
            }
            return tusn;
        }

        public String getDevicePic() {
            return devicePic;
        }

        /**
         * The same normalization as getTusn applies: a null or empty deviceSn comes back as "",
         * while the field itself keeps whatever setDeviceSn or Gson stored.
         */
        public String getDeviceSn() {
            if (TextUtils.isEmpty(deviceSn)) {
                return "";
            }
            return deviceSn;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getBindTime() {
            return bindTime;
        }

        public void setTusn(String tusn) {
            this.tusn = tusn;
        }

        public void setDevicePic(String devicePic) {
            this.devicePic = devicePic;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }
    }
}
