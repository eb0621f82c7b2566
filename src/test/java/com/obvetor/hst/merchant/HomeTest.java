package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.huawei.hms.hmsscankit.ScanHost;
import com.obvetor.hst.merchant.ui.activity.devicemanger.AddDeviceActivity;
import com.obvetor.hst.merchant.ui.activity.other.CollectionModeActivity;
import com.obvetor.hst.merchant.ui.activity.other.EasyCaptureActivity;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.ui.activity.other.MessageCenterDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.other.ReceiptCodeActivity;
import com.obvetor.hst.merchant.ui.activity.other.ScancodePaymentActivity;
import com.obvetor.hst.merchant.ui.activity.other.SwitchdeviceActivity;
import com.obvetor.hst.merchant.ui.fragment.LedgerFragment;
import com.obvetor.hst.merchant.ui.fragment.MainFragment;
import com.obvetor.hst.merchant.ui.fragment.ShopAssistantMainFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/** The owner's and the assistant's home tabs, the receipt code and the collection mode. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        // VIBRATE is a normal permission: Android grants it at install, Robolectric only when asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.VIBRATE);
    }

    /** A view on screen (the activity's window or a dialog above it), as a person sees it. */
    private static View shown(int id) {
        List<View> roots = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private static void tap(View v) {
        Flows.tapGuardsReady();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message_id)).getText().toString();
    }

    /** Waits for the screen the activity starts next and builds it. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The merchant's paid takings (count) of the day that starts daysAgo days before today, from the server's state. */
    private static int paidCount(int daysAgo) {
        String day = Store.format(System.currentTimeMillis() - daysAgo * 86_400_000L).substring(0, 10);
        return StubServer.store().where("orders", o -> o.getIntValue("orderStatus") == 4 && "M100001".equals(o.getString("merchantId"))
                && o.getString("createTime").startsWith(day)).size();
    }

    private static MainFragment ownerHome(MainActivity main) {
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Await.until(() -> home.adapter != null && home.infoModel != null && home.dialog != null);
        return home;
    }

    @Test
    public void aPaymentStillBeingPaidIsListedAsPaying() {
        JSONObject order = JSON.parseObject("{orderNo: 'ODPAYING', merchantId: 'M100001', transAmount: 9.90, transType: 1, orderStatus: 3}");
        order.put("createTime", Store.now());
        StubServer.store().list("orders").add(order);
        MainFragment home = ownerHome(Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD));
        Await.until(() -> home.recycler.findViewHolderForAdapterPosition(0) != null);
        View row = home.recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("支付中", ((TextView) row.findViewById(R.id.state)).getText().toString());
        assertEquals("9.90", ((TextView) row.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void ownerHomeShowsTakingsOrdersBannerNoticeAndMore() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        MainFragment home = ownerHome(main);
        Await.until(() -> home.number_of_receipts.getText().toString().equals(paidCount(0) + ""));
        assertEquals(3, home.recycler.getAdapter().getItemCount()); // the newest three
        assertEquals(Store.newestFirst(StubServer.store().where("orders", o -> "M100001".equals(o.getString("merchantId")))).get(0).getString("orderNo"),
                home.orders.get(0).getOrderNo());
        Flows.click(main, R.id.main_yesterday);
        Await.until(() -> home.number_of_receipts.getText().toString().equals(paidCount(1) + ""));

        // the notice pops up after the version check; "view details" opens it
        assertEquals("系统维护通知", ((TextView) shown(R.id.title)).getText().toString());
        tap(shown(R.id.view_details));
        MessageCenterDetailsActivity details = next(main, MessageCenterDetailsActivity.class);
        assertTrue(details.getIntent().getStringExtra("details").contains("系统维护"));

        // a banner with a link opens it
        Await.until(() -> home.bannerUrls.contains("file:///android_asset/banner2.png"));
        RecyclerView pages = (RecyclerView) home.banner.getChildAt(0);
        int linked = home.bannerUrls.indexOf("file:///android_asset/banner2.png");
        pages.scrollToPosition(linked);
        Await.until(() -> pages.findViewHolderForAdapterPosition(linked) != null);
        tap(pages.findViewHolderForAdapterPosition(linked).itemView);
        HomeH5Activity h5 = next(main, HomeH5Activity.class);
        assertEquals(StubServer.baseUrl() + "page/banner?id=B2", h5.url);

        Flows.click(main, R.id.more);
        Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof LedgerFragment);
    }

    @Test
    public void aNewerServerVersionShowsTheUpdateDialogFirst() {
        JSONObject latest = StubServer.store().object("latestVersion");
        String current = latest.getString("versionNumber");
        latest.put("versionNumber", "1.0.1");
        try {
            MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
            MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            Await.until(() -> home.updateDialog != null && home.updateDialog.isShowing());
            assertEquals(null, home.dialog);
            tap(home.updateDialog.cancelButton); // "later": then the notice
            Await.until(() -> home.dialog != null && home.dialog.isShowing());
        } finally {
            latest.put("versionNumber", current);
        }
    }

    @Test
    public void assistantClocksOnAtACashDeskThenHandsOver() {
        MainActivity main = Flows.loginToMain(Flows.ASSISTANT, Flows.ASSISTANT_PASSWORD);
        ShopAssistantMainFragment home = (ShopAssistantMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Await.until(() -> home.queryOrderAdapter != null && home.infoModel != null
                && "上班打卡".equals(home.punchCardTv.getText().toString()));

        // not clocked on: the receipt code is refused
        Flows.click(main, R.id.main_receipt_code);
        Await.until(() -> home.confirmDialog != null);
        assertEquals("请在收银台打卡后使用收款码收款！", home.confirmDialog.ivMessage.getText().toString());
        home.confirmDialog.dismissDialog();
        Flows.click(main, R.id.main_scancode_payment); // and so is scan pay
        Await.until(() -> home.confirmDialog.ivMessage.getText().toString().equals("请在收银台打卡后使用扫码收款功能！"));
        home.confirmDialog.dismissDialog();

        // choose the first cash desk, clock on
        Flows.click(main, R.id.shop_assistant_main_view_0147);
        Await.until(() -> shown(R.id.tvConfirm) != null);
        tap(shown(R.id.tvConfirm));
        assertEquals("前台收银", home.selectCheckoutCounter.getText().toString());
        Flows.click(main, R.id.shop_assistant_main_view_04d5);
        Await.until(() -> home.beOnDutyByTurns);
        assertEquals("当班成功！", toast());
        assertEquals("交班打卡", home.punchCardTv.getText().toString());
        Await.until(() -> "0.00".equals(home.collection_summary.getText().toString())); // the shift's takings so far
        List<JSONObject> open = StubServer.store().where("shifts", s -> "S200001".equals(s.getString("staffId")) && s.getString("workEndTime") == null);
        assertEquals(1, open.size());
        assertEquals("CN0001", open.get(0).getString("cashierNo"));

        // clocked on: a payment is taken during the shift; the receipt code opens and the own takings count it
        JSONObject order = new JSONObject();
        order.put("orderNo", "ODHOME1");
        order.put("merchantId", "M100001");
        order.put("staffId", "S200001");
        order.put("cashierNo", "CN0001");
        order.put("transAmount", new BigDecimal("18.80"));
        order.put("transType", 1);
        order.put("orderStatus", 4);
        order.put("createTime", Store.now());
        StubServer.store().list("orders").add(order);
        try {
            Flows.click(main, R.id.main_receipt_code);
            next(main, ReceiptCodeActivity.class);
            assertEquals("1", home.numberOfCollections.getText().toString());
            assertEquals(18.8, home.incomeAmount, 0.001);

            // an Alipay payment by scan pay counts in the own takings as soon as it is announced
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            Flows.click(main, R.id.main_scancode_payment);
            ScancodePaymentActivity pay = next(main, ScancodePaymentActivity.class);
            Flows.click(pay, R.id.btn_price_8);
            Flows.click(pay, R.id.btn_price_submit);
            Intent scan = shadowOf(pay).getNextStartedActivity();
            EasyCaptureActivity capture = Robolectric.buildActivity(EasyCaptureActivity.class, scan).setup().get();
            ScanHost.offerScanResult("281234567890123456"); // the customer's Alipay pay code
            ShadowLooper.idleMainLooper();
            shadowOf(pay).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
            // the payment screen asks for the result once a second
            Await.untilAfterTime(() -> "2".equals(home.numberOfCollections.getText().toString()));
            assertEquals(26.8, home.incomeAmount, 0.001);

            // hand over
            Flows.click(main, R.id.shop_assistant_main_view_04d5);
            Await.until(() -> home.confirmDialog.dialog.isShowing());
            assertEquals("请确认是否进行交班结算！", home.confirmDialog.ivMessage.getText().toString());
            tap(home.confirmDialog.ivCancel);
            Await.until(() -> !home.beOnDutyByTurns);
            assertEquals("交班成功！", toast());
            assertNotNull(open.get(0).getString("workEndTime"));
            assertEquals("暂未打卡", home.collection_summary.getText().toString());
        } finally { // leave the seed as it was for the other tests
            StubServer.store().list("orders").remove(order);
            StubServer.store().list("shifts").removeAll(open);
        }
    }

    private static ReceiptCodeActivity openReceiptCode() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        ownerHome(main).dialog.dismiss();
        Flows.click(main, R.id.main_receipt_code);
        return next(main, ReceiptCodeActivity.class);
    }

    @Test
    public void receiptCodeShowsTheDefaultDeviceAndSwitchesIt() {
        ReceiptCodeActivity code = openReceiptCode();
        assertEquals("收银台收款码", code.device.getText().toString());
        assertNotNull(shadowOf(code.qrImage.getDrawable()));

        tap(code.findViewById(R.id.receipt_code_switch));
        SwitchdeviceActivity sw = next(code, SwitchdeviceActivity.class);
        assertFalse(sw.ly_submit.isEnabled());
        sw.vp_card.setCurrentItem(1); // swipe to the next card
        ShadowLooper.idleMainLooper();
        assertTrue(sw.ly_submit.isEnabled());
        try {
            tap(sw.ly_submit);
            Await.until(sw::isFinishing);
            assertEquals(1, StubServer.store().find("devices", "deviceId", "D2").getIntValue("defaultFlag"));
            Await.until(() -> code.device.getText().toString().equals("外卖收款码"));
        } finally {
            StubServer.store().find("devices", "deviceId", "D1").put("defaultFlag", 1);
            StubServer.store().find("devices", "deviceId", "D2").put("defaultFlag", 0);
        }
    }

    @Test
    public void aRefusedSwitchShowsTheServersMessageAndStays() {
        ReceiptCodeActivity code = openReceiptCode();
        tap(code.findViewById(R.id.receipt_code_switch));
        SwitchdeviceActivity sw = next(code, SwitchdeviceActivity.class);
        sw.vp_card.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        List<Object> devices = new ArrayList<>(StubServer.store().list("devices"));
        StubServer.store().list("devices").remove(StubServer.store().find("devices", "deviceId", "D2")); // unbound meanwhile elsewhere
        try {
            tap(sw.ly_submit);
            Await.until(() -> "收款码不存在".equals(toast()));
            assertFalse(sw.isFinishing());
            assertEquals(1, StubServer.store().find("devices", "deviceId", "D1").getIntValue("defaultFlag"));
        } finally {
            StubServer.store().list("devices").clear();
            StubServer.store().list("devices").addAll(devices);
        }
    }

    @Test
    public void withoutDevicesTheReceiptCodeOffersToAddOne() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        ownerHome(main).dialog.dismiss();
        List<Object> devices = new ArrayList<>(StubServer.store().list("devices"));
        StubServer.store().list("devices").removeAll(StubServer.store().where("devices", d -> "M100001".equals(d.getString("merchantId"))));
        try {
            Flows.click(main, R.id.main_receipt_code);
            Await.until(() -> shown(R.id.addDevice) != null);
            tap(shown(R.id.addDevice));
            next(main, AddDeviceActivity.class);
        } finally {
            StubServer.store().list("devices").clear();
            StubServer.store().list("devices").addAll(devices);
        }
    }

    @Test
    public void collectionModeLeadsToTheReceiptCodeAndScanPay() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        ownerHome(main).dialog.dismiss();
        Flows.click(main, R.id.collectionMode);
        CollectionModeActivity mode = next(main, CollectionModeActivity.class);
        assertEquals("青禾便利店(中山路店)", ((TextView) mode.findViewById(R.id.collection_mode_shop_name)).getText().toString());
        Await.until(() -> mode.auditStatus != -1);
        tap(mode.findViewById(R.id.collection_mode_receipt_code));
        assertEquals("收银台收款码", next(mode, ReceiptCodeActivity.class).device.getText().toString());
        tap(mode.findViewById(R.id.collection_mode_scan));
        next(mode, ScancodePaymentActivity.class);
    }
}
