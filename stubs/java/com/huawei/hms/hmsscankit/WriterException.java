// Stand-in for HMS Scan Kit's WriterException (Scan Kit not served here): a code could not be
// built from the given content.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(String message) {
        super(message);
    }

    public WriterException(Throwable cause) {
        super(cause);
    }
}
