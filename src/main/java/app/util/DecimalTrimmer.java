package app.util;

import util.LogUtils;

/**
 * Formats a number's text, dropping a fractional part that is all zeros.
 */
public class DecimalTrimmer {

    public static String trimDecimal(Object ss) {
        if (ss != null) {
            try {
                // With no dot, index 1 throws, and the catch returns the text unchanged.
                String start = ss.toString().split("\\.")[0];
                String endjj = ss.toString().split("\\.")[1];
                LogUtils.log("start=" + start + "  end=" + endjj);
                // 小数部分为0时只保留整数部分
                if (Double.parseDouble(endjj) == 0.0) {
                    ss = start;
                }
                // For "5.0" the fraction has one digit, so the zero-trimmed start "5" is returned.
                if (endjj.length() >= 2) {
                    String sqs = start + "." + endjj;
                    LogUtils.log("sdec" + sqs);
                    return sqs.toString();
                } else {
                    return ss.toString();
                }
            } catch (Exception e) {
                return ss.toString();
            }
        } else {
            if (ss == null) {
                // A null input yields "0".
                return "0";
            }
            return ss.toString();
        }
    }

}
