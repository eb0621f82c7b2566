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
import org.robolectric.shadows.ShadowLooper;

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

    static final int[] PAD = {R.id.pwd_0, R.id.pwd_1, R.id.pwd_2, R.id.pwd_3, R.id.pwd_4, R.id.pwd_5, R.id.pwd_6, R.id.pwd_7, R.id.pwd_8, R.id.pwd_9};

    public void receipt() {
        MainActivity main = meTab();
        com.obvetor.hst.merchant.ui.fragment.MeFragment me = (com.obvetor.hst.merchant.ui.fragment.MeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Await.until(() -> me.receiptWalletDredge.getVisibility() == View.VISIBLE);
        Flows.click(main, R.id.receipt_wallet_dredge);
        Dialog d = ShadowDialog.getLatestDialog();
        dump(d.getWindow().getDecorView(), "");
        tap(d.findViewById(R.id.confirm));
        Await.until(() -> me.receiptActive);
        Await.until(() -> shows(main, R.id.receipt_wallet));
        System.out.println("ME receipt " + text(main, R.id.receipt_wallet) + " marketing " + text(main, R.id.tv_marketing_wallet_amount));
        Flows.click(main, R.id.receipt_Wallet);
        ReceiptWalletActivity rw = opened(main, ReceiptWalletActivity.class);
        Await.until(() -> shows(rw, R.id.overage));
        dump(rw.getWindow().getDecorView(), "");
        Flows.click(rw, R.id.withdraw2);
        ReceiptWithdrawalActivity rwd = opened(rw, ReceiptWithdrawalActivity.class);
        Await.until(() -> rwd.loaded);
        rwd.withdrawalAmount.setText("100");
        Flows.click(rwd, R.id.id_tv_withdraw);
        Await.until(() -> rwd.typedPassDialog != null);
        dump(rwd.typedPassDialog.getWindow().getDecorView(), "");
        typePin(rwd.typedPassDialog, "135790", PAD);
        tap(rwd.typedPassDialog.findViewById(R.id.btn_collection));
        ReceiptWithdrawalStatusActivity st = opened(rwd, ReceiptWithdrawalStatusActivity.class);
        dump(st.getWindow().getDecorView(), "");
        Flows.click(rw, R.id.withdraw_record);
        ReceiptWithdrawalRecordActivity rec = opened(rw, ReceiptWithdrawalRecordActivity.class);
        Await.until(() -> rec.recordList.size() > 0);
        layout(rec.recycler);
        dump(rec.recycler, "");
        tap(rec.recycler.getChildAt(0));
        ReceiptWithdrawalRecordDetailsActivity det = opened(rec, ReceiptWithdrawalRecordDetailsActivity.class);
        ShadowLooper.idleMainLooper();
        Await.until(() -> true);
        try { Thread.sleep(500); } catch (Exception e) {}
        Await.until(() -> true);
        dump(det.getWindow().getDecorView(), "");
        Flows.click(rw, R.id.details);
        ReceiptWalletDetailsActivity wd = opened(rw, ReceiptWalletDetailsActivity.class);
        Await.until(() -> wd.rows.size() > 0);
        layout(wd.recycler);
        dump(wd.recycler, "");
        Flows.click(rw, R.id.share_switch);
        Await.until(() -> ShadowDialog.getLatestDialog() != d);
        Dialog d2 = ShadowDialog.getLatestDialog();
        dump(d2.getWindow().getDecorView(), "");
        tap(d2.findViewById(R.id.typeSelect));
        com.obvetor.hst.merchant.dialog.WithdrawTypeDialog wt = (com.obvetor.hst.merchant.dialog.WithdrawTypeDialog) d2;
        View pop = wt.popupWindow.getContentView();
        RecyclerView list = pop.findViewById(R.id.list);
        layout(list);
        dump(pop, "");
        tap(list.getChildAt(1).findViewById(R.id.root));
        tap(d2.findViewById(R.id.confirm));
        Await.until(() -> rw.isFinishing());
        System.out.println("STATE " + StubServer.store().list("receiptWallets") + " " + StubServer.store().list("receiptWithdrawals"));
    }

    static void pickPhoto(String name, String text) throws Exception {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        com.luck.picture.lib.entity.LocalMedia media = com.luck.picture.lib.entity.LocalMedia.create();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setSize(file.length());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    public void cardAndMarketing() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = meTab();
        Flows.click(main, R.id.me_view_0081);
        ActiveWalletActivity wallet = opened(main, ActiveWalletActivity.class);
        Flows.click(wallet, R.id.withdrawal_account);
        WithdrawalAccountActivity acc = opened(wallet, WithdrawalAccountActivity.class);
        Await.until(() -> acc.bankCardNo != null);
        dump(acc.getWindow().getDecorView(), "");
        Flows.click(acc, R.id.changeCard);
        AddCardActivity add = opened(acc, AddCardActivity.class);
        Flows.click(add, R.id.cardPositiveImg);
        Await.until(() -> add.photoSampleDialog != null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        tap(add.photoSampleDialog.negativeButton);
        pickPhoto("front.jpg", "name=王青\ncardNum=440106199001011234\n");
        Await.until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog ocr = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dump(ocr.getWindow().getDecorView(), "");
        tap(ocr.findViewById(2131362063));
        System.out.println("NAME " + add.cardName.getText() + " " + add.cardNumber.getText());
        Object d1 = add.photoSampleDialog;
        Flows.click(add, R.id.cardReverseImg);
        Await.until(() -> add.photoSampleDialog != d1 && add.photoSampleDialog != null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        tap(add.photoSampleDialog.negativeButton);
        pickPhoto("back.jpg", "issuingDate=2020.01.15\nexpiryDate=2040.01.15\n");
        Await.until(() -> add.cardReverseUrl != null);
        Object d2 = add.photoSampleDialog;
        Flows.click(add, R.id.bankCard);
        Await.until(() -> add.photoSampleDialog != d2 && add.photoSampleDialog != null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        tap(add.photoSampleDialog.negativeButton);
        pickPhoto("card.jpg", "cardNum=6217001234567890\ncardType=1\n");
        Await.until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != ocr && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog bank = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dump(bank.getWindow().getDecorView(), "");
        tap(bank.findViewById(2131362063));
        add.reserveAMobileNumber.setText("13800000001");
        dump(add.getWindow().getDecorView(), "");
        System.out.println("NEXT " + add.nextEnabled);
        Flows.click(add, R.id.next);
        Await.until(add::isFinishing);
        Await.until(() -> acc.bank.getText().toString().contains("7890"));
        dump(acc.getWindow().getDecorView(), "");

        // marketing
        Flows.click(main, R.id.rl_marketing_wallet);
        com.obvetor.hst.merchant.ui.activity.other.MarketingMoneyBagActivity mk = opened(main, com.obvetor.hst.merchant.ui.activity.other.MarketingMoneyBagActivity.class);
        Await.until(() -> shows(mk, R.id.tv_wallet_balance));
        dump(mk.getWindow().getDecorView(), "");
        Flows.click(mk, R.id.tv_application_withdrawal);
        ReceiptWithdrawalActivity rwd = opened(mk, ReceiptWithdrawalActivity.class);
        Await.until(() -> rwd.loaded);
        rwd.withdrawalAmount.setText("20");
        Flows.click(rwd, R.id.id_tv_withdraw);
        Await.until(() -> rwd.plainPassDialog != null);
        typePin(rwd.plainPassDialog, "135790", PAD);
        tap(rwd.plainPassDialog.findViewById(R.id.btn_collection));
        Await.until(rwd::isFinishing);
        Await.until(() -> text(mk, R.id.tv_wallet_balance).equals("68.00"));
        dump(mk.getWindow().getDecorView(), "");
        Flows.click(mk, R.id.tv_withdrawal_record);
        ReceiptWithdrawalRecordActivity rec = opened(mk, ReceiptWithdrawalRecordActivity.class);
        Await.until(() -> rec.recordList.size() > 0);
        layout(rec.recycler);
        dump(rec.recycler, "");
    }

    @Test
    public void settingPwd() {
        com.alibaba.fastjson.JSONObject m = StubServer.store().merchant("M100001");
        m.put("isFlagManagePassword", 0);
        MainActivity main = meTab();
        Flows.click(main, R.id.me_view_0081);
        ActiveWalletActivity wallet = opened(main, ActiveWalletActivity.class);
        Flows.click(wallet, R.id.bt_ok);
        WithdrawalActivity w = opened(wallet, WithdrawalActivity.class);
        Await.until(() -> w.bankCardLoaded && w.ableExtractCash > 0);
        w.withdrawalAmount.setText("50");
        Flows.click(w, R.id.submit_btn);
        dump(w.passwordDialog.getWindow().getDecorView(), "");
        tap(w.passwordDialog.findViewById(R.id.not_pass));
        com.obvetor.hst.merchant.ui.activity.other.SettingPwdActivity sp = opened(w, com.obvetor.hst.merchant.ui.activity.other.SettingPwdActivity.class);
        dump(sp.getWindow().getDecorView(), "");
        sp.mPswEditText.setText("246810");
        Flows.click(sp, 2131362737);
        Await.until(() -> sp.dialog != null);
        System.out.println("STATE " + m.getIntValue("isFlagManagePassword") + " " + StubServer.store().account(Flows.MERCHANT));
    }
}
