// Stand-in for Aliyun IoT LinkKit's PersistentNet (SDK and MQTT cloud not served here; see LinkKitBroker):
// the persistent-connection layer; only its log switch is used.
package com.aliyun.alink.linksdk.channel.core.persistent;

public class PersistentNet {

    private static final PersistentNet INSTANCE = new PersistentNet();

    private volatile boolean logOpen;

    public static PersistentNet getInstance() {
        return INSTANCE;
    }

    public void openLog(boolean open) {
        logOpen = open;
    }

    public boolean isLogOpen() {
        return logOpen;
    }
}
