// Part of the stand-in backend (see StubServer): collecting a payment by scanning the customer's pay code (the pay
// gateway: createScanPay for the owner, submitPayment for an assistant on shift, queryPayResult polled for the
// outcome) and the voice announcement of a recorded payment, published on the merchant's IoT topic through the
// LinkKit stand-in's broker. Gateway replies are the envelope {code, msg, data} with code 10000 for success; the
// requests are signed as the app signs them (SHA-1 over the sorted non-empty fields + "&key=" + signKey, upper case).
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linkkit.api.LinkKitBroker;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

final class PaymentRoutes {

    /** The gateway's success code. */
    static final int OK = 10000;
    /** orderStatus of an order the payer has not confirmed yet. */
    static final int PAYING = 3;

    private PaymentRoutes() {
    }

    static String sha1Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signature of the given fields: "k=v&..." over the sorted non-empty ones, then "&key=" + key, SHA-1, upper case. */
    static String sign(JSONObject fields, String key) {
        StringBuilder source = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(fields).entrySet()) {
            if (e.getValue() != null && !"".equals(e.getValue().toString()) && !"sign".equalsIgnoreCase(e.getKey())) {
                source.append(source.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sha1Hex(source + "&key=" + key).toUpperCase();
    }

    /** Checks the request's sign against the named fields of its body. */
    static void verify(Store store, Call call, String... keys) {
        JSONObject fields = new JSONObject();
        for (String k : keys) {
            fields.put(k, call.body.get(k));
        }
        String sent = call.required("sign", "签名");
        if (!sent.equalsIgnoreCase(sign(fields, store.object("payGateway").getString("signKey")))) {
            throw new ApiError(40001, "签名校验失败");
        }
    }

    /** The wallet (transType) a customer's pay code belongs to: 1 WeChat, 2 Alipay, 3 UnionPay QuickPass. */
    static int walletOf(String code) {
        if (code.matches("1[0-5]\\d{16}")) {
            return 1;
        }
        if (code.matches("(2[5-9]|30)\\d{14,22}")) {
            return 2;
        }
        if (code.matches("62\\d{17}")) {
            return 3;
        }
        throw new ApiError(40002, "付款码无效，请扫描顾客的微信、支付宝或云闪付付款码");
    }

    static String walletName(int transType) {
        return transType == 1 ? "微信" : transType == 2 ? "支付宝" : "云闪付";
    }

    /** Creates the paying order of a scanned pay code; staff/cashierNo are null for the owner. */
    static JSONObject createOrder(Store store, Call call, JSONObject staff, String cashierNo) {
        String code = call.required("authCode", "付款码");
        int transType = walletOf(code);
        if (store.find("orders", "authCode", code) != null) {
            throw new ApiError(40003, "付款码已使用，请顾客刷新付款码");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.required("transAmount", "收款金额"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "收款金额不正确");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new ApiError(400, "收款金额不正确");
        }
        if (amount.compareTo(store.object("payGateway").getBigDecimal("singleLimit")) > 0) {
            throw new ApiError(40004, "超出单笔收款限额");
        }
        JSONObject order = new JSONObject(true);
        order.put("orderNo", store.nextId("SP" + Store.now().replaceAll("\\D", "")));
        order.put("merchantId", call.session.merchantId());
        if (staff != null) {
            order.put("staffId", staff.getString("staffId"));
        }
        if (cashierNo != null) {
            order.put("cashierNo", cashierNo);
        }
        order.put("transAmount", amount);
        order.put("transType", transType);
        order.put("orderStatus", PAYING);
        order.put("content", walletName(transType) + "收款");
        order.put("authCode", code);
        order.put("remark", call.text("remark"));
        order.put("createTime", Store.now());
        store.list("orders").add(order);
        return order;
    }

    /** The gateway reply for an order: PayScancodeModel {code 10000, data {orderNo, status, ...}}, signed. */
    static StubServer.Envelope reply(Store store, JSONObject order, String msg) {
        int status = order.getIntValue("orderStatus");
        JSONObject data = new JSONObject(true);
        data.put("createTime", order.getString("createTime"));
        data.put("merchantInfoId", order.getString("merchantId"));
        data.put("message", status == PAYING ? "等待顾客确认支付" : status == HomeRoutes.PAID ? "支付成功" : "支付失败");
        data.put("oemId", store.object("oem").getString("oemId"));
        data.put("orderNo", order.getString("orderNo"));
        data.put("status", status);
        data.put("transAmount", HomeRoutes.money(order.getBigDecimal("transAmount")));
        data.put("transType", order.getIntValue("transType"));
        data.put("sign", sign(data, store.object("payGateway").getString("signKey")));
        return new StubServer.Envelope(OK, msg, data);
    }

    /** Marks a paying order paid and announces it on the merchant's device topic, in the merchant's voice mode. */
    static void recordPayment(Store store, Call call, JSONObject order) {
        order.put("orderStatus", HomeRoutes.PAID);
        order.put("payTime", Store.now());
        int transType = order.getIntValue("transType");
        JSONObject voice = store.merchant(order.getString("merchantId")).getJSONObject("voice");
        order.put("content", voice.getIntValue("voiceMode") == 2
                ? walletName(transType) + "收款" + HomeRoutes.money(order.getBigDecimal("transAmount")) + "元"
                : walletName(transType) + "收款到账");
        JSONObject config = (JSONObject) StubServer.reuse("getVoiceConfig", call);
        LinkKitBroker.publish(config.getString("topic"), HomeRoutes.queryOrderModel(order).toJSONString());
    }

    static void register(Store store) {
        // The cloud knows each merchant's announcement device and its secret (see getVoiceConfig)
        JSONObject iot = store.object("iot");
        for (Object m : store.list("merchants")) {
            JSONObject merchant = (JSONObject) m;
            LinkKitBroker.addDevice(iot.getString("productKey"), iot.getString("deviceNamePrefix") + merchant.getString("merchantId"),
                    merchant.getString("deviceSecret"));
        }

        // The owner scans a customer's pay code: {authCode, transAmount, timestamp, remark, sign} -> a paying order
        StubServer.route("createScanPay", call -> {
            verify(store, call, "authCode", "transAmount", "timestamp", "remark");
            if (call.session.staffId() != null) {
                throw new ApiError(1, "店员请在当班收银台收款");
            }
            return reply(store, createOrder(store, call, null, null), "下单成功");
        });

        // An assistant on shift scans a customer's pay code: also {staffNo, staffName, merchantId, cashierNo, cashierName}
        StubServer.route("submitPayment", call -> {
            verify(store, call, "authCode", "transAmount", "timestamp", "remark", "staffNo", "staffName", "merchantId", "cashierNo", "cashierName");
            JSONObject staff = store.require("staff", "staffId", MoreRoutes.requireStaff(call), "店员不存在");
            if (!staff.getString("staffNo").equals(call.text("staffNo")) || !call.session.merchantId().equals(call.text("merchantId"))) {
                throw new ApiError(1, "店员信息不符");
            }
            JSONObject shift = MoreRoutes.openShift(store, staff.getString("staffId"));
            if (shift == null || !shift.getString("cashierNo").equals(call.text("cashierNo"))) {
                throw new ApiError(1, "请在收银台打卡后使用扫码收款功能！");
            }
            return reply(store, createOrder(store, call, staff, shift.getString("cashierNo")), "下单成功");
        });

        // {timestamp, orderNo, sign}: the order's state; the payer's wallet settles a paying order when asked
        StubServer.route("queryPayResult", call -> {
            verify(store, call, "timestamp", "orderNo");
            JSONObject order = store.find("orders", "orderNo", call.required("orderNo", "订单号"));
            if (order == null || !call.session.merchantId().equals(order.getString("merchantId"))) {
                throw new ApiError(1, "订单不存在");
            }
            if (order.getIntValue("orderStatus") == PAYING) {
                recordPayment(store, call, order);
            }
            return reply(store, order, "查询成功");
        });
    }
}
