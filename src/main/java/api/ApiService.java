/*
 * Turns each server call into a deferred POST. A public member names its endpoint and arguments,
 * body() turns those arguments into JSON text, call() wraps the round trip in an Observable, and
 * send() builds the URL, posts through PostRequest and returns the reply text for fastjson to
 * parse into the TypeReference the member passes. Nothing is sent until a subscriber arrives, and
 * each subscription sends again. The two static URL fields are the shared state: baseUrl() reads
 * the system property on every send, and send() rewrites refreshTokenUrl from it before posting.
 * HTTP failures, empty replies and parse errors all reach the subscriber through onError.
 */
package api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.hst.merchant.model.*;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Response;
import request.PostRequest;

/**
 * The app's facade of the server: one static method a server call. Each returns a cold Observable that, on
 * subscription, sends {@code POST {BASE_URL}api/<member name>} through the OkGo-style {@link PostRequest} (so the
 * OkHttpClient configured in App, with its interceptors, carries it) and parses the reply with fastjson.
 * <p>
 * Replies are the envelope {"code":int,"msg":String,"data":...}, code 0 is success. Members whose callers unwrap
 * the envelope (IoScheduler) return {@code Observable<ResponseData<X>>}, X being the payload the observer expects;
 * members whose callers take the whole envelope return that envelope type (ResponseData, BaseBooModel,
 * GOemDetailsModel, QrsnModel, PayScancodeModel, RefundModel, GNoticeModel).
 * <p>
 * Request body: a member whose only argument is already a JSON object text sends it as is; otherwise the body is a
 * JSON object of the arguments under the names of the parameters (an HttpParams argument gives its entries).
 */
public class ApiService {

    /**
     * The server's base URL, ending with "/". The system property "merchant.api.url", when set, wins and is read
     * at every call, so a start or a test can point the app at a server started later (see stubs/server).
     */
    public static String BASE_URL = System.getProperty("merchant.api.url", "http://127.0.0.1:8080/");

    /**
     * Full URL of the token-refresh endpoint (TokenInterceptor appends "?refreshToken=..."). Kept in step with the
     * base URL by every call, so it is current whenever a reply asks for a refresh.
     */
    public static String refreshTokenUrl = baseUrl() + "api/refreshToken";

    /**
     * The property is looked up anew on every call, falling back to BASE_URL, so assigning
     * BASE_URL at run time changes the target only while the property is unset. The static
     * initializer of refreshTokenUrl also calls this method. That works because BASE_URL is
     * declared, and therefore initialized, before it.
     */
    public static String baseUrl() {
        String url = System.getProperty("merchant.api.url", BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** Sends one request on subscription and parses the reply into the member's declared type. */
    private static <T> Observable<T> call(final String member, final String body, final TypeReference<T> type) {
        // fromCallable defers the whole round trip to subscription time, so building the
        // Observable costs nothing and each new subscriber triggers a fresh request. The request
        // runs inside the callable on whatever thread subscribes, so the scheduler given to
        // subscribeOn decides where the network work happens.
        return Observable.fromCallable(() -> {
            // fastjson returns null for an empty reply text. A malformed reply, or one that does
            // not fit the TypeReference, makes parseObject throw. That exception, like the
            // IOException from send, goes to the subscriber's onError and is not thrown to the
            // caller.
            T result = JSON.parseObject(send(member, body), type);
            // RxJava rejects a null from the callable with a bare NullPointerException. Checking
            // here instead gives an error that names the endpoint, for example "empty reply from
            // getWallet".
            if (result == null) {
                throw new IOException("empty reply from " + member);
            }
            return result;
        });
    }

    /**
     * Builds the full URL from the current base, posts the JSON body and returns the whole reply
     * text, or throws IOException. It does no parsing; call() does that.
     */
    private static String send(String member, String body) throws IOException {
        String base = baseUrl();
        // Rewritten before every request. If the reply asks for a token refresh, TokenInterceptor
        // then finds a refresh URL on the same server as the request, even when the property has
        // changed since class load.
        refreshTokenUrl = base + "api/refreshToken";
        // A member without arguments passes a null body, which goes out as the empty object "{}"
        // rather than as an empty payload.
        Response response = new PostRequest<String>(base + "api/" + member).upJson(body == null ? "{}" : body).execute();
        try {
            // Any status outside 200–299, or a reply without a body, becomes an IOException that
            // carries the status and endpoint: a 404 on getShop yields "HTTP 404 from getShop".
            // The envelope's own code field is not inspected here, so a 200 reply with a non-zero
            // code still reaches the observer as a normal item.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " from " + member);
            }
            // string() reads the complete reply into memory. It must run before the close in the
            // finally block, after which the body can no longer be read.
            return response.body().string();
        } finally {
            // The response is closed on both the success and the failure path, so the connection
            // is released even when the status check throws.
            response.close();
        }
    }

    /**
     * The request body from alternating names and values. A single argument that is a JSON object text is the
     * body itself; a single HttpParams gives its entries (one value as a string, several as an array).
     */
    private static String body(Object... namesAndValues) {
        // A single name-value pair is the only case that can bypass the generic object. With two
        // or more pairs, every value is wrapped under its name, even if it is JSON text.
        if (namesAndValues.length == 2) {
            Object value = namesAndValues[1];
            // A JSON object text is posted as it stands, without its name:
            // login("{\"account\":\"a\"}") sends that text unchanged, login("abc") sends
            // {"json":"abc"} and login(null) sends {"json":null}. The text is returned untrimmed,
            // leading whitespace included. This holds for every single-argument String member, so
            // a JSON object passed as an order number is sent raw too.
            if (value instanceof String && isJsonObject((String) value)) {
                return (String) value;
            }
            // An HttpParams argument is spread into top-level fields, so its own name ("params")
            // does not appear in the body. A null HttpParams fails the instanceof test and falls
            // through to {"params":null}.
            if (value instanceof HttpParams) {
                JSONObject object = new JSONObject(true);
                // Only urlParamsMap is read. The ordered JSONObject keeps the map's iteration
                // order, and a params object with no entries posts "{}".
                for (Map.Entry<String, List<String>> entry : ((HttpParams) value).urlParamsMap.entrySet()) {
                    List<String> values = entry.getValue();
                    // A key with exactly one value becomes a plain string, so "page"→["2"] posts
                    // "page":"2". Two or more values post an array such as "id":["a","b"]. An
                    // empty list posts [], and a null list puts null.
                    object.put(entry.getKey(), values != null && values.size() == 1 ? values.get(0) : values);
                }
                // Serialized without WriteMapNullValue, so a key whose value list was null is
                // dropped from the body. The general path below keeps null fields instead.
                return object.toJSONString();
            }
        }
        // The ordered JSONObject keeps fields in argument order, so the body lists them in the
        // same order as the member's parameters.
        JSONObject object = new JSONObject(true);
        // Steps through the arguments two at a time, as name then value. An odd count drops the
        // trailing name: body("a", 1, "b") gives {"a":1}. A name that is not a String fails with
        // ClassCastException. A repeated name keeps the later value.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            object.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        // WriteMapNullValue keeps null arguments as explicit nulls: resetPassword("139", null)
        // posts {"phone":"139","password":null}. Ints and booleans stay JSON numbers and booleans,
        // so getByType(3) posts {"type":3}, not "3".
        return JSON.toJSONString(object, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue);
    }

    /**
     * Decides whether a string goes out raw, both for body() and for getShopAssistantList. It
     * returns true only when the trimmed text starts with "{" and fastjson parses it as an object.
     */
    private static boolean isJsonObject(String text) {
        // A cheap prefix test first rejects null, the empty string, arrays such as "[1,2]" and
        // plain values, before any parsing. Surrounding whitespace is ignored, so " {}" passes
        // this test.
        if (text == null || !text.trim().startsWith("{")) {
            return false;
        }
        try {
            // Parsing checks the whole text. "{}" counts as an object. "{bad" makes fastjson throw
            // a JSONException, which is a RuntimeException, so it counts as not an object and gets
            // wrapped under its parameter name.
            return JSON.parseObject(text) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    // ---- Login/auth, account & passwords ----

    public static Observable<ResponseData<GLoginModel>> login(String json) {
        // The anonymous TypeReference subclass keeps the full generic type at run time, which is
        // how fastjson knows to parse the data field as GLoginModel; a plain class literal would
        // lose the type argument. When json is a JSON object text, it forms the whole body.
        return call("login", body("json", json), new TypeReference<ResponseData<GLoginModel>>() {});
    }

    public static Observable<ResponseData<Object>> logout() {
        // No arguments, so send() posts "{}". With data typed Object, fastjson leaves it as a
        // JSONObject, JSONArray or plain value for the caller to read.
        return call("logout", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getByType(int type) {
        // The int is boxed and posted as a number: getByType(2) sends {"type":2}.
        return call("getByType", body("type", type), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<AgreementModel>> getAgreement(String type) {
        // Shares its endpoint with the int overload below. This one posts the type as a JSON
        // string ({"type":"2"}) and parses data into AgreementModel.
        return call("getAgreement", body("type", type), new TypeReference<ResponseData<AgreementModel>>() {});
    }

    public static Observable<ResponseData<Object>> getAgreement(int type) {
        // Posts the type as a number ({"type":2}) and leaves data untyped. Callers of the two
        // overloads therefore get different reply types from one endpoint.
        return call("getAgreement", body("type", type), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<GGrophicsSmsCode>> getGraphicsSmsCode() {
        // Empty-body request; data is parsed into GGrophicsSmsCode.
        return call("getGraphicsSmsCode", null, new TypeReference<ResponseData<GGrophicsSmsCode>>() {});
    }

    public static Observable<ResponseData<Object>> requestFirstSmsCode(String phone, String captcha, String captchaKey) {
        // Posts three fields in this order, and a null captcha or key is still sent as an explicit
        // null. The four members after it build the same body and differ only in the endpoint
        // path.
        return call("requestFirstSmsCode", body("phone", phone, "captcha", captcha, "captchaKey", captchaKey), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> requestSecondSmsCode(String phone, String captcha, String captchaKey) {
        return call("requestSecondSmsCode", body("phone", phone, "captcha", captcha, "captchaKey", captchaKey), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> requestThirdSmsCode(String phone, String captcha, String captchaKey) {
        return call("requestThirdSmsCode", body("phone", phone, "captcha", captcha, "captchaKey", captchaKey), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> sendPasswordSmsCode(String phone, String captcha, String captchaKey) {
        return call("sendPasswordSmsCode", body("phone", phone, "captcha", captcha, "captchaKey", captchaKey), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> sendVerifySmsCode(String phone, String captcha, String captchaKey) {
        return call("sendVerifySmsCode", body("phone", phone, "captcha", captcha, "captchaKey", captchaKey), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> checkVerifyCode(String phone, String verifyCode) {
        // Two-field body, for example {"phone":"139","verifyCode":"1234"}, with data left untyped.
        return call("checkVerifyCode", body("phone", phone, "verifyCode", verifyCode), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> resetPassword(String phone, String password) {
        // Same endpoint as the one-argument overload below, but it also sends a password field and
        // leaves data untyped.
        return call("resetPassword", body("phone", phone, "password", password), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<String>> resetPassword(String phone) {
        // A single argument, so a phone text that is a JSON object would be sent raw; any other
        // value posts {"phone":...}. Data is parsed as a String.
        return call("resetPassword", body("phone", phone), new TypeReference<ResponseData<String>>() {});
    }

    public static Observable<BaseBooModel> resetAdminPassword(String account, String password) {
        // Parses the whole reply into BaseBooModel rather than ResponseData, so the caller reads
        // the envelope's code itself.
        return call("resetAdminPassword", body("account", account, "password", password), new TypeReference<BaseBooModel>() {});
    }

    public static Observable<ResponseData<String>> modifyPassword(String merchantId, String phone, String account, String verifyCode) {
        // Four string fields posted in parameter order, nulls kept; data is parsed as a String.
        return call("modifyPassword", body("merchantId", merchantId, "phone", phone, "account", account, "verifyCode", verifyCode), new TypeReference<ResponseData<String>>() {});
    }

    public static Observable<ResponseData<String>> resetSettingsFirst(String request) {
        // When request is a JSON object text, it is the entire body; anything else is wrapped as
        // {"request":...}. resetSettingsSecond below applies the same rule on its own endpoint.
        return call("resetSettingsFirst", body("request", request), new TypeReference<ResponseData<String>>() {});
    }

    public static Observable<ResponseData<String>> resetSettingsSecond(String request) {
        return call("resetSettingsSecond", body("request", request), new TypeReference<ResponseData<String>>() {});
    }

    public static Observable<ResponseData<String>> updateSettings(String oldPassword, String newPassword, String confirmPassword) {
        // The three password fields are sent side by side. This method neither compares
        // newPassword with confirmPassword nor encodes any of them.
        return call("updateSettings", body("oldPassword", oldPassword, "newPassword", newPassword, "confirmPassword", confirmPassword), new TypeReference<ResponseData<String>>() {});
    }

    public static Observable<ResponseData<String>> saveSetting(String isGroupRanking) {
        // The flag is a String, so saveSetting("1") posts {"isGroupRanking":"1"} with a quoted
        // value, not a number.
        return call("saveSetting", body("isGroupRanking", isGroupRanking), new TypeReference<ResponseData<String>>() {});
    }

    public static Observable<BaseBooModel> cancelAccount() {
        // Empty body; the whole reply is parsed as BaseBooModel.
        return call("cancelAccount", null, new TypeReference<BaseBooModel>() {});
    }

    public static Observable<ResponseData<InfoModel>> getUserInfo() {
        return call("getUserInfo", null, new TypeReference<ResponseData<InfoModel>>() {});
    }

    public static Observable<ResponseData<Object>> updateInfo(String request) {
        // Posts to the updateIncomeInfo endpoint, not updateInfo as its name and the
        // three-argument overload suggest, and leaves data untyped.
        return call("updateIncomeInfo", body("request", request), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<String>> updateInfo(String oldManagePassword, String managePassword, String confirmManagePassword) {
        // Posts to updateInfo with three password fields; data is parsed as a String.
        return call("updateInfo", body("oldManagePassword", oldManagePassword, "managePassword", managePassword, "confirmManagePassword", confirmManagePassword), new TypeReference<ResponseData<String>>() {});
    }


    // ---- Home / merchant info & status ----

    public static Observable<ResponseData<InfoModel>> getInfo() {
        // getInfo, merchantInfo and getShopInfo all parse data into InfoModel, each from its own
        // endpoint and each with an empty body.
        return call("getInfo", null, new TypeReference<ResponseData<InfoModel>>() {});
    }

    public static Observable<ResponseData<InfoModel>> merchantInfo() {
        return call("merchantInfo", null, new TypeReference<ResponseData<InfoModel>>() {});
    }

    public static Observable<ResponseData<Object>> getMerchantInfo() {
        return call("getMerchantInfo", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getMerchantData() {
        return call("getMerchantData", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<InfoModel>> getShopInfo() {
        return call("getShopInfo", null, new TypeReference<ResponseData<InfoModel>>() {});
    }

    public static Observable<ResponseData<InformationModel>> getInformation() {
        return call("getInformation", null, new TypeReference<ResponseData<InformationModel>>() {});
    }

    public static Observable<ResponseData<BannerModel>> getBanners() {
        // data is parsed as a single BannerModel object, not as a list.
        return call("getBanners", null, new TypeReference<ResponseData<BannerModel>>() {});
    }

    public static Observable<GNoticeModel> getNotice() {
        // Unlike the overload below, this one sends "{}" and parses the whole reply into
        // GNoticeModel.
        return call("getNotice", null, new TypeReference<GNoticeModel>() {});
    }

    public static Observable<ResponseData<Object>> getNotice(String recordId) {
        // Same endpoint with a recordId field. This form leaves data untyped inside ResponseData.
        return call("getNotice", body("recordId", recordId), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getNoticeDetail(String id) {
        return call("getNoticeDetail", body("id", id), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<GOemDetailsModel> getOemDetails() {
        // Whole-reply parse into GOemDetailsModel, with an empty body.
        return call("getOemDetails", null, new TypeReference<GOemDetailsModel>() {});
    }

    public static Observable<GThemModel> getThem() {
        // Also parsed as a whole reply, into GThemModel, with no ResponseData around it.
        return call("getThem", null, new TypeReference<GThemModel>() {});
    }

    public static Observable<QrsnModel> getQrsn() {
        // getQrsn and setDefaultDevice below both parse the whole reply into QrsnModel. Only
        // setDefaultDevice sends a field, {"qrSn":...}.
        return call("getQrsn", null, new TypeReference<QrsnModel>() {});
    }

    public static Observable<QrsnModel> setDefaultDevice(String qrSn) {
        return call("setDefaultDevice", body("qrSn", qrSn), new TypeReference<QrsnModel>() {});
    }

    public static Observable<ResponseData<Object>> getPayChannel() {
        return call("getPayChannel", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getByCode(String code) {
        return call("getByCode", body("code", code), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getData() {
        return call("getData", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> uploadRecord(String staffName, int goodsId, int yearCardRecordId, String logMessage) {
        // Mixed types keep their JSON kinds: uploadRecord("s1", 5, 12, "ok") posts
        // {"staffName":"s1","goodsId":5,"yearCardRecordId":12,"logMessage":"ok"}.
        return call("uploadRecord", body("staffName", staffName, "goodsId", goodsId, "yearCardRecordId", yearCardRecordId, "logMessage", logMessage), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getStatus() {
        return call("getStatus", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getStatusByType(int type) {
        return call("getStatusByType", body("type", type), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getSettings() {
        // The no-argument form sends "{}" and the overload below sends {"type":n}. Both share the
        // endpoint and the untyped data.
        return call("getSettings", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getSettings(int type) {
        return call("getSettings", body("type", type), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> updateShopName(String json) {
        // A json that is a JSON object text is the whole body; otherwise it is wrapped as
        // {"json":...}.
        return call("updateShopName", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<List<QueryOrderModel>>> queryOrders() {
        // The TypeReference names a List, so fastjson parses the data array element by element
        // into QueryOrderModel. getOrderList below yields the same type from another endpoint.
        return call("queryOrders", null, new TypeReference<ResponseData<List<QueryOrderModel>>>() {});
    }


    // ---- Reports / statistics ----

    public static Observable<ResponseData<Object>> fetchForCode100() {
        // Empty-body request with data left untyped; fetchForCode101 below does the same on its
        // own endpoint.
        return call("fetchForCode100", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> fetchForCode101() {
        return call("fetchForCode101", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> fetchForCode103(HttpParams params) {
        // The HttpParams entries become top-level fields, and their values are text, so an entry
        // "size"→["10"] posts {"size":"10"} as a string. fetchForCode104 and fetchForCode105 take
        // the same path.
        return call("fetchForCode103", body("params", params), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> fetchForCode104(HttpParams params) {
        return call("fetchForCode104", body("params", params), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> fetchForCode105(HttpParams params) {
        return call("fetchForCode105", body("params", params), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> fetchForCode106(int timeType, String merchantId) {
        // timeType goes out as a number and merchantId as a string: fetchForCode106(1, "m9") posts
        // {"timeType":1,"merchantId":"m9"}. fetchForCode107 builds the same body.
        return call("fetchForCode106", body("timeType", timeType, "merchantId", merchantId), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> fetchForCode107(int timeType, String merchantId) {
        return call("fetchForCode107", body("timeType", timeType, "merchantId", merchantId), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getStatistics(String type, String source) {
        // Both values are strings, so numeric-looking types are posted quoted.
        return call("getStatistics", body("type", type, "source", source), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getPageRecord(int pageNo, int pageSize, String rechargeType, String payStatus) {
        // getPageRecord(1, 20, null, "1") posts
        // {"pageNo":1,"pageSize":20,"rechargeType":null,"payStatus":"1"}. This endpoint's paging
        // field is pageNo, where most others here use pageNum.
        return call("getPageRecord", body("pageNo", pageNo, "pageSize", pageSize, "rechargeType", rechargeType, "payStatus", payStatus), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getAllSummary(String json) {
        // A JSON object json is the whole body. getSummary, getStatisticsData and
        // getStatisticsDataV2 below follow the same rule.
        return call("getAllSummary", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getSummary() {
        return call("getSummary", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getSummary(String json) {
        // Shares its endpoint with the no-argument getSummary above, which posts "{}" instead.
        return call("getSummary", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getStatisticsData(String json) {
        return call("getStatisticsData", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getStatisticsDataV2(String json) {
        return call("getStatisticsDataV2", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getShop() {
        return call("getShop", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getStaffStatistics() {
        return call("getStaffStatistics", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getStaffStatisticsPage() {
        return call("getStaffStatisticsPage", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> submitParams(HttpParams params) {
        // HttpParams entries become top-level fields; a params with no entries posts "{}".
        return call("submitParams", body("params", params), new TypeReference<ResponseData<Object>>() {});
    }


    // ---- Ledger / orders / settlement records ----

    public static Observable<ResponseData<Object>> getDetails(String orderNo) {
        return call("getDetails", body("orderNo", orderNo), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getScreenLedgers() {
        return call("getScreenLedgers", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<List<GACtivePolicy>>> getActivePolicies(String merchantId, int isAll) {
        // isAll is an int and is posted as a number; data is a list of GACtivePolicy.
        return call("getActivePolicies", body("merchantId", merchantId, "isAll", isAll), new TypeReference<ResponseData<List<GACtivePolicy>>>() {});
    }

    public static Observable<ResponseData<TradeModel>> getTrade(int dayType) {
        // getTrade(7) posts {"dayType":7}; data is parsed into one TradeModel.
        return call("getTrade", body("dayType", dayType), new TypeReference<ResponseData<TradeModel>>() {});
    }

    public static Observable<ResponseData<List<QueryOrderModel>>> getOrderList(int pageNum) {
        // Only a page number is sent, with no page size.
        return call("getOrderList", body("pageNum", pageNum), new TypeReference<ResponseData<List<QueryOrderModel>>>() {});
    }

    public static Observable<ResponseData<Object>> getOrder(String orderNo) {
        return call("getOrder", body("orderNo", orderNo), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getOrderDetail(String orderNo) {
        return call("getOrderDetail", body("orderNo", orderNo), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getSettlePage(int pageNum, int pageSize, int branchType, String shopId) {
        // getSettlePage(1, 10, 0, "s1") posts
        // {"pageNum":1,"pageSize":10,"branchType":0,"shopId":"s1"}.
        return call("getSettlePage", body("pageNum", pageNum, "pageSize", pageSize, "branchType", branchType, "shopId", shopId), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<BillingRecordModel>> getBillingRecords(int pageNum, int pageSize) {
        // data is one BillingRecordModel rather than a list, although the call is paged.
        // getFeerateList below does the same with FeerateModel.
        return call("getBillingRecords", body("pageNum", pageNum, "pageSize", pageSize), new TypeReference<ResponseData<BillingRecordModel>>() {});
    }

    public static Observable<ResponseData<FeerateModel>> getFeerateList(int pageNum, int pageSize) {
        return call("getFeerateList", body("pageNum", pageNum, "pageSize", pageSize), new TypeReference<ResponseData<FeerateModel>>() {});
    }


    // ---- Refund ----

    public static Observable<ResponseData<Object>> getRefindDetails(String refundNo) {
        // The endpoint path is the method name exactly as written, getRefindDetails.
        return call("getRefindDetails", body("refundNo", refundNo), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<RefundModel> getRefund(String json) {
        // Whole-reply parse into RefundModel. The json argument follows the JSON-object rule of
        // body().
        return call("getRefund", body("json", json), new TypeReference<RefundModel>() {});
    }


    // ---- Payment / scan pay ----

    public static Observable<PayScancodeModel> submitPayment(String authCode, String transAmount, String timestamp, String sign, String remark, String staffNo, String staffName, String merchantId, String cashierNo, String cashierName) {
        // Ten string fields in this order, nulls kept. transAmount stays a string, so "0.10" is
        // posted exactly as given. timestamp and sign come from the caller; nothing here computes
        // or checks them. The whole reply is parsed into PayScancodeModel.
        return call("submitPayment", body("authCode", authCode, "transAmount", transAmount, "timestamp", timestamp, "sign", sign, "remark", remark, "staffNo", staffNo, "staffName", staffName, "merchantId", merchantId, "cashierNo", cashierNo, "cashierName", cashierName), new TypeReference<PayScancodeModel>() {});
    }

    public static Observable<PayScancodeModel> createScanPay(String authCode, String transAmount, String timestamp, String sign, String remark) {
        // Posts only the first five fields of submitPayment, without the staff, merchant or
        // cashier fields, to its own endpoint.
        return call("createScanPay", body("authCode", authCode, "transAmount", transAmount, "timestamp", timestamp, "sign", sign, "remark", remark), new TypeReference<PayScancodeModel>() {});
    }

    public static Observable<PayScancodeModel> queryPayResult(String timestamp, String sign, String orderNo) {
        // The reply is parsed whole, as for the other payment members, so the caller reads code
        // and msg from PayScancodeModel.
        return call("queryPayResult", body("timestamp", timestamp, "sign", sign, "orderNo", orderNo), new TypeReference<PayScancodeModel>() {});
    }

    public static Observable<PayScancodeModel> queryPayScancode(String chargeId, String code, String type) {
        // Three string fields; type is a string here, so it is posted quoted.
        return call("queryPayScancode", body("chargeId", chargeId, "code", code, "type", type), new TypeReference<PayScancodeModel>() {});
    }


    // ---- Wallet / withdrawal / receiving purse ----

    public static Observable<ResponseData<GWallet>> getWallet() {
        // Empty body; data is parsed into GWallet.
        return call("getWallet", null, new TypeReference<ResponseData<GWallet>>() {});
    }

    public static Observable<ResponseData<Object>> getBalance() {
        return call("getBalance", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> withdraw(String json) {
        // A JSON object json is the whole body, otherwise {"json":...}; data is left untyped.
        return call("withdraw", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getRecords(int bizGroup, int pageNum, int pageSize) {
        // getRecords(2, 1, 20) posts {"bizGroup":2,"pageNum":1,"pageSize":20}. The no-argument
        // overload below posts "{}" to the same endpoint.
        return call("getRecords", body("bizGroup", bizGroup, "pageNum", pageNum, "pageSize", pageSize), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getRecords() {
        return call("getRecords", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> walletInfo() {
        return call("walletInfo", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> balance() {
        return call("balance", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> purseSummary() {
        return call("purseSummary", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<ReceivingPurseStatusModel>> purseStatus() {
        // purseStatus and getReceivingPurseStatus both parse data into ReceivingPurseStatusModel,
        // each from its own endpoint.
        return call("purseStatus", null, new TypeReference<ResponseData<ReceivingPurseStatusModel>>() {});
    }

    public static Observable<ResponseData<Object>> withdrawRecords() {
        return call("withdrawRecords", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> withdrawChannels() {
        return call("withdrawChannels", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> channelDetail(String channel) {
        return call("channelDetail", body("channel", channel), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> updateReceivingPurse(String json) {
        // updateReceivingPurse and openReceivingPurse below send their json the same way to
        // different endpoints.
        return call("updateReceivingPurse", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> openReceivingPurse(String json) {
        return call("openReceivingPurse", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<ReceivingPurseStatusModel>> getReceivingPurseStatus() {
        return call("getReceivingPurseStatus", null, new TypeReference<ResponseData<ReceivingPurseStatusModel>>() {});
    }

    public static Observable<ResponseData<Object>> queryPage(int pageNum, int pageSize) {
        return call("queryPage", body("pageNum", pageNum, "pageSize", pageSize), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> submitRequest(String request) {
        return call("submitRequest", body("request", request), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getList(HttpParams params) {
        // getList and getPage below both spread an HttpParams into the body.
        return call("getList", body("params", params), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getPage(HttpParams params) {
        return call("getPage", body("params", params), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getDetail(String id) {
        return call("getDetail", body("id", id), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getPageList(int pageNum, int pageSize, Integer type) {
        // type is a boxed Integer, so null is allowed and posted as a field: getPageList(1, 10,
        // null) posts {"pageNum":1,"pageSize":10,"type":null}.
        return call("getPageList", body("pageNum", pageNum, "pageSize", pageSize, "type", type), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> queryByKeyword(String keyword) {
        return call("queryByKeyword", body("keyword", keyword), new TypeReference<ResponseData<Object>>() {});
    }


    // ---- Authorisation ----

    public static Observable<ResponseData<WxAuthModel>> getWxAuth() {
        // getWxAuth and getAliPayAuth below take no arguments and parse data into their own
        // models.
        return call("getWxAuth", null, new TypeReference<ResponseData<WxAuthModel>>() {});
    }

    public static Observable<ResponseData<AliPayAuthModel>> getAliPayAuth() {
        return call("getAliPayAuth", null, new TypeReference<ResponseData<AliPayAuthModel>>() {});
    }


    // ---- Bank cards & settlement account ----

    public static Observable<ResponseData<List<AddressModel>>> addressList(String parentCode, int level) {
        // addressList, getAddresses and getAddressList build the same body
        // {"parentCode":...,"level":n} and parse a List<AddressModel>; only the endpoint differs.
        return call("addressList", body("parentCode", parentCode, "level", level), new TypeReference<ResponseData<List<AddressModel>>>() {});
    }

    public static Observable<ResponseData<List<BankInfoModel>>> bankInfo(String cardNo) {
        // data is parsed as a list of BankInfoModel, even though one card number is sent.
        return call("bankInfo", body("cardNo", cardNo), new TypeReference<ResponseData<List<BankInfoModel>>>() {});
    }

    public static Observable<ResponseData<Object>> validateAccount(String cardNo) {
        return call("validateAccount", body("cardNo", cardNo), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> updateCardInfo(String json) {
        return call("updateCardInfo", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> checkBankCard(String cardNo) {
        return call("checkBankCard", body("cardNo", cardNo), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<List<BankModel>>> getBanks(String keyword, String channelCode) {
        // Two string filters, both kept when null.
        return call("getBanks", body("keyword", keyword, "channelCode", channelCode), new TypeReference<ResponseData<List<BankModel>>>() {});
    }

    public static Observable<ResponseData<List<BankInfoModel>>> getBankInfo(String bank) {
        return call("getBankInfo", body("bank", bank), new TypeReference<ResponseData<List<BankInfoModel>>>() {});
    }

    public static Observable<ResponseData<BookModel>> getBookInfo(String bank) {
        // The argument goes out under "bank", as for getBankInfo above, but data is parsed into
        // one BookModel.
        return call("getBookInfo", body("bank", bank), new TypeReference<ResponseData<BookModel>>() {});
    }

    public static Observable<ResponseData<List<BankModel>>> getBankList(String parentCode, String type) {
        // Both values are strings, type included.
        return call("getBankList", body("parentCode", parentCode, "type", type), new TypeReference<ResponseData<List<BankModel>>>() {});
    }

    public static Observable<ResponseData<List<BankInfoModel>>> getBankInfoList(String bankCode) {
        return call("getBankInfoList", body("bankCode", bankCode), new TypeReference<ResponseData<List<BankInfoModel>>>() {});
    }

    public static Observable<ResponseData<Object>> recognizeCode(String file) {
        // The file argument is a String posted as a JSON value; this method reads no file
        // contents. uploadBankCardOcr and uploadIdCardOcr below treat their file arguments the
        // same way.
        return call("recognizeCode", body("file", file), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<List<AddressModel>>> getAddresses(String parentCode, int level) {
        return call("getAddresses", body("parentCode", parentCode, "level", level), new TypeReference<ResponseData<List<AddressModel>>>() {});
    }

    public static Observable<ResponseData<List<AddressModel>>> getAddressList(String parentCode, int level) {
        return call("getAddressList", body("parentCode", parentCode, "level", level), new TypeReference<ResponseData<List<AddressModel>>>() {});
    }

    public static Observable<ResponseData<GAddress>> getGAddress(String address) {
        // data is parsed into one GAddress.
        return call("getGAddress", body("address", address), new TypeReference<ResponseData<GAddress>>() {});
    }


    // ---- Merchant onboarding / income update ----

    public static Observable<ResponseData<Object>> getIncomeDetail() {
        return call("getIncomeDetail", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getIncomeUpdataDetails() {
        // getIncomeUpdataDetails and getIncomeUpdateDetails post to two endpoints whose names
        // differ in one letter. Each sends "{}" and leaves data untyped.
        return call("getIncomeUpdataDetails", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getIncomeUpdateDetails() {
        return call("getIncomeUpdateDetails", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<List<GIndustrysModel>>> getIndustries(String search) {
        // data is a list of GIndustrysModel; a null search posts {"search":null}.
        return call("getIndustries", body("search", search), new TypeReference<ResponseData<List<GIndustrysModel>>>() {});
    }

    public static Observable<ResponseData<List<GIndustryTypeModel>>> getIndustryTypes(int type) {
        // type is posted as a number; data is a list of GIndustryTypeModel.
        return call("getIndustryTypes", body("type", type), new TypeReference<ResponseData<List<GIndustryTypeModel>>>() {});
    }

    public static Observable<ResponseData<Object>> getScopeByMcc(HttpParams params) {
        return call("getScopeByMcc", body("params", params), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<List<ScopeModel>>> getScopes(String request) {
        // A JSON object request forms the body; the reply data is a list of ScopeModel.
        return call("getScopes", body("request", request), new TypeReference<ResponseData<List<ScopeModel>>>() {});
    }

    public static Observable<ResponseData<SpeckBookModel>> getSpeckBook(String speckBookId) {
        return call("getSpeckBook", body("speckBookId", speckBookId), new TypeReference<ResponseData<SpeckBookModel>>() {});
    }

    public static Observable<ResponseData<Object>> getQueryResult(String status) {
        return call("getQueryResult", body("status", status), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<String>> submitForm(String form) {
        // A JSON object form is the whole body; data is parsed as a String.
        return call("submitForm", body("form", form), new TypeReference<ResponseData<String>>() {});
    }

    public static Observable<BaseBooModel> submitBaseInfo(String json) {
        // Whole-reply parse into BaseBooModel, like resetAdminPassword and cancelAccount.
        return call("submitBaseInfo", body("json", json), new TypeReference<BaseBooModel>() {});
    }

    public static Observable<ResponseData<Object>> verifyCode(String code) {
        return call("verifyCode", body("code", code), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> verifyIdCard(String idNumber) {
        return call("verifyIdCard", body("idNumber", idNumber), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getResponseData() {
        return call("getResponseData", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getLicenseDemo(String filePath) {
        // filePath is sent as a string value; nothing is read from the path here.
        return call("getLicenseDemo", body("filePath", filePath), new TypeReference<ResponseData<Object>>() {});
    }


    // ---- OCR & upload/OSS ----

    public static Observable<ResponseData<OssBean>> getOssConfig() {
        // getOssConfig, ossConfig and getOssToken post "{}" to three endpoints and parse the same
        // OssBean.
        return call("getOssConfig", null, new TypeReference<ResponseData<OssBean>>() {});
    }

    public static Observable<ResponseData<OssBean>> ossConfig() {
        return call("ossConfig", null, new TypeReference<ResponseData<OssBean>>() {});
    }

    public static Observable<ResponseData<OssBean>> getOssToken() {
        return call("getOssToken", null, new TypeReference<ResponseData<OssBean>>() {});
    }

    public static Observable<ResponseData<OcrBankModel>> ocrBankCard(String image) {
        // image is a String posted under "image". ocrIdCard below uses the same field but parses
        // OcrCardModel.
        return call("ocrBankCard", body("image", image), new TypeReference<ResponseData<OcrBankModel>>() {});
    }

    public static Observable<ResponseData<OcrCardModel>> ocrIdCard(String image) {
        return call("ocrIdCard", body("image", image), new TypeReference<ResponseData<OcrCardModel>>() {});
    }

    public static Observable<ResponseData<OcrCardModel>> ocrCard(String path) {
        // ocrCard and ocrImage both send a path string, but their data types differ: OcrCardModel
        // and OcrModel.
        return call("ocrCard", body("path", path), new TypeReference<ResponseData<OcrCardModel>>() {});
    }

    public static Observable<ResponseData<OcrModel>> ocrImage(String path) {
        return call("ocrImage", body("path", path), new TypeReference<ResponseData<OcrModel>>() {});
    }

    public static Observable<ResponseData<OcrBankModel>> recognizeBankCard(String request) {
        // recognizeBankCard and recognizeIdCard both apply the JSON-object rule to request.
        return call("recognizeBankCard", body("request", request), new TypeReference<ResponseData<OcrBankModel>>() {});
    }

    public static Observable<ResponseData<OcrCardModel>> recognizeIdCard(String request) {
        return call("recognizeIdCard", body("request", request), new TypeReference<ResponseData<OcrCardModel>>() {});
    }

    public static Observable<ResponseData<OcrBankModel>> uploadBankCardOcr(String file) {
        return call("uploadBankCardOcr", body("file", file), new TypeReference<ResponseData<OcrBankModel>>() {});
    }

    public static Observable<ResponseData<OcrCardModel>> uploadIdCardOcr(String file) {
        return call("uploadIdCardOcr", body("file", file), new TypeReference<ResponseData<OcrCardModel>>() {});
    }


    // ---- Branches ----

    public static Observable<ResponseData<BranchManagementModel>> getBranchManagement(int pageNum, int pageSize) {
        // Paged request whose data is a single BranchManagementModel.
        return call("getBranchManagement", body("pageNum", pageNum, "pageSize", pageSize), new TypeReference<ResponseData<BranchManagementModel>>() {});
    }

    public static Observable<ResponseData<BranchInformationModel>> getBranchInfo(String type, String number) {
        // type and number are both strings: getBranchInfo("1", "n2") posts
        // {"type":"1","number":"n2"}.
        return call("getBranchInfo", body("type", type, "number", number), new TypeReference<ResponseData<BranchInformationModel>>() {});
    }

    public static Observable<ResponseData<List<ShopModel>>> getShopList() {
        // Empty body; data is a list of ShopModel.
        return call("getShopList", null, new TypeReference<ResponseData<List<ShopModel>>>() {});
    }


    // ---- Shop assistants / staff ----

    /**
     * Two callers, two forms: with a JSON query (PShopAssistantListModel: paging and filters) the reply is one
     * page, GShopAssistantListModel; with a check-stand id it is that stand's assistants,
     * List<RelevanceShopAssistantModel>. The declared type is left raw so that both callers' observers fit.
     */
    @SuppressWarnings("rawtypes")
    public static Observable getShopAssistantList(String request) {
        // The test sets both the body and the reply type. getShopAssistantList("{\"pageNum\":1}")
        // posts that text and parses GShopAssistantListModel, while getShopAssistantList("c7")
        // posts {"checkStandId":"c7"} and parses a list of RelevanceShopAssistantModel. A null or
        // malformed JSON text takes the second branch. The JSON branch passes request straight to
        // call(), which gives the same body that body() would.
        return isJsonObject(request)
                ? call("getShopAssistantList", request, new TypeReference<ResponseData<GShopAssistantListModel>>() {})
                : call("getShopAssistantList", body("checkStandId", request), new TypeReference<ResponseData<List<RelevanceShopAssistantModel>>>() {});
    }

    public static Observable<ResponseData<GShopAssistantDetailsModel>> getShopAssistantDetails(String id) {
        // data is parsed into one GShopAssistantDetailsModel.
        return call("getShopAssistantDetails", body("id", id), new TypeReference<ResponseData<GShopAssistantDetailsModel>>() {});
    }

    public static Observable<ResponseData<List<GShopAssistLedgerModel>>> getShopAssistLedger(String merchantId) {
        return call("getShopAssistLedger", body("merchantId", merchantId), new TypeReference<ResponseData<List<GShopAssistLedgerModel>>>() {});
    }

    public static Observable<ResponseData<List<CheckStandAndShopAssistModel>>> getCheckStandAndShopAssists(String merchantId) {
        // Posts {"merchantId":...}, as getShopAssistLedger above does, and parses a list of
        // CheckStandAndShopAssistModel.
        return call("getCheckStandAndShopAssists", body("merchantId", merchantId), new TypeReference<ResponseData<List<CheckStandAndShopAssistModel>>>() {});
    }

    public static Observable<ResponseData<Object>> getVerifyCode(String json) {
        // getVerifyCode and the three record members after it each send their json by the
        // JSON-object rule and leave data untyped.
        return call("getVerifyCode", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> confirmRecord(String json) {
        return call("confirmRecord", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> cancelRecord(String json) {
        return call("cancelRecord", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> applyRecord(String json) {
        return call("applyRecord", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<List<RelevanceShopAssistantModel>>> getRelevanceShopAssistants(String storeId) {
        // Keyed by storeId, where the non-JSON form of getShopAssistantList uses checkStandId.
        // Both parse a list of RelevanceShopAssistantModel.
        return call("getRelevanceShopAssistants", body("storeId", storeId), new TypeReference<ResponseData<List<RelevanceShopAssistantModel>>>() {});
    }

    public static Observable<ResponseData<Object>> submitRelevanceShopAssistants(String json) {
        return call("submitRelevanceShopAssistants", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> cancelStaff(String checkStandId, String staffId) {
        // Two ids, posted in order as {"checkStandId":...,"staffId":...}.
        return call("cancelStaff", body("checkStandId", checkStandId, "staffId", staffId), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getStaffList(String storeMerchantNo) {
        return call("getStaffList", body("storeMerchantNo", storeMerchantNo), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getStaffListWithDisabled(String storeMerchantNo, boolean disable) {
        // The boolean stays a JSON boolean: getStaffListWithDisabled("s1", true) posts
        // {"storeMerchantNo":"s1","disable":true}.
        return call("getStaffListWithDisabled", body("storeMerchantNo", storeMerchantNo, "disable", disable), new TypeReference<ResponseData<Object>>() {});
    }


    // ---- Check stands / cashier desks ----

    public static Observable<ResponseData<CheckStandModel>> getCheckStandList(int pageNum, int pageSize, String merchantId) {
        // getCheckStandList filters by merchantId and getCheckStands below by keyword. Both parse
        // one CheckStandModel page.
        return call("getCheckStandList", body("pageNum", pageNum, "pageSize", pageSize, "merchantId", merchantId), new TypeReference<ResponseData<CheckStandModel>>() {});
    }

    public static Observable<ResponseData<CheckStandModel>> getCheckStands(int pageNum, int pageSize, String keyword) {
        return call("getCheckStands", body("pageNum", pageNum, "pageSize", pageSize, "keyword", keyword), new TypeReference<ResponseData<CheckStandModel>>() {});
    }

    public static Observable<ResponseData<CheckStandDetailsModel>> getCheckStandDetails(String id) {
        // data is parsed into one CheckStandDetailsModel.
        return call("getCheckStandDetails", body("id", id), new TypeReference<ResponseData<CheckStandDetailsModel>>() {});
    }

    public static Observable<ResponseData<Object>> saveCheckStand(String json) {
        return call("saveCheckStand", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> deleteCheckStand(String id) {
        // deleteCheckStand and unbindCheckStand below post the same {"id":...} body to different
        // endpoints.
        return call("deleteCheckStand", body("id", id), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> unbindCheckStand(String id) {
        return call("unbindCheckStand", body("id", id), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<List<CashiersModel>>> getCashiers() {
        // Empty body; data is a list of CashiersModel, while getAllCashiers and getCashierPage
        // below leave theirs untyped.
        return call("getCashiers", null, new TypeReference<ResponseData<List<CashiersModel>>>() {});
    }

    public static Observable<ResponseData<Object>> getCashierDetail(String registrationId) {
        return call("getCashierDetail", body("registrationId", registrationId), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getCashierBindState() {
        return call("getCashierBindState", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> checkCashierNo(String cashierNo) {
        return call("checkCashierNo", body("cashierNo", cashierNo), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getCashierPage(int pageNum, int pageSize) {
        return call("getCashierPage", body("pageNum", pageNum, "pageSize", pageSize), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getAllCashiers() {
        return call("getAllCashiers", null, new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> getCashier(String cashierNo, boolean isLoading) {
        // isLoading is posted to the server as a boolean field, for example
        // {"cashierNo":"c1","isLoading":false}; bindCashier builds the same body.
        return call("getCashier", body("cashierNo", cashierNo, "isLoading", isLoading), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> bindCashier(String cashierNo, boolean isLoading) {
        return call("bindCashier", body("cashierNo", cashierNo, "isLoading", isLoading), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> removeCashier(String cashierNo) {
        // removeCashier and modifyCashier send only the cashier number.
        return call("removeCashier", body("cashierNo", cashierNo), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> modifyCashier(String cashierNo) {
        return call("modifyCashier", body("cashierNo", cashierNo), new TypeReference<ResponseData<Object>>() {});
    }


    // ---- Devices / broadcast / voice ----

    public static Observable<ResponseData<List<RelevanceDeviceModel>>> getDeviceList(String checkStandId) {
        // Keyed by checkStandId, while getRelevanceDevices below uses storeId. Both parse a list
        // of RelevanceDeviceModel.
        return call("getDeviceList", body("checkStandId", checkStandId), new TypeReference<ResponseData<List<RelevanceDeviceModel>>>() {});
    }

    public static Observable<ResponseData<List<GEquipmentModel>>> getEquipmentList(String merchantId) {
        // data is a list of GEquipmentModel.
        return call("getEquipmentList", body("merchantId", merchantId), new TypeReference<ResponseData<List<GEquipmentModel>>>() {});
    }

    public static Observable<ResponseData<List<RelevanceDeviceModel>>> getRelevanceDevices(String storeId) {
        return call("getRelevanceDevices", body("storeId", storeId), new TypeReference<ResponseData<List<RelevanceDeviceModel>>>() {});
    }

    public static Observable<ResponseData<Object>> submitRelevanceDevices(String json) {
        return call("submitRelevanceDevices", body("json", json), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<Object>> cancelDevices(String checkStandId, String deviceId) {
        // Two ids, posted as {"checkStandId":...,"deviceId":...}.
        return call("cancelDevices", body("checkStandId", checkStandId, "deviceId", deviceId), new TypeReference<ResponseData<Object>>() {});
    }

    public static Observable<ResponseData<GVoiceConfigModel>> getVoiceConfig() {
        // Empty body; data is parsed into GVoiceConfigModel.
        return call("getVoiceConfig", null, new TypeReference<ResponseData<GVoiceConfigModel>>() {});
    }

    public static Observable<ResponseData<String>> updateVoiceMode(String json) {
        // updateVoiceMode and updateVoiceStatus send json by the JSON-object rule and parse data
        // as a String.
        return call("updateVoiceMode", body("json", json), new TypeReference<ResponseData<String>>() {});
    }

    public static Observable<ResponseData<String>> updateVoiceStatus(String json) {
        return call("updateVoiceStatus", body("json", json), new TypeReference<ResponseData<String>>() {});
    }


    // ---- Shift turnover ----

    public static Observable<ResponseData<GShiftTurnOverRecordModel>> getShiftTurnOverRecords(String json) {
        // A JSON object json is the whole body; data is one GShiftTurnOverRecordModel.
        return call("getShiftTurnOverRecords", body("json", json), new TypeReference<ResponseData<GShiftTurnOverRecordModel>>() {});
    }

    public static Observable<ResponseData<GShiftTurnOverRecordDetailsModel>> getShiftTurnOverRecordDetails(String id) {
        // data is one GShiftTurnOverRecordDetailsModel.
        return call("getShiftTurnOverRecordDetails", body("id", id), new TypeReference<ResponseData<GShiftTurnOverRecordDetailsModel>>() {});
    }


    // ---- Messages ----

    public static Observable<ResponseData<GMessageCenterModel>> getMessageCenter() {
        // Empty body; data is parsed into GMessageCenterModel.
        return call("getMessageCenter", null, new TypeReference<ResponseData<GMessageCenterModel>>() {});
    }

    public static Observable<ResponseData<Object>> getCategory() {
        // Empty body; data is left untyped.
        return call("getCategory", null, new TypeReference<ResponseData<Object>>() {});
    }
}
