/*
 * Drives the settlement-card screen and the merchant-information change wizard through
 * Robolectric, then checks the change records that StubServer stored. Each test logs in through
 * Flows, opens a screen with the intent the app would build, and feeds photos through the gallery
 * picker. The second argument to pickFromGallery decides what the OCR reply returns, as the
 * failure and success cases show. Await waits until asynchronous replies reach the views. The
 * wizard tests first set the merchant's audit status to 4 so that home offers the change entry,
 * and they expect status 3 after submitting.
 */
package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.obvetor.hst.merchant.ui.activity.other.ReviseDetailsActivity;
import com.obvetor.hst.merchant.ui.fragment.MainFragment;
import com.obvetor.hst.merchant.ui.fragment.updataincome.UpMerchantInformFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** Changing the settlement card, and the merchant-information change wizard. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    /**
     * JUnit builds a new test object for each method, so every test gets its own AppRun instance.
     */
    @Rule
    public final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        // With these permissions granted on the shadow application, the permission checks for the
        // photo picker pass and no runtime prompt interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // PictureSelector's double-tap guard is static and reads the fake clock, which restarts every test.
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is private, so reflection must open it. The null target on the next line works
        // because the field is static.
        lastClick.setAccessible(true);
        // The fake clock starts again near zero in each test, while a lastClickTime left by an
        // earlier test can be larger than the new clock. Setting it to -60000 puts the previous
        // click at least a minute in the past, so the first tap is not dropped as a double tap.
        lastClick.setLong(null, -60_000L);
    }

    /** Taps the row of a picker's list that shows the given text. */
    private static void tapRow(RecyclerView list, String text) {
        // Off screen, a RecyclerView has no children until it is measured and laid out. It gets an
        // exact width of 1080 and at most 1920 of height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // The layout uses the measured height, so only the rows that fit in that height become
        // children and can be searched.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Only rows that are currently laid out are checked, so a row beyond the 1920 limit is
        // reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null && text.equals(name.getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message names the text, which shows which picker row was missing.
        throw new AssertionError("no row " + text);
    }

    /** Taps a view of one wizard page (the pages share view ids). */
    private static void tap(androidx.fragment.app.Fragment page, int id) {
        // Readies the Flows click guards before the tap. Idling the main looper afterwards runs
        // whatever the click posted, so the page switch has happened before callers compare
        // currentFragment.
        Flows.tapGuardsReady();
        // The pages share view ids, so the lookup is scoped to this page's own view. An
        // activity-wide lookup could return the same id from another page.
        page.getView().findViewById(id).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Logs in and opens the settlement-card screen with the intent ReceiptWalletActivity's "revise_details" builds. */
    private static ReviseDetailsActivity openRevise() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        // The cast picks the putExtra(String, Serializable) overload. A bare null would be
        // ambiguous among the putExtra overloads.
        Intent intent = new Intent(main, ReviseDetailsActivity.class).putExtra("informationModel", (java.io.Serializable) null);
        ReviseDetailsActivity revise = Robolectric.buildActivity(ReviseDetailsActivity.class, intent).setup().get();
        // The account-type text appears only after the screen has loaded its data, so the wait
        // keeps the tests from acting on an empty form.
        Await.until(() -> "法人对私".equals(revise.tv_accountType.getText().toString()));
        return revise;
    }

    @Test
    public void aCardPhotoTheOcrCannotReadFallsBackToTypingTheNumber() throws Exception {
        ReviseDetailsActivity revise = openRevise();
        Flows.click(revise, R.id.img_settleBankcardFrontPic);
        Await.until(() -> revise.photoPicker != null);
        // The negative button is the option that leads to the gallery picker used on the next
        // line.
        revise.photoPicker.negativeButton.performClick();
        Flows.pickFromGallery("blurred.jpg", "no card to read\n");
        Await.until(() -> revise.tipDialog != null);
        assertEquals("OCR识别失败，请手动输入！", revise.tipDialog.ivMessage.getText().toString());
        // The photo is still uploaded when OCR fails, and its URL lies under the server's oss
        // path.
        assertTrue(revise.bankCardFrontPicUrl.startsWith(StubServer.baseUrl() + "oss/"));

        // The bank lookup runs when the number field loses focus. Giving it focus, setting the
        // text and then clearing focus is the sequence that triggers the lookup.
        revise.tv_settleBankcardNum.requestFocus();
        revise.tv_settleBankcardNum.setText("6225881234567890");
        revise.tv_settleBankcardNum.clearFocus();
        // The bank name is filled in from the typed card number by a later reply, hence the wait.
        Await.until(() -> "招商银行".equals(revise.tv_settleBankName.getText().toString()));
    }

    @Test
    public void changingTheSettlementCardRecordsAChangeRequest() throws Exception {
        ReviseDetailsActivity revise = openRevise();
        // The holder name comes prefilled from the server's merchant data.
        assertEquals("王青", revise.tv_settleName.getText().toString());

        // Bank card photo: gallery -> upload to the storage stand-in -> OCR -> confirm the read card.
        Flows.click(revise, R.id.img_settleBankcardFrontPic);
        Await.until(() -> revise.photoPicker != null);
        revise.photoPicker.negativeButton.performClick();
        Flows.pickFromGallery("card.jpg", "cardNum=6217001234567890\n");
        // The confirm dialog appears only after the upload and OCR replies, so the wait requires
        // it both to exist and to be showing.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog ocr = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows the bank derived from the card number that the OCR read.
        assertEquals("中国建设银行", ((TextView) ocr.findViewById(R.id.name)).getText().toString());
        ocr.findViewById(R.id.btnSure).performClick();
        // Confirming copies the OCR number into the card-number field.
        assertEquals("6217001234567890", revise.tv_settleBankcardNum.getText().toString());

        Flows.click(revise, R.id.tv_city);
        Await.until(() -> revise.addressPicker != null);
        // The city list is filled from the chosen province, so the province row must be tapped
        // before the city row.
        tapRow(revise.addressPicker.provinceList, "广东省");
        tapRow(revise.addressPicker.cityList, "广州市");
        revise.addressPicker.confirmButton.performClick();
        // The chosen province and city are shown joined with a hyphen.
        assertEquals("广东省-广州市", revise.tv_city.getText().toString());

        Flows.click(revise, R.id.tv_settleSubbranch);
        Await.until(() -> revise.subbranchPicker != null);
        tapRow(revise.subbranchPicker.bankList, "中国建设银行广州天河北支行");
        revise.subbranchPicker.confirmButton.performClick();
        // The bank mobile is typed directly because it has no picker.
        revise.tv_settleBankMobile.setText("13900000009");

        Flows.click(revise, R.id.ly_tolyModify);
        // The screen finishes only after the submission reply, so once it is finishing the server
        // holds the change.
        Await.until(revise::isFinishing);
        // get(0) expects this submission to be the first entry in settleChanges.
        JSONObject change = (JSONObject) StubServer.store().list("settleChanges").get(0);
        JSONObject request = change.getJSONObject("request");
        assertEquals("M100001", change.getString("merchantId"));
        assertEquals("6217001234567890", request.getString("settleBankcardNum"));
        // The subbranch code is not typed anywhere; it comes from the subbranch row picked above.
        assertEquals("105581000033", request.getString("settleSubbranchCode"));
        assertTrue(request.getString("settleBankcardFrontPic").startsWith(StubServer.baseUrl() + "oss/"));
    }

    /** A rejected merchant (audit status 4) opens the change wizard from home's "立即修改". */
    private static UpdataIncomeingActivity openWizard() {
        // The status must be set before logging in, because home reads it when it loads.
        StubServer.store().merchant("M100001").put("merchantAuditStatus", 4);
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Await.until(() -> home.auditStatus == 4);
        // With status 4, this tap opens a tip dialog instead of the receipt code. The dialog's
        // cancel button carries the change entry.
        Flows.click(main, R.id.main_receipt_code);
        assertEquals("立即修改", home.tipDialog.ivCancel.getText().toString());
        home.tipDialog.ivCancel.performClick();
        Await.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The wizard is built from the intent that main started, so it receives the same extras
        // the app passes.
        return Robolectric.buildActivity(UpdataIncomeingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aRejectedMerchantResubmitsItsDataThroughTheWizard() {
        // The merchant is fetched before the try so that finally can restore its status even when
        // an assertion fails.
        JSONObject merchant = StubServer.store().merchant("M100001");
        try {
            UpdataIncomeingActivity wizard = openWizard();

            // Store page (prefilled from the entry data): a new short name, then on to the legal person.
            assertEquals("青禾便利店(中山路店)", wizard.storeFragment.merchantShortName.getText().toString());
            // The store page is used only after its prefilled photo has loaded as a bitmap.
            Await.until(() -> wizard.storeFragment.doorHeadImg1.getDrawable() instanceof BitmapDrawable); // the seeded photo
            wizard.storeFragment.merchantShortName.setText("青禾便利店中山路");
            tap(wizard.storeFragment, 2131362873);
            // For this merchant, the store page leads straight to the legal-person page.
            assertTrue(wizard.currentFragment == wizard.legalpersonFragment);
            // The next page is used only after its prefilled ID photo has loaded.
            Await.until(() -> wizard.legalpersonFragment.cardPositive.getDrawable() instanceof BitmapDrawable);
            tap(wizard.legalpersonFragment, R.id.next);
            assertTrue(wizard.currentFragment == wizard.billingInfoFragment);
            // For this merchant, the billing-info page is the last page and holds the submit
            // button.
            tap(wizard.billingInfoFragment, R.id.submit_0636);
            Await.until(wizard::isFinishing);

            JSONObject change = (JSONObject) StubServer.store().list("incomeChanges").get(0);
            // The new short name is sent as shopName inside incomeShopInfoDTO.
            assertEquals("青禾便利店中山路", change.getJSONObject("request").getJSONObject("incomeShopInfoDTO").getString("shopName"));
            // Submitting moves the merchant from status 4 to 3.
            assertEquals(3, merchant.getIntValue("merchantAuditStatus"));
        } finally {
            // Status 2 is restored so that later tests log in as a merchant that has not been
            // rejected.
            merchant.put("merchantAuditStatus", 2);
        }
    }

    @Test
    public void aSoleTraderSubmitsTheLicenceTheOcrReadThroughTheWizard() throws Exception {
        // a 个体 merchant whose entry data lacks the business licence
        StubServer.store().find("incomes", "merchantId", "M100001").getJSONObject("licenseInfoQueryVO").put("merchantType", 2);
        UpdataIncomeingActivity wizard = openWizard();
        // Unlike the previous test, the store page here leads to the licence page.
        tap(wizard.storeFragment, 2131362873);
        UpMerchantInformFragment licence = wizard.merchantInformFragment;
        assertTrue(wizard.currentFragment == licence);

        // Licence photo: gallery -> upload -> OCR -> confirm what it read
        tap(licence, R.id.businessLicense);
        Await.until(() -> licence.picSelectDialog != null);
        Flows.tapGuardsReady();
        // The cancel_tv option of the picture dialog leads to the gallery picker used next.
        Flows.dialogView(R.id.cancel_tv).performClick();
        // The text holds the fields the OCR reply returns, one key=value per line.
        Flows.pickFromGallery("licence.jpg", "dwmc=青禾便利店\nshxydm=92440106MA59K0QX1A\nclrq=2020年01月15日\nyxq=长期\ndz=广州市天河区中山大道西88号\n");
        Await.until(() -> licence.ocrResultDialog != null);
        // The OCR dialog shows the registration number it read before anything is copied into the
        // form.
        assertEquals("92440106MA59K0QX1A", licence.ocrResultDialog.registrationNumberInput.getText().toString());
        licence.ocrResultDialog.confirmButton.performClick();
        // Only after confirming is the read name copied into the licence form.
        assertEquals("青禾便利店", licence.licenseName.getText().toString());

        tap(licence, R.id.next);
        assertTrue(wizard.currentFragment == wizard.legalpersonFragment);
        tap(wizard.legalpersonFragment, R.id.next);
        // For merchantType 2, the settlement page follows the legal-person page and ends the
        // wizard.
        assertTrue(wizard.currentFragment == wizard.settlementFragment);
        tap(wizard.settlementFragment, 2131362872);
        Await.until(wizard::isFinishing);

        JSONObject request = ((JSONObject) StubServer.store().list("incomeChanges").get(0)).getJSONObject("request");
        // The merchant type travels as the string "2" at the top level of the request.
        assertEquals("2", request.getString("merchantType"));
        JSONObject license = request.getJSONObject("incomeLicenseInfoDTO");
        assertEquals("92440106MA59K0QX1A", license.getString("licenseCode"));
        // The licence photo is sent as its uploaded URL under the server's oss path.
        assertTrue(license.getString("licensePic").startsWith(StubServer.baseUrl() + "oss/"));
        assertEquals(3, StubServer.store().merchant("M100001").getIntValue("merchantAuditStatus"));
    }
}
