package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a password into the form it is sent to the server in: the lowercase hex SHA-256 of its
 * UTF-8 bytes, so the clear password never leaves the phone. The same password always gives the
 * same text.
 */
public class PasswordEncryptor {

    public static String encrypt(String password) {
        // A null password gives null, not a hash.
        if (password == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two lowercase hex digits, high nibble first, so 0xA5 gives "a5".
                // The & 0xf drops the sign, and the result is always 64 characters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
