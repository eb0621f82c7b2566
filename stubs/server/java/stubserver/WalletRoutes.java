// Part of the stand-in backend (see StubServer): the merchant's wallets. The merchant wallet (balance = what getWallet
// computes from the orders less what was withdrawn; withdrawals to the withdrawal card with the management password,
// their records, the wallet's flow of entries with its filter), the withdrawal card itself (add or change), the
// receipt ("电签") wallet (open with D0/D1, change the type, close, balance from its entries, withdraw to the settlement
// card with the management password, records) and the marketing wallet (its entries, withdraw, records).
// Some members answer more than one caller: getRecords() without a page is the withdrawal card (with a page it is the
// message centre's), getDetail of a wallet entry id "WF..." is that entry (else a message), getStatus adds the
// withdrawal card's bankCardNo/bankName to the latest version (their fields don't overlap).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletRoutes {

    /** walletState of an open receipt wallet (any other value: not open). */
    static final int OPEN = 1;
    static final int NOT_OPEN = 2;
    /** withdrawType of the receipt wallet: D0 (fee: amount x rate + fixed fee), D1 (no fee); 3 closes the wallet. */
    static final int D0 = 1;
    static final int D1 = 2;
    static final int CLOSE = 3;
    /** payType of a receipt-wallet withdrawal record (GReceiptWithdrawalDetails.getPayTypeStr). */
    static final int PAY_D0 = 0;
    static final int PAY_MARKETING = 4;
    static final int PAY_D1 = 5;
    /** changeType of a merchant-wallet entry. */
    static final int ENTRY_IN = 1;
    static final int ENTRY_OUT = 2;

    private WalletRoutes() {
    }

    static String merchantOnly(Call call) {
        if (call.session.staffId() != null) {
            throw new ApiError(1, "店员无权操作钱包");
        }
        return call.session.merchantId();
    }

    static BigDecimal amount(Object value) {
        try {
            BigDecimal amount = new BigDecimal(String.valueOf(value).trim());
            if (amount.signum() <= 0 || amount.scale() > 2) {
                throw new NumberFormatException();
            }
            return amount;
        } catch (NumberFormatException e) {
            throw new ApiError(400, "请输入正确的提现金额");
        }
    }

    static BigDecimal decimal(JSONObject o, String key) {
        BigDecimal value = o.getBigDecimal(key);
        return value == null ? BigDecimal.ZERO : value;
    }

    static void checkManagePassword(Store store, Call call, String sent) {
        if (store.merchant(call).getIntValue("isFlagManagePassword") != 1) {
            throw new ApiError(1, "请先设置管理密码");
        }
        if (sent == null || !AccountRoutes.managePasswordMatches(call.session.account, sent)) {
            throw new ApiError(1, "管理密码错误");
        }
    }

    static String tail(String cardNo) {
        return cardNo == null || cardNo.length() <= 4 ? cardNo : cardNo.substring(cardNo.length() - 4);
    }

    /** A filter parameter of an HttpParams body (an unset one comes as an empty list), or null. */
    static String param(Call call, String key) {
        Object value = call.body.get(key);
        if (value instanceof List) {
            value = ((List<?>) value).isEmpty() ? null : ((List<?>) value).get(0);
        }
        return value == null || value.toString().trim().isEmpty() ? null : value.toString().trim();
    }

    static <T> T orElse(T value, T fallback) {
        return value == null ? fallback : value;
    }

    // ---- merchant wallet ----

    static JSONObject withdrawCard(Store store, String merchantId) {
        return store.find("withdrawCards", "merchantId", merchantId);
    }

    /** The merchant wallet's entries (GWalletDetailsModel), oldest first, each with the balance after it. */
    static List<JSONObject> walletEntries(Store store, String merchantId) {
        JSONObject merchant = store.merchant(merchantId);
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject o : store.where("orders", o -> merchantId.equals(o.getString("merchantId")))) {
            int status = o.getIntValue("orderStatus");
            if (status != HomeRoutes.PAID && status != HomeRoutes.REFUNDED) {
                continue;
            }
            JSONObject e = new JSONObject(true);
            e.put("id", "WF" + o.getString("orderNo"));
            e.put("changeType", status == HomeRoutes.PAID ? ENTRY_IN : ENTRY_OUT);
            e.put("fundsType", status == HomeRoutes.PAID ? 1 : 2);
            e.put("changeAmount", o.getBigDecimal("transAmount"));
            e.put("serialNo", o.getString("orderNo"));
            e.put("remarks", o.getString("content"));
            e.put("createTime", o.getString("createTime"));
            entries.add(e);
        }
        for (JSONObject w : store.where("withdrawals", w -> merchantId.equals(w.getString("merchantId")))) {
            JSONObject e = new JSONObject(true);
            e.put("id", "WF" + w.getString("id"));
            e.put("changeType", ENTRY_OUT);
            e.put("fundsType", 3);
            e.put("changeAmount", w.getBigDecimal("extractCashApplyAmount"));
            e.put("extractCashFee", w.getBigDecimal("extractCashFee"));
            e.put("bankName", w.getString("bankName"));
            e.put("bankNum", w.getString("bankNum"));
            e.put("serialNo", w.getString("extractCashNo"));
            e.put("remarks", "提现至" + w.getString("bankName") + "(" + tail(w.getString("bankNum")) + ")");
            e.put("createTime", w.getString("createTime"));
            entries.add(e);
        }
        entries.sort((a, b) -> a.getString("createTime").compareTo(b.getString("createTime")));
        BigDecimal balance = BigDecimal.ZERO;
        for (JSONObject e : entries) {
            BigDecimal change = e.getBigDecimal("changeAmount");
            balance = e.getIntValue("changeType") == ENTRY_IN ? balance.add(change) : balance.subtract(change);
            e.put("balance", balance);
            e.put("changeTypeName", e.getIntValue("changeType") == ENTRY_IN ? "入账" : "出账");
            JSONObject type = store.find("walletFundsTypes", "typeVal", e.getString("fundsType"));
            e.put("fundsTypeName", type == null ? "" : type.getString("typeName"));
            e.put("fundsTypeIconUrl", "");
            e.put("shopName", merchant.getString("shopName"));
        }
        return entries;
    }

    /** WalletModel: one page of the entries a filter lets through, newest first, with the totals of their group. */
    static JSONObject walletPage(Store store, Call call) {
        String changeType = param(call, "changeType");
        String fundsType = param(call, "fundsType");
        String start = param(call, "startTime");
        String end = param(call, "endTime");
        String serialNo = param(call, "serialNo");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : Store.newestFirst(walletEntries(store, call.session.merchantId()))) {
            String time = e.getString("createTime");
            if ((changeType == null || changeType.equals(e.getString("changeType")))
                    && (fundsType == null || fundsType.equals(e.getString("fundsType")))
                    && (start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0)
                    && (serialNo == null || e.getString("serialNo").contains(serialNo))) {
                rows.add(e);
            }
        }
        // A date range is one group; otherwise each month is a group ("yyyy-MM" of createTime).
        boolean range = start != null && end != null;
        Map<String, BigDecimal[]> totals = new LinkedHashMap<>();
        for (JSONObject e : rows) {
            BigDecimal[] t = totals.computeIfAbsent(range ? "" : e.getString("createTime").substring(0, 7),
                    k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            t[e.getIntValue("changeType") == ENTRY_IN ? 0 : 1] = t[e.getIntValue("changeType") == ENTRY_IN ? 0 : 1]
                    .add(e.getBigDecimal("changeAmount"));
        }
        for (JSONObject e : rows) {
            BigDecimal[] t = totals.get(range ? "" : e.getString("createTime").substring(0, 7));
            e.put("totalEntry", t[0]);
            e.put("totalBill", t[1]);
        }
        return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 20));
    }

    /** GWithdrawalDetailsModel / GWithdrawalRecordModel row of a merchant-wallet withdrawal. */
    static JSONObject withdrawalRow(JSONObject w) {
        JSONObject row = new JSONObject(true);
        row.putAll(w);
        row.remove("merchantId");
        return row;
    }

    static Object withdraw(Store store, Call call) {
        String merchantId = merchantOnly(call);
        checkManagePassword(store, call, call.text("password"));
        JSONObject card = withdrawCard(store, merchantId);
        if (card == null) {
            throw new ApiError(1, "请先添加银行卡");
        }
        BigDecimal amount = amount(call.body.get("amount"));
        JSONObject rules = store.object("walletRules");
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        if (now.compareTo(rules.getString("acceptanceStartTime")) < 0 || now.compareTo(rules.getString("acceptanceEndTime")) > 0) {
            throw new ApiError(1, "超出提现受理时间");
        }
        if (amount.compareTo(decimal(rules, "extractCashLowerLimit")) < 0 || amount.compareTo(decimal(rules, "extractCashUpperLimit")) > 0) {
            throw new ApiError(1, "提现金额超出范围");
        }
        BigDecimal balance = ((JSONObject) StubServer.reuse("getWallet", call)).getBigDecimal("ableExtractCash");
        if (amount.compareTo(balance) > 0) {
            throw new ApiError(1, "提现金额高于可提现金额");
        }
        BigDecimal fee = decimal(rules, "extractCashFee");
        if (amount.compareTo(fee) <= 0) {
            throw new ApiError(1, "提现金额需大于手续费");
        }
        JSONObject w = new JSONObject(true);
        w.put("id", store.nextId("WD"));
        w.put("merchantId", merchantId);
        w.put("extractCashNo", store.nextId("TX" + System.currentTimeMillis() / 1000));
        w.put("extractCashApplyAmount", amount);
        w.put("extractCashFee", fee);
        w.put("extractCashRealAmount", amount.subtract(fee));
        w.put("bankName", card.getString("bankName"));
        w.put("bankNum", card.getString("bankCardNo"));
        w.put("status", 0);
        w.put("approveStatus", 0);
        w.put("createTime", Store.now());
        w.put("auditTime", "");
        w.put("extractCashSureTime", "");
        w.put("extractCashArrivalTime", "");
        store.list("withdrawals").add(w);
        JSONObject merchant = store.merchant(merchantId);
        merchant.put("withdrawn", decimal(merchant, "withdrawn").add(amount));
        return true;
    }

    /** PAddCardModel {type 1 add | 2 change, bankCardNo, bankName, bankCardType, cardholder, idCard, reserveMobile, pictures}. */
    static Object saveCard(Store store, Call call) {
        String merchantId = merchantOnly(call);
        String cardNo = call.required("bankCardNo", "银行卡号").replace(" ", "");
        String bank = IncomeRoutes.cardBank(store, cardNo).getString("bank");
        String holder = call.required("cardholder", "持卡人姓名");
        String idCard = call.required("idCard", "身份证号码");
        String mobile = call.required("reserveMobile", "预留手机号");
        if (!mobile.matches("1[0-9]{10}")) {
            throw new ApiError(400, "手机号错误，请输入11位数字手机号码");
        }
        String front = call.required("idcardFrontPic", "身份证人像面照片");
        String back = call.required("idcardBackPic", "身份证国徽面照片");
        JSONObject card = withdrawCard(store, merchantId);
        int type = call.integer("type", 1);
        if (type == 1 && card != null) {
            throw new ApiError(1, "已绑定银行卡，请更换银行卡");
        }
        if (type != 1 && card == null) {
            throw new ApiError(1, "尚未绑定银行卡，请先添加");
        }
        if (card == null) {
            card = new JSONObject(true);
            card.put("merchantId", merchantId);
            store.list("withdrawCards").add(card);
        }
        card.put("bankName", bank);
        card.put("bankCardNo", cardNo);
        card.put("bankCardType", call.integer("bankCardType", 1));
        card.put("cardholder", holder);
        card.put("idCard", idCard);
        card.put("reserveMobile", mobile);
        card.put("bankCardImg", orElse(call.text("bankCardImg"), ""));
        card.put("idcardFrontPic", front);
        card.put("idcardBackPic", back);
        return true;
    }

    // ---- receipt and marketing wallets ----

    static JSONObject receipt(Store store, String merchantId) {
        return store.require("receiptWallets", "merchantId", merchantId, "电签钱包不存在");
    }

    /** Sum of a wallet's ("receipt" / "marketing") entries: its balance. */
    static BigDecimal entriesSum(Store store, String merchantId, String wallet) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject e : store.where("receiptWalletEntries", e -> merchantId.equals(e.getString("merchantId")) && wallet.equals(e.getString("wallet")))) {
            sum = sum.add(e.getBigDecimal("amount"));
        }
        return sum;
    }

    /** GReceiptModel of the receipt wallet: balance, frozen, withdrawable and the most that may be shared out. */
    static JSONObject receiptBalance(Store store, String merchantId) {
        JSONObject wallet = receipt(store, merchantId);
        BigDecimal balance = entriesSum(store, merchantId, "receipt");
        BigDecimal frozen = decimal(wallet, "frozenAmount").min(balance.max(BigDecimal.ZERO));
        JSONObject reply = new JSONObject(true);
        reply.put("balanceAmount", balance);
        reply.put("frozenAmount", frozen);
        reply.put("contributoryAmount", balance.subtract(frozen));
        reply.put("bsMaxAmount", decimal(wallet, "bsMaxAmount").min(balance.subtract(frozen)).max(BigDecimal.ZERO));
        return reply;
    }

    /** GMarketingMoneyModel: the marketing wallet's balance (offers), frozen and withdrawable amounts. */
    static JSONObject marketingBalance(Store store, String merchantId) {
        BigDecimal offers = entriesSum(store, merchantId, "marketing");
        BigDecimal frozen = decimal(receipt(store, merchantId), "marketingFrozenAmount").min(offers.max(BigDecimal.ZERO));
        JSONObject reply = new JSONObject(true);
        reply.put("offersAmount", offers);
        reply.put("frozenAmount", frozen);
        reply.put("contributoryAmount", offers.subtract(frozen));
        return reply;
    }

    /** The settlement card the receipt and marketing wallets pay out to: the entry data's, else the withdrawal card. */
    static String[] settleCard(Store store, String merchantId) {
        JSONObject income = store.find("incomes", "merchantId", merchantId);
        JSONObject settle = income == null ? null : income.getJSONObject("settleInfoQueryVO");
        if (settle != null && settle.getString("settleBankcardNum") != null) {
            return new String[]{settle.getString("settleBankName"), settle.getString("settleBankcardNum")};
        }
        JSONObject card = withdrawCard(store, merchantId);
        if (card == null) {
            throw new ApiError(1, "请先绑定结算卡");
        }
        return new String[]{card.getString("bankName"), card.getString("bankCardNo")};
    }

    static JSONObject purseStatus(Store store, Call call) {
        JSONObject wallet = receipt(store, call.session.merchantId());
        JSONObject reply = new JSONObject(true);
        reply.put("walletState", wallet.getIntValue("walletState"));
        reply.put("withdrawType", wallet.getInteger("withdrawType"));
        return reply;
    }

    /** GReceiptWithDrawalModel: what the withdrawal screen of a wallet needs. */
    static JSONObject withdrawInfo(Store store, Call call, boolean marketing) {
        String merchantId = merchantOnly(call);
        JSONObject wallet = receipt(store, merchantId);
        String[] card = settleCard(store, merchantId);
        JSONObject reply = new JSONObject(true);
        reply.put("chargeFee", marketing ? BigDecimal.ZERO : decimal(wallet, "chargeFee"));
        reply.put("withdrawRate", marketing ? BigDecimal.ZERO : decimal(wallet, "withdrawRate"));
        reply.put("contributoryAmount", (marketing ? marketingBalance(store, merchantId) : receiptBalance(store, merchantId)).getBigDecimal("contributoryAmount"));
        reply.put("minWithdrawAmount", marketing ? decimal(wallet, "marketingMinWithdrawAmount") : decimal(wallet, "chargeFee"));
        reply.put("settleBankName", card[0]);
        reply.put("settleBankcardNum", tail(card[1]));
        return reply;
    }

    /** Adds a withdrawal record and its entry (taking the amount off the wallet's balance). */
    static JSONObject payOut(Store store, Call call, String wallet, int payType, BigDecimal amount, BigDecimal fee) {
        String merchantId = call.session.merchantId();
        JSONObject purse = receipt(store, merchantId);
        String[] card = settleCard(store, merchantId);
        JSONObject income = store.find("incomes", "merchantId", merchantId);
        JSONObject r = new JSONObject(true);
        r.put("serialNo", store.nextId("RW" + System.currentTimeMillis() / 1000));
        r.put("orderNo", store.nextId("RO"));
        r.put("merchantId", merchantId);
        r.put("shopName", store.merchant(merchantId).getString("shopName"));
        r.put("merchantMobile", call.session.account.getString("phone"));
        r.put("channelName", purse.getString("channelName"));
        r.put("channelMerchantId", income == null ? "" : income.getString("channelMerchantId"));
        r.put("payType", payType);
        r.put("withdrawAmount", amount);
        r.put("chargeAmount", fee);
        r.put("chargeFee", payType == PAY_D0 ? decimal(purse, "chargeFee") : BigDecimal.ZERO);
        r.put("withdrawRate", payType == PAY_D0 ? decimal(purse, "withdrawRate") : BigDecimal.ZERO);
        r.put("settleState", 0);
        r.put("bankBranch", card[0]);
        r.put("realBankAccount", card[1]);
        r.put("remark", "");
        r.put("createTime", Store.now());
        store.list("receiptWithdrawals").add(r);
        JSONObject e = new JSONObject(true);
        e.put("id", store.nextId("RE"));
        e.put("merchantId", merchantId);
        e.put("wallet", wallet);
        e.put("type", 2);
        e.put("amount", amount.negate());
        e.put("peerAccount", "提现至" + card[0] + "(" + tail(card[1]) + ")");
        e.put("createTime", r.getString("createTime"));
        store.list("receiptWalletEntries").add(e);
        return r;
    }

    /** PReceiptWithrawal {amount, password, payType (4: the marketing wallet)}: a withdrawal to the settlement card. */
    static Object receiptWithdraw(Store store, Call call) {
        String merchantId = merchantOnly(call);
        boolean marketing = call.integer("payType", 0) == PAY_MARKETING;
        JSONObject purse = receipt(store, merchantId);
        if (!marketing && purse.getIntValue("walletState") != OPEN) {
            throw new ApiError(1, "电签钱包未开通");
        }
        checkManagePassword(store, call, call.text("password"));
        BigDecimal amount = amount(call.body.get("amount"));
        JSONObject info = withdrawInfo(store, call, marketing);
        if (amount.compareTo(info.getBigDecimal("contributoryAmount")) > 0) {
            throw new ApiError(1, "提现金额高于可提现金额");
        }
        if (marketing) {
            if (amount.compareTo(info.getBigDecimal("minWithdrawAmount")) < 0) {
                throw new ApiError(1, "提现金额小于最低可提现金额");
            }
            payOut(store, call, "marketing", PAY_MARKETING, amount, BigDecimal.ZERO);
            return true;
        }
        boolean d0 = purse.getIntValue("withdrawType") == D0;
        BigDecimal fee = d0 ? amount.multiply(decimal(purse, "withdrawRate")).add(decimal(purse, "chargeFee")).setScale(2, BigDecimal.ROUND_HALF_UP)
                : BigDecimal.ZERO;
        if (amount.compareTo(d0 ? fee : decimal(purse, "chargeFee")) <= 0) {
            throw new ApiError(1, "提现金额小于或等于最低可提现金额");
        }
        payOut(store, call, "receipt", d0 ? PAY_D0 : PAY_D1, amount, fee);
        return true;
    }

    /** UpdateReceivingPurseModel {channelWithdrawType: 1 D0 | 2 D1 | 3 close (the balance is paid out D1)}. */
    static Object updatePurse(Store store, Call call) {
        String merchantId = merchantOnly(call);
        JSONObject purse = receipt(store, merchantId);
        if (purse.getIntValue("walletState") != OPEN) {
            throw new ApiError(1, "电签钱包未开通");
        }
        int type = call.integer("channelWithdrawType", 0);
        if (type == D0 || type == D1) {
            purse.put("withdrawType", type);
        } else if (type == CLOSE) {
            BigDecimal left = receiptBalance(store, merchantId).getBigDecimal("contributoryAmount");
            if (left.signum() > 0) {
                payOut(store, call, "receipt", PAY_D1, left, BigDecimal.ZERO);
            }
            purse.put("walletState", NOT_OPEN);
            purse.put("withdrawType", null);
        } else {
            throw new ApiError(400, "提现方式不正确");
        }
        return true;
    }

    static void register(Store store) {
        // ---- merchant wallet ----

        // GWithDrawalModel: the withdrawable balance (getWallet's), the withdrawal rules and the withdrawal card
        StubServer.route("getBalance", call -> {
            JSONObject card = withdrawCard(store, merchantOnly(call));
            JSONObject reply = new JSONObject(true);
            reply.putAll(store.object("walletRules"));
            reply.put("ableExtractCash", ((JSONObject) StubServer.reuse("getWallet", call)).getBigDecimal("ableExtractCash"));
            reply.put("accountState", card == null ? 0 : 1);
            reply.put("bankCardNo", card == null ? null : card.getString("bankCardNo"));
            reply.put("bankName", card == null ? null : card.getString("bankName"));
            reply.put("bankIconUrl", "");
            reply.put("isSettlementCard", 0);
            return reply;
        });

        // {amount, password}: a withdrawal to the withdrawal card (whole envelope: BaseBooModel)
        StubServer.route("withdraw", call -> withdraw(store, call));

        // GWithdrawalRecordModel {total, rows}: the merchant's withdrawals, newest first
        StubServer.route("queryPage", call -> {
            String merchantId = merchantOnly(call);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : Store.newestFirst(store.where("withdrawals", w -> merchantId.equals(w.getString("merchantId"))))) {
                rows.add(withdrawalRow(w));
            }
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        // {request: withdrawal id} -> GWithdrawalDetailsModel; any other request goes to the route's earlier handler
        StubServer.Handler submitRequest = StubServer.handler("submitRequest");
        StubServer.route("submitRequest", call -> {
            JSONObject w = store.find("withdrawals", "id", call.text("request"));
            if (w != null && w.getString("merchantId").equals(call.session.merchantId())) {
                return withdrawalRow(w);
            }
            if (submitRequest != null) {
                return submitRequest.handle(call);
            }
            throw new ApiError(1, "提现记录不存在");
        });

        // {key: "income" | "out"} -> GFundsType {income: [{typeName, typeVal}], out: [...]}
        StubServer.route("getList", call -> {
            JSONObject reply = new JSONObject(true);
            List<JSONObject> income = new ArrayList<>();
            List<JSONObject> out = new ArrayList<>();
            for (Object item : store.list("walletFundsTypes")) {
                JSONObject t = (JSONObject) item;
                (t.getIntValue("changeType") == ENTRY_IN ? income : out).add(Store.pick(t, "typeName", "typeVal"));
            }
            reply.put("income", income);
            reply.put("out", out);
            return reply;
        });

        // {changeType?, fundsType?, startTime?, endTime?, serialNo?, pageNum, pageSize} -> WalletModel
        StubServer.route("getPage", call -> {
            merchantOnly(call);
            return walletPage(store, call);
        });

        // {id}: a wallet entry "WF..." -> GWalletDetailsModel; other ids go to the route's earlier handler (messages)
        StubServer.Handler getDetail = StubServer.handler("getDetail");
        StubServer.route("getDetail", call -> {
            String id = call.text("id");
            if (id != null && id.startsWith("WF")) {
                for (JSONObject e : walletEntries(store, merchantOnly(call))) {
                    if (id.equals(e.getString("id"))) {
                        return e;
                    }
                }
                throw new ApiError(1, "钱包明细不存在");
            }
            return getDetail.handle(call);
        });

        // getRecords() without a page: GMerchantCardModel {bankCardNo, bankName} of the withdrawal card ({} without one)
        StubServer.Handler getRecords = StubServer.handler("getRecords");
        StubServer.route("getRecords", call -> {
            if (call.body.containsKey("pageNum")) {
                return getRecords.handle(call);
            }
            JSONObject card = withdrawCard(store, merchantOnly(call));
            return card == null ? new JSONObject() : Store.pick(card, "bankCardNo", "bankName");
        });

        // getStatus(): the latest version, plus the withdrawal card's bankCardNo/bankName for the withdrawal-account screen
        StubServer.Handler getStatus = StubServer.handler("getStatus");
        StubServer.route("getStatus", call -> {
            JSONObject reply = new JSONObject(true);
            reply.putAll((JSONObject) getStatus.handle(call));
            JSONObject card = call.session.staffId() == null ? withdrawCard(store, call.session.merchantId()) : null;
            if (card != null) {
                reply.putAll(Store.pick(card, "bankCardNo", "bankName"));
            }
            return reply;
        });

        // getStatusByType(type) / getSettings(type): the signing page of a payout channel that asks for one (none here)
        StubServer.route("getStatusByType", call -> {
            throw new ApiError(1, "当前代付通道无需签约");
        });

        // {isGroupRanking: the new management password as the app sends it}: sets it when none is set yet
        StubServer.route("saveSetting", call -> {
            merchantOnly(call);
            if (store.merchant(call).getIntValue("isFlagManagePassword") == 1) {
                throw new ApiError(1, "管理密码已设置，如需修改请前往修改管理密码");
            }
            AccountRoutes.setManagePassword(store, call.session.account, call.required("isGroupRanking", "管理密码"));
            return "";
        });

        // ---- withdrawal card ----

        // {idNumber: a card number} -> GBankCard of its bank
        StubServer.route("verifyIdCard", call -> IncomeRoutes.cardBank(store, call.required("idNumber", "银行卡号")));

        // PAddCardModel: adds (type 1) or changes the withdrawal card (whole envelope: BaseBooModel)
        StubServer.route("submitBaseInfo", call -> saveCard(store, call));

        // ---- receipt wallet ----

        // ReceivingPurseStatusModel {walletState (1 open), withdrawType (1 D0, 2 D1)}
        StubServer.route("getReceivingPurseStatus", call -> purseStatus(store, call));
        StubServer.route("purseStatus", call -> purseStatus(store, call));

        // OpenReceivingPurseModel {withdrawType: 1 D0 | 2 D1}: opens the wallet
        StubServer.route("openReceivingPurse", call -> {
            JSONObject purse = receipt(store, merchantOnly(call));
            int type = call.integer("withdrawType", 0);
            if (type != D0 && type != D1) {
                throw new ApiError(400, "请选择提现方式");
            }
            if (purse.getIntValue("walletState") == OPEN) {
                throw new ApiError(1, "电签钱包已开通");
            }
            purse.put("walletState", OPEN);
            purse.put("withdrawType", type);
            return true;
        });

        // UpdateReceivingPurseModel: changes D0/D1, or closes the wallet
        StubServer.route("updateReceivingPurse", call -> updatePurse(store, call));

        // AuthoritiesStatusModel {balanceShareAuthority, orderShareAuthority}
        StubServer.route("walletInfo", call -> Store.pick(receipt(store, call.session.merchantId()), "balanceShareAuthority", "orderShareAuthority"));

        // The payout channel's code (the merchant's channel)
        StubServer.route("purseSummary", call -> store.merchant(call).getString("channelCode"));

        // GReceiptModel of the receipt wallet (balance() needs it open; getSettings() is the Me tab's figure)
        StubServer.route("balance", call -> {
            if (receipt(store, merchantOnly(call)).getIntValue("walletState") != OPEN) {
                throw new ApiError(1, "电签钱包未开通");
            }
            return receiptBalance(store, call.session.merchantId());
        });
        StubServer.route("getSettings", call -> {
            if (call.body.containsKey("type")) {
                throw new ApiError(1, "当前代付通道无需签约");
            }
            return receiptBalance(store, call.session.merchantId());
        });

        // GReceiptWithDrawalModel of the receipt wallet (withdrawChannels) / the marketing wallet (withdrawRecords)
        StubServer.route("withdrawChannels", call -> withdrawInfo(store, call, false));
        StubServer.route("withdrawRecords", call -> withdrawInfo(store, call, true));

        // PReceiptWithrawal: a withdrawal from the receipt or the marketing wallet (whole envelope: BaseBooModel)
        StubServer.route("channelDetail", call -> receiptWithdraw(store, call));

        // {pageNum, pageSize, type (4: marketing only; absent: all)} -> GReceiptWithdrawalRecordModel, newest first
        StubServer.route("getPageList", call -> {
            String merchantId = merchantOnly(call);
            Integer type = call.body.getInteger("type");
            List<JSONObject> rows = Store.newestFirst(store.where("receiptWithdrawals", r -> merchantId.equals(r.getString("merchantId"))
                    && (type == null || type == r.getIntValue("payType"))));
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        // {keyword: serialNo} -> GReceiptWithdrawalDetails
        StubServer.route("queryByKeyword", call -> {
            JSONObject r = store.require("receiptWithdrawals", "serialNo", call.required("keyword", "提现流水号"), "提现记录不存在");
            if (!r.getString("merchantId").equals(merchantOnly(call))) {
                throw new ApiError(1, "提现记录不存在");
            }
            return r;
        });

        // {pageNo, pageSize} -> GReceiptWalletDetails {total, rows: [{amount, balance, peerAccount, time, type}]}, newest first
        StubServer.route("getPageRecord", call -> {
            String merchantId = merchantOnly(call);
            List<JSONObject> entries = store.where("receiptWalletEntries", e -> merchantId.equals(e.getString("merchantId")) && "receipt".equals(e.getString("wallet")));
            entries.sort((a, b) -> a.getString("createTime").compareTo(b.getString("createTime")));
            List<JSONObject> rows = new ArrayList<>();
            BigDecimal balance = BigDecimal.ZERO;
            for (JSONObject e : entries) {
                balance = balance.add(e.getBigDecimal("amount"));
                JSONObject row = Store.pick(e, "amount", "peerAccount", "type");
                row.put("balance", balance);
                row.put("time", e.getString("createTime"));
                rows.add(0, row);
            }
            return Store.page(rows, call.integer("pageNo", 1), call.integer("pageSize", 20));
        });

        // ---- marketing wallet ----

        // GMarketingMoneyModel {offersAmount, frozenAmount, contributoryAmount}
        StubServer.route("getMerchantData", call -> marketingBalance(store, call.session.merchantId()));
    }
}
