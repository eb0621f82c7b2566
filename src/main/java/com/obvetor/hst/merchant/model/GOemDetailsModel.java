/*
 * Maps a JSON response envelope through Gson: an int code, a message string and a data object
 * whose DataDTO holds one OEM's configuration. DataDTO groups its keys by prefix. The agent and
 * mer fields form two parallel sets with the same suffixes, covering Android and iOS keys, app
 * name, introduction and start URLs, theme id, website and the open app id and secret. After them
 * come unprefixed fields such as the pay channel code, collection-code settings, contacts, logo
 * URL, SMS sign and create/update stamps. Every accessor reads or writes its field directly with
 * no checks.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

public class GOemDetailsModel {

    /**
     * Null when the response has no data key or sends JSON null, so getData().getOemName() would
     * throw NullPointerException unless getData() is checked first.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * Primitive int, so a missing or null code reads as 0, which cannot be told apart from a
     * server that sent 0 explicitly.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when absent; nothing here substitutes a default message.
     */
    @SerializedName("msg")
    private String msg;

    /**
     * Returns the same DataDTO instance each time, so changes made through its setters are seen by
     * every holder of this model.
     */
    public DataDTO getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * setData(null) is allowed and makes getData() return null, the same as a response without
     * data.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {

        /**
         * The first four agent keys are the Android Aurora appkey/appsecret pair and the Cl
         * appid/appkey pair. The iOS block below repeats them with Ios in place of Android.
         */
        @SerializedName("agentAndroidAuroraAppkey")
        private String agentAndroidAuroraAppkey;
        @SerializedName("agentAndroidAuroraAppsecret")
        private String agentAndroidAuroraAppsecret;
        @SerializedName("agentAndroidClAppid")
        private String agentAndroidClAppid;
        @SerializedName("agentAndroidClAppkey")
        private String agentAndroidClAppkey;
        @SerializedName("agentAppIntroductionUrl")
        private String agentAppIntroductionUrl;
        @SerializedName("agentAppName")
        private String agentAppName;
        @SerializedName("agentAppStartUrl")
        private String agentAppStartUrl;
        /**
         * An int, so Gson needs an integral JSON number here. A missing key gives 0, and a
         * fractional value such as 1.5 fails the parse instead of being rounded.
         */
        @SerializedName("agentAppThemeId")
        private int agentAppThemeId;
        /**
         * Same four suffixes as the Android block above, read from keys with Ios in their names.
         */
        @SerializedName("agentIosAuroraAppkey")
        private String agentIosAuroraAppkey;
        @SerializedName("agentIosAuroraAppsecret")
        private String agentIosAuroraAppsecret;
        @SerializedName("agentIosClAppid")
        private String agentIosClAppid;
        @SerializedName("agentIosClAppkey")
        private String agentIosClAppkey;
        /**
         * agentWebsite and the two agentWechatOpen keys close the agent set; the mer set ends with
         * the same three suffixes.
         */
        @SerializedName("agentWebsite")
        private String agentWebsite;
        @SerializedName("agentWechatOpenAppid")
        private String agentWechatOpenAppid;
        @SerializedName("agentWechatOpenAppsecret")
        private String agentWechatOpenAppsecret;
        /**
         * Typed as Object, so Gson picks the runtime type from the JSON value: a string gives a
         * String, a number a Double (5 becomes 5.0), an object a Map and an array a List. A null
         * or missing key gives null.
         */
        @SerializedName("appOpenScreenDiagramUrl")
        private Object appOpenScreenDiagramUrl;
        /**
         * The fields from here to email belong to neither prefixed set.
         */
        @SerializedName("channelPayCode")
        private String channelPayCode;
        @SerializedName("collectionCodeBackgroundUrl")
        private String collectionCodeBackgroundUrl;
        /**
         * Kept as a String, so the prefix text is stored as sent; nothing in this class joins it
         * with another value.
         */
        @SerializedName("collectionCodePrefix")
        private String collectionCodePrefix;
        /**
         * createBy, createTime, updateBy and updateTime are all plain Strings. No date parsing or
         * format check happens here, so the text is kept exactly as sent.
         */
        @SerializedName("createBy")
        private String createBy;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("customerPhone")
        private String customerPhone;
        /**
         * Like collectionCodePrefix, a raw String with no format check.
         */
        @SerializedName("devicePrefix")
        private String devicePrefix;
        @SerializedName("email")
        private String email;
        /**
         * Start of the mer set, which mirrors the agent set field for field in the same order:
         * Android keys, app texts and URLs, theme id, iOS keys, website and open app pair.
         */
        @SerializedName("merAndroidAuroraAppkey")
        private String merAndroidAuroraAppkey;
        @SerializedName("merAndroidAuroraAppsecret")
        private String merAndroidAuroraAppsecret;
        @SerializedName("merAndroidClAppid")
        private String merAndroidClAppid;
        @SerializedName("merAndroidClAppkey")
        private String merAndroidClAppkey;
        @SerializedName("merAppIntroductionUrl")
        private String merAppIntroductionUrl;
        @SerializedName("merAppName")
        private String merAppName;
        @SerializedName("merAppStartUrl")
        private String merAppStartUrl;
        /**
         * Like agentAppThemeId, an int that reads 0 when the key is missing.
         */
        @SerializedName("merAppThemeId")
        private int merAppThemeId;
        @SerializedName("merIosAuroraAppkey")
        private String merIosAuroraAppkey;
        @SerializedName("merIosAuroraAppsecret")
        private String merIosAuroraAppsecret;
        @SerializedName("merIosClAppid")
        private String merIosClAppid;
        @SerializedName("merIosClAppkey")
        private String merIosClAppkey;
        @SerializedName("merWebsite")
        private String merWebsite;
        @SerializedName("merWechatOpenAppid")
        private String merWechatOpenAppid;
        @SerializedName("merWechatOpenAppsecret")
        private String merWechatOpenAppsecret;
        /**
         * oemContact, oemId, oemIdNum, oemName, oemPrincipalName and oemWebsite are all Strings,
         * so a numeric-looking value keeps leading zeros exactly as sent.
         */
        @SerializedName("oemContact")
        private String oemContact;
        @SerializedName("oemId")
        private String oemId;
        @SerializedName("oemIdNum")
        private String oemIdNum;
        @SerializedName("oemName")
        private String oemName;
        @SerializedName("oemPrincipalName")
        private String oemPrincipalName;
        @SerializedName("oemWebsite")
        private String oemWebsite;
        /**
         * phone is separate from customerPhone above; each is read from its own key and neither is
         * validated.
         */
        @SerializedName("phone")
        private String phone;
        @SerializedName("productLogoUrl")
        private String productLogoUrl;
        @SerializedName("smsSign")
        private String smsSign;
        /**
         * updateBy and updateTime are the last keys of DataDTO. Gson skips a JSON key with no
         * matching field rather than failing the parse.
         */
        @SerializedName("updateBy")
        private String updateBy;
        @SerializedName("updateTime")
        private String updateTime;

        /**
         * None of these getters substitutes a default for null, unlike GMarketingMoneyModel, so an
         * unset String comes back as null.
         */
        public String getAgentAndroidAuroraAppkey() {
            return agentAndroidAuroraAppkey;
        }

        public String getAgentAndroidAuroraAppsecret() {
            return agentAndroidAuroraAppsecret;
        }

        public String getAgentAndroidClAppid() {
            return agentAndroidClAppid;
        }

        public String getAgentAndroidClAppkey() {
            return agentAndroidClAppkey;
        }

        public String getAgentAppIntroductionUrl() {
            return agentAppIntroductionUrl;
        }

        public String getAgentAppName() {
            return agentAppName;
        }

        public String getAgentAppStartUrl() {
            return agentAppStartUrl;
        }

        public int getAgentAppThemeId() {
            return agentAppThemeId;
        }

        public String getAgentIosAuroraAppkey() {
            return agentIosAuroraAppkey;
        }

        public String getAgentIosAuroraAppsecret() {
            return agentIosAuroraAppsecret;
        }

        public String getAgentIosClAppid() {
            return agentIosClAppid;
        }

        public String getAgentIosClAppkey() {
            return agentIosClAppkey;
        }

        public String getAgentWebsite() {
            return agentWebsite;
        }

        public String getAgentWechatOpenAppid() {
            return agentWechatOpenAppid;
        }

        public String getAgentWechatOpenAppsecret() {
            return agentWechatOpenAppsecret;
        }

        /**
         * Returns the value with its Gson-chosen runtime type. A cast to String works when the
         * JSON held a string but throws ClassCastException when it held a number, so test with
         * instanceof first.
         */
        public Object getAppOpenScreenDiagramUrl() {
            return appOpenScreenDiagramUrl;
        }

        public String getChannelPayCode() {
            return channelPayCode;
        }

        public String getCollectionCodeBackgroundUrl() {
            return collectionCodeBackgroundUrl;
        }

        public String getCollectionCodePrefix() {
            return collectionCodePrefix;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getDevicePrefix() {
            return devicePrefix;
        }

        public String getEmail() {
            return email;
        }

        public String getMerAndroidAuroraAppkey() {
            return merAndroidAuroraAppkey;
        }

        public String getMerAndroidAuroraAppsecret() {
            return merAndroidAuroraAppsecret;
        }

        public String getMerAndroidClAppid() {
            return merAndroidClAppid;
        }

        public String getMerAndroidClAppkey() {
            return merAndroidClAppkey;
        }

        public String getMerAppIntroductionUrl() {
            return merAppIntroductionUrl;
        }

        public String getMerAppName() {
            return merAppName;
        }

        public String getMerAppStartUrl() {
            return merAppStartUrl;
        }

        public int getMerAppThemeId() {
            return merAppThemeId;
        }

        public String getMerIosAuroraAppkey() {
            return merIosAuroraAppkey;
        }

        public String getMerIosAuroraAppsecret() {
            return merIosAuroraAppsecret;
        }

        public String getMerIosClAppid() {
            return merIosClAppid;
        }

        public String getMerIosClAppkey() {
            return merIosClAppkey;
        }

        public String getMerWebsite() {
            return merWebsite;
        }

        public String getMerWechatOpenAppid() {
            return merWechatOpenAppid;
        }

        public String getMerWechatOpenAppsecret() {
            return merWechatOpenAppsecret;
        }

        public String getOemContact() {
            return oemContact;
        }

        public String getOemId() {
            return oemId;
        }

        public String getOemIdNum() {
            return oemIdNum;
        }

        public String getOemName() {
            return oemName;
        }

        public String getOemPrincipalName() {
            return oemPrincipalName;
        }

        public String getOemWebsite() {
            return oemWebsite;
        }

        public String getPhone() {
            return phone;
        }

        public String getProductLogoUrl() {
            return productLogoUrl;
        }

        public String getSmsSign() {
            return smsSign;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters assign without validation and accept null. With Gson's default settings a null
         * field is left out when the object is written back to JSON, while the int fields are
         * always written.
         */
        public void setAgentAndroidAuroraAppkey(String agentAndroidAuroraAppkey) {
            this.agentAndroidAuroraAppkey = agentAndroidAuroraAppkey;
        }

        public void setAgentAndroidAuroraAppsecret(String agentAndroidAuroraAppsecret) {
            this.agentAndroidAuroraAppsecret = agentAndroidAuroraAppsecret;
        }

        public void setAgentAndroidClAppid(String agentAndroidClAppid) {
            this.agentAndroidClAppid = agentAndroidClAppid;
        }

        public void setAgentAndroidClAppkey(String agentAndroidClAppkey) {
            this.agentAndroidClAppkey = agentAndroidClAppkey;
        }

        public void setAgentAppIntroductionUrl(String agentAppIntroductionUrl) {
            this.agentAppIntroductionUrl = agentAppIntroductionUrl;
        }

        public void setAgentAppName(String agentAppName) {
            this.agentAppName = agentAppName;
        }

        public void setAgentAppStartUrl(String agentAppStartUrl) {
            this.agentAppStartUrl = agentAppStartUrl;
        }

        /**
         * Takes a primitive, so a theme id cannot be returned to an absent state. 0 is the
         * closest, and it is written as 0 rather than left out.
         */
        public void setAgentAppThemeId(int agentAppThemeId) {
            this.agentAppThemeId = agentAppThemeId;
        }

        public void setAgentIosAuroraAppkey(String agentIosAuroraAppkey) {
            this.agentIosAuroraAppkey = agentIosAuroraAppkey;
        }

        public void setAgentIosAuroraAppsecret(String agentIosAuroraAppsecret) {
            this.agentIosAuroraAppsecret = agentIosAuroraAppsecret;
        }

        public void setAgentIosClAppid(String agentIosClAppid) {
            this.agentIosClAppid = agentIosClAppid;
        }

        public void setAgentIosClAppkey(String agentIosClAppkey) {
            this.agentIosClAppkey = agentIosClAppkey;
        }

        public void setAgentWebsite(String agentWebsite) {
            this.agentWebsite = agentWebsite;
        }

        public void setAgentWechatOpenAppid(String agentWechatOpenAppid) {
            this.agentWechatOpenAppid = agentWechatOpenAppid;
        }

        public void setAgentWechatOpenAppsecret(String agentWechatOpenAppsecret) {
            this.agentWechatOpenAppsecret = agentWechatOpenAppsecret;
        }

        /**
         * Accepts any object, and Gson writes back whatever type is stored: a String produces a
         * JSON string and a Map a JSON object.
         */
        public void setAppOpenScreenDiagramUrl(Object appOpenScreenDiagramUrl) {
            this.appOpenScreenDiagramUrl = appOpenScreenDiagramUrl;
        }

        public void setChannelPayCode(String channelPayCode) {
            this.channelPayCode = channelPayCode;
        }

        public void setCollectionCodeBackgroundUrl(String collectionCodeBackgroundUrl) {
            this.collectionCodeBackgroundUrl = collectionCodeBackgroundUrl;
        }

        public void setCollectionCodePrefix(String collectionCodePrefix) {
            this.collectionCodePrefix = collectionCodePrefix;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public void setDevicePrefix(String devicePrefix) {
            this.devicePrefix = devicePrefix;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMerAndroidAuroraAppkey(String merAndroidAuroraAppkey) {
            this.merAndroidAuroraAppkey = merAndroidAuroraAppkey;
        }

        public void setMerAndroidAuroraAppsecret(String merAndroidAuroraAppsecret) {
            this.merAndroidAuroraAppsecret = merAndroidAuroraAppsecret;
        }

        public void setMerAndroidClAppid(String merAndroidClAppid) {
            this.merAndroidClAppid = merAndroidClAppid;
        }

        public void setMerAndroidClAppkey(String merAndroidClAppkey) {
            this.merAndroidClAppkey = merAndroidClAppkey;
        }

        public void setMerAppIntroductionUrl(String merAppIntroductionUrl) {
            this.merAppIntroductionUrl = merAppIntroductionUrl;
        }

        public void setMerAppName(String merAppName) {
            this.merAppName = merAppName;
        }

        public void setMerAppStartUrl(String merAppStartUrl) {
            this.merAppStartUrl = merAppStartUrl;
        }

        public void setMerAppThemeId(int merAppThemeId) {
            this.merAppThemeId = merAppThemeId;
        }

        public void setMerIosAuroraAppkey(String merIosAuroraAppkey) {
            this.merIosAuroraAppkey = merIosAuroraAppkey;
        }

        public void setMerIosAuroraAppsecret(String merIosAuroraAppsecret) {
            this.merIosAuroraAppsecret = merIosAuroraAppsecret;
        }

        public void setMerIosClAppid(String merIosClAppid) {
            this.merIosClAppid = merIosClAppid;
        }

        public void setMerIosClAppkey(String merIosClAppkey) {
            this.merIosClAppkey = merIosClAppkey;
        }

        public void setMerWebsite(String merWebsite) {
            this.merWebsite = merWebsite;
        }

        public void setMerWechatOpenAppid(String merWechatOpenAppid) {
            this.merWechatOpenAppid = merWechatOpenAppid;
        }

        public void setMerWechatOpenAppsecret(String merWechatOpenAppsecret) {
            this.merWechatOpenAppsecret = merWechatOpenAppsecret;
        }

        public void setOemContact(String oemContact) {
            this.oemContact = oemContact;
        }

        public void setOemId(String oemId) {
            this.oemId = oemId;
        }

        public void setOemIdNum(String oemIdNum) {
            this.oemIdNum = oemIdNum;
        }

        public void setOemName(String oemName) {
            this.oemName = oemName;
        }

        public void setOemPrincipalName(String oemPrincipalName) {
            this.oemPrincipalName = oemPrincipalName;
        }

        public void setOemWebsite(String oemWebsite) {
            this.oemWebsite = oemWebsite;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProductLogoUrl(String productLogoUrl) {
            this.productLogoUrl = productLogoUrl;
        }

        public void setSmsSign(String smsSign) {
            this.smsSign = smsSign;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * The setters in DataDTO are independent of one another, so no call order is needed when
         * building an instance by hand.
         */
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
