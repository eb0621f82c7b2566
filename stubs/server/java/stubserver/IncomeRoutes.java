// Part of the stand-in backend (see StubServer): the merchant's entry data and its change requests (the
// settlement-card change and the merchant-information change wizard), with what their forms look up: regions,
// banks, bank branches, card bins, industry types, business scopes. Also the stand-in for the object storage
// the app uploads photos to (Aliyun OSS in production): getOssConfig hands out an endpoint on this server and a
// security token, the OSS client PUTs to /oss/<key> (path style, as it does for an IP endpoint), and the
// "OCR" routes read the uploaded picture. The stand-in OCR recognises what a picture states as text lines
// "name=value" (cardNum, cardName, name, issuingDate, expiryDate, ...); a picture without them is not
// recognised (an error reply, as a real OCR gives for an unreadable photo).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class IncomeRoutes {

    /** merchantAuditStatus of a merchant whose change request waits for review. */
    static final int UNDER_REVIEW = 3;
    static final String BUCKET = "oss";

    private IncomeRoutes() {
    }

    /** The caller's entry data record. */
    static JSONObject income(Store store, Call call) {
        return store.require("incomes", "merchantId", call.session.merchantId(), "商户进件资料不存在");
    }

    /** A copy of a JSON value whose "oss/..." picture paths are turned into URLs on this server. */
    static Object withUrls(Store store, Object value) {
        if (value instanceof JSONObject) {
            JSONObject copy = new JSONObject(true);
            for (String key : ((JSONObject) value).keySet()) {
                copy.put(key, withUrls(store, ((JSONObject) value).get(key)));
            }
            return copy;
        }
        if (value instanceof JSONArray) {
            JSONArray copy = new JSONArray();
            for (Object item : (JSONArray) value) {
                copy.add(withUrls(store, item));
            }
            return copy;
        }
        if (value instanceof String && ((String) value).startsWith(BUCKET + "/")) {
            return store.baseUrl + value;
        }
        return value;
    }

    /** GIncomeUpdataDetailsModel: the merchant's entry data as the change wizard starts from it. */
    static JSONObject incomeDetails(Store store, Call call) {
        JSONObject merchant = store.merchant(call);
        JSONObject details = (JSONObject) withUrls(store, income(store, call));
        details.put("channelCode", merchant.getString("channelCode"));
        details.put("shopName", merchant.getString("shopName"));
        details.put("merchantAuditStatus", merchant.getIntValue("merchantAuditStatus"));
        details.put("merchantAuditMsg", merchant.getString("merchantAuditMsg"));
        details.put("activityPolicyId", merchant.getString("activityPolicyId"));
        details.put("activityPolicyName", merchant.getString("activityPolicyName"));
        return details;
    }

    /** InformationModel: the same entry data under the names the information screens read (InfoRoutes serves it). */
    static JSONObject information(Store store, Call call) {
        JSONObject merchant = store.merchant(call);
        JSONObject details = incomeDetails(store, call);
        JSONObject info = Store.pick(merchant, "merchantId", "merchantName", "shopName", "account", "shopType", "settleTo",
                "merchantAuditStatus", "merchantAuditMsg");
        info.put("licenseInfoVO", details.get("licenseInfoQueryVO"));
        info.put("legalPersonInfoVO", details.get("legalPersonInfoQueryVO"));
        info.put("settleInfoVO", details.get("settleInfoQueryVO"));
        JSONObject shop = details.getJSONObject("shopInfoIncomeQueryVO");
        JSONObject shopInfo = Store.pick(shop, "businessScope", "manageFineClass", "manageMaxClass", "manageMinClass", "mccCode",
                "shopAddress", "shopMerchantId", "shopType");
        shopInfo.put("shopName", merchant.getString("shopName"));
        info.put("shopInfoVO", shopInfo);
        info.put("isflagUnderReview", merchant.getIntValue("merchantAuditStatus") == UNDER_REVIEW ? 1 : 0);
        return info;
    }

    /**
     * List<AddressModel>: provinces with their cities, and with the cities' districts unless level is 2 (a
     * province/city picker).
     */
    static List<JSONObject> regions(Store store, String parentCode, int depth) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : store.where("regions", r -> parentCode.equals(r.getString("regionParentCode")))) {
            JSONObject node = Store.pick(r, "regionCode", "regionName", "regionParentCode", "regionLevel");
            if (depth > 1) {
                node.put("children", regions(store, r.getString("regionCode"), depth - 1));
            }
            found.add(node);
        }
        return found;
    }

    static List<JSONObject> addressTree(Store store, Call call) {
        return regions(store, "0", call.integer("level", 1) == 2 ? 2 : 3);
    }

    /** List<BankModel>: the banks whose name holds the keyword (all for none). */
    static List<JSONObject> banks(Store store, String keyword) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : store.where("banks", b -> keyword == null || b.getString("bankName").contains(keyword))) {
            rows.add(Store.pick(b, "bankName"));
        }
        return rows;
    }

    /** List<BankInfoModel>: the branches of a bank in a province and city, filtered by a branch-name keyword. */
    static List<JSONObject> branches(Store store, JSONObject query) {
        String bank = query.getString("bankName");
        if (bank == null || bank.trim().isEmpty()) {
            throw new ApiError(400, "请先选择开户银行");
        }
        String province = query.getString("province");
        String city = query.getString("city");
        String keyword = query.getString("subbranchName");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : store.where("bankBranches", b -> bank.equals(b.getString("bankName"))
                && (province == null || province.equals(b.getString("province")))
                && (city == null || city.equals(b.getString("city")))
                && (keyword == null || b.getString("subbranchName").contains(keyword)))) {
            JSONObject row = Store.pick(b, "bankName", "subbranchName", "subbranchCode", "province", "city", "organizationCode");
            row.put("bankType", "1");
            rows.add(row);
        }
        return rows;
    }

    /** GBankCard of a card number: the bank whose card bin starts the number. */
    static JSONObject cardBank(Store store, String cardNo) {
        String number = cardNo == null ? "" : cardNo.replace(" ", "");
        if (number.length() < 12 || !number.matches("[0-9]+")) {
            throw new ApiError(400, "请输入正确的银行卡号");
        }
        for (Object item : store.list("banks")) {
            JSONObject bank = (JSONObject) item;
            for (Object bin : bank.getJSONArray("cardBins")) {
                if (number.startsWith(bin.toString())) {
                    JSONObject card = new JSONObject(true);
                    card.put("bank", bank.getString("bankName"));
                    card.put("abbreviation", bank.getString("abbreviation"));
                    card.put("bankType", bank.getIntValue("bankType"));
                    card.put("cardBin", bin.toString());
                    card.put("cardName", bank.getString("bankName") + "借记卡");
                    card.put("logo", "");
                    return card;
                }
            }
        }
        throw new ApiError(1, "未识别的银行卡号，请核对");
    }

    /** OssBean: where and with what the app uploads photos (this server's /oss/ path, a token of the session). */
    static JSONObject ossConfig(Store store, Call call) {
        JSONObject tokens = store.object("ossTokens");
        String token = store.nextId("STS") + Long.toHexString(System.nanoTime());
        tokens.put(token, call.session.merchantId());
        JSONObject bean = new JSONObject(true);
        bean.put("bucketName", BUCKET);
        bean.put("endpoint", store.baseUrl.substring(0, store.baseUrl.length() - 1));
        bean.put("accessKeyId", "STS." + call.session.merchantId());
        bean.put("accessKeySecret", Long.toHexString(token.hashCode() & 0xffffffffL));
        bean.put("securityToken", token);
        return bean;
    }

    /** The "name=value" lines an uploaded picture states, or an error when the URL names no upload. */
    static JSONObject pictureText(Store store, String picUrl) {
        int at = picUrl == null ? -1 : picUrl.indexOf("/" + BUCKET + "/");
        JSONObject object = at < 0 ? null : store.object("ossObjects").getJSONObject(picUrl.substring(at + BUCKET.length() + 2).split("\\?")[0]);
        if (object == null) {
            throw new ApiError(1, "图片不存在，请重新上传");
        }
        JSONObject fields = new JSONObject(true);
        String text = new String(Base64.getDecoder().decode(object.getString("data")), StandardCharsets.UTF_8);
        for (String line : text.split("[\\r\\n]+")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return fields;
    }

    /**
     * OcrCardModel / OcrBankModel of a PostOcrModel {ocrNo, picUrl, ocrType (3 bank card, else ID card), facade
     * (ID card: 0 portrait side, 1 emblem side)}.
     */
    static JSONObject ocr(Store store, JSONObject request) {
        JSONObject fields = pictureText(store, request.getString("picUrl"));
        int ocrType = request.getIntValue("ocrType");
        int facade = request.getIntValue("facade");
        String[] needed = ocrType == 3 ? new String[]{"cardNum"}
                : facade == 1 ? new String[]{"issuingDate", "expiryDate"} : new String[]{"name", "cardNum"};
        for (String key : needed) {
            if (!fields.containsKey(key)) {
                throw new ApiError(1, ocrType == 3 ? "未识别到银行卡，请上传清晰的银行卡照片" : "未识别到身份证，请上传清晰的身份证照片");
            }
        }
        JSONObject result = new JSONObject(true);
        result.putAll(fields);
        if (ocrType == 3 && !fields.containsKey("cardName")) {
            result.put("cardName", cardBank(store, fields.getString("cardNum")).getString("bank"));
        }
        result.put("ocrNo", request.getString("ocrNo"));
        result.put("picUrl", request.getString("picUrl"));
        result.put("ocrType", ocrType);
        result.put("facade", facade);
        return result;
    }

    /**
     * OcrModel of a business licence picture (PostOcrModel {ocrNo, picUrl, ocrType 2}): the picture's lines under
     * OcrModel's names (dwmc name, shxydm credit code, clrq established, yxq valid until, dz address, ...).
     */
    static JSONObject licenceOcr(Store store, JSONObject request) {
        JSONObject fields = pictureText(store, request.getString("picUrl"));
        for (String key : new String[]{"dwmc", "shxydm", "clrq", "yxq", "dz"}) {
            if (!fields.containsKey(key)) {
                throw new ApiError(1, "未识别到营业执照，请上传清晰的营业执照照片");
            }
        }
        JSONObject result = new JSONObject(true);
        result.putAll(fields);
        result.put("ocrNo", request.getString("ocrNo"));
        result.put("picUrl", request.getString("picUrl"));
        result.put("ocrType", request.getIntValue("ocrType"));
        result.put("facade", request.getIntValue("facade"));
        return result;
    }

    /** The business scope of an MCC code (the last level of the scopes), or the given error. */
    static JSONObject scope(Store store, String mccCode) {
        return store.require("scopes", "businessCode", mccCode, "经营范围不存在");
    }

    /** The merchant id a request names must be the caller's own. */
    static void ownMerchant(Call call, String merchantId) {
        if (merchantId == null || !merchantId.equals(call.session.merchantId())) {
            throw new ApiError(403, "无权修改该商户资料");
        }
    }

    /** Records the request of the call as a change of the caller's merchant (status 0, waiting) in that list. */
    static JSONObject recordChange(Store store, Call call, String idPrefix, String listName) {
        JSONObject change = new JSONObject(true);
        change.put("id", store.nextId(idPrefix));
        change.put("merchantId", call.session.merchantId());
        change.put("status", 0);
        change.put("createTime", Store.now());
        change.put("request", call.body);
        store.list(listName).add(change);
        return change;
    }

    static void register(Store store) {
        StubServer.route("getIncomeUpdateDetails", call -> incomeDetails(store, call));
        StubServer.route("getIncomeUpdataDetails", call -> incomeDetails(store, call));
        // The channel code of the caller's merchant (the settlement-card screen's banks and regions depend on it)
        StubServer.route("getResponseData", call -> store.merchant(call).getString("channelCode"));

        StubServer.route("getAddressList", call -> addressTree(store, call));
        StubServer.route("getAddresses", call -> addressTree(store, call));
        StubServer.route("addressList", call -> addressTree(store, call));

        // {parentCode: bank-name keyword, type: channel code} -> List<BankModel>
        StubServer.route("getBankList", call -> banks(store, call.text("parentCode")));
        StubServer.route("getBanks", call -> banks(store, call.text("keyword")));
        // PostBankInfoModel {bankName, province, city, subbranchName?, channelCode} -> List<BankInfoModel>
        StubServer.route("getBankInfoList", call -> branches(store, call.body));
        StubServer.route("getBankInfo", call -> branches(store, call.body));
        StubServer.route("bankInfo", call -> branches(store, call.body));
        // A typed card number -> GBankCard
        StubServer.route("verifyCode", call -> cardBank(store, call.text("code")));
        StubServer.route("validateAccount", call -> cardBank(store, call.text("cardNo")));
        StubServer.route("checkBankCard", call -> cardBank(store, call.text("cardNo")));

        // {type: enterprise type} -> List<GIndustryTypeModel>
        StubServer.route("getIndustryTypes", call -> {
            int type = call.integer("type", 1);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : store.where("industryTypes", t -> t.getIntValue("enterpriseType") == type)) {
                rows.add((JSONObject) withUrls(store, Store.pick(t, "industryType", "industryTypeName", "industryTypeDemoPic")));
            }
            return rows;
        });
        // List<ScopeModel>, every level (the picker builds the tree from businessParentCode)
        StubServer.route("getScopes", call -> store.list("scopes"));

        StubServer.route("getOssConfig", call -> ossConfig(store, call));
        StubServer.route("ossConfig", call -> ossConfig(store, call));
        StubServer.route("getOssToken", call -> ossConfig(store, call));
        StubServer.route("ocrBankCard", call -> ocr(store, call.body));
        StubServer.route("ocrIdCard", call -> ocr(store, call.body));
        StubServer.route("recognizeBankCard", call -> ocr(store, call.body));
        StubServer.route("recognizeIdCard", call -> ocr(store, call.body));
        StubServer.route("ocrCard", call -> ocr(store, call.body));

        // changeSettleModel -> the id of the settlement-card change request, recorded for review
        StubServer.route("submitForm", call -> {
            ownMerchant(call, call.text("merchantId"));
            int accountType = call.integer("accountType", 0);
            if (accountType < 1 || accountType > 3) {
                throw new ApiError(400, "请选择结算账户类型");
            }
            call.required("settleName", "开户名");
            String mobile = call.required("settleBankMobile", "开户手机号");
            if (!mobile.matches("1[0-9]{10}")) {
                throw new ApiError(400, "请输入正确的开户手机号");
            }
            call.required("settleBankcardFrontPic", accountType == 3 ? "开户许可证" : "银行卡照片");
            String card = call.required("settleBankcardNum", "开户账号");
            String bank = call.required("settleBankName", "开户银行");
            if (accountType != 3 && !bank.equals(cardBank(store, card).getString("bank"))) {
                throw new ApiError(1, "开户账号与开户银行不一致");
            }
            JSONObject branch = store.find("bankBranches", "subbranchCode", call.required("settleSubbranchCode", "开户支行"));
            if (branch == null || !bank.equals(branch.getString("bankName"))) {
                throw new ApiError(1, "开户支行不存在");
            }
            return recordChange(store, call, "SC", "settleChanges").getString("id");
        });

        // PostInComeNew of an update {merchantType, merchantId, incomeShopInfoDTO, incomeLicenseInfoDTO,
        // incomeLegalPersonInfoDTO, incomeSettleInfoDTO, ...}: records the change request and puts the merchant
        // under review; the 小微 path sends it here (updateCardInfo), the 个体 and 企业 paths to updateIncomeInfo
        StubServer.route("updateCardInfo", call -> submitIncome(store, call));
        StubServer.route("updateIncomeInfo", call -> submitIncome(store, call));

        // The entry data the business-information screen opens the change wizard with (GIncomeUpdataDetailsModel)
        StubServer.route("getIncomeDetail", call -> incomeDetails(store, call));
        // PostOcrModel of an uploaded business licence -> OcrModel
        StubServer.route("ocrImage", call -> licenceOcr(store, call.body));
        // PostOcrModel of an uploaded ID card (ocrType 1) or bank card (ocrType 3) -> OcrCardModel / OcrBankModel
        StubServer.route("uploadIdCardOcr", call -> ocr(store, call.body));
        StubServer.route("uploadBankCardOcr", call -> ocr(store, call.body));
        // {businessCode: MCC, channelCode, enterpriseType, merchantType} -> GScopByMccModel of that scope; its
        // prompt names the permit the scope needs ("" for none)
        StubServer.route("getScopeByMcc", call -> {
            JSONObject scope = scope(store, call.required("businessCode", "经营范围"));
            JSONObject reply = Store.pick(scope, "businessCode", "businessLevel", "businessName", "businessParentCode");
            reply.put("prompt", scope.getString("permitPrompt") == null ? "" : scope.getString("permitPrompt"));
            return reply;
        });
        // {filePath: MCC} -> the URL of the sample picture of the permit that scope needs
        StubServer.route("getLicenseDemo", call -> {
            String demo = scope(store, call.required("filePath", "经营范围")).getString("permitDemoPic");
            if (demo == null) {
                throw new ApiError(1, "该经营范围无需经营许可证");
            }
            return withUrls(store, demo);
        });
    }

    /** Records a PostInComeNew as the caller's change request and puts its merchant under review. */
    static String submitIncome(Store store, Call call) {
        ownMerchant(call, call.text("merchantId"));
        JSONObject shop = call.body.getJSONObject("incomeShopInfoDTO");
        JSONObject legal = call.body.getJSONObject("incomeLegalPersonInfoDTO");
        JSONObject settle = call.body.getJSONObject("incomeSettleInfoDTO");
        if (shop == null || legal == null || settle == null) {
            throw new ApiError(400, "商户资料不完整");
        }
        String shopName = shop.getString("shopName");
        if (shopName == null || shopName.trim().isEmpty()) {
            throw new ApiError(400, "请输入商户简称");
        }
        JSONObject license = call.body.getJSONObject("incomeLicenseInfoDTO");
        if (!"1".equals(call.text("merchantType")) && (license == null || license.getString("licensePic") == null
                || license.getString("licensePic").isEmpty())) {
            throw new ApiError(400, "请上传营业执照");
        }
        JSONObject merchant = store.merchant(call);
        if (merchant.getIntValue("merchantAuditStatus") == UNDER_REVIEW) {
            throw new ApiError(1, "商户资料正在审核中，请勿重复提交");
        }
        JSONObject change = recordChange(store, call, "IC", "incomeChanges");
        merchant.put("merchantAuditStatus", UNDER_REVIEW);
        merchant.put("merchantAuditMsg", "");
        return change.getString("id");
    }

    /**
     * The object storage: PUT /oss/<key> with the security token getOssConfig handed out stores the object;
     * GET /oss/<key> returns it, or the seed's own picture of that key (seededObject). Errors are OSS-style XML
     * with a 4xx status.
     */
    static void serveOss(HttpExchange exchange) throws IOException {
        Store store = StubServer.store();
        String key = exchange.getRequestURI().getPath().substring(("/" + BUCKET + "/").length());
        int status = 200;
        byte[] reply = new byte[0];
        synchronized (store) {
            JSONObject objects = store.object("ossObjects");
            if ("PUT".equals(exchange.getRequestMethod())) {
                String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
                // A PUT is accepted on the x-oss-security-token header alone. The Authorization
                // signature, made with the accessKeySecret from getOssConfig, is never checked
                // here, unlike OSS, which refuses a request whose signature does not match. A
                // token stays valid for as long as the store keeps it, unlike an STS token, which
                // expires.
                if (token == null || !store.object("ossTokens").containsKey(token)) {
                    status = 403;
                    reply = ossError("InvalidAccessKeyId", "The security token you provided is invalid.");
                } else {
                    byte[] data = readAll(exchange.getRequestBody());
                    JSONObject object = new JSONObject(true);
                    object.put("merchantId", store.object("ossTokens").getString(token));
                    object.put("size", data.length);
                    object.put("etag", md5(data));
                    object.put("data", Base64.getEncoder().encodeToString(data));
                    objects.put(key, object);
                    exchange.getResponseHeaders().set("ETag", "\"" + object.getString("etag") + "\"");
                }
            } else {
                JSONObject object = objects.getJSONObject(key);
                byte[] data = object != null ? Base64.getDecoder().decode(object.getString("data")) : seededObject(key);
                if (data == null) {
                    status = 404;
                    reply = ossError("NoSuchKey", "The specified key does not exist.");
                } else {
                    reply = data;
                }
            }
        }
        // No Content-Type is stored on PUT or sent back on GET, unlike OSS, which returns the
        // Content-Type given at upload with the object.
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** An object the seed's records name: a placeholder picture under stubs/server/resources/oss/, or null. */
    static byte[] seededObject(String key) throws IOException {
        InputStream in = key.contains("..") ? null : IncomeRoutes.class.getResourceAsStream("/" + BUCKET + "/" + key);
        if (in == null) {
            return null;
        }
        try (InputStream input = in) {
            return readAll(input);
        }
    }

    private static byte[] ossError(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>0</RequestId><HostId>stub</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
