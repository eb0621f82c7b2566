// Part of the stand-in backend (see StubServer): a reply with a non-zero envelope code and its message.
package stubserver;

public class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
