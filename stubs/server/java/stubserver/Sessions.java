// Part of the stand-in backend (see StubServer): the tokens issued at login and by refresh, and the check of
// the Authorization header of protected routes (30001: unknown token, session ended; 30006: access token expired).
// As a token server must for an app whose requests refresh each on their own when they raced (TokenInterceptor):
// a refresh token may be used again until it expires, and each access token works until its own expiry, so a
// refresh leaves the tokens that other requests hold, or retry with, working.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sessions {

    public static final int SESSION_ENDED = 30001;
    public static final int TOKEN_EXPIRED = 30006;

    /** One login: the account, its refresh token and the access token issued last. */
    public static class Session {
        public final JSONObject account;
        public String accessToken;
        public long accessExpiresAt;
        public String refreshToken;
        public long refreshExpiresAt;
        /** Push registration id sent by the app (getCashierDetail), if any. */
        public String pushToken;

        Session(JSONObject account) {
            this.account = account;
        }

        public String merchantId() {
            return account.getString("merchantId");
        }

        public int userType() {
            return account.getIntValue("userType");
        }

        /** The assistant's staff id, null for a merchant. */
        public String staffId() {
            return account.getString("staffId");
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> byAccess = new HashMap<>();
    /** When each access token issued stops working. */
    private final Map<String, Long> accessEnds = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    final String tokenType;
    final int accessSeconds;
    final int refreshSeconds;

    Sessions(String tokenType, int accessSeconds, int refreshSeconds) {
        this.tokenType = tokenType;
        this.accessSeconds = accessSeconds;
        this.refreshSeconds = refreshSeconds;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** A new session with a fresh token pair. */
    public Session open(JSONObject account) {
        Session session = new Session(account);
        session.refreshToken = newToken();
        session.refreshExpiresAt = System.currentTimeMillis() + refreshSeconds * 1000L;
        byRefresh.put(session.refreshToken, session);
        issue(session);
        return session;
    }

    /** A new access token for the session; the ones issued before keep working until their own expiry. */
    private void issue(Session session) {
        session.accessToken = newToken();
        session.accessExpiresAt = System.currentTimeMillis() + accessSeconds * 1000L;
        byAccess.put(session.accessToken, session);
        accessEnds.put(session.accessToken, session.accessExpiresAt);
    }

    /** The session of a protected call, from its "Authorization: <tokenType> <token>" header. */
    public Session check(String authorization) {
        String token = null;
        if (authorization != null && authorization.startsWith(tokenType + " ")) {
            token = authorization.substring(tokenType.length() + 1).trim();
        }
        Session session = token == null ? null : byAccess.get(token);
        if (session == null) {
            throw new ApiError(SESSION_ENDED, "登录状态已失效，请重新登录");
        }
        if (System.currentTimeMillis() >= accessEnds.get(token)) {
            throw new ApiError(TOKEN_EXPIRED, "登录已过期");
        }
        return session;
    }

    /** A new access token for a valid refresh token, which stays valid until it expires. */
    public Session refresh(String refreshToken) {
        Session session = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (session == null || System.currentTimeMillis() >= session.refreshExpiresAt) {
            throw new ApiError(SESSION_ENDED, "登录状态已失效，请重新登录");
        }
        issue(session);
        return session;
    }

    /** Ends the session (logout); its tokens answer 30001 from now on. */
    public void close(Session session) {
        for (Map.Entry<String, Session> e : new ArrayList<>(byAccess.entrySet())) {
            if (e.getValue() == session) {
                byAccess.remove(e.getKey());
                accessEnds.remove(e.getKey());
            }
        }
        byRefresh.remove(session.refreshToken);
    }

    /** Ends every session of an account (password changed, account cancelled). */
    public void closeAll(JSONObject account) {
        List<Session> all = new ArrayList<>(byAccess.values());
        for (Session s : all) {
            if (s.account == account) {
                close(s);
            }
        }
    }

    void expireAccessTokens() {
        for (Session s : byAccess.values()) {
            s.accessExpiresAt = System.currentTimeMillis() - 1;
        }
        accessEnds.replaceAll((token, end) -> System.currentTimeMillis() - 1);
    }

    /** The login reply (GLoginModel shape). */
    public JSONObject loginReply(Session session) {
        long now = System.currentTimeMillis();
        JSONObject access = new JSONObject(true);
        access.put("tokenValue", session.accessToken);
        access.put("expiresIn", (int) Math.max(0, (session.accessExpiresAt - now) / 1000));
        JSONObject refresh = new JSONObject(true);
        refresh.put("tokenValue", session.refreshToken);
        refresh.put("expiresIn", (int) Math.max(0, (session.refreshExpiresAt - now) / 1000));
        JSONObject reply = new JSONObject(true);
        reply.put("tokenType", tokenType);
        reply.put("accessToken", access);
        reply.put("refreshToken", refresh);
        reply.put("account", session.account.getString("phone"));
        reply.put("useChannelCode", session.account.getString("channelCode"));
        reply.put("userType", session.userType());
        reply.put("permissions", session.account.getJSONArray("permissions") != null
                ? session.account.getJSONArray("permissions") : new ArrayList<>());
        return reply;
    }
}
