package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WithdrawalActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WithdrawalRecordActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WithdrawalStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util.ClickUtils;
import stubserver.StubServer;

/** The merchant's wallets from the Me tab: the merchant wallet, the withdrawal card, the receipt and marketing wallets. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** Taps a view (in an activity or a dialog) as a person would. */
    static void tap(View v) {
        ClickUtils.lastClickTime = 0;
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen the activity just started. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the newest toast (the app's toasts carry their own layout). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        TextView message = t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast_message_id);
        return message != null ? message.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static MainActivity meTab() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.ll_tab_four);
        return main;
    }

    static void typePin(Dialog dialog, String pin, int... digitIds) {
        for (char c : pin.toCharArray()) {
            tap(dialog.findViewById(digitIds[c - '0']));
        }
    }

    static final int[] KEYPAD = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
            R.id.btn_7, R.id.btn_8, R.id.btn_9};

    static double money(String shown) {
        return Double.parseDouble(shown.replace(",", "").replace("¥", "").replace("￥", ""));
    }

    static boolean shows(Activity a, int id) {
        return text(a, id).replace(",", "").matches("-?[0-9]+\\.[0-9]{2}");
    }

    @Test
    public void withdrawingFromTheMerchantWalletLowersTheBalanceAndAddsARecord() {
        MainActivity main = meTab();
        Flows.click(main, R.id.me_view_0081);
        ActiveWalletActivity wallet = opened(main, ActiveWalletActivity.class);
        Await.until(() -> shows(wallet, R.id.overage));
        double before = money(text(wallet, R.id.overage));
        int recordsBefore = StubServer.store().list("withdrawals").size();

        Flows.click(wallet, R.id.bt_ok);
        WithdrawalActivity withdrawal = opened(wallet, WithdrawalActivity.class);
        Await.until(() -> withdrawal.bankCardLoaded && withdrawal.ableExtractCash > 0);
        String card = StubServer.store().find("withdrawCards", "merchantId", "M100001").getString("bankCardNo");
        assertTrue(text(withdrawal, R.id.bank).endsWith("(" + card.substring(card.length() - 4) + ")"));
        withdrawal.withdrawalAmount.setText("100");
        Flows.click(withdrawal, R.id.submit_btn);
        typePin(withdrawal.passwordDialog, "135790", KEYPAD);
        tap(withdrawal.passwordDialog.findViewById(R.id.btn_collection));

        WithdrawalStatusActivity status = opened(withdrawal, WithdrawalStatusActivity.class);
        assertEquals("¥100", text(status, R.id.withdrawal_status_amount));
        assertEquals(recordsBefore + 1, StubServer.store().list("withdrawals").size());
        Await.until(() -> Math.abs(money(text(wallet, R.id.overage)) - (before - 100)) < 0.001);

        Flows.click(wallet, R.id.withdrawal_record);
        WithdrawalRecordActivity records = opened(wallet, WithdrawalRecordActivity.class);
        Await.until(() -> records.records.size() == recordsBefore + 1);
        RecyclerView list = records.recycler;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("￥100.00", ((TextView) list.getChildAt(0).findViewById(R.id.amount)).getText().toString());
        assertEquals("处理中", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
    }
}
