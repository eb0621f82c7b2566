// Stand-in for Aliyun IoT LinkKit's IDGenerater (SDK and MQTT cloud not served here; see LinkKitBroker):
// ids for requests, increasing from 1 within the process.
package com.aliyun.alink.linksdk.tools.log;

import java.util.concurrent.atomic.AtomicLong;

public class IDGenerater {

    private static final AtomicLong NEXT = new AtomicLong();

    public static long generateId() {
        return NEXT.incrementAndGet();
    }
}
