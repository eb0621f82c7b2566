// Stand-in for HMS Scan Kit's OnLightVisibleCallBack (Scan Kit not served here): told whether the
// torch button should show (the scene is dark).
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {

    void onVisibleChanged(boolean visible);
}
