/*
 * Drives the shop assistant's Me tab against the stub server: logs in as the assistant, waits
 * until the tab has loaded its profile data, then clicks each entry and checks the screen it
 * starts or what it leaves behind (clipboard text, a toast, a call intent). The second test adds
 * another staff member and that person's shift to the store before login, to show that the shift
 * list holds only the logged-in assistant's own records.
 */
package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.other.AboutusActivity;
import com.obvetor.hst.merchant.ui.activity.other.SetUpActivity;
import com.obvetor.hst.merchant.ui.activity.other.VoicebroadcastActivity;
import com.obvetor.hst.merchant.ui.activity.shiftturnover.ShiftTurnOverRecordListActivity;
import com.obvetor.hst.merchant.ui.fragment.ShopAssistantMeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The shop assistant's Me tab (tab 4): voice broadcast, shift records, about us, settings, version check, copy merchant number, call service. */
@RunWith(RobolectricTestRunner.class)
public class AssistantMeTest {

    @Rule
    public final AppRun run = new AppRun();

    /** Opens the Me tab, with its profile and service number loaded. */
    private static ShopAssistantMeFragment meTab(MainActivity main) {
        Flows.click(main, R.id.ll_tab_four);
        Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ShopAssistantMeFragment);
        ShopAssistantMeFragment me = (ShopAssistantMeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Both values arrive in server replies; clicking before they load would copy or dial
        // nothing, so the tab counts as ready only when both are in.
        Await.until(() -> !me.merchantId.isEmpty() && me.contactCustomerService.getText().toString().equals("400-000-0000"));
        return me;
    }

    /** Clicks a Me button and builds the screen it started (as the system would). */
    private static <T extends Activity> T open(MainActivity main, int button, Class<T> screen) {
        Flows.click(main, button);
        // Unlike the waiting helpers, this reads the intent at once, so it relies on the click
        // starting the screen directly; the read removes the intent, so the next call sees only
        // the next start.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void everyMeButtonDoesItsJob() {
        MainActivity main = Flows.loginToMain(Flows.ASSISTANT, Flows.ASSISTANT_PASSWORD);
        ShopAssistantMeFragment me = meTab(main);
        // The name also comes from a reply and is awaited separately from the tab.
        Await.until(() -> "李小禾".equals(me.tv_name.getText().toString()));

        VoicebroadcastActivity voice = open(main, R.id.voicebroadcast, VoicebroadcastActivity.class);
        Await.until(() -> voice.voiceMode == 1);
        AboutusActivity about = open(main, R.id.about_us, AboutusActivity.class);
        Await.until(() -> about.img.getDrawable() != null);
        open(main, R.id.settings, SetUpActivity.class);
        ShiftTurnOverRecordListActivity records = open(main, R.id.shift_turn_over_record, ShiftTurnOverRecordListActivity.class);
        // Two records, the same count the second test expects once another assistant's shift is
        // added.
        Await.until(() -> records.records.size() == 2);

        Flows.click(main, R.id.merchant_no);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the merchant number puts exactly the loaded merchantId on the clipboard.
        assertEquals("M100001", clipboard.getText().toString());

        Flows.click(main, R.id.version_check_update);
        Await.until(() -> ShadowToast.getLatestToast() != null && "已是最新版本".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message_id)).getText().toString()));

        // Permission is granted first so clicking the service number goes straight to the call
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Flows.click(main, R.id.contact_customer_service_no);
        // In this dialog the ivCancel button carries the dial label, so clicking it is what places
        // the call.
        assertEquals("立即拨打", me.callPhoneDialog.ivCancel.getText().toString());
        me.callPhoneDialog.ivCancel.performClick();
        // The call intent is awaited because it may start after the click through the main looper.
        Await.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the service number the tab showed, as a tel: URI.
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void anAssistantSeesOnlyItsOwnShiftRecords() {
        JSONObject other = new JSONObject();
        other.put("staffId", "S200002");
        other.put("staffNo", "ST0002");
        other.put("staffName", "王小川");
        other.put("merchantId", "M100001");
        // Both rows are in the store before login; the other staff member has the same merchantId,
        // so only staffId tells the shifts apart.
        StubServer.store().list("staff").add(other);
        JSONObject shift = new JSONObject();
        shift.put("id", "SH3");
        shift.put("staffId", "S200002");
        shift.put("cashierNo", "CN0001");
        shift.put("workStartTime", "2024-03-12 08:00:00");
        shift.put("workEndTime", "2024-03-12 16:00:00");
        StubServer.store().list("shifts").add(shift);

        MainActivity main = Flows.loginToMain(Flows.ASSISTANT, Flows.ASSISTANT_PASSWORD);
        meTab(main);
        ShiftTurnOverRecordListActivity records = open(main, R.id.shift_turn_over_record, ShiftTurnOverRecordListActivity.class);
        Await.until(() -> !records.records.isEmpty());
        // SH2 first shows newest-first order; the size of two shows SH3 was left out.
        assertEquals("SH2", records.records.get(0).getId()); // newest own shift first; SH3 is another assistant's
        assertEquals(2, records.records.size());
    }
}
