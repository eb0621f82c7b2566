// Stand-in for Aliyun IoT LinkKit's RequestModel (SDK and MQTT cloud not served here; see LinkKitBroker):
// an Alink JSON request; toString() is its JSON text.
package com.aliyun.alink.dm.model;

import com.alibaba.fastjson.JSON;

public class RequestModel<T> {

    public String id;
    public String version;
    public String method;
    public T params;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
