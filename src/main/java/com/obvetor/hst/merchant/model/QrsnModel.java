/*
 * Maps, with Gson, a response that lists a merchant's devices and their QR numbers: a code and
 * message envelope around a list of DataDTO entries. Each entry carries deviceAlias, the model and
 * type names, devicePic, qrBg, qrSn, a url and a defaultFlag. Callers read the list through
 * getData and each entry through its getters. Both classes are Serializable, so the response can
 * be handed on whole.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 商户设备二维码号model
 */
public class QrsnModel implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    /**
     * Stays null, not empty, when the response has no data key, so iterate only after a null
     * check.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so each entry can be built and passed on without the outer
     * response.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("deviceAlias")
        private String deviceAlias;
        @SerializedName("deviceModelName")
        private String deviceModelName;
        @SerializedName("deviceTypeName")
        private String deviceTypeName;
        @SerializedName("qrBg")
        private String qrBg;
        @SerializedName("devicePic")
        private String devicePic;
        @SerializedName("qrSn")
        private String qrSn;
        @SerializedName("url")
        private String url;

        /**
         * An int, so an entry without defaultFlag reads as 0; which value marks the default device
         * is not set here.
         */
        @SerializedName("defaultFlag")
        private int defaultFlag;

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public String getDevicePic() {
            return devicePic;
        }

        public void setDevicePic(String devicePic) {
            this.devicePic = devicePic;
        }

        public String getDeviceAlias() {
            return deviceAlias;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getQrBg() {
            return qrBg;
        }

        public String getQrSn() {
            return qrSn;
        }

        public String getUrl() {
            return url;
        }

        public void setDeviceAlias(String deviceAlias) {
            this.deviceAlias = deviceAlias;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setQrBg(String qrBg) {
            this.qrBg = qrBg;
        }

        public void setQrSn(String qrSn) {
            this.qrSn = qrSn;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
