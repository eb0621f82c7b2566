// Part of the stand-in backend (see StubServer): the owner's business reports (summary, customers, trend,
// per-customer and turnover charts, all computed from the orders), the merchant's information screens (entry data
// with fee rates, the shop's short-name change requests) and the branch shops (list and their information).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class InfoRoutes {

    /** updateStatus of a short-name change waiting for review (the app also reads 3 as "under review"). */
    static final int NAME_UNDER_REVIEW = 2;

    private InfoRoutes() {
    }

    /** The caller's branch shops (shops whose parent is the caller's merchant). */
    static List<JSONObject> branches(Store store, Call call) {
        String merchantId = call.session.merchantId();
        return store.where("shops", s -> merchantId.equals(s.getString("parentMerchantId")));
    }

    /** The shop a report asks for: the caller's own merchant when none is named, else one of its branches. */
    static String reportShop(Store store, Call call, String requested) {
        if (call.session.staffId() != null) {
            throw new ApiError(403, "店员无权查看经营报表");
        }
        if (requested == null || requested.equals(call.session.merchantId())) {
            return call.session.merchantId();
        }
        for (JSONObject branch : branches(store, call)) {
            if (requested.equals(branch.getString("merchantId"))) {
                return requested;
            }
        }
        throw new ApiError(403, "无权查看该门店");
    }

    /** Start of a day, week (from Monday) or month (timeType 1, 2, 3), shifted by whole periods. */
    static long periodStart(int timeType, int periodsFromNow) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(HomeRoutes.dayStart(0));
        if (timeType == 2) {
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            c.add(Calendar.WEEK_OF_YEAR, periodsFromNow);
        } else if (timeType == 3) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, periodsFromNow);
        } else {
            c.add(Calendar.DAY_OF_MONTH, periodsFromNow);
        }
        return c.getTimeInMillis();
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** The shop's orders made in [from, to). */
    static List<JSONObject> orders(Store store, String merchantId, long from, long to) {
        return store.where("orders", o -> {
            long t = Store.parse(o.getString("createTime"));
            return merchantId.equals(o.getString("merchantId")) && t >= from && t < to;
        });
    }

    static boolean paid(JSONObject order) {
        return order.getIntValue("orderStatus") == HomeRoutes.PAID;
    }

    /** Who paid: the order's buyer, or the order itself when the buyer is unknown. */
    static String buyer(JSONObject order) {
        return order.getString("buyerId") != null ? order.getString("buyerId") : order.getString("orderNo");
    }

    static BigDecimal amount(List<JSONObject> orders, int status) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject o : orders) {
            if (o.getIntValue("orderStatus") == status) {
                total = total.add(o.getBigDecimal("transAmount"));
            }
        }
        return total;
    }

    static int count(List<JSONObject> orders, int status) {
        int n = 0;
        for (JSONObject o : orders) {
            if (o.getIntValue("orderStatus") == status) {
                n++;
            }
        }
        return n;
    }

    static Set<String> buyers(List<JSONObject> orders) {
        Set<String> found = new HashSet<>();
        for (JSONObject o : orders) {
            if (paid(o)) {
                found.add(buyer(o));
            }
        }
        return found;
    }

    static double divide(BigDecimal amount, int by) {
        return by == 0 ? 0 : amount.divide(BigDecimal.valueOf(by), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The range of a summary query {timeType: 1 today | 2 this week | 3 this month | 4 custom, startDateTime,
     * endDateTime ("yyyy-MM-dd HH:mm:ss", both inclusive)} as [from, to).
     */
    static long[] range(Call call) {
        int timeType = call.integer("timeType", 1);
        if (timeType == 4) {
            String start = call.required("startDateTime", "开始时间");
            String end = call.required("endDateTime", "结束时间");
            long from = Store.parse(start);
            long to = Store.parse(end) + 1000;
            if (from == 0 || to == 1000 || from >= to) {
                throw new ApiError(400, "时间范围不正确");
            }
            return new long[]{from, to};
        }
        return new long[]{periodStart(timeType, 0), periodStart(timeType, 1)};
    }

    /** GManagementTrendModel {items: [{timeStr, timeNum, totalAmount, totalCount}]}: this day by hour, or this week/month by day, oldest first up to now. */
    static JSONObject trend(Store store, Call call) {
        String merchantId = reportShop(store, call, call.text("shopMerchantId"));
        int timeType = call.integer("timeType", 1);
        long now = System.currentTimeMillis();
        List<JSONObject> items = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(periodStart(timeType, 0));
        while (c.getTimeInMillis() <= now) {
            long from = c.getTimeInMillis();
            int num;
            String label;
            if (timeType == 1) {
                num = c.get(Calendar.HOUR_OF_DAY);
                label = String.valueOf(num);
                c.add(Calendar.HOUR_OF_DAY, 1);
            } else {
                num = c.get(Calendar.DAY_OF_MONTH);
                label = format(from, "MM-dd");
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            List<JSONObject> orders = orders(store, merchantId, from, c.getTimeInMillis());
            JSONObject item = new JSONObject(true);
            item.put("timeStr", label);
            item.put("timeNum", num);
            item.put("totalAmount", amount(orders, HomeRoutes.PAID).doubleValue());
            item.put("totalCount", count(orders, HomeRoutes.PAID));
            items.add(item);
        }
        JSONObject trend = new JSONObject(true);
        trend.put("items", items);
        return trend;
    }

    /** The last seven days, weeks or months (timeType 1, 2, 3) of a shop, oldest first: [from, to, label, short label]. */
    static List<Object[]> lastPeriods(int timeType) {
        List<Object[]> periods = new ArrayList<>();
        for (int i = -6; i <= 0; i++) {
            long from = periodStart(timeType, i);
            String label = timeType == 3 ? format(from, "yyyy-MM") : format(from, "yyyy-MM-dd");
            String shortLabel = timeType == 3 ? format(from, "M月") : format(from, "MM-dd");
            periods.add(new Object[]{from, periodStart(timeType, i + 1), label, shortLabel});
        }
        return periods;
    }

    /** ScreenLefgerModel rows: the caller's own shop first, then its branches. */
    static List<JSONObject> shopChoices(Store store, Call call) {
        List<JSONObject> rows = new ArrayList<>();
        JSONObject own = store.merchant(call);
        JSONObject first = Store.pick(own, "merchantId", "merchantName", "shopName", "channelCode", "shopType", "settleTo");
        first.put("id", own.getString("merchantId"));
        rows.add(first);
        for (JSONObject branch : branches(store, call)) {
            rows.add(Store.pick(branch, "id", "merchantId", "merchantName", "shopName", "channelCode", "shopType", "settleTo"));
        }
        return rows;
    }

    /** The newest short-name change request of a merchant, or null. */
    static JSONObject nameRecord(Store store, String merchantId) {
        JSONObject newest = null;
        for (JSONObject r : store.where("shopNameRecords", r -> merchantId.equals(r.getString("merchantId")))) {
            if (newest == null || r.getString("createTime").compareTo(newest.getString("createTime")) >= 0) {
                newest = r;
            }
        }
        return newest;
    }

    /** Adds a merchant's fee rates and settlement fee rates to its information. */
    static JSONObject withRates(Store store, JSONObject info, String merchantId) {
        List<JSONObject> rates = new ArrayList<>();
        for (JSONObject r : store.where("feeRates", r -> merchantId.equals(r.getString("merchantId")))) {
            rates.add(Store.pick(r, "merchantId", "channelCode", "transType", "settleType", "merchantDefaultD0Rate",
                    "merchantDefaultD1Rate", "merchantDefaultD1Limit", "effectiveD0StartTime", "effectiveD0EndTime",
                    "effectiveD1StartTime", "effectiveD1EndTime"));
        }
        info.put("merchantFeeRateVOList", rates);
        info.put("merchantSettleFeeRateQueryVOList", store.where("settleFeeRates", r -> merchantId.equals(r.getString("merchantId"))));
        return info;
    }

    /** BranchInformationModel of one of the caller's branches, from the branch's entry data. */
    static JSONObject branchInformation(Store store, Call call, String merchantId) {
        JSONObject branch = null;
        for (JSONObject b : branches(store, call)) {
            if (b.getString("merchantId").equals(merchantId)) {
                branch = b;
            }
        }
        if (branch == null) {
            throw new ApiError(1, "分店不存在");
        }
        JSONObject income = store.require("incomes", "merchantId", merchantId, "分店资料不存在");
        JSONObject info = Store.pick(branch, "merchantId", "merchantName", "shopName", "account", "shopType", "settleTo",
                "merchantAuditStatus", "merchantAuditMsg");
        info.put("licenseInfoVO", income.get("licenseInfoQueryVO"));
        info.put("legalPersonInfoVO", income.get("legalPersonInfoQueryVO"));
        info.put("settleInfoVO", income.get("settleInfoQueryVO"));
        JSONObject shopInfo = Store.pick(income.getJSONObject("shopInfoIncomeQueryVO"), "businessScope", "manageFineClass",
                "manageMaxClass", "manageMinClass", "mccCode", "shopAddress", "shopMerchantId");
        shopInfo.put("shopName", branch.getString("shopName"));
        shopInfo.put("shopType", branch.getIntValue("shopType"));
        info.put("shopInfoVO", shopInfo);
        return withRates(store, info, merchantId);
    }

    static void register(Store store) {
        // Reports (tab 3). 100: GMerchantInfoModel of the caller; 101: the shops it may switch between.
        StubServer.route("fetchForCode100", call -> StubServer.reuse("getShopInfo", call));
        StubServer.route("fetchForCode101", call -> shopChoices(store, call));
        StubServer.route("getScreenLedgers", call -> shopChoices(store, call));

        // 103: GDataSummaryModel of a range {timeType, shopMerchantId, startDateTime, endDateTime}
        StubServer.route("fetchForCode103", call -> {
            String merchantId = reportShop(store, call, call.text("shopMerchantId"));
            long[] range = range(call);
            List<JSONObject> orders = orders(store, merchantId, range[0], range[1]);
            BigDecimal paid = amount(orders, HomeRoutes.PAID);
            int count = count(orders, HomeRoutes.PAID);
            JSONObject summary = new JSONObject(true);
            summary.put("totalTransAmount", paid.doubleValue());
            summary.put("totalTransNum", count);
            summary.put("totalRefundAmount", amount(orders, HomeRoutes.REFUNDED).doubleValue());
            summary.put("customTransAmount", divide(paid, count));
            summary.put("startDateTime", format(range[0], "yyyy-MM-dd"));
            summary.put("endDateTime", format(range[1] - 1, "yyyy-MM-dd"));
            return summary;
        });

        // 104: GReturnedCustomerModel of a range: buyers paying for the first time, and buyers who paid before it
        StubServer.route("fetchForCode104", call -> {
            String merchantId = reportShop(store, call, call.text("shopMerchantId"));
            long[] range = range(call);
            Set<String> now = buyers(orders(store, merchantId, range[0], range[1]));
            Set<String> before = buyers(orders(store, merchantId, 0, range[0]));
            int back = 0;
            for (String b : now) {
                if (before.contains(b)) {
                    back++;
                }
            }
            JSONObject customers = new JSONObject(true);
            customers.put("newCustomerNum", now.size() - back);
            customers.put("backCustomerNum", back);
            return customers;
        });

        // 105 and ManagementTrendActivity's submitParams: the trend {timeType, shopMerchantId}
        StubServer.route("fetchForCode105", call -> trend(store, call));
        StubServer.route("submitParams", call -> trend(store, call));

        // 106: List<GAverageModel> {timeType, merchantId}: takings and orders per buyer in each of the last 7 periods
        StubServer.route("fetchForCode106", call -> {
            String merchantId = reportShop(store, call, call.text("merchantId"));
            List<JSONObject> rows = new ArrayList<>();
            double previous = 0;
            for (Object[] p : lastPeriods(call.integer("timeType", 1))) {
                List<JSONObject> orders = orders(store, merchantId, (Long) p[0], (Long) p[1]);
                int buyers = buyers(orders).size();
                double average = divide(amount(orders, HomeRoutes.PAID), buyers);
                JSONObject row = new JSONObject(true);
                row.put("timeStr", p[2]);
                row.put("timeStr2", p[3]);
                row.put("averageAmount", average);
                row.put("averageNum", buyers == 0 ? 0 : Math.round((float) count(orders, HomeRoutes.PAID) / buyers));
                row.put("crAverageAmountDeff", BigDecimal.valueOf(average - previous).setScale(2, RoundingMode.HALF_UP).doubleValue());
                previous = average;
                rows.add(row);
            }
            return rows;
        });

        // 107: List<GAmountChartModel> {timeType, merchantId}: takings of each of the last 7 periods and its share in percent
        StubServer.route("fetchForCode107", call -> {
            String merchantId = reportShop(store, call, call.text("merchantId"));
            List<JSONObject> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Object[] p : lastPeriods(call.integer("timeType", 1))) {
                List<JSONObject> orders = orders(store, merchantId, (Long) p[0], (Long) p[1]);
                BigDecimal amount = amount(orders, HomeRoutes.PAID);
                total = total.add(amount);
                JSONObject row = new JSONObject(true);
                row.put("timeStr", p[2]);
                row.put("timeStr2", p[3]);
                row.put("transAmount", amount.doubleValue());
                row.put("transNum", count(orders, HomeRoutes.PAID));
                rows.add(row);
            }
            for (JSONObject row : rows) {
                row.put("proportion", total.signum() == 0 ? 0
                        : row.getBigDecimal("transAmount").multiply(BigDecimal.valueOf(100)).divide(total, 0, RoundingMode.HALF_UP).intValue());
            }
            return rows;
        });

        // InformationModel: the entry data (IncomeRoutes) with the fee rates and the short-name change under way
        StubServer.route("getInformation", call -> {
            JSONObject info = withRates(store, IncomeRoutes.information(store, call), call.session.merchantId());
            JSONObject merchant = store.merchant(call);
            JSONObject licence = info.getJSONObject("licenseInfoVO");
            for (String key : new String[]{"merchantId", "merchantName", "createTime"}) {
                if (licence != null && licence.getString(key) == null) {
                    licence.put(key, merchant.getString(key));
                }
            }
            JSONObject record = nameRecord(store, call.session.merchantId());
            if (record != null) {
                JSONObject shop = info.getJSONObject("shopInfoVO");
                shop.put("updateStatus", record.getIntValue("status"));
                shop.put("updateStatusName", record.getString("statusName"));
                shop.put("updateShopName", record.getString("shopName"));
                shop.put("shopNameRecordId", record.getString("id"));
                shop.put("changeTime", record.getString("createTime"));
                shop.put("updateRecordType", 1);
            }
            return info;
        });

        // PUpdataShopName {merchantId, shopName, shopNameUpdRecordId}: asks for a new short name (reviewed later);
        // a rejected request (status 4) is resubmitted under its id
        StubServer.route("updateShopName", call -> {
            String merchantId = call.required("merchantId", "商户号");
            if (!merchantId.equals(call.session.merchantId()) || call.session.staffId() != null) {
                throw new ApiError(403, "无权修改该商户简称");
            }
            String name = call.required("shopName", "新的商户简称");
            int max = "UMPAY".equals(store.merchant(call).getString("channelCode")) ? 20 : 12;
            if (name.length() > max) {
                throw new ApiError(400, "商户简称不能超过" + max + "个字符");
            }
            JSONObject last = nameRecord(store, merchantId);
            if (last != null && last.getIntValue("status") == NAME_UNDER_REVIEW) {
                throw new ApiError(1, "商户简称修改审核中，请勿重复提交");
            }
            String recordId = call.text("shopNameUpdRecordId");
            JSONObject record = recordId == null ? null : store.require("shopNameRecords", "id", recordId, "修改记录不存在");
            if (record == null) {
                record = new JSONObject(true);
                record.put("id", store.nextId("SNR"));
                record.put("merchantId", merchantId);
                store.list("shopNameRecords").add(record);
            } else if (!merchantId.equals(record.getString("merchantId")) || record.getIntValue("status") != 4) {
                throw new ApiError(1, "该修改记录不能重新提交");
            }
            record.put("shopName", name);
            record.put("status", NAME_UNDER_REVIEW);
            record.put("statusName", "审核中");
            record.put("createTime", Store.now());
            return record.getString("id");
        });

        // BranchManagementModel {total, rows}: one page {pageNum, pageSize} of the caller's branches
        StubServer.route("getBranchManagement", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : branches(store, call)) {
                rows.add(Store.pick(b, "id", "merchantId", "merchantName", "account", "merchantType", "settleTo", "shopName",
                        "merchantAuditStatus", "shopType", "shopMerchantId", "channelCode"));
            }
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        // BranchInformationModel {type: channel code, number: the branch's merchant id}
        StubServer.route("getBranchInfo", call -> branchInformation(store, call, call.required("number", "分店商户号")));
    }
}
