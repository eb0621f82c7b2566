// Part of the stand-in backend (see StubServer): what the main screen and its first tab ask for after login:
// merchant/shop info, takings, recent orders, banners, notices, messages, app config (OEM details, voice/IoT
// settings, latest version) and the push registration.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class HomeRoutes {

    /** orderStatus of a paid order. */
    static final int PAID = 4;
    /** orderStatus of a refunded order. */
    static final int REFUNDED = 22;

    private HomeRoutes() {
    }

    static final String[] INFO_KEYS = {"havingSettleFeeRate", "account", "activityPolicyId", "activityPolicyName",
            "channelBehalfPayCode", "channelCode", "createTime", "isFlagBranchShop", "isFlagManagePassword",
            "merchantAuditMsg", "merchantAuditStatus", "merchantId", "merchantName", "merchantType", "settleTo",
            "shopName", "shopType", "wxAuthState", "wxAuthStateName", "zfbAuthState"};

    /** InfoModel of the caller: the merchant, plus staffInfo when the caller is an assistant. */
    static JSONObject info(Store store, Call call) {
        JSONObject info = Store.pick(store.merchant(call), INFO_KEYS);
        JSONObject staff = store.staff(call);
        if (staff != null) {
            info.put("staffInfo", Store.pick(staff, "staffId", "staffName", "staffNo", "staffPhone"));
        }
        return info;
    }

    /** Start of today (local time) in milliseconds, shifted by whole days. */
    static long dayStart(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return c.getTimeInMillis();
    }

    /** The caller's orders: the merchant's, or only the assistant's own for an assistant. */
    static List<JSONObject> orders(Store store, Call call) {
        String merchantId = call.session.merchantId();
        String staffId = call.session.staffId();
        return store.where("orders", o -> merchantId.equals(o.getString("merchantId"))
                && (staffId == null || staffId.equals(o.getString("staffId"))));
    }

    static JSONObject queryOrderModel(JSONObject order) {
        return Store.pick(order, "createTime", "orderNo", "orderStatus", "transAmount", "transType", "content");
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static void register(Store store) {
        StubServer.route("getInfo", call -> info(store, call));
        StubServer.route("getUserInfo", call -> info(store, call));
        StubServer.route("merchantInfo", call -> info(store, call));
        StubServer.route("getShopInfo", call -> info(store, call));

        // {dayType: 1 today | 2 yesterday | 3 last seven days} -> TradeModel {transTotalAmount, transTotalCount}
        StubServer.route("getTrade", call -> {
            int dayType = call.integer("dayType", 1);
            long from;
            long to;
            if (dayType == 2) {
                from = dayStart(-1);
                to = dayStart(0);
            } else if (dayType == 3) {
                from = dayStart(-6);
                to = dayStart(1);
            } else {
                from = dayStart(0);
                to = dayStart(1);
            }
            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            for (JSONObject o : orders(store, call)) {
                long t = Store.parse(o.getString("createTime"));
                if (o.getIntValue("orderStatus") == PAID && t >= from && t < to) {
                    total = total.add(o.getBigDecimal("transAmount"));
                    count++;
                }
            }
            JSONObject trade = new JSONObject(true);
            trade.put("transTotalAmount", total.doubleValue());
            trade.put("transTotalCount", count);
            return trade;
        });

        // The ten newest orders -> List<QueryOrderModel>
        StubServer.route("queryOrders", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : Store.newestFirst(orders(store, call))) {
                if (rows.size() == 10) {
                    break;
                }
                rows.add(queryOrderModel(o));
            }
            return rows;
        });

        // {pageNum} -> one page (10) of List<QueryOrderModel>
        StubServer.route("getOrderList", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : Store.newestFirst(orders(store, call))) {
                rows.add(queryOrderModel(o));
            }
            return Store.page(rows, call.integer("pageNum", 1), 10).get("rows");
        });

        // BannerModel {total, rows: [{bannerImgUrl, dropUrl, id, topic}]}, banners of the caller's channel
        // (a banner with a dropUrl opens it in HomeH5Activity; "page/banner?id=.." is served by Store.page)
        StubServer.route("getBanners", call -> {
            String channel = store.merchant(call).getString("channelCode");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : store.where("banners", b -> b.getString("channelCode") == null
                    || b.getString("channelCode").equals(channel))) {
                JSONObject row = Store.pick(b, "bannerImgUrl", "dropUrl", "id", "topic");
                // a dropUrl of this server's own pages ("page/...") is given as a full link
                if (row.getString("dropUrl") != null && row.getString("dropUrl").startsWith("page/")) {
                    row.put("dropUrl", store.baseUrl + row.getString("dropUrl"));
                }
                rows.add(row);
            }
            return Store.page(rows, 1, Math.max(1, rows.size()));
        });

        // The newest notice, or null when there is none (GNoticeModel envelope: data {id, title, content, alertContent})
        StubServer.route("getNotice", call -> {
            String id = call.text("recordId");
            if (id != null) {
                return store.require("notices", "id", id, "公告不存在");
            }
            List<JSONObject> notices = Store.newestFirst(store.list("notices").toJavaList(JSONObject.class));
            return notices.isEmpty() ? null : notices.get(0);
        });
        StubServer.route("getNoticeDetail", call -> store.require("notices", "id", call.required("id", "公告"), "公告不存在"));

        // GMessageCenterModel {total, rows}: the caller's messages, newest first
        StubServer.route("getMessageCenter", call -> {
            String merchantId = call.session.merchantId();
            List<JSONObject> rows = Store.newestFirst(store.where("messages", m -> merchantId.equals(m.getString("merchantId"))));
            return Store.page(rows, 1, Math.max(1, rows.size()));
        });

        // GOemDetailsModel envelope, data = the operator's app settings
        StubServer.route("getOemDetails", call -> store.object("oem"));
        // GThemModel envelope, data = the theme the operator set for the merchant app (oem merAppThemeId)
        StubServer.route("getThem", call -> store.require("themes", "id", store.object("oem").getString("merAppThemeId"), "主题不存在"));

        // GVoiceConfigModel: the IoT triple of the caller's merchant and its voice settings
        StubServer.route("getVoiceConfig", call -> {
            JSONObject merchant = store.merchant(call);
            JSONObject iot = store.object("iot");
            JSONObject config = new JSONObject(true);
            config.put("host", iot.getString("host"));
            config.put("productKey", iot.getString("productKey"));
            config.put("deviceName", iot.getString("deviceNamePrefix") + merchant.getString("merchantId"));
            config.put("deviceSecret", merchant.getString("deviceSecret"));
            config.put("topic", "/" + iot.getString("productKey") + "/" + config.getString("deviceName") + "/user/get");
            JSONObject voice = merchant.getJSONObject("voice");
            config.put("voiceEnabled", voice.getIntValue("voiceEnabled"));
            config.put("voiceMode", voice.getIntValue("voiceMode"));
            config.put("voiceMode1", voice.getString("voiceMode1"));
            config.put("voiceMode2", voice.getString("voiceMode2"));
            return config;
        });

        // {voiceMode: 1|2}
        StubServer.route("updateVoiceMode", call -> {
            int mode = call.integer("voiceMode", 0);
            if (mode != 1 && mode != 2) {
                throw new ApiError(400, "播报模式不正确");
            }
            store.merchant(call).getJSONObject("voice").put("voiceMode", mode);
            return "";
        });

        // {voiceEnabled: 0|1}
        StubServer.route("updateVoiceStatus", call -> {
            int enabled = call.integer("voiceEnabled", -1);
            if (enabled != 0 && enabled != 1) {
                throw new ApiError(400, "播报状态不正确");
            }
            store.merchant(call).getJSONObject("voice").put("voiceEnabled", enabled);
            return "";
        });

        // The latest app version (GVerson); the app compares versionNumber with its own
        StubServer.route("getPayChannel", call -> store.object("latestVersion"));
        StubServer.route("getStatus", call -> store.object("latestVersion"));

        // PJpushModel {deviceType, deviceToken}: remembers the push registration of the session
        StubServer.route("getCashierDetail", call -> {
            call.session.pushToken = call.required("deviceToken", "推送注册号");
            return "";
        });
    }
}
