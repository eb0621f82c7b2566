package com.obvetor.hst.merchant;

import static com.obvetor.hst.merchant.WalletTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletScratchTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    static void dump(View v, String indent) {
        String t = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + id + t + (v.getVisibility() != View.VISIBLE ? " (hidden)" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    @Test
    public void explore() {
        MainActivity main = meTab();
        Flows.click(main, R.id.me_view_0081);
        ActiveWalletActivity wallet = opened(main, ActiveWalletActivity.class);
        Await.until(() -> shows(wallet, R.id.overage));
        // withdraw with a wrong password
        Flows.click(wallet, R.id.bt_ok);
        WithdrawalActivity w = opened(wallet, WithdrawalActivity.class);
        Await.until(() -> w.bankCardLoaded && w.ableExtractCash > 0);
        w.withdrawalAmount.setText("50");
        Flows.click(w, R.id.submit_btn);
        typePin(w.passwordDialog, "111111", KEYPAD);
        tap(w.passwordDialog.findViewById(R.id.btn_collection));
        Await.until(() -> toast() != null);
        System.out.println("TOAST " + toast());
        Flows.click(w, R.id.submit_btn);
        typePin(w.passwordDialog, "135790", KEYPAD);
        tap(w.passwordDialog.findViewById(R.id.btn_collection));
        WithdrawalStatusActivity st = opened(w, WithdrawalStatusActivity.class);
        dump(st.getWindow().getDecorView(), "");
        Flows.click(st, R.id.withdrawal_status_record);
        WithdrawalRecordActivity rec = opened(st, WithdrawalRecordActivity.class);
        Await.until(() -> rec.records.size() > 0);
        layout(rec.recycler);
        tap(rec.recycler.getChildAt(0));
        WithdrawalRecordDetailsActivity det = opened(rec, WithdrawalRecordDetailsActivity.class);
        Await.until(() -> !text(det, R.id.withdrawal_details_no).isEmpty());
        dump(det.getWindow().getDecorView(), "");

        // wallet entries
        tap(wallet.titlebarView.findViewById(R.id.layout_right));
        WalletActivity wa = opened(wallet, WalletActivity.class);
        Await.until(() -> wa.groups.size() > 0);
        layout(wa.recycler);
        dump(wa.getWindow().getDecorView(), "");
        tap(wa.titlebarView.findViewById(R.id.layout_right));
        WalletScreenActivity scr = opened(wa, WalletScreenActivity.class);
        Flows.click(scr, R.id.wallet_screen_view_035b);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        if (d != null) { dump(d.getWindow().getDecorView(), ""); tap(d.findViewById(R.id.tv_finish)); }
        System.out.println("changeType " + scr.changeType);
        Flows.click(scr, R.id.wallet_screen_view_035d);
        Await.until(() -> scr.changeTypeNames.size() > 0);
        d = ShadowDialog.getLatestDialog();
        if (d != null) { dump(d.getWindow().getDecorView(), ""); tap(d.findViewById(R.id.tv_finish)); }
        System.out.println("fundsType " + scr.fundsTypeVal);
        Flows.click(scr, R.id.confirm);
        WalletScreenResultActivity res = opened(scr, WalletScreenResultActivity.class);
        Await.until(() -> res.groups.size() > 0);
        layout(res.recycler);
        dump(res.getWindow().getDecorView(), "");
    }
}
