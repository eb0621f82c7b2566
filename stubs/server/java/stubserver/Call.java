// Part of the stand-in backend (see StubServer): one request as a route sees it.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class Call {

    public final String route;
    /** The JSON body (an object; a body that was not an object is under "value"). */
    public final JSONObject body;
    /** The query string's parameters. */
    public final Map<String, String> query;
    /** The Authorization header as sent, or null. */
    public final String authorization;
    /** The caller's session; null on public routes. */
    public Sessions.Session session;

    Call(String route, JSONObject body, Map<String, String> query, String authorization) {
        this.route = route;
        this.body = body;
        this.query = query;
        this.authorization = authorization;
    }

    /** A text argument, or null when absent or empty. */
    public String text(String key) {
        String value = body.getString(key);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    /** A text argument that must be there. */
    public String required(String key, String what) {
        String value = text(key);
        if (value == null) {
            throw new ApiError(400, "请输入" + what);
        }
        return value;
    }

    public int integer(String key, int fallback) {
        Integer value = null;
        try {
            value = body.getInteger(key);
        } catch (RuntimeException e) {
            throw new ApiError(400, key + " is not a number");
        }
        return value == null ? fallback : value;
    }
}
