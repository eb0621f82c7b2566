// Part of the stand-in backend (see StubServer): routes beyond the first screen, job by job (payment codes and
// devices, cash desks and the assistant's shifts, authorisation status, shops, messages).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class MoreRoutes {

    private MoreRoutes() {
    }

    /** The assistant's open shift (clocked on, not yet handed over), or null. */
    static JSONObject openShift(Store store, String staffId) {
        for (JSONObject s : store.where("shifts", s -> staffId.equals(s.getString("staffId")))) {
            if (s.getString("workEndTime") == null) {
                return s;
            }
        }
        return null;
    }

    /** The assistant's newest shift, or null. */
    static JSONObject lastShift(Store store, String staffId) {
        JSONObject last = null;
        for (JSONObject s : store.where("shifts", s -> staffId.equals(s.getString("staffId")))) {
            if (last == null || s.getString("workStartTime").compareTo(last.getString("workStartTime")) >= 0) {
                last = s;
            }
        }
        return last;
    }

    /** GStaffStatisticsModel of a shift: its takings and refunds, from the orders made during it. */
    static JSONObject shiftStatistics(Store store, JSONObject shift) {
        JSONObject staff = store.find("staff", "staffId", shift.getString("staffId"));
        JSONObject merchant = store.merchant(staff.getString("merchantId"));
        JSONObject cashier = store.find("cashiers", "cashierNo", shift.getString("cashierNo"));
        long from = Store.parse(shift.getString("workStartTime"));
        long to = shift.getString("workEndTime") == null ? Long.MAX_VALUE : Store.parse(shift.getString("workEndTime"));
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal refund = BigDecimal.ZERO;
        int incomeNum = 0;
        int refundNum = 0;
        for (JSONObject o : store.where("orders", o -> shift.getString("staffId").equals(o.getString("staffId")))) {
            long t = Store.parse(o.getString("createTime"));
            if (t < from || t >= to) {
                continue;
            }
            if (o.getIntValue("orderStatus") == HomeRoutes.PAID) {
                income = income.add(o.getBigDecimal("transAmount"));
                incomeNum++;
            } else if (o.getIntValue("orderStatus") == HomeRoutes.REFUNDED) {
                refund = refund.add(o.getBigDecimal("transAmount"));
                refundNum++;
            }
        }
        JSONObject stats = new JSONObject(true);
        stats.put("address", merchant.getString("shopAddress"));
        stats.put("cashierName", cashier == null ? "" : cashier.getString("cashierName"));
        stats.put("cashierNo", shift.getString("cashierNo"));
        stats.put("incomeAmount", income.doubleValue());
        stats.put("incomeNum", incomeNum);
        stats.put("refundAmount", refund.doubleValue());
        stats.put("refundNum", refundNum);
        stats.put("shopName", merchant.getString("shopName"));
        stats.put("staffName", staff.getString("staffName"));
        stats.put("mobile", staff.getString("staffPhone"));
        stats.put("workStartTime", shift.getString("workStartTime"));
        stats.put("workEndTime", shift.getString("workEndTime"));
        return stats;
    }

    static String requireStaff(Call call) {
        String staffId = call.session.staffId();
        if (staffId == null) {
            throw new ApiError(1, "仅店员可操作");
        }
        return staffId;
    }

    static void register(Store store) {
        // QrsnModel envelope, data = the merchant's payment-code devices [{qrSn, deviceAlias, ..., url, defaultFlag}]
        StubServer.route("getQrsn", call -> {
            String merchantId = call.session.merchantId();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : store.where("devices", d -> merchantId.equals(d.getString("merchantId")) && d.getString("qrSn") != null)) {
                JSONObject row = Store.pick(d, "deviceAlias", "deviceModelName", "deviceTypeName", "qrBg", "devicePic", "qrSn", "defaultFlag");
                row.put("url", store.object("oem").getString("collectionCodePrefix") + d.getString("qrSn"));
                rows.add(row);
            }
            return rows;
        });

        // {qrSn}: makes that payment code the default one; the reply is the updated list (QrsnModel)
        StubServer.route("setDefaultDevice", call -> {
            String merchantId = call.session.merchantId();
            String qrSn = call.required("qrSn", "收款码");
            JSONObject chosen = store.find("devices", "qrSn", qrSn);
            if (chosen == null || !merchantId.equals(chosen.getString("merchantId"))) {
                throw new ApiError(1, "收款码不存在");
            }
            for (JSONObject d : store.where("devices", d -> merchantId.equals(d.getString("merchantId")))) {
                d.put("defaultFlag", d == chosen ? 1 : 0);
            }
            return StubServer.reuse("getQrsn", call);
        });

        // List<CashiersModel>: the merchant's cash desks
        StubServer.route("getCashiers", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : store.where("cashiers", c -> StaffRoutes.ownShop(store, call, c.getString("merchantId")))) {
                JSONObject row = new JSONObject(true);
                row.putAll(c);
                row.put("bindDeviceCount", store.where("devices", d -> c.getString("cashierNo").equals(d.getString("cashierNo"))).size());
                row.put("bindStaffCount", store.where("staff", s -> s.getJSONArray("cashierNos") != null
                        && s.getJSONArray("cashierNos").contains(c.getString("cashierNo"))).size());
                rows.add(row);
            }
            return rows;
        });

        // {cashierNo}: the assistant clocks on at that cash desk (opens a shift)
        StubServer.route("checkCashierNo", call -> {
            String staffId = requireStaff(call);
            String cashierNo = call.required("cashierNo", "收银台");
            JSONObject cashier = store.find("cashiers", "cashierNo", cashierNo);
            if (cashier == null || !call.session.merchantId().equals(cashier.getString("merchantId"))) {
                throw new ApiError(1, "收银台不存在");
            }
            if (openShift(store, staffId) != null) {
                throw new ApiError(1, "该店员已打卡！");
            }
            JSONObject shift = new JSONObject(true);
            shift.put("id", store.nextId("SH"));
            shift.put("staffId", staffId);
            shift.put("cashierNo", cashierNo);
            shift.put("workStartTime", Store.now());
            shift.put("workEndTime", null);
            store.list("shifts").add(shift);
            return shift.getString("id");
        });

        // The assistant hands over (closes the open shift)
        StubServer.route("getCashierBindState", call -> {
            JSONObject shift = openShift(store, requireStaff(call));
            if (shift == null) {
                throw new ApiError(1, "该店员未打卡");
            }
            shift.put("workEndTime", Store.now());
            return shiftStatistics(store, shift);
        });

        // GStaffStatisticsModel of the assistant's open shift, else of the last one (null if never clocked on)
        StubServer.Handler staffStatistics = call -> {
            String staffId = requireStaff(call);
            JSONObject shift = openShift(store, staffId);
            if (shift == null) {
                shift = lastShift(store, staffId);
            }
            return shift == null ? null : shiftStatistics(store, shift);
        };
        StubServer.route("getStaffStatistics", staffStatistics);
        StubServer.route("getStaffStatisticsPage", staffStatistics);

        // WxAuthModel / AliPayAuthModel: the merchant's real-name authorisation with each wallet
        StubServer.route("getWxAuth", call -> store.merchant(call).getJSONObject("wxAuth"));
        StubServer.route("getAliPayAuth", call -> store.merchant(call).getJSONObject("aliPayAuth"));

        // List<ShopModel>: the merchant's shops (itself and its branches)
        StubServer.route("getShopList", call -> store.where("shops", s -> call.session.merchantId().equals(s.getString("merchantId"))
                || call.session.merchantId().equals(s.getString("parentMerchantId"))));

        // CheckStandModel {total, rows}: one page of the merchant's cash desks, filtered by name or number
        // (getCheckStands) or by the shop asked for, the merchant's own when none (getCheckStandList)
        StubServer.Handler checkStands = call -> {
            String keyword = call.text("keyword");
            String shop = !call.body.containsKey("merchantId") ? null : call.text("merchantId") == null ? call.session.merchantId() : call.text("merchantId");
            List<JSONObject> rows = new ArrayList<>();
            for (Object c : (List<?>) StubServer.reuse("getCashiers", call)) {
                JSONObject row = (JSONObject) c;
                if ((shop == null || shop.equals(row.getString("merchantId")))
                        && (keyword == null || row.getString("cashierName").contains(keyword) || row.getString("cashierNo").contains(keyword))) {
                    rows.add(row);
                }
            }
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        };
        StubServer.route("getCheckStandList", checkStands);
        StubServer.route("getCheckStands", checkStands);

        // Message centre: getRecords(bizGroup, pageNum, pageSize) one page of messages of a group (1 notifications,
        // 4 announcements, 0: all); getDetail(id) reads one (and marks it read); getSummary() marks all read;
        // getCategory() the unread messages as a GMessageCenterModel page (total = the unread count)
        StubServer.route("getRecords", call -> {
            if (!call.body.containsKey("pageNum")) {
                throw new ApiError(40400, "stand-in server has no bank-card records yet");
            }
            String merchantId = call.session.merchantId();
            int group = call.integer("bizGroup", 0);
            List<JSONObject> rows = Store.newestFirst(store.where("messages", m -> merchantId.equals(m.getString("merchantId"))
                    && (group == 0 || m.getIntValue("bizGroup") == group)));
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });
        StubServer.route("getDetail", call -> {
            JSONObject m = store.require("messages", "messageId", call.required("id", "消息"), "消息不存在");
            if (!call.session.merchantId().equals(m.getString("merchantId"))) {
                throw new ApiError(1, "消息不存在");
            }
            m.put("readFlag", 1);
            return m;
        });
        StubServer.route("getSummary", call -> {
            int marked = 0;
            for (JSONObject m : store.where("messages", m -> call.session.merchantId().equals(m.getString("merchantId")))) {
                if (m.getIntValue("readFlag") == 0) {
                    m.put("readFlag", 1);
                    marked++;
                }
            }
            return marked;
        });
        StubServer.route("getCategory", call -> {
            String merchantId = call.session.merchantId();
            List<JSONObject> unread = Store.newestFirst(store.where("messages", m -> merchantId.equals(m.getString("merchantId"))
                    && m.getIntValue("readFlag") == 0));
            return Store.page(unread, 1, Math.max(1, unread.size()));
        });

        // GWallet {ableExtractCash, freezeAmount}: paid takings not yet withdrawn, less the refunds
        StubServer.route("getWallet", call -> {
            JSONObject merchant = store.merchant(call);
            BigDecimal balance = BigDecimal.ZERO;
            for (JSONObject o : store.where("orders", o -> merchant.getString("merchantId").equals(o.getString("merchantId")))) {
                if (o.getIntValue("orderStatus") == HomeRoutes.PAID) {
                    balance = balance.add(o.getBigDecimal("transAmount"));
                } else if (o.getIntValue("orderStatus") == HomeRoutes.REFUNDED) {
                    balance = balance.subtract(o.getBigDecimal("transAmount"));
                }
            }
            balance = balance.subtract(merchant.getBigDecimal("withdrawn") == null ? BigDecimal.ZERO : merchant.getBigDecimal("withdrawn"));
            JSONObject wallet = new JSONObject(true);
            wallet.put("ableExtractCash", balance.doubleValue());
            wallet.put("freezeAmount", merchant.getBigDecimal("freezeAmount") == null ? 0.0 : merchant.getBigDecimal("freezeAmount").doubleValue());
            return wallet;
        });
    }
}
