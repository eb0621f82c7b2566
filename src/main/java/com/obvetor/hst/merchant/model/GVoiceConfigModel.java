/*
 * Holds a voice configuration read by Gson: the connection values deviceName, deviceSecret, host,
 * productKey and topic, plus the int flags voiceEnabled and voiceMode and two string mode
 * settings. Every @SerializedName key equals its field name. The class connects to nothing and
 * checks nothing; it only stores what was parsed.
 */
package com.obvetor.hst.merchant.model;

import com.google.gson.annotations.SerializedName;

public class GVoiceConfigModel {

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("deviceSecret")
    private String deviceSecret;

    @SerializedName("host")
    private String host;

    @SerializedName("productKey")
    private String productKey;

    @SerializedName("topic")
    private String topic;

    /**
     * voiceEnabled is an int, not a boolean. A missing key leaves 0, and this class does not tie
     * any value to on or off.
     */
    @SerializedName("voiceEnabled")
    private int voiceEnabled;

    /**
     * voiceMode is a separate int from the strings voiceMode1 and voiceMode2. Nothing here links a
     * voiceMode value to either string, so any such mapping lives in the caller.
     */
    @SerializedName("voiceMode")
    private int voiceMode;

    @SerializedName("voiceMode1")
    private String voiceMode1;

    @SerializedName("voiceMode2")
    private String voiceMode2;

    // Getter Methods

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public String getHost() {
        return host;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * Returns the raw int; callers test it against whatever values the source uses.
     */
    public int getVoiceEnabled() {
        return voiceEnabled;
    }

    public int getVoiceMode() {
        return voiceMode;
    }

    public String getVoiceMode1() {
        return voiceMode1;
    }

    public String getVoiceMode2() {
        return voiceMode2;
    }

    // Setter Methods

    public void setDeviceName( String deviceName ) {
        this.deviceName = deviceName;
    }

    public void setDeviceSecret( String deviceSecret ) {
        this.deviceSecret = deviceSecret;
    }

    public void setHost( String host ) {
        this.host = host;
    }

    public void setProductKey( String productKey ) {
        this.productKey = productKey;
    }

    public void setTopic( String topic ) {
        this.topic = topic;
    }

    public void setVoiceEnabled( int voiceEnabled ) {
        this.voiceEnabled = voiceEnabled;
    }

    public void setVoiceMode( int voiceMode ) {
        this.voiceMode = voiceMode;
    }

    public void setVoiceMode1( String voiceMode1 ) {
        this.voiceMode1 = voiceMode1;
    }

    public void setVoiceMode2( String voiceMode2 ) {
        this.voiceMode2 = voiceMode2;
    }
}
