// Part of the stand-in backend (see StubServer): the account's own settings. SMS codes are issued after an image
// captcha check (captchas come from getGraphicsSmsCode in StaffRoutes, state list "captchas") and kept in the state
// list "smsCodes" instead of being texted, so a person's part can read them. Routes: the forgotten login password,
// the login password change, the login phone change and the management password (change, forgotten). SMS senders
// answer in the whole envelope: 5001 (9995 for sendPasswordSmsCode) when an image captcha is needed first, 0 when
// the code was issued.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.List;

final class AccountRoutes {

    /** What an SMS code was issued for; a code only passes the check of its own purpose. */
    static final String FORGET_PASSWORD = "forgetPassword";
    static final String CHANGE_PHONE = "changePhone";
    static final String RESET_PASSWORD = "resetPassword";
    static final String RESET_MANAGE_PASSWORD = "resetManagePassword";
    static final String NEW_PHONE = "newPhone";

    /** How long an SMS code and a passed SMS check stay good. */
    static final long CODE_MILLIS = 5 * 60_000L;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    /** n random digits. */
    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * Checks the image captcha an SMS request carries: none gives the "captcha needed" code; a captcha is used up by
     * one check, right or wrong.
     */
    static void checkCaptcha(Store store, Call call, int neededCode) {
        String answer = call.text("captcha");
        String key = call.text("captchaKey");
        if (answer == null || key == null) {
            throw new ApiError(neededCode, "请输入图形验证码");
        }
        JSONObject captcha = store.find("captchas", "captchaKey", key);
        if (captcha == null) {
            throw new ApiError(neededCode, "图形验证码已失效，请重新获取");
        }
        store.list("captchas").remove(captcha);
        if (!captcha.getString("answer").equalsIgnoreCase(answer)) {
            throw new ApiError(5002, "图形验证码错误");
        }
    }

    /** Issues a new SMS code for the phone and purpose (an earlier unused one of the same purpose stops working). */
    static void issueCode(Store store, String phone, String purpose) {
        store.list("smsCodes").removeIf(o -> phone.equals(((JSONObject) o).getString("phone"))
                && purpose.equals(((JSONObject) o).getString("purpose")));
        JSONObject code = new JSONObject(true);
        code.put("phone", phone);
        code.put("purpose", purpose);
        code.put("code", digits(6));
        code.put("expiresAt", System.currentTimeMillis() + CODE_MILLIS);
        code.put("createTime", Store.now());
        store.list("smsCodes").add(code);
    }

    /** Uses up the SMS code issued to the phone for the purpose, or answers "wrong code". */
    static void useCode(Store store, String phone, String purpose, String sent) {
        List<JSONObject> codes = store.where("smsCodes", o -> phone.equals(o.getString("phone"))
                && purpose.equals(o.getString("purpose")));
        JSONObject code = codes.isEmpty() ? null : codes.get(0);
        if (code == null || code.getLongValue("expiresAt") < System.currentTimeMillis()) {
            throw new ApiError(5003, "验证码已失效，请重新获取");
        }
        if (!code.getString("code").equals(sent)) {
            throw new ApiError(5004, "短信验证码错误");
        }
        store.list("smsCodes").remove(code);
    }

    /** Notes on the account that an SMS check for the purpose passed (the next step of that flow needs it). */
    static void markChecked(JSONObject account, String purpose) {
        account.put(purpose + "CheckedUntil", System.currentTimeMillis() + CODE_MILLIS);
    }

    /** Uses up the passed SMS check of the purpose, or answers that the flow must start over. */
    static void useChecked(JSONObject account, String purpose) {
        String key = purpose + "CheckedUntil";
        long until = account.getLongValue(key);
        account.remove(key);
        if (until < System.currentTimeMillis()) {
            throw new ApiError(5005, "验证已过期，请重新获取短信验证码");
        }
    }

    /** The calling account's own phone must be the one named, else an error. */
    static void ownPhone(Call call, String phone) {
        if (!call.session.account.getString("phone").equals(phone)) {
            throw new ApiError(5006, "手机号与当前登录账号不一致");
        }
    }

    /** Whether the management password the app sent is the account's. */
    static boolean managePasswordMatches(JSONObject account, String sent) {
        if (account.containsKey("sentManagePassword")) {
            return account.getString("sentManagePassword").equals(sent);
        }
        return Passwords.matches(sent, account.getString("managePassword"));
    }

    static void setManagePassword(Store store, JSONObject account, String sent) {
        String plain = Passwords.plain(sent);
        if (plain != null) {
            account.put("managePassword", plain);
            account.remove("sentManagePassword");
        } else {
            account.put("sentManagePassword", sent);
        }
        store.merchant(account.getString("merchantId")).put("isFlagManagePassword", 1);
    }

    /** A new password and its confirmation as the app sent them: both there and equal. */
    static String newPassword(Call call, String key, String confirmKey) {
        String password = call.required(key, "新密码");
        if (!password.equals(call.required(confirmKey, "确认密码"))) {
            throw new ApiError(5007, "新密码两次输入不一致");
        }
        return password;
    }

    /** Sends an SMS code after the captcha check: a protected sender whose phone must be the caller's own. */
    static Object sendOwnCode(Store store, Call call, String purpose) {
        String phone = call.required("phone", "手机号");
        ownPhone(call, phone);
        checkCaptcha(store, call, 5001);
        issueCode(store, phone, purpose);
        return "";
    }

    static void register(Store store) {
        // Before login (forgotten password): {phone, captcha, captchaKey}; the phone must be an account's
        StubServer.publicRoute("sendVerifySmsCode", call -> {
            String phone = call.required("phone", "手机号");
            if (store.account(phone) == null) {
                throw new ApiError(5008, "该手机号未注册");
            }
            checkCaptcha(store, call, 5001);
            issueCode(store, phone, FORGET_PASSWORD);
            return "";
        });

        // Two shapes: before login, PForgetPassModel {mobile, verifyCode, newPassword, confirmPassword} sets a new
        // login password; when changing the login phone, {phone, password: the SMS code sent to the old phone}
        // checks that code (the next step, modifyPassword, needs it).
        StubServer.publicRoute("resetPassword", call -> {
            if (call.body.containsKey("mobile")) {
                String mobile = call.required("mobile", "手机号");
                JSONObject account = store.account(mobile);
                if (account == null) {
                    throw new ApiError(5008, "该手机号未注册");
                }
                String password = newPassword(call, "newPassword", "confirmPassword");
                useCode(store, mobile, FORGET_PASSWORD, call.required("verifyCode", "短信验证码"));
                AuthRoutes.setPassword(account, password);
                store.sessions.closeAll(account);
                return "";
            }
            String phone = call.required("phone", "手机号");
            JSONObject account = store.account(phone);
            if (account == null) {
                throw new ApiError(5008, "该手机号未注册");
            }
            useCode(store, phone, CHANGE_PHONE, call.required("password", "短信验证码"));
            markChecked(account, CHANGE_PHONE);
            return "";
        });

        // {oldPassword, newPassword, confirmPassword}: the login password change; every session of the account ends
        StubServer.route("updateSettings", call -> {
            JSONObject account = call.session.account;
            String old = call.required("oldPassword", "原密码");
            String password = newPassword(call, "newPassword", "confirmPassword");
            if (!AuthRoutes.passwordMatches(account, old)) {
                throw new ApiError(5009, "原密码错误");
            }
            if (password.equals(old)) {
                throw new ApiError(5010, "新密码不能与原密码相同");
            }
            AuthRoutes.setPassword(account, password);
            store.sessions.closeAll(account);
            return "";
        });

        // SMS codes to the caller's own phone: first = change the login phone, second = forgotten login password,
        // third = forgotten management password ({phone, captcha, captchaKey})
        StubServer.route("requestFirstSmsCode", call -> sendOwnCode(store, call, CHANGE_PHONE));
        StubServer.route("requestSecondSmsCode", call -> sendOwnCode(store, call, RESET_PASSWORD));
        StubServer.route("requestThirdSmsCode", call -> sendOwnCode(store, call, RESET_MANAGE_PASSWORD));

        // {phone, verifyCode}: the forgotten login password's SMS check (then resetSettingsFirst)
        StubServer.route("checkVerifyCode", call -> {
            String phone = call.required("phone", "手机号");
            ownPhone(call, phone);
            useCode(store, phone, RESET_PASSWORD, call.required("verifyCode", "短信验证码"));
            markChecked(call.session.account, RESET_PASSWORD);
            return "";
        });

        // PForgetPassModel {mobile, newPassword, confirmPassword} after checkVerifyCode; every session ends
        StubServer.route("resetSettingsFirst", call -> {
            JSONObject account = call.session.account;
            ownPhone(call, call.required("mobile", "手机号"));
            String password = newPassword(call, "newPassword", "confirmPassword");
            useChecked(account, RESET_PASSWORD);
            AuthRoutes.setPassword(account, password);
            store.sessions.closeAll(account);
            return "";
        });

        // BaseBooModel: {account, password: the SMS code}, the forgotten management password's SMS check
        StubServer.route("resetAdminPassword", call -> {
            String phone = call.required("account", "手机号");
            ownPhone(call, phone);
            useCode(store, phone, RESET_MANAGE_PASSWORD, call.required("password", "短信验证码"));
            markChecked(call.session.account, RESET_MANAGE_PASSWORD);
            return true;
        });

        // PUpdataAdminPass {managePassword, confirmManagePassword} after resetAdminPassword
        StubServer.route("resetSettingsSecond", call -> {
            String password = newPassword(call, "managePassword", "confirmManagePassword");
            useChecked(call.session.account, RESET_MANAGE_PASSWORD);
            setManagePassword(store, call.session.account, password);
            return "";
        });

        // {oldManagePassword, managePassword, confirmManagePassword}: the management password change
        StubServer.route("updateInfo", call -> {
            JSONObject account = call.session.account;
            String old = call.required("oldManagePassword", "原管理密码");
            String password = newPassword(call, "managePassword", "confirmManagePassword");
            if (!managePasswordMatches(account, old)) {
                throw new ApiError(5011, "原管理密码错误");
            }
            setManagePassword(store, account, password);
            return "";
        });

        // {phone: the new login phone, captcha, captchaKey}; the phone must not be an account's yet
        StubServer.route("sendPasswordSmsCode", call -> {
            String phone = call.required("phone", "手机号");
            if (store.account(phone) != null) {
                throw new ApiError(5012, "该手机号已被使用");
            }
            checkCaptcha(store, call, 9995);
            issueCode(store, phone, NEW_PHONE);
            return "";
        });

        // {merchantId, phone: new, account: old, verifyCode}: after the old phone's check (resetPassword), moves
        // the login to the new phone; every session ends
        StubServer.route("modifyPassword", call -> {
            JSONObject account = call.session.account;
            ownPhone(call, call.required("account", "原手机号"));
            String phone = call.required("phone", "新手机号");
            if (store.account(phone) != null) {
                throw new ApiError(5012, "该手机号已被使用");
            }
            useCode(store, phone, NEW_PHONE, call.required("verifyCode", "短信验证码"));
            useChecked(account, CHANGE_PHONE);
            String old = account.getString("phone");
            account.put("phone", phone);
            JSONObject staff = store.staff(call);
            if (staff != null) {
                staff.put("staffPhone", phone);
            } else {
                JSONObject merchant = store.merchant(call);
                if (old.equals(merchant.getString("account"))) {
                    merchant.put("account", phone);
                }
                for (JSONObject shop : store.where("shops", s -> old.equals(s.getString("account")))) {
                    shop.put("account", phone);
                }
            }
            store.sessions.closeAll(account);
            return "";
        });
    }
}
