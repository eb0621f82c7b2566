// Stand-in for Aliyun IoT LinkKit's ITask (SDK and MQTT cloud not served here; see LinkKitBroker):
// the marker of a device-side task (the app's JobTask).
package com.aliyun.alink.dm.api;

public interface ITask {
}
