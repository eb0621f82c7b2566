/*
 * Computes a file's MD5 as a 32-character lowercase hex string by streaming the file through
 * MessageDigest and converting the 16 digest bytes with toHex. Failures return null instead of
 * throwing.
 */
package app.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 计算文件的 MD5
 */
public class Md5Util {
    public static final char HEX_DIGITS[] = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    public static String toHex(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The shift keeps the byte's sign, so the mask is needed. For b = (byte) 0xAB, b >> 4
            // is -6, and & 0xF gives 10, 'a'; b & 0xF gives 11, 'b'; the result is "ab".
            r.append(HEX_DIGITS[(b >> 4) & 0xF]);
            r.append(HEX_DIGITS[b & 0xF]);
        }
        return r.toString();
    }

    public static String fileMd5(File file) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        byte[] buffer = new byte[1024];
        int len;
        InputStream in = null;

        try {
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            String result = toHex(digest.digest());
            return result;
        } catch (Exception e) {
            // Any failure while opening or reading yields null, for example a missing file or a
            // null file. A close failure in finally is only printed and does not change the value
            // already returned.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
