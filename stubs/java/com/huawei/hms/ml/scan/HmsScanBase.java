// Stand-in for HMS Scan Kit's HmsScanBase (Scan Kit needs HMS Core and a camera; not served here):
// the code-format constant the app names.
package com.huawei.hms.ml.scan;

public class HmsScanBase {

    /** Any format. */
    public static final int ALL_SCAN_TYPE = 0;
    /** QR code. */
    public static final int QRCODE_SCAN_TYPE = 1;
}
