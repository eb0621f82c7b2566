package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.tts.client.SpeechSynthesizer;
import com.huawei.hms.hmsscankit.ScanHost;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.other.EasyCaptureActivity;
import com.obvetor.hst.merchant.ui.activity.other.ScanPaySuccessActivity;
import com.obvetor.hst.merchant.ui.activity.other.ScancodePaymentActivity;
import com.obvetor.hst.merchant.ui.activity.other.VoicebroadcastActivity;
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

import java.time.Duration;

import stubserver.StubServer;

/** Collecting a payment by scanning the customer's pay code, and the voice announcement of payments. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Rule
    public final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Me -> voice announcement screen, with the server's settings loaded. */
    private static VoicebroadcastActivity openVoiceSettings(MainActivity main) {
        Flows.click(main, R.id.ll_tab_four);
        Flows.click(main, R.id.tv_version);
        VoicebroadcastActivity voice = Robolectric.buildActivity(VoicebroadcastActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Await.until(() -> voice.voiceMode == 1);
        return voice;
    }

    /** Home -> scan pay: types the amount on the keypad (and a remark), submits, the camera sees the customer's code. */
    private static ScancodePaymentActivity scanPay(MainActivity main, String payCode, String remark, int... keys) {
        Flows.click(main, R.id.main_scancode_payment);
        Await.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        ScancodePaymentActivity pay = Robolectric.buildActivity(ScancodePaymentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        for (int key : keys) {
            Flows.click(pay, key);
        }
        if (remark != null) {
            Flows.click(pay, R.id.tv_remake);
            ((TextView) pay.dialog.findViewById(R.id.input)).setText(remark);
            pay.dialog.findViewById(R.id.comfirm).performClick();
        }
        Flows.click(pay, R.id.btn_price_submit);
        Intent scan = shadowOf(pay).getNextStartedActivity();
        EasyCaptureActivity capture = Robolectric.buildActivity(EasyCaptureActivity.class, scan).setup().get();
        ScanHost.offerScanResult(payCode);
        ShadowLooper.idleMainLooper();
        assertTrue(capture.isFinishing());
        shadowOf(pay).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return pay;
    }

    /** Lets the payment screen poll (one query a second) until it opens the next screen. */
    private static Intent awaitResult(Activity pay) {
        Await.untilAfterTime(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return shadowOf(pay).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerCollectsAPaymentByScanningThePayCode() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        ScancodePaymentActivity pay = scanPay(main, "134567890123456789", "两瓶饮料",
                R.id.btn_price_2, R.id.btn_price_5, R.id.btn_price_point, R.id.btn_price_5);

        Intent result = awaitResult(pay);
        assertEquals(ScanPaySuccessActivity.class.getName(), result.getComponent().getClassName());
        Activity success = Robolectric.buildActivity(ScanPaySuccessActivity.class, result).setup().get();
        assertEquals("支付成功", text(success, R.id.scan_pay_status));
        assertEquals("¥25.50", text(success, R.id.scan_pay_amount));
        assertEquals("微信", text(success, R.id.scan_pay_type));

        JSONObject order = StubServer.store().find("orders", "authCode", "134567890123456789");
        assertEquals(4, order.getIntValue("orderStatus"));
        assertEquals("两瓶饮料", order.getString("remark"));
        assertEquals(text(success, R.id.scan_pay_order_no), order.getString("orderNo"));
    }

    @Test
    public void theKeypadTakesTwoDecimalsAtMost() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        ScancodePaymentActivity pay = scanPay(main, "134567890123456700", null,
                R.id.btn_price_1, R.id.btn_price_point, R.id.btn_price_2, R.id.btn_price_3, R.id.btn_price_4);
        Activity success = Robolectric.buildActivity(ScanPaySuccessActivity.class, awaitResult(pay)).setup().get();
        assertEquals("¥1.23", text(success, R.id.scan_pay_amount));
        assertEquals("1.23", StubServer.store().find("orders", "authCode", "134567890123456700").getString("transAmount"));
    }

    @Test
    public void anAssistantOnShiftCollectsAtTheirCashDesk() {
        JSONObject shift = new JSONObject();
        shift.put("id", "SH1");
        shift.put("staffId", "S200001");
        shift.put("cashierNo", "CN0002");
        shift.put("workStartTime", stubserver.Store.now());
        StubServer.store().list("shifts").add(shift);
        MainActivity main = Flows.loginToMain(Flows.ASSISTANT, Flows.ASSISTANT_PASSWORD);
        ShopAssistantMainFragment home = (ShopAssistantMainFragment) main.mainFragment;
        // a person taps scan pay once the home shows them on shift, under their name in the title
        Await.until(() -> home.beOnDutyByTurns && "李小禾".equals(home.titlebarView.getText().toString()));
        Intent result = awaitResult(scanPay(main, "6212345678901234567", null, R.id.btn_price_3));
        assertEquals(ScanPaySuccessActivity.class.getName(), result.getComponent().getClassName());
        JSONObject order = StubServer.store().find("orders", "authCode", "6212345678901234567");
        assertEquals("S200001", order.getString("staffId"));
        assertEquals("CN0002", order.getString("cashierNo"));
        assertEquals(4, order.getIntValue("orderStatus"));
    }

    @Test
    public void aCodeThatIsNoPayCodeIsRefusedAndNothingIsCharged() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        int orders = StubServer.store().list("orders").size();
        ScancodePaymentActivity pay = scanPay(main, "http://example.com/shop", null, R.id.btn_price_9);
        Await.until(() -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_toast_message_id)).getText().toString().startsWith("付款码无效"));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(orders, StubServer.store().list("orders").size());
    }

    @Test
    public void aRecordedPaymentIsAnnouncedInTheChosenVoiceModeAndListedOnHome() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        VoicebroadcastActivity voice = openVoiceSettings(main);
        Flows.click(voice, R.id.checkImg2);
        Await.until(() -> voice.voiceMode == 2);
        assertEquals(2, StubServer.store().merchant("M100001").getJSONObject("voice").getIntValue("voiceMode"));

        Flows.click(main, R.id.ll_tab_one);
        awaitResult(scanPay(main, "281234567890123456", null, R.id.btn_price_8));
        JSONObject order = StubServer.store().find("orders", "authCode", "281234567890123456");
        Await.until(() -> SpeechSynthesizer.getInstance().getSpokenTexts().contains("支付宝收款8.00元"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the home list is laid out anew
        assertEquals(order.getString("orderNo"), ((MainFragment) main.mainFragment).orders.get(0).getOrderNo());
    }

    @Test
    public void withAnnouncementsSwitchedOffAPaymentIsListedButNotSpoken() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        VoicebroadcastActivity voice = openVoiceSettings(main);
        Flows.click(voice, R.id.switchBtn);
        voice.closeDialog.dialog.findViewById(R.id.iv_cancel).performClick(); // the button labelled "确认"
        Await.until(() -> StubServer.store().merchant("M100001").getJSONObject("voice").getIntValue("voiceEnabled") == 0);
        Await.until(() -> voice.voiceLin.getVisibility() == android.view.View.GONE);

        int spoken = SpeechSynthesizer.getInstance().getSpokenTexts().size();
        Flows.click(main, R.id.ll_tab_one);
        awaitResult(scanPay(main, "134567890123450000", null, R.id.btn_price_6));
        String orderNo = StubServer.store().find("orders", "authCode", "134567890123450000").getString("orderNo");
        Await.until(() -> !((MainFragment) main.mainFragment).orders.isEmpty()
                && orderNo.equals(((MainFragment) main.mainFragment).orders.get(0).getOrderNo()));
        assertEquals(spoken, SpeechSynthesizer.getInstance().getSpokenTexts().size());
    }
}
