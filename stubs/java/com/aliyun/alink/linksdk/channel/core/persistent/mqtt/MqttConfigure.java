// Stand-in for Aliyun IoT LinkKit's MqttConfigure (SDK and MQTT cloud not served here; see LinkKitBroker):
// process-wide MQTT settings.
package com.aliyun.alink.linksdk.channel.core.persistent.mqtt;

public class MqttConfigure {

    public static int itlsLogLevel;
    public static String mqttHost;
    public static String registerInstanceId;
    private static int keepAliveInterval = 65;

    /** Heartbeat interval in seconds. */
    public static void setKeepAliveInterval(int seconds) {
        keepAliveInterval = seconds;
    }

    public static int getKeepAliveInterval() {
        return keepAliveInterval;
    }
}
