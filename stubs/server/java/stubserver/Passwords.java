// Part of the stand-in backend (see StubServer): checks a password as the app sends it. The app sends
// app.util.PasswordEncryptor.encrypt(password); the seed holds plain passwords, so the check runs the app's own
// class: decrypt(sent) when it has one, else encrypt(seed password) compared with what was sent.
package stubserver;

import java.lang.reflect.Method;

final class Passwords {

    private static final String ENCRYPTOR = "app.util.PasswordEncryptor";

    private Passwords() {
    }

    static boolean matches(String sent, String plain) {
        if (sent == null || plain == null) {
            return false;
        }
        try {
            Class<?> encryptor = Class.forName(ENCRYPTOR);
            try {
                Method decrypt = encryptor.getMethod("decrypt", String.class);
                return plain.equals(decrypt.invoke(null, sent));
            } catch (NoSuchMethodException e) {
                Method encrypt = encryptor.getMethod("encrypt", String.class);
                return sent.equals(encrypt.invoke(null, plain));
            }
        } catch (ClassNotFoundException e) {
            // The app's class is not on the class path: only a plain password can be checked.
            return sent.equals(plain);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot run " + ENCRYPTOR, e);
        }
    }

    /** The plain text of a password the app sent (for routes that store a new password). */
    static String plain(String sent) {
        try {
            Class<?> encryptor = Class.forName(ENCRYPTOR);
            try {
                return (String) encryptor.getMethod("decrypt", String.class).invoke(null, sent);
            } catch (NoSuchMethodException e) {
                return null;
            }
        } catch (ClassNotFoundException e) {
            return sent;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot run " + ENCRYPTOR, e);
        }
    }
}
