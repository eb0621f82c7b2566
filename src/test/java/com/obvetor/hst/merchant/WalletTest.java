/*
 * Robolectric tests that log the merchant in, open the Me tab and drive each wallet screen: the
 * merchant wallet's withdrawal and card change, the receipt wallet's opening, withdrawal and
 * closing, and the marketing wallet's withdrawal. Each test starts the next screen itself with
 * opened(), which consumes the intent the previous activity started, so the earlier activities
 * stay alive underneath and the tests go back to check their refreshed balances. setUp rewrites
 * the merchant's management password in the StubServer store before every test. Amounts are
 * compared against the store's lists and against the shown text, parsed by money() once shows()
 * accepts its format.
 */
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
import com.obvetor.hst.merchant.ui.activity.other.MarketingMoneyBagActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.AddCardActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ReceiptWalletActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ReceiptWithdrawalActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ReceiptWithdrawalRecordActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ReceiptWithdrawalStatusActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WithdrawalAccountActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WithdrawalActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WithdrawalRecordActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.WithdrawalStatusActivity;
import com.obvetor.hst.merchant.ui.fragment.MeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import com.luck.picture.lib.utils.DoubleUtils;

import stubserver.StubServer;

/** The merchant's wallets from the Me tab: the merchant wallet, the withdrawal card, the receipt and marketing wallets. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The management password that setUp stores and that typePin enters one digit at a time; each
     * of its characters must be a digit 0 to 9.
     */
    static final String PIN = "135790";

    @Rule
    public final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        // The person knows the merchant's management password (other test classes may have changed it).
        JSONObject account = StubServer.store().account(Flows.MERCHANT);
        // Dropping sentManagePassword and then putting managePassword resets both keys before
        // every test method, so the outcome does not depend on which tests ran before.
        account.remove("sentManagePassword");
        account.put("managePassword", PIN);
        // Granted on the shadow application, so checks for these permissions report them as
        // granted for the whole test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Taps a view (in an activity or a dialog) as a person would. */
    static void tap(View v) {
        Flows.tapGuardsReady();
        v.performClick();
        // Runs the work the click posted to the main looper before returning, so a dialog or
        // screen that the click opens directly exists afterwards; replies from the stub server may
        // still need an Await.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen the activity just started. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // peek leaves the intent queued and get then removes it, so a later opened() on the same
        // activity sees only intents started after this one, e.g. the record screen started from
        // wallet after the withdrawal screen.
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test when the activity started a different screen than the one expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The new activity is built with the started intent, so its extras reach it, and setup()
        // brings it to the resumed state.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static String text(Activity a, int id) {
        // Throws if the id is missing from the activity's views or is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the newest toast (the app's toasts carry their own layout). */
    static String toast() {
        // null until a toast has been shown, so the comparison in
        // aWrongManagementPasswordIsRefusedAndNothingIsWithdrawn stays false until one is.
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        TextView message = t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast_message_id);
        // Toasts without the app's message view, such as plain makeText ones, fall back to the
        // shadow's recorded text.
        return message != null ? message.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static MainActivity meTab() {
        // Logs in with the merchant account and then taps the fourth tab, which carries the wallet
        // entries used below.
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.ll_tab_four);
        return main;
    }

    static void typePin(Dialog dialog, String pin, int... digitIds) {
        for (char c : pin.toCharArray()) {
            // A digit maps to its index by c - '0': PIN "135790" taps the ids at indexes 1, 3, 5,
            // 7, 9 and 0; a non-digit would index outside the array and throw.
            tap(dialog.findViewById(digitIds[c - '0']));
        }
    }

    static final int[] KEYPAD = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
            R.id.btn_7, R.id.btn_8, R.id.btn_9};

    static double money(String shown) {
        // Both the half-width and the full-width yuan sign are stripped along with commas, e.g.
        // "¥1,234.50" gives 1234.5; any other character left over makes parseDouble throw.
        return Double.parseDouble(shown.replace(",", "").replace("¥", "").replace("￥", ""));
    }

    static boolean shows(Activity a, int id) {
        // True only for an optional minus, digits, a dot and exactly two decimals after commas are
        // removed: "1,000.00" passes, "0" and "--" do not, so money() is only called on text this
        // accepts.
        return text(a, id).replace(",", "").matches("-?[0-9]+\\.[0-9]{2}");
    }

    @Test
    public void withdrawingFromTheMerchantWalletLowersTheBalanceAndAddsARecord() {
        MainActivity main = meTab();
        Flows.click(main, R.id.me_view_0081);
        ActiveWalletActivity wallet = opened(main, ActiveWalletActivity.class);
        Await.until(() -> shows(wallet, R.id.overage));
        double before = money(text(wallet, R.id.overage));
        // The record count is taken from the store before withdrawing, so the later assertion
        // checks exactly one new record.
        int recordsBefore = StubServer.store().list("withdrawals").size();

        Flows.click(wallet, R.id.bt_ok);
        WithdrawalActivity withdrawal = opened(wallet, WithdrawalActivity.class);
        // The amount is typed only once the activity's bankCardLoaded flag is set and
        // ableExtractCash is above zero.
        Await.until(() -> withdrawal.bankCardLoaded && withdrawal.ableExtractCash > 0);
        String card = StubServer.store().find("withdrawCards", "merchantId", "M100001").getString("bankCardNo");
        // The shown bank must end with the card's last four digits in brackets, e.g.
        // "6217001234567890" gives "(7890)".
        assertTrue(text(withdrawal, R.id.bank).endsWith("(" + card.substring(card.length() - 4) + ")"));
        withdrawal.withdrawalAmount.setText("100");
        Flows.click(withdrawal, R.id.submit_btn);
        typePin(withdrawal.passwordDialog, PIN, KEYPAD);
        tap(withdrawal.passwordDialog.findViewById(R.id.btn_collection));

        WithdrawalStatusActivity status = opened(withdrawal, WithdrawalStatusActivity.class);
        // The status screen shows "¥100" without decimals, while the record list below shows
        // "￥100.00" with the full-width sign.
        assertEquals("¥100", text(status, R.id.withdrawal_status_amount));
        assertEquals(recordsBefore + 1, StubServer.store().list("withdrawals").size());
        // The wallet activity is still alive under the pushed screens; the balance is compared
        // within 0.001 because it is parsed into a double.
        Await.until(() -> Math.abs(money(text(wallet, R.id.overage)) - (before - 100)) < 0.001);

        Flows.click(wallet, R.id.withdrawal_record);
        WithdrawalRecordActivity records = opened(wallet, WithdrawalRecordActivity.class);
        Await.until(() -> records.records.size() == recordsBefore + 1);
        RecyclerView list = records.recycler;
        // A zero measure spec is UNSPECIFIED; measuring and then laying the list out at 1000 by
        // 2000 makes it create and bind its rows, so getChildAt(0) is the first record.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("￥100.00", ((TextView) list.getChildAt(0).findViewById(R.id.amount)).getText().toString());
        assertEquals("处理中", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void aWrongManagementPasswordIsRefusedAndNothingIsWithdrawn() {
        MainActivity main = meTab();
        Flows.click(main, R.id.me_view_0081);
        ActiveWalletActivity wallet = opened(main, ActiveWalletActivity.class);
        Flows.click(wallet, R.id.bt_ok);
        WithdrawalActivity withdrawal = opened(wallet, WithdrawalActivity.class);
        Await.until(() -> withdrawal.bankCardLoaded && withdrawal.ableExtractCash > 0);
        int recordsBefore = StubServer.store().list("withdrawals").size();
        withdrawal.withdrawalAmount.setText("50");
        Flows.click(withdrawal, R.id.submit_btn);
        // "111111" taps the id at KEYPAD index 1 six times.
        typePin(withdrawal.passwordDialog, "111111", KEYPAD);
        tap(withdrawal.passwordDialog.findViewById(R.id.btn_collection));
        Await.until(() -> "管理密码错误".equals(toast()));
        // The wrong password leaves the store's withdrawal list at the size it had before the
        // submit.
        assertEquals(recordsBefore, StubServer.store().list("withdrawals").size());
    }

    static final int[] PIN_PAD = {R.id.pwd_0, R.id.pwd_1, R.id.pwd_2, R.id.pwd_3, R.id.pwd_4, R.id.pwd_5, R.id.pwd_6,
            R.id.pwd_7, R.id.pwd_8, R.id.pwd_9};

    /** The host's part of the gallery: the person picks a photo file showing the given text. */
    static void pickPhoto(AddCardActivity screen, int slot, String text) throws Exception {
        // The dialog from a previous slot is remembered, so the wait below needs a new dialog
        // instance for this slot.
        Object before = screen.photoSampleDialog;
        Flows.click(screen, slot);
        Await.until(() -> screen.photoSampleDialog != null && screen.photoSampleDialog != before);
        // Resetting the guard's last time lets this tap through even when pickPhoto runs right
        // after the previous one.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // the picker's own fast-tap guard
        tap(screen.photoSampleDialog.negativeButton);
        // The file name carries the slot's id, e.g. "photo" + R.id.bankCard + ".jpg", and the file
        // shows the given key=value lines.
        Flows.pickFromGallery("photo" + slot + ".jpg", text);
    }

    /** Confirms the OCR result dialog that the photo's recognition opens. */
    static void confirmOcr(android.app.AlertDialog before) {
        // The wait needs a showing alert dialog other than the one passed in, so an old OCR dialog
        // is not tapped a second time.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnSure));
    }

    @Test
    public void changingTheWithdrawalCardWithPhotosOfTheIdAndTheCard() throws Exception {
        MainActivity main = meTab();
        Flows.click(main, R.id.me_view_0081);
        ActiveWalletActivity wallet = opened(main, ActiveWalletActivity.class);
        Flows.click(wallet, R.id.withdrawal_account);
        WithdrawalAccountActivity account = opened(wallet, WithdrawalAccountActivity.class);
        Await.until(() -> account.bankCardNo != null);
        Flows.click(account, R.id.changeCard);
        AddCardActivity add = opened(account, AddCardActivity.class);

        pickPhoto(add, R.id.cardPositiveImg, "name=王青\ncardNum=440106199001011234\n");
        confirmOcr(ShadowAlertDialog.getLatestAlertDialog());
        // Kept so that the bank card's OCR dialog at confirmOcr(idDialog) must be a new one; the
        // reverse side is not confirmed here, the test only waits for cardReverseUrl.
        android.app.AlertDialog idDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("王青", add.cardName.getText().toString());
        pickPhoto(add, R.id.cardReverseImg, "issuingDate=2020.01.15\nexpiryDate=2040.01.15\n");
        Await.until(() -> add.cardReverseUrl != null);
        pickPhoto(add, R.id.bankCard, "cardNum=6217001234567890\ncardType=1\n");
        confirmOcr(idDialog);
        assertEquals("中国建设银行", add.issuer.getText().toString());
        add.reserveAMobileNumber.setText("13800000001");
        Flows.click(add, R.id.next);

        Await.until(add::isFinishing);
        // The account screen below shows the issuer followed by the last four digits of the new
        // card number 6217001234567890.
        Await.until(() -> "中国建设银行(7890)".equals(account.bank.getText().toString()));
        JSONObject card = StubServer.store().find("withdrawCards", "merchantId", "M100001");
        assertEquals("6217001234567890", card.getString("bankCardNo"));
        // The ID front picture was stored as a URL under the stub server's oss/ path.
        assertTrue(card.getString("idcardFrontPic").startsWith(StubServer.baseUrl() + "oss/"));
    }

    @Test
    public void openingTheReceiptWalletWithdrawingWithThePinAndClosingIt() {
        MainActivity main = meTab();
        // The fragment is looked up by its container so its receiptWalletDredge and receiptActive
        // fields can be read.
        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Await.until(() -> me.receiptWalletDredge.getVisibility() == View.VISIBLE);
        Flows.click(main, R.id.receipt_wallet_dredge);
        // the payout-type dialog (a loading dialog of the tab's own requests may be on top of it)
        tap(Flows.dialogView(R.id.confirm)); // D1 (the dialog's choice)
        Await.until(() -> me.receiptActive && shows(main, R.id.receipt_wallet));

        Flows.click(main, R.id.receipt_Wallet);
        ReceiptWalletActivity wallet = opened(main, ReceiptWalletActivity.class);
        Await.until(() -> shows(wallet, R.id.withdrawableBalance) && shows(wallet, R.id.overage));
        double before = money(text(wallet, R.id.overage));
        Flows.click(wallet, R.id.withdraw2);
        ReceiptWithdrawalActivity withdrawal = opened(wallet, ReceiptWithdrawalActivity.class);
        Await.until(() -> withdrawal.loaded);
        withdrawal.withdrawalAmount.setText("100");
        Flows.click(withdrawal, R.id.id_tv_withdraw);
        // typedPassDialog is only read once it is set, whereas the marketing test uses
        // plainPassDialog straight after the click.
        Await.until(() -> withdrawal.typedPassDialog != null);
        typePin(withdrawal.typedPassDialog, PIN, PIN_PAD);
        tap(withdrawal.typedPassDialog.findViewById(R.id.btn_collection));
        // Only the class of the started status screen is checked; the activity is not used.
        opened(withdrawal, ReceiptWithdrawalStatusActivity.class);
        Await.until(() -> Math.abs(money(text(wallet, R.id.overage)) - (before - 100)) < 0.001);

        Flows.click(wallet, R.id.withdraw_record);
        ReceiptWithdrawalRecordActivity records = opened(wallet, ReceiptWithdrawalRecordActivity.class);
        Await.until(() -> !records.recordList.isEmpty());
        assertEquals(100.0, records.recordList.get(0).getWithdrawAmount(), 0.001);

        // Closing: the close-wallet button asks first; "确认并继续" closes it and what is left is paid out to the settlement card.
        Flows.click(wallet, R.id.close_wallet);
        TextView goOn = (TextView) Flows.dialogView(R.id.iv_cancel);
        assertEquals("确认并继续", goOn.getText().toString());
        tap(goOn);
        Await.until(wallet::isFinishing);
        Await.until(() -> me.receiptWalletDredge.getVisibility() == View.VISIBLE);
        JSONObject purse = StubServer.store().find("receiptWallets", "merchantId", "M100001");
        // After closing, the store's receipt wallet for M100001 holds walletState 2.
        assertEquals(2, purse.getIntValue("walletState"));
    }

    @Test
    public void withdrawingFromTheMarketingWallet() {
        MainActivity main = meTab();
        Flows.click(main, R.id.rl_marketing_wallet);
        MarketingMoneyBagActivity bag = opened(main, MarketingMoneyBagActivity.class);
        Await.until(() -> shows(bag, R.id.tv_wallet_balance));
        double before = money(text(bag, R.id.tv_wallet_balance));
        Flows.click(bag, R.id.tv_application_withdrawal);
        ReceiptWithdrawalActivity withdrawal = opened(bag, ReceiptWithdrawalActivity.class);
        Await.until(() -> withdrawal.loaded);
        withdrawal.withdrawalAmount.setText("20");
        Flows.click(withdrawal, R.id.id_tv_withdraw);
        // The marketing wallet's withdrawal uses the plain password dialog and the same pwd_ digit
        // ids as the receipt wallet.
        typePin(withdrawal.plainPassDialog, PIN, PIN_PAD);
        tap(withdrawal.plainPassDialog.findViewById(R.id.btn_collection));
        // The withdrawal screen finishing is awaited before the bag's shown balance is expected to
        // be 20 lower.
        Await.until(withdrawal::isFinishing);
        Await.until(() -> Math.abs(money(text(bag, R.id.tv_wallet_balance)) - (before - 20)) < 0.001);

        Flows.click(bag, R.id.tv_withdrawal_record);
        ReceiptWithdrawalRecordActivity records = opened(bag, ReceiptWithdrawalRecordActivity.class);
        Await.until(() -> !records.recordList.isEmpty());
        assertEquals(20.0, records.recordList.get(0).getWithdrawAmount(), 0.001);
    }
}
