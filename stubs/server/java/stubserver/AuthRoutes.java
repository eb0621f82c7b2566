// Part of the stand-in backend (see StubServer): login, token refresh, logout, agreements and the account's
// password routes.
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class AuthRoutes {

    private AuthRoutes() {
    }

    /** Whether the password the app sent is the account's. */
    static boolean passwordMatches(JSONObject account, String sent) {
        if (account.containsKey("sentPassword")) {
            return account.getString("sentPassword").equals(sent);
        }
        return Passwords.matches(sent, account.getString("password"));
    }

    /** Stores a new password as the app sent it. */
    static void setPassword(JSONObject account, String sent) {
        String plain = Passwords.plain(sent);
        if (plain != null) {
            account.put("password", plain);
            account.remove("sentPassword");
        } else {
            account.put("sentPassword", sent);
        }
    }

    static JSONObject agreement(Store store, Object type) {
        JSONObject agreement = store.require("agreements", "type", type, "协议不存在");
        JSONObject reply = Store.pick(agreement, "id", "title", "typeName", "content");
        reply.put("quickLink", store.baseUrl + "page/agreement?type=" + agreement.getString("type"));
        return reply;
    }

    static void register(Store store) {
        // body: PLoginModel {client, osType, username, password (PasswordEncryptor.encrypt)}
        StubServer.publicRoute("login", call -> {
            String username = call.required("username", "手机号码");
            String password = call.required("password", "登录密码");
            JSONObject account = store.account(username);
            if (account == null || !passwordMatches(account, password)) {
                throw new ApiError(10001, "账号或密码错误");
            }
            if (account.getIntValue("status") != 0) {
                throw new ApiError(10002, "账号已停用");
            }
            JSONObject merchant = store.merchant(account.getString("merchantId"));
            account.put("channelCode", merchant.getString("channelCode"));
            return store.sessions.loginReply(store.sessions.open(account));
        });

        // POST api/refreshToken?refreshToken=... ; the reply (GLoginModel shape) holds a new access token and the
        // same refresh token, which stays usable until it expires (requests that raced each refresh with it)
        StubServer.publicRoute("refreshToken", call -> {
            String refreshToken = call.query.get("refreshToken");
            if (refreshToken == null) {
                refreshToken = call.text("refreshToken");
            }
            return store.sessions.loginReply(store.sessions.refresh(refreshToken));
        });

        StubServer.route("logout", call -> {
            store.sessions.close(call.session);
            return "";
        });

        // {type: 0 user agreement | 1 privacy policy} -> GAgreementModel {quickLink, title, typeName}
        StubServer.publicRoute("getByType", call -> agreement(store, call.integer("type", 0)));

        // getAgreement(int type) -> GAgreementModel; getAgreement(String type) -> AgreementModel page {total, rows}
        StubServer.publicRoute("getAgreement", call -> {
            Object type = call.body.get("type");
            if (type instanceof Number) {
                return agreement(store, type);
            }
            java.util.List<JSONObject> rows = new java.util.ArrayList<>();
            for (JSONObject a : store.where("agreements", a -> type == null || String.valueOf(type).isEmpty()
                    || String.valueOf(type).equals(a.getString("type")) || String.valueOf(type).equals(a.getString("typeName")))) {
                rows.add(agreement(store, a.getString("type")));
            }
            return Store.page(rows, 1, Math.max(1, rows.size()));
        });

        // Ends the account: its sessions stop and it can no longer log in.
        StubServer.route("cancelAccount", call -> {
            call.session.account.put("status", 1);
            store.sessions.closeAll(call.session.account);
            return true;
        });
    }
}
