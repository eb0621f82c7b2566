// Part of the stand-in backend (see StubServer): the ledger (day summaries and order lists for the ledger tab and
// its filter), an order's details and its refund, and the settlement records. Everything is computed from the
// "orders" of the store: a refund is an order of its own (orderStatus 22, "transOrderNo" = the refunded order), and
// a settlement is one past day of a shop's orders, settled the day after (T1) at the "settleRule" rate.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class LedgerRoutes {

    static final int REFUNDING = 21;
    static final int REFUND_FAILED = 23;

    private LedgerRoutes() {
    }

    static boolean isRefund(JSONObject order) {
        int status = order.getIntValue("orderStatus");
        return status == REFUNDING || status == HomeRoutes.REFUNDED || status == REFUND_FAILED;
    }

    static BigDecimal amount(JSONObject order) {
        BigDecimal a = order.getBigDecimal("transAmount");
        return a == null ? BigDecimal.ZERO : a;
    }

    /** The merchant ids of the caller's shops: its own first, then its branches. */
    static List<String> shopMerchantIds(Store store, Call call) {
        String own = call.session.merchantId();
        List<String> ids = new ArrayList<>();
        ids.add(own);
        for (JSONObject s : store.where("shops", s -> own.equals(s.getString("parentMerchantId")))) {
            String id = s.getString("shopMerchantId");
            if (id != null && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The merchant ids a query covers: a chosen shop (one of the caller's), all shops, or the caller's own. */
    static List<String> scope(Store store, Call call, String shopMerId, boolean allShops) {
        List<String> mine = shopMerchantIds(store, call);
        if (shopMerId != null) {
            JSONObject shop = store.find("shops", "id", shopMerId);
            String id = shop != null ? shop.getString("shopMerchantId") : shopMerId;
            if (!mine.contains(id)) {
                throw new ApiError(1, "门店不存在");
            }
            List<String> one = new ArrayList<>();
            one.add(id);
            return one;
        }
        if (allShops) {
            return mine;
        }
        List<String> own = new ArrayList<>();
        own.add(call.session.merchantId());
        return own;
    }

    /** The device an order came through: its own deviceId, else the payment code bound at its cash desk. */
    static JSONObject device(Store store, JSONObject order) {
        String deviceId = order.getString("deviceId");
        if (deviceId != null) {
            return store.find("devices", "deviceId", deviceId);
        }
        String cashierNo = order.getString("cashierNo");
        if (cashierNo == null) {
            return null;
        }
        for (JSONObject d : store.where("devices", d -> cashierNo.equals(d.getString("cashierNo"))
                && order.getString("merchantId").equals(d.getString("merchantId")))) {
            return d;
        }
        return null;
    }

    /** The activity policy an order ran under: its own activityType, else its merchant's policy. */
    static JSONObject policy(Store store, JSONObject order) {
        if (order.containsKey("activityType")) {
            return store.find("activePolicies", "type", order.get("activityType"));
        }
        JSONObject merchant = store.find("merchants", "merchantId", order.getString("merchantId"));
        return merchant == null ? null : store.find("activePolicies", "id", merchant.getString("activityPolicyId"));
    }

    static boolean listHas(JSONArray list, Object value) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        if (value == null) {
            return false;
        }
        for (Object o : list) {
            if (String.valueOf(o).equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    /** The caller's orders that a PLedgerModel query selects (all but its time range), in no order. */
    static List<JSONObject> filtered(Store store, Call call, JSONObject q) {
        String staffId = call.session.staffId();
        List<String> merchants = scope(store, call, text(q, "shopMerId"), q.getIntValue("isAllShop") == 1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : store.where("orders", o -> merchants.contains(o.getString("merchantId"))
                && (staffId == null || staffId.equals(o.getString("staffId"))))) {
            JSONObject staff = o.getString("staffId") == null ? null : store.find("staff", "staffId", o.getString("staffId"));
            JSONObject device = device(store, o);
            JSONObject policy = policy(store, o);
            if (listHas(q.getJSONArray("orderStatus"), o.get("orderStatus"))
                    && listHas(q.getJSONArray("transType"), o.get("transType"))
                    && listHas(q.getJSONArray("cashierNos"), o.get("cashierNo"))
                    && listHas(q.getJSONArray("staffNos"), staff == null ? null : staff.get("staffNo"))
                    && listHas(q.getJSONArray("deviceIds"), device == null ? null : device.get("deviceId"))
                    && listHas(q.getJSONArray("activityType"), policy == null ? null : policy.get("type"))) {
                rows.add(o);
            }
        }
        return rows;
    }

    static String text(JSONObject o, String key) {
        String value = o.getString(key);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    static boolean within(JSONObject order, String from, String to) {
        String t = order.getString("createTime");
        return (from == null || t.compareTo(from) >= 0) && (to == null || t.compareTo(to) <= 0);
    }

    static String dayStart(Calendar c) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 00:00:00";
    }

    /** The period a query names: timeStatus 1 this week, 2 this month, 3 last month, else its start and end. */
    static String[] period(JSONObject q) {
        Calendar c = Calendar.getInstance();
        String now = Store.now();
        switch (q.getIntValue("timeStatus")) {
            case 1:
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                if (c.getTimeInMillis() > System.currentTimeMillis()) {
                    c.add(Calendar.DAY_OF_MONTH, -7);
                }
                return new String[]{dayStart(c), now};
            case 2:
                c.set(Calendar.DAY_OF_MONTH, 1);
                return new String[]{dayStart(c), now};
            case 3:
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.DAY_OF_MONTH, -1);
                String end = dayStart(c).substring(0, 10) + " 23:59:59";
                c.set(Calendar.DAY_OF_MONTH, 1);
                return new String[]{dayStart(c), end};
            default:
                String from = text(q, "startTime");
                String to = text(q, "endTime");
                return new String[]{from == null ? Store.format(HomeRoutes.dayStart(0)) : from, to == null ? now : to};
        }
    }

    /** GAllSummartModel of some orders: paid and refunded totals and counts. */
    static JSONObject summary(List<JSONObject> orders, String from, String to) {
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal refunded = BigDecimal.ZERO;
        int paidCount = 0;
        int refundCount = 0;
        for (JSONObject o : orders) {
            if (o.getIntValue("orderStatus") == HomeRoutes.PAID) {
                paid = paid.add(amount(o));
                paidCount++;
            } else if (o.getIntValue("orderStatus") == HomeRoutes.REFUNDED) {
                refunded = refunded.add(amount(o));
                refundCount++;
            }
        }
        JSONObject s = new JSONObject(true);
        s.put("tradeDate", from.substring(0, 10));
        s.put("startTime", from);
        s.put("endTime", to);
        s.put("allCount", orders.size());
        s.put("transTotalAmount", HomeRoutes.money(paid));
        s.put("transTotalCount", paidCount);
        s.put("refundTotalAmount", HomeRoutes.money(refunded));
        s.put("refundTotalCount", refundCount);
        return s;
    }

    /** One row of the ledger lists (GSummartChildModel.RowsDTO). */
    static JSONObject row(Store store, JSONObject o) {
        JSONObject row = Store.pick(o, "orderNo", "orderStatus", "transType", "createTime", "payTime");
        row.put("transAmount", HomeRoutes.money(amount(o)));
        row.put("orderType", isRefund(o) ? 2 : 1);
        JSONObject policy = policy(store, o);
        row.put("activityTypeName", policy == null ? null : policy.getString("name"));
        JSONObject staff = o.getString("staffId") == null ? null : store.find("staff", "staffId", o.getString("staffId"));
        row.put("transOwner", staff != null ? staff.getString("staffName") : o.getString("content"));
        return row;
    }

    /** The refunds made of an order. */
    static List<JSONObject> refundsOf(Store store, JSONObject order) {
        return store.where("orders", r -> order.getString("orderNo").equals(r.getString("transOrderNo")) && isRefund(r));
    }

    /** What has been refunded of an order so far (refunds done or under way). */
    static BigDecimal refunded(Store store, JSONObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject r : refundsOf(store, order)) {
            if (r.getIntValue("orderStatus") != REFUND_FAILED) {
                sum = sum.add(amount(r));
            }
        }
        return sum;
    }

    /** An order of the caller's shops (an assistant: its own), or the error. */
    static JSONObject order(Store store, Call call, String orderNo) {
        JSONObject o = store.find("orders", "orderNo", orderNo);
        String staffId = call.session.staffId();
        if (o == null || !shopMerchantIds(store, call).contains(o.getString("merchantId"))
                || (staffId != null && !staffId.equals(o.getString("staffId")))) {
            throw new ApiError(1, "订单不存在");
        }
        return o;
    }

    static JSONObject refundRecord(Store store, JSONObject r) {
        JSONObject staff = r.getString("staffId") == null ? null : store.find("staff", "staffId", r.getString("staffId"));
        JSONObject rec = new JSONObject(true);
        rec.put("orderNo", r.getString("orderNo"));
        rec.put("transOrderNo", r.getString("transOrderNo"));
        rec.put("transNo", r.getString("transOrderNo"));
        rec.put("merchantId", r.getString("merchantId"));
        rec.put("refundStatus", r.getIntValue("orderStatus"));
        rec.put("refundAmount", amount(r).doubleValue());
        rec.put("realRefundAmount", r.getIntValue("orderStatus") == HomeRoutes.REFUNDED ? amount(r).doubleValue() : 0.0);
        rec.put("refundChargeAmount", "0.00");
        rec.put("failReason", r.getString("failReason"));
        rec.put("createTime", r.getString("createTime"));
        rec.put("refundTime", r.getString("refundTime") != null ? r.getString("refundTime") : r.getString("createTime"));
        rec.put("remark", r.getString("remark"));
        rec.put("staffName", staff == null ? null : staff.getString("staffName"));
        return rec;
    }

    /** LedgerDetailsModel of an order, with its refunds. */
    static JSONObject details(Store store, JSONObject o) {
        JSONObject d = Store.pick(o, "orderNo", "merchantId", "transType", "orderStatus", "createTime", "payTime", "remark",
                "transOrderNo", "cardType");
        if (!d.containsKey("payTime") && o.getIntValue("orderStatus") == HomeRoutes.PAID) {
            d.put("payTime", o.getString("createTime"));
        }
        d.put("transAmount", amount(o).doubleValue());
        d.put("lastRefundAmount", refunded(store, o).doubleValue());
        JSONObject cashier = o.getString("cashierNo") == null ? null : store.find("cashiers", "cashierNo", o.getString("cashierNo"));
        d.put("cashierName", cashier == null ? null : cashier.getString("cashierName"));
        JSONObject staff = o.getString("staffId") == null ? null : store.find("staff", "staffId", o.getString("staffId"));
        d.put("staffName", staff == null ? null : staff.getString("staffName"));
        JSONObject device = device(store, o);
        if (device != null) {
            d.put("deviceSn", device.getString("deviceSn"));
            d.put("deviceAlias", device.getString("deviceAlias"));
            d.put("deviceTypeName", device.getString("deviceTypeName"));
            d.put("qrSn", device.getString("qrSn"));
        }
        JSONObject policy = policy(store, o);
        d.put("activityTypeName", policy == null ? null : policy.getString("name"));
        BigDecimal rate = store.object("settleRule").getBigDecimal("settleRate");
        if (rate != null && !isRefund(o)) {
            d.put("transRate", rate.doubleValue());
            d.put("chargeAmount", HomeRoutes.money(amount(o).multiply(rate).divide(BigDecimal.valueOf(100))));
        }
        List<JSONObject> refunds = new ArrayList<>();
        for (JSONObject r : Store.newestFirst(refundsOf(store, o))) {
            refunds.add(refundRecord(store, r));
        }
        d.put("tradeRefundDetailsList", refunds);
        return d;
    }

    /** The settlements of the given shops: one per shop and past day with orders, newest first. */
    static List<JSONObject> settlements(Store store, List<String> merchants) {
        String today = Store.now().substring(0, 10);
        Map<String, List<JSONObject>> batches = new TreeMap<>(java.util.Collections.reverseOrder());
        for (JSONObject o : store.where("orders", o -> merchants.contains(o.getString("merchantId")))) {
            String day = o.getString("createTime").substring(0, 10);
            if (day.compareTo(today) < 0 && (o.getIntValue("orderStatus") == HomeRoutes.PAID
                    || o.getIntValue("orderStatus") == HomeRoutes.REFUNDED)) {
                batches.computeIfAbsent(day + "/" + o.getString("merchantId"), k -> new ArrayList<>()).add(o);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> batch : batches.entrySet()) {
            String day = batch.getKey().substring(0, 10);
            String merchantId = batch.getKey().substring(11);
            list.add(settlement(store, merchantId, day, batch.getValue()));
        }
        return list;
    }

    /** SettlementDetailsModel of one shop's day: takings less refunds and the charge, paid to its settlement card. */
    static JSONObject settlement(Store store, String merchantId, String day, List<JSONObject> orders) {
        JSONObject rule = store.object("settleRule");
        BigDecimal rate = rule.getBigDecimal("settleRate") == null ? BigDecimal.ZERO : rule.getBigDecimal("settleRate");
        JSONObject summary = summary(orders, day + " 00:00:00", day + " 23:59:59");
        BigDecimal trans = summary.getBigDecimal("transTotalAmount");
        BigDecimal refund = summary.getBigDecimal("refundTotalAmount");
        BigDecimal charge = trans.multiply(rate).divide(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal real = trans.subtract(refund).subtract(charge);
        JSONObject merchant = store.merchant(merchantId);
        JSONObject income = store.find("incomes", "merchantId", merchantId);
        JSONObject card = income == null ? new JSONObject() : income.getJSONObject("settleInfoQueryVO");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Store.parse(day + " 00:00:00"));
        c.add(Calendar.DAY_OF_MONTH, 1);
        String settleTime = Store.format(c.getTimeInMillis() + 9 * 3600_000L);
        boolean ok = real.signum() >= 0;
        JSONObject s = new JSONObject(true);
        s.put("id", "ST" + merchantId + day.replace("-", ""));
        s.put("orderNo", "ST" + merchantId + day.replace("-", ""));
        s.put("merchantId", merchantId);
        s.put("merchantInfoId", merchantId);
        s.put("merchantName", merchant.getString("merchantName"));
        s.put("channelMerchantId", income == null ? null : income.getString("channelMerchantId"));
        s.put("oemId", store.object("oem").getString("oemId"));
        s.put("billTime", day + " 00:00:00");
        s.put("settleDate", settleTime.substring(0, 10));
        s.put("createTime", settleTime);
        s.put("settleTime", settleTime);
        s.put("settleType", rule.getIntValue("settleType"));
        s.put("settleStatus", ok ? 1 : 3);
        s.put("failReason", ok ? null : "结算金额不足，已转入下一结算日");
        s.put("transTotalAmount", HomeRoutes.money(trans));
        s.put("refundTotalAmount", HomeRoutes.money(refund));
        s.put("settleChargeAmount", HomeRoutes.money(charge));
        s.put("planSettleAmount", HomeRoutes.money(real));
        s.put("realSettleAmount", HomeRoutes.money(ok ? real : BigDecimal.ZERO));
        s.put("suspendSettleAmount", "0.00");
        s.put("accountType", card.getIntValue("accountType"));
        s.put("settleBankHolder", card.getString("settleName"));
        s.put("settleBankcardNum", card.getString("settleBankcardNum"));
        s.put("settleBankBranch", card.getString("settleSubbranch"));
        s.put("settleUnionCode", card.getString("settleSubbranchCode"));
        s.put("remark", null);
        return s;
    }

    static void register(Store store) {
        // getSummary() with no body is the message centre's "mark all read" (MoreRoutes); with a PLedgerModel it is
        // the ledger's day summaries.
        StubServer.Handler messageSummary = StubServer.handler("getSummary");

        // GMerchantInfoModel of the caller's merchant
        StubServer.route("getMerchantInfo", call -> HomeRoutes.info(store, call));

        // List<ScreenLefgerModel>: the caller's shops, its own first, each under its merchant id
        StubServer.route("getShop", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (String merchantId : shopMerchantIds(store, call)) {
                JSONObject shop = store.find("shops", "shopMerchantId", merchantId);
                JSONObject merchant = store.merchant(merchantId);
                JSONObject row = new JSONObject(true);
                row.put("id", merchantId);
                row.put("merchantId", merchantId);
                row.put("merchantName", merchant.getString("merchantName"));
                row.put("shopName", shop != null ? shop.getString("shopName") : merchant.getString("shopName"));
                row.put("channelCode", merchant.getString("channelCode"));
                row.put("shopType", shop != null ? shop.getIntValue("shopType") : merchant.getIntValue("shopType"));
                row.put("settleTo", merchant.getIntValue("settleTo"));
                row.put("allBranch", false);
                rows.add(row);
            }
            return rows;
        });

        // PLedgerModel {startTime, endTime, querySize, filters} -> List<GAllSummartModel>: one per day with orders,
        // newest first, up to querySize days ending at endTime
        StubServer.route("getSummary", call -> {
            if (call.body.isEmpty() && messageSummary != null) {
                return messageSummary.handle(call);
            }
            String from = call.text("startTime");
            String to = call.text("endTime");
            int days = call.integer("querySize", 15);
            Map<String, List<JSONObject>> byDay = new TreeMap<>(java.util.Collections.reverseOrder());
            for (JSONObject o : filtered(store, call, call.body)) {
                if (within(o, from, to)) {
                    byDay.computeIfAbsent(o.getString("createTime").substring(0, 10), k -> new ArrayList<>()).add(o);
                }
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> day : byDay.entrySet()) {
                if (rows.size() == days) {
                    break;
                }
                rows.add(summary(day.getValue(), day.getKey() + " 00:00:00", day.getKey() + " 23:59:59"));
            }
            return rows;
        });

        // PLedgerModel {timeStatus | startTime, endTime, filters} -> GAllSummartModel of the whole period
        StubServer.route("getAllSummary", call -> {
            String[] period = period(call.body);
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject o : filtered(store, call, call.body)) {
                if (within(o, period[0], period[1])) {
                    orders.add(o);
                }
            }
            return summary(orders, period[0], period[1]);
        });

        // PLedgerModel {pageNum, pageSize, startTime, endTime, filters} -> GSummartChildModel {total, rows}, newest first
        StubServer.Handler orderPage = call -> {
            String[] period = period(call.body);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : Store.newestFirst(filtered(store, call, call.body))) {
                if (within(o, period[0], period[1])) {
                    rows.add(row(store, o));
                }
            }
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 15));
        };
        StubServer.route("getStatisticsData", orderPage);
        StubServer.route("getStatisticsDataV2", orderPage);

        // {merchantId, isAll} -> List<GACtivePolicy {type, name}>: the policies the shop's orders ran under
        StubServer.route("getActivePolicies", call -> {
            List<String> merchants = scope(store, call, call.text("merchantId"), call.integer("isAll", 0) == 1);
            Map<Object, JSONObject> found = new LinkedHashMap<>();
            for (String merchantId : merchants) {
                JSONObject own = store.find("activePolicies", "id", store.merchant(merchantId).getString("activityPolicyId"));
                if (own != null) {
                    found.put(own.get("type"), Store.pick(own, "type", "name"));
                }
            }
            for (JSONObject o : store.where("orders", o -> merchants.contains(o.getString("merchantId")))) {
                JSONObject p = policy(store, o);
                if (p != null) {
                    found.putIfAbsent(p.get("type"), Store.pick(p, "type", "name"));
                }
            }
            return new ArrayList<>(found.values());
        });

        // {merchantId} -> List<GEquipmentModel {deviceId, deviceAlias}>: the shop's bound devices
        StubServer.route("getEquipmentList", call -> {
            List<String> merchants = scope(store, call, call.text("merchantId"), false);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : store.where("devices", d -> merchants.contains(d.getString("merchantId")))) {
                rows.add(Store.pick(d, "deviceId", "deviceAlias"));
            }
            return rows;
        });

        // {orderNo} -> LedgerDetailsModel
        StubServer.route("getDetails", call -> details(store, order(store, call, call.required("orderNo", "订单号"))));

        // {refundNo} -> GRefindDetailsModel of a refund
        StubServer.route("getRefindDetails", call -> {
            JSONObject r = order(store, call, call.required("refundNo", "退款单号"));
            if (!isRefund(r)) {
                throw new ApiError(1, "退款记录不存在");
            }
            return refundRecord(store, r);
        });

        // PRefindModel {transOrderNo, refundAmount, remark, password (management password, encrypted)} -> RefundModel:
        // refunds (part of) a paid order; the refund is a new order (status 22) tied to it by transOrderNo
        StubServer.route("getRefund", call -> {
            JSONObject o = order(store, call, call.required("transOrderNo", "订单号"));
            JSONObject merchant = store.merchant(o.getString("merchantId"));
            JSONObject owner = store.account(merchant.getString("account"));
            if (owner == null || merchant.getIntValue("isFlagManagePassword") != 1
                    || (!owner.containsKey("managePassword") && !owner.containsKey("sentManagePassword"))) {
                throw new ApiError(1, "请先设置管理密码");
            }
            if (!AccountRoutes.managePasswordMatches(owner, call.required("password", "管理密码"))) {
                throw new ApiError(1, "管理密码错误");
            }
            if (o.getIntValue("orderStatus") != HomeRoutes.PAID || o.getIntValue("transType") == 6) {
                throw new ApiError(1, "该订单不支持退款");
            }
            BigDecimal wanted = call.body.getBigDecimal("refundAmount");
            if (wanted == null || wanted.signum() <= 0) {
                throw new ApiError(400, "请输入退款金额");
            }
            wanted = wanted.setScale(2, BigDecimal.ROUND_HALF_UP);
            if (wanted.compareTo(amount(o).subtract(refunded(store, o))) > 0) {
                throw new ApiError(1, "退款金额不能大于可退金额");
            }
            JSONObject refund = new JSONObject(true);
            refund.put("orderNo", store.nextId("RF" + Store.now().replaceAll("\\D", "")));
            refund.put("merchantId", o.getString("merchantId"));
            if (call.session.staffId() != null) {
                refund.put("staffId", call.session.staffId());
            } else if (o.getString("staffId") != null) {
                refund.put("staffId", o.getString("staffId"));
            }
            refund.put("cashierNo", o.getString("cashierNo"));
            refund.put("transAmount", wanted);
            refund.put("transType", o.getIntValue("transType"));
            refund.put("orderStatus", HomeRoutes.REFUNDED);
            refund.put("content", o.getString("content") == null ? "退款" : o.getString("content").replace("收款", "退款"));
            refund.put("transOrderNo", o.getString("orderNo"));
            refund.put("remark", call.text("remark"));
            refund.put("createTime", Store.now());
            refund.put("refundTime", Store.now());
            store.list("orders").add(refund);
            o.put("refundedAmount", refunded(store, o));

            JSONObject data = new JSONObject(true);
            data.put("merchantInfoId", o.getString("merchantId"));
            data.put("orderNo", refund.getString("orderNo"));
            data.put("transOrderNo", o.getString("orderNo"));
            data.put("refundAmount", HomeRoutes.money(wanted));
            data.put("refundStatus", HomeRoutes.REFUNDED);
            data.put("refundResult", "退款成功");
            return data;
        });

        // (pageNum, pageSize, branchType 1 = all shops, shopId) -> SettlementrecordModel {total, rows}, newest first
        StubServer.route("getSettlePage", call -> {
            List<JSONObject> rows = settlements(store, scope(store, call, call.text("shopId"), call.integer("branchType", 0) == 1));
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 15));
        });

        // {orderNo: a settlement's id} -> SettlementDetailsModel
        StubServer.route("getOrderDetail", call -> {
            String id = call.required("orderNo", "结算单号");
            for (JSONObject s : settlements(store, shopMerchantIds(store, call))) {
                if (id.equals(s.getString("id"))) {
                    return s;
                }
            }
            throw new ApiError(1, "结算记录不存在");
        });

        // {orderNo} -> OrderDetailsModel: one order's settlement and its refunds
        StubServer.route("getOrder", call -> {
            JSONObject o = order(store, call, call.required("orderNo", "订单号"));
            String day = o.getString("createTime").substring(0, 10);
            JSONObject s = null;
            for (JSONObject candidate : settlements(store, shopMerchantIds(store, call))) {
                if (candidate.getString("billTime").startsWith(day) && o.getString("merchantId").equals(candidate.getString("merchantId"))) {
                    s = candidate;
                }
            }
            BigDecimal rate = store.object("settleRule").getBigDecimal("settleRate");
            BigDecimal charge = rate == null ? BigDecimal.ZERO : amount(o).multiply(rate).divide(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
            JSONObject d = Store.pick(o, "merchantId", "orderNo", "transType");
            d.put("payTime", o.getString("payTime") != null ? o.getString("payTime") : o.getString("createTime"));
            d.put("transAmount", HomeRoutes.money(amount(o)));
            d.put("settleRate", rate == null ? "0" : rate.toPlainString());
            d.put("settleChargeAmount", HomeRoutes.money(charge));
            d.put("settleAmount", HomeRoutes.money(amount(o).subtract(charge)));
            d.put("settleStatus", s == null ? 0 : s.getIntValue("settleStatus"));
            d.put("settleTime", s == null ? null : s.getString("settleTime"));
            d.put("shopName", store.merchant(o.getString("merchantId")).getString("shopName"));
            List<JSONObject> refunds = new ArrayList<>();
            for (JSONObject r : refundsOf(store, o)) {
                JSONObject row = new JSONObject(true);
                row.put("id", r.getString("orderNo"));
                row.put("orderNo", r.getString("orderNo"));
                row.put("refundAmount", HomeRoutes.money(amount(r)));
                row.put("refundTime", r.getString("refundTime"));
                row.put("refundStatus", r.getIntValue("orderStatus"));
                refunds.add(row);
            }
            d.put("settleRefunds", refunds);
            return d;
        });
    }
}
