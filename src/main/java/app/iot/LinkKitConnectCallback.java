/*
 * App-side alias of the LinkKit connect listener, adding no methods.
 */
package app.iot;

import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;

public interface LinkKitConnectCallback extends ILinkKitConnectListener {
}
