// Stand-in for HMS Scan Kit's OnResultCallback (Scan Kit not served here): told the codes the scan
// view found.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
