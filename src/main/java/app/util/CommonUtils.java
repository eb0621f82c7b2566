/*
 * Static helpers for money and decimal formatting, an image storage path, a fingerprint-login
 * check, and display labels for numeric account, payment, settlement and channel codes. Money
 * formatting goes through one shared DecimalFormat, and formatAmount uses isBlank to turn
 * null-like input into zero.
 */
package app.util;

import util.LogUtils;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import com.obvetor.hst.merchant.utils.DateUtils2;

public class CommonUtils {

    /**
     * Groups thousands and forces two decimals, e.g. 1234567.5 gives "1,234,567.50".
     */
    public static final DecimalFormat moneyFormat = new DecimalFormat("###,###,###,##0.00");

    public static String formatMoney(double amount) {
        return moneyFormat.format(amount);
    }

    public static String formatAmount(String amount) {
        if (isBlank(amount)) {
            return "0.00";
        }
        // Commas are stripped so already formatted input can be reformatted, e.g. "12,345.6" gives
        // "12,345.60"; any other non-numeric text makes parseDouble throw.
        String temp = amount.replaceAll(",", "");
        double val = Double.parseDouble(temp);
        return moneyFormat.format(val);
    }

    public static String buildImagePath() {
        String fileAddress = "images/" + DateUtils2.getCurrentYear() + "/" + DateUtils2.getCurrentMonth() + "/" + DateUtils2.getCurrentDay();
        fileAddress = fileAddress + System.currentTimeMillis();
        return fileAddress;
    }

    /**
     * 精确到小数点位数的 double 值
     *
     * @param value 原始值
     * @param count 小数点位数
     */
    public static String formatDecimal(double value, int count) {
        // Rounds half up from the double's exact binary value, e.g. 2.5 with count 0 gives "3",
        // and 3 with count 2 gives "3.00".
        return new BigDecimal(value).setScale(count, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * The literal text "null" counts as blank, while whitespace-only text does not.
     */
    public static boolean isBlank(String val) {
        return val == null
                || val.length() == 0
                || "null".equals(val);
    }

    public static boolean isFingerprintAvailable(Context context) {
        // Checks API level, sensor hardware, secure lock screen, then enrolled fingerprints,
        // logging the first failure; any exception thrown along the way also yields false.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                LogUtils.log("您的系统版本过低，不支持指纹功能");
                return false;
            }
            KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            if (!fingerprintManager.isHardwareDetected()) {
                LogUtils.log("您的手机不支持指纹功能");
                return false;
            } else if (!keyguardManager.isKeyguardSecure()) {
                LogUtils.log("您还未设置锁屏，请先设置锁屏并添加一个指纹");
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                LogUtils.log("您至少需要在系统设置中添加一个指纹");
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public static String getAccountActionText(int action) {
        // Any code outside 1 to 4 falls back to the same label as code 1.
        String text = "入账";
        switch (action) {
            case 1: {
                text = "入账";
                break;
            }
            case 2: {
                text = "出账";
                break;
            }
            case 3: {
                text = "冻结";
                break;
            }
            case 4: {
                text = "解冻";
                break;
            }
        }
        return text;
    }

    public static String getPayStatusText(int status) {
        // Codes 1 to 7 and refund codes 21 to 23 have labels; all other values get the catch-all
        // label.
        return status == 7 ? "支付取消" :
                status == 1 ? "下单成功" :
                        status == 2 ? "下单失败" :
                                status == 3 ? "支付中" :
                                        status == 4 ? "支付成功" :
                                                status == 5 ? "支付失败" :
                                                        status == 6 ? "支付未知" :

                                                                status == 21 ? "退款中" :
                                                                        status == 22 ? "退款成功" :
                                                                                status == 23 ? "退款失败" : "其他";
    }

    public static String getSettleStatusText(int statusCode) {
        // Unlisted codes return an empty string, not a catch-all label.
        return statusCode == 0 ? "打款中" : statusCode == 1 ? "打款成功" : statusCode == 2 ? "打款退票" : statusCode == 3 ? "冻结出款" : statusCode == 4 ? "打款失败" : "";
    }

    public static String getPayChannelName(int channelCode) {
        // Codes 3 and 4 share one name; unlisted codes get the catch-all label.
        return channelCode == 1 ? "微信" :
                channelCode == 2 ? "支付宝" :
                        channelCode == 3 || channelCode == 4 ? "云闪付" : channelCode == 5 ? "聚分期" :
                                channelCode == 6 ? "银行卡" : "其他";
    }



}
