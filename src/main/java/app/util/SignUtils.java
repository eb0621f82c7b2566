/*
 * Builds a SHA-1 signature over a JSON parameter object. Keys are sorted and joined as key=value
 * pairs with &, after entries with null or empty values and signature-named keys are dropped. Then
 * &key= and the secret are appended, and the whole string is hashed to lowercase hex.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * SHA1签名工具。
 */
public class SignUtils {
    public static String sha1Hex(String str) {
        // Null or empty input returns null instead of a hash, and any encoding or digest failure
        // also returns null.
        if (str == null || str.length() == 0) return null;
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("SHA1");
            mdTemp.update(str.getBytes("UTF-8"));
            byte[] md = mdTemp.digest();
            int j = md.length;
            char buf[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The mask after the shift drops the sign-extension bits, so a byte of 0xAB gives
                // 'a' then 'b', and a 20-byte digest yields 40 characters.
                buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
                buf[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(buf);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 构造排序后的拼接字符串
     */
    public static String toSortedQuery(JSONObject jsonObject) {
        String str = "";
        try {
            if (jsonObject == null) {
                return str;
            }
            // TreeMap orders keys by String comparison, so {b:2, a:1} becomes a=1&b=2.
            SortedMap<String, Object> map = new TreeMap<String, Object>();
            for (Object key : jsonObject.keySet()) {
                map.put(key.toString(), jsonObject.get(key));
            }
            str = joinParams(map);
        } catch (Exception e) {
        }
        return str;
    }

    public static String buildSignSource(JSONObject params, String key) {
        try {
            // For null or empty params this yields just &key= followed by the key.
            return toSortedQuery(params) + "&key=" + key;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 构造拼接字符串
     *
     * @param params map类型（主要是参数已经排过序）
     */
    public static String joinParams(SortedMap<String, Object> params) {
        String str = "";
        try {
            StringBuilder sb = new StringBuilder();
            for (String k : params.keySet()) {
                // Values that are null or equal to the empty string are skipped, as are keys named
                // sign, signature or signData in any letter case.
                if (params.containsKey(k) && params.get(k) != null && !"".equals(params.get(k))) {
                    if ("sign".equalsIgnoreCase(k) || "signature".equalsIgnoreCase(k) || "signData".equalsIgnoreCase(k)) {
                        continue;
                    }
                    sb.append(k).append("=").append(params.get(k).toString()).append("&");
                }
            }
            str = sb.toString();
            // When no pair was written the builder is empty and substring throws, and the catch
            // leaves str as the empty string.
            str = str.substring(0, str.length() - 1);// 减去最后的&符号
        } catch (Exception e) {

        }
        return str;
    }

    public static String sign(JSONObject params, String key) {
        try {
            return sha1Hex(buildSignSource(params, key));
        } catch (Exception e) {
            return "";
        }
    }
}
