// Stand-in for HMS Scan Kit's HmsScan (Scan Kit not served here): one code found by the scanner,
// with the text it holds.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {

    private final String originalValue;
    private final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    @Override
    public String toString() {
        return "HmsScan{originalValue='" + originalValue + "', scanType=" + scanType + "}";
    }
}
