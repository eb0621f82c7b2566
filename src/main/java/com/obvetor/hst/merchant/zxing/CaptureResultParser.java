package com.obvetor.hst.merchant.zxing;

import android.content.Intent;

/**
 * Reads the code that EasyCaptureActivity scanned from the intent it finishes with
 * (extra "SCAN_RESULT").
 */
public class CaptureResultParser {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /**
     * The scanned text, "" when the intent holds none.
     */
    public static String parse(Intent data) {
        // A null intent and an intent without the extra both give "", so callers never get null.
        String result = data == null ? null : data.getStringExtra(SCAN_RESULT);
        return result == null ? "" : result;
    }

    public static String parseResult(Intent data) {
        return parse(data);
    }
}
