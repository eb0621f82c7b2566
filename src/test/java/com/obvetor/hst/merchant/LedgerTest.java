package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.hst.merchant.model.SampleChildBean;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.ledger.LedgerActivity;
import com.obvetor.hst.merchant.ui.activity.ledger.LedgerDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.ledger.LedgerRefindActivity;
import com.obvetor.hst.merchant.ui.activity.ledger.LedgerRefindIngActivity;
import com.obvetor.hst.merchant.ui.activity.ledger.LedgerScreenActivity;
import com.obvetor.hst.merchant.ui.activity.other.SettlementDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.other.SettlementRecordActivity;
import com.obvetor.hst.merchant.ui.fragment.LedgerFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import stubserver.Store;
import stubserver.StubServer;

/** The ledger tab and its filter, an order's details and refund, the settlement records. */
@RunWith(RobolectricTestRunner.class)
public class LedgerTest {

    @Rule
    public final AppRun run = new AppRun();

    private static String today() {
        return Store.now().substring(0, 10);
    }

    /** Sum of the merchant's order amounts that the test picks, from the server's state. */
    private static String sum(Predicate<JSONObject> which) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject o : StubServer.store().where("orders", o -> "M100001".equals(o.getString("merchantId")) && which.test(o))) {
            sum = sum.add(o.getBigDecimal("transAmount"));
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message_id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in and opens the ledger tab with today's orders loaded under the first day. */
    private static LedgerFragment ledgerTab(MainActivity main) {
        // the home tab has loaded the account's merchant (the ledger drops shop info of any other merchant)
        Await.until(() -> !android.text.TextUtils.isEmpty(app.util.PrefsStore.getString("merchantId")));
        Flows.click(main, R.id.ll_tab_two);
        LedgerFragment ledger = (LedgerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Await.until(() -> !ledger.groupList.isEmpty() && ledger.groupList.get(0).getChildCount() > 0);
        return ledger;
    }

    /** A longer history: one paid order on each of the given number of days, from four days back. */
    private static void paidOnEarlierDays(int days) {
        for (int d = 4; d < 4 + days; d++) {
            JSONObject order = JSONObject.parseObject("{\"merchantId\": \"M100001\", \"transAmount\": 10.00, \"transType\": 1,"
                    + " \"orderStatus\": 4, \"content\": \"微信收款\"}");
            order.put("orderNo", "ODH00000000" + d);
            order.put("createTime", Store.format(System.currentTimeMillis() - d * 86_400_000L));
            StubServer.store().list("orders").add(order);
        }
    }

    /** The days on which the merchant has orders that the predicate picks. */
    private static Set<String> days(Predicate<JSONObject> which) {
        Set<String> days = new TreeSet<>();
        for (JSONObject o : StubServer.store().where("orders", o -> "M100001".equals(o.getString("merchantId")) && which.test(o))) {
            days.add(o.getString("createTime").substring(0, 10));
        }
        return days;
    }

    @Test
    public void ledgerTabListsTheDaysAndTheFilterNarrowsTheOrders() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        LedgerFragment ledger = ledgerTab(main);
        String day = today();
        assertEquals(day, ledger.groupList.get(0).getTime());
        assertEquals(sum(o -> o.getIntValue("orderStatus") == 4 && o.getString("createTime").startsWith(day)),
                ((TextView) ledger.recycler.findViewById(R.id.account)).getText().toString());
        assertEquals(StubServer.store().where("orders", o -> "M100001".equals(o.getString("merchantId"))
                && o.getString("createTime").startsWith(day)).size(), ledger.groupList.get(0).getChildCount());

        // filter: today (the default), paid by WeChat
        Flows.click(main, R.id.screen);
        Intent filter = shadowOf(main).getNextStartedActivity();
        LedgerScreenActivity screen = Robolectric.buildActivity(LedgerScreenActivity.class, filter).setup().get();
        Await.until(() -> !screen.cashierList.isEmpty() && !screen.shopAssistList.isEmpty() && !screen.equipmentList.isEmpty());
        ((CheckBox) screen.findViewById(R.id.pay_wechat)).setChecked(true);
        Flows.click(screen, R.id.confirm);
        LedgerActivity results = next(screen, LedgerActivity.class);
        Predicate<JSONObject> wechatToday = o -> o.getIntValue("transType") == 1 && o.getString("createTime").startsWith(day);
        String paid = sum(o -> wechatToday.test(o) && o.getIntValue("orderStatus") == 4);
        // the list and the takings come in two replies; a person reads both
        Await.until(() -> !results.records.isEmpty() && paid.equals(text(results, R.id.collection_amount)));
        assertEquals(StubServer.store().where("orders", o -> "M100001".equals(o.getString("merchantId")) && wechatToday.test(o)).size(),
                results.records.size());
        for (SampleChildBean row : results.records) {
            assertEquals(1, row.getTransType());
        }
    }

    @Test
    public void anAssistantSeesOnlyOwnOrdersWithoutShopSwitchOrStaffFilters() {
        MainActivity main = Flows.loginToMain(Flows.ASSISTANT, Flows.ASSISTANT_PASSWORD);
        LedgerFragment ledger = ledgerTab(main);
        for (SampleChildBean row : ledger.groupList.get(0).getmList()) {
            assertEquals("S200001", StubServer.store().find("orders", "orderNo", row.getOrderNo()).getString("staffId"));
        }
        assertEquals(View.GONE, ledger.downImg.getVisibility());

        Flows.click(main, R.id.screen);
        LedgerScreenActivity screen = Robolectric.buildActivity(LedgerScreenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Await.until(() -> !screen.cashierList.isEmpty());
        assertEquals(View.GONE, screen.equipmentLin.getVisibility());
        assertFalse(screen.equipmentRecycler.isShown() || screen.equipmentFoldImg.isShown()); // no device choice
        assertTrue(screen.shopAssistList.isEmpty());
        ((CheckBox) screen.findViewById(R.id.pay_alipay)).setChecked(true);
        Flows.click(screen, R.id.ledger_screen_view_053d); // 重置
        assertFalse(((CheckBox) screen.findViewById(R.id.pay_alipay)).isChecked());
    }

    @Test
    public void anOwnerWithBranchesSwitchesTheLedgerToOneShop() {
        Store store = StubServer.store();
        JSONObject merchant = store.merchant("M100001");
        JSONObject branch = JSONObject.parseObject("{\"merchantId\": \"M100002\", \"merchantName\": \"青禾便利店\", \"shopName\": \"青禾便利店(解放路店)\","
                + " \"channelCode\": \"DEMOPAY\", \"merchantType\": 2, \"shopType\": 2, \"settleTo\": 1, \"activityPolicyId\": \"AP01\"}");
        JSONObject shop = JSONObject.parseObject("{\"id\": \"SP2\", \"merchantId\": \"M100002\", \"parentMerchantId\": \"M100001\","
                + " \"shopMerchantId\": \"M100002\", \"shopName\": \"青禾便利店(解放路店)\", \"shopType\": 2}");
        JSONObject order = JSONObject.parseObject("{\"orderNo\": \"ODB000000001\", \"merchantId\": \"M100002\", \"transAmount\": 9.90,"
                + " \"transType\": 2, \"orderStatus\": 4, \"content\": \"支付宝收款\"}");
        order.put("createTime", Store.now());
        merchant.put("isFlagBranchShop", 1);
        merchant.put("merchantType", 2);
        store.list("merchants").add(branch);
        store.list("shops").add(shop);
        store.list("orders").add(order);
        try {
            MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
            LedgerFragment ledger = ledgerTab(main);
            Await.until(() -> ledger.showScreen);
            Flows.tapGuardsReady();
            ledger.titleView.performClick();
            Await.until(() -> ledger.popup != null && ledger.shopList.size() == 2);
            assertEquals("青禾便利店(解放路店)", ledger.shopList.get(1).getShopName());
            ledger.shopAdapter.listener.onItemClick(null, 1);
            ledger.popup.getPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
            Await.until(() -> ledger.groupList.size() == 1 && ledger.groupList.get(0).getChildCount() == 1);
            assertEquals("ODB000000001", ledger.groupList.get(0).getChildAt(0).getOrderNo());
            assertEquals("青禾便利店(解放路店)", ledger.titleView.getText().toString());
        } finally {
            merchant.put("isFlagBranchShop", 0);
            merchant.put("merchantType", 1);
            store.list("merchants").remove(branch);
            store.list("shops").remove(shop);
            store.list("orders").remove(order);
        }
    }

    @Test
    public void theLedgerTabLoadsOlderDaysAtTheEndOfTheList() {
        paidOnEarlierDays(20);
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        LedgerFragment ledger = ledgerTab(main);
        assertEquals(ledger.minPageSize, ledger.groupList.size());
        ledger.refreshLayout.autoLoadMore();
        int all = days(o -> true).size();
        Await.untilAfterTime(() -> ledger.groupList.size() == all);
    }

    /** Opens a paid order from the ledger tab and enters a refund up to the password dialog. */
    private static LedgerRefindActivity startRefund(String amount) {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        LedgerFragment ledger = ledgerTab(main);
        SampleChildBean paid = null;
        for (SampleChildBean row : ledger.groupList.get(0).getmList()) {
            if (paid == null && row.getOrderStatus() == 4 && row.getTransType() != 6) paid = row;
        }
        String orderNo = paid.getOrderNo();
        ledger.expandableAdapter.listener.onChildClicked(ledger.groupList.get(0), paid);
        LedgerDetailsActivity details = next(main, LedgerDetailsActivity.class);
        Await.until(() -> details.orderNo.getText().toString().equals(orderNo));
        assertEquals(View.VISIBLE, details.refundLin.getVisibility());
        Flows.click(details, R.id.refundButton);
        LedgerRefindActivity refund = next(details, LedgerRefindActivity.class);
        refund.inputAmount.setText(amount);
        Flows.click(refund, R.id.ledger_refind_submit);
        assertTrue(refund.passwordDialog.isShowing());
        return refund;
    }

    private static void typePassword(LedgerRefindActivity refund, String digits) {
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char c : digits.toCharArray()) {
            refund.passwordDialog.findViewById(keys[c - '0']).performClick();
            ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the looper has run
        }
        Flows.tapGuardsReady();
        refund.passwordDialog.findViewById(R.id.btn_collection).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refundingAPaidOrderWithTheManagementPasswordAddsTheRefund() {
        LedgerRefindActivity refund = startRefund("5");
        typePassword(refund, "135790");
        LedgerRefindIngActivity done = next(refund, LedgerRefindIngActivity.class);
        List<JSONObject> refunds = StubServer.store().where("orders", o -> refund.orderNo.equals(o.getString("transOrderNo")));
        try {
            assertEquals(1, refunds.size());
            assertEquals(22, refunds.get(0).getIntValue("orderStatus"));
            assertEquals("5.00", refunds.get(0).getBigDecimal("transAmount").toPlainString());
            Await.until(() -> done.status.getText().toString().equals("退款成功"));
            assertEquals(refund.orderNo, done.orderNo.getText().toString());
        } finally {
            StubServer.store().list("orders").removeAll(refunds);
        }
    }

    @Test
    public void aWrongManagementPasswordRefundsNothing() {
        LedgerRefindActivity refund = startRefund("5");
        typePassword(refund, "000000");
        Await.until(() -> "管理密码错误".equals(toast()));
        assertTrue(StubServer.store().where("orders", o -> refund.orderNo.equals(o.getString("transOrderNo"))).isEmpty());
        assertNull(shadowOf(refund).peekNextStartedActivity());
    }

    @Test
    public void settlementRecordsOpenFromHomeWithTheirDetails() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.main_settlement_record);
        SettlementRecordActivity records = next(main, SettlementRecordActivity.class);
        Await.until(() -> !records.recordList.isEmpty());
        // one record per past day with orders, newest first: the day's takings less its refunds and the 0.38% charge
        String day = "";
        for (JSONObject o : StubServer.store().where("orders", o -> "M100001".equals(o.getString("merchantId")))) {
            String d = o.getString("createTime").substring(0, 10);
            if (d.compareTo(today()) < 0 && d.compareTo(day) > 0) day = d;
        }
        String settled = day;
        assertEquals(day + " 00:00:00", records.recordList.get(0).getBillTime());
        BigDecimal paid = new BigDecimal(sum(o -> o.getIntValue("orderStatus") == 4 && o.getString("createTime").startsWith(settled)));
        String refunded = sum(o -> o.getIntValue("orderStatus") == 22 && o.getString("createTime").startsWith(settled));
        String real = paid.subtract(new BigDecimal(refunded)).subtract(paid.multiply(new BigDecimal("0.0038")).setScale(2, BigDecimal.ROUND_HALF_UP)).toPlainString();
        assertEquals(real, records.recordList.get(0).getRealSettleAmount());

        records.recycler.getChildAt(0).findViewById(R.id.details).performClick(); // 查看详情
        SettlementDetailsActivity details = next(records, SettlementDetailsActivity.class);
        Await.until(() -> details.settlementAmount.getText().toString().equals(real));
        assertEquals("结算成功", details.settlementType.getText().toString());
        assertEquals(refunded, details.refundAmount.getText().toString());
    }

    @Test
    public void aSettlementPageThatFailedToLoadIsAskedForAgain() {
        paidOnEarlierDays(20);
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.main_settlement_record);
        SettlementRecordActivity records = next(main, SettlementRecordActivity.class);
        Await.until(() -> records.recordList.size() == records.pageSize);

        String server = System.getProperty(StubServer.URL_PROPERTY);
        System.setProperty(StubServer.URL_PROPERTY, server + "gone/"); // an address the server doesn't serve: HTTP 404
        records.refreshLayout.autoLoadMore(); // the page fails: the list stops loading
        // the footer shows the failure a moment, then the list can load again
        Await.untilAfterTime(() -> records.refreshLayout.getState() == RefreshState.None);
        System.setProperty(StubServer.URL_PROPERTY, server);
        records.refreshLayout.autoLoadMore();
        int settled = days(o -> o.getString("createTime").compareTo(today()) < 0
                && (o.getIntValue("orderStatus") == 4 || o.getIntValue("orderStatus") == 22)).size();
        Await.until(() -> records.recordList.size() == settled);
    }
}
