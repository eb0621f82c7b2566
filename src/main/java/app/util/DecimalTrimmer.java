/*
 * Turns a number-like value into text, dropping a one-digit zero fraction; null becomes "0".
 */
package app.util;

import util.LogUtils;

public class DecimalTrimmer {

    public static String trimDecimal(Object value) {
        if (value != null) {
            try {
                // Splits toString at dots. With no dot, index 1 throws and the catch returns the
                // text unchanged. A Double 5.0 gives "5", and "5.5" stays "5.5". "5.50" and even
                // "5.00" come back as written, because a fraction of two or more digits is rebuilt
                // from start and fraction.
                String start = value.toString().split("\\.")[0];
                String fraction = value.toString().split("\\.")[1];
                LogUtils.log("start=" + start + "  end=" + fraction);
                // 小数部分为0时只保留整数部分
                if (Double.parseDouble(fraction) == 0.0) {
                    value = start;
                }
                if (fraction.length() >= 2) {
                    String rebuilt = start + "." + fraction;
                    LogUtils.log("sdec" + rebuilt);
                    return rebuilt.toString();
                } else {
                    return value.toString();
                }
            } catch (Exception e) {
                return value.toString();
            }
        } else {
            // Reached only with a null value, so the result here is "0".
            if (value == null) {
                return "0";
            }
            return value.toString();
        }
    }

}
