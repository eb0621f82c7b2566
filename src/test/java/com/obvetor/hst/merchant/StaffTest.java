/*
 * Walks the owner's management screens under Robolectric, building each started activity by hand.
 * opened takes the intent the previous screen started and builds that screen, and closed sends a
 * finished screen's result back to its caller and destroys it. tapRow lays out a RecyclerView so
 * its rows exist and can be tapped. Tests seed StubServer's store directly when they need a
 * starting state, drive the screens, and then check both what the screens show and what the store
 * holds. Helpers such as meTab, addDesk and pickBranch chain these steps and rely on the seeded
 * data: two desks, one assistant and two shops.
 */
package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.hmsscankit.ScanHost;

import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.devicemanger.AddDeviceActivity;
import com.obvetor.hst.merchant.ui.activity.devicemanger.BroadCastManageActivity;
import com.obvetor.hst.merchant.ui.activity.devicemanger.BroadCastManageAddActivity;
import com.obvetor.hst.merchant.ui.activity.devicemanger.DeviceManagementActivity;
import com.obvetor.hst.merchant.ui.activity.devicemanger.DeviceMangerDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.other.AddCheckStandActivity;
import com.obvetor.hst.merchant.ui.activity.other.CheckStandDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.other.CheckStandListActivity;
import com.obvetor.hst.merchant.ui.activity.other.EasyCaptureActivity;
import com.obvetor.hst.merchant.ui.activity.other.EditCheckStandActivity;
import com.obvetor.hst.merchant.ui.activity.other.RelevanceDeviceListActivity;
import com.obvetor.hst.merchant.ui.activity.other.ShopListActivity;
import com.obvetor.hst.merchant.ui.activity.shiftturnover.CashierDeskScreenActivity;
import com.obvetor.hst.merchant.ui.activity.shiftturnover.CashierDeskShopAssisttantScreenActivity;
import com.obvetor.hst.merchant.ui.activity.shiftturnover.ShiftTurnOverRecordDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.shiftturnover.ShiftTurnOverRecordListActivity;
import com.obvetor.hst.merchant.ui.activity.shiftturnover.ShiftTurnOverRecordScreenActivity;
import com.obvetor.hst.merchant.ui.activity.shopassistant.AddShopAssistantActivity;
import com.obvetor.hst.merchant.ui.activity.shopassistant.EditShopAssistantActivity;
import com.obvetor.hst.merchant.ui.activity.shopassistant.RelevanceShopAssistantListActivity;
import com.obvetor.hst.merchant.ui.activity.shopassistant.ShopAssistantListActivity;
import com.obvetor.hst.merchant.ui.activity.shopassistant.ShopAssistantListScreenActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.ui.fragment.MeFragment;
import com.obvetor.hst.merchant.ui.fragment.ShopAssistantMainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The owner's staff-side jobs: devices, cash desks, shop assistants and shift handover records. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @Rule
    public final AppRun run = new AppRun();

    /** Builds the screen that the given one started last (as the system would). */
    private static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> screen) {
        // Robolectric records started intents instead of launching them. This waits for one,
        // checks that it targets the expected screen, and builds that screen through setup so it
        // is created, started and resumed.
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** The screen has finished: its result goes back to the one that started it, and it is destroyed. */
    private static void closed(ActivityController<?> screen, Activity caller) {
        Activity done = screen.get();
        Await.until(done::isFinishing);
        // Using the finished screen's own intent as the request lets receiveResult match the
        // result to the caller's pending request.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Pausing, stopping and destroying follow what the system does after finish. Idling the
        // looper then runs any work the caller posted on getting the result.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view of a list row (the row itself for View.NO_ID). */
    private static void tapRow(RecyclerView list, int position, int viewId) {
        // Without an exact measure and layout the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null. A 1080 by 4000 pixel area leaves
        // room for the few rows these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == View.NO_ID ? row : row.findViewById(viewId)).performClick();
        // Idling runs the work a click posts before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ownerBindsAScannedDeviceAndSeesItListed() {
        // Granted in this test because the add flow opens the scanner, which needs the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.main_device_management);
        DeviceManagementActivity devices = opened(main, DeviceManagementActivity.class).get();
        // Two devices are seeded for this merchant, so a third appearing later shows the bind
        // reached the list.
        Await.until(() -> devices.deviceList.size() == 2);

        AddDeviceActivity add = addScannedSpeaker(devices);
        add.deviceName.setText("前台音箱");
        Flows.click(add, R.id.addDevice);

        // The list reloads after the bind, and the new device comes first, carrying the typed
        // alias.
        Await.until(() -> devices.deviceList.size() == 3);
        assertEquals("前台音箱", devices.deviceList.get(0).getDeviceAlias());
        // Device D3 is the record whose serial was scanned. Binding must write the owner's
        // merchant id onto it.
        assertEquals("M100001", StubServer.store().find("devices", "deviceId", "D3").getString("merchantId"));
    }

    /** 添加 on the device list; the camera reads the speaker SN000003 and the lookup shows it. */
    private static AddDeviceActivity addScannedSpeaker(DeviceManagementActivity devices) {
        Flows.click(devices, R.id.add);
        AddDeviceActivity add = opened(devices, AddDeviceActivity.class).get();
        Flows.click(add, R.id.qrCode);
        ActivityController<EasyCaptureActivity> scanner = opened(add, EasyCaptureActivity.class);
        ScanHost.offerScanResult("SN000003"); // the code in front of the camera
        // Closing hands the scanned code back to AddDeviceActivity, which then looks the device
        // up.
        closed(scanner, add);
        // The device type text filling in marks the end of the lookup.
        Await.until(() -> "云音箱".equals(add.equipmentType.getText().toString()));
        return add;
    }

    @Test
    public void editingTheScannedIdDropsTheDeviceItFoundSoThatOneIsNotBound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.main_device_management);
        AddDeviceActivity add = addScannedSpeaker(opened(main, DeviceManagementActivity.class).get());
        add.deviceName.setText("前台音箱");
        // Typing another id after the scan must discard the device found for SN000003, so D3 must
        // stay unbound.
        add.deviceID.setText("SN000009");
        Flows.click(add, R.id.addDevice);

        // No screen change marks the end of the add here, so AppRun.awaitAppWork is used before
        // the store is read.
        AppRun.awaitAppWork();
        assertNull(StubServer.store().find("devices", "deviceId", "D3").get("merchantId"));
    }

    @Test
    public void ownerRenamesADeviceAndLinksASpeakerToAnnounceItsTakings() {
        StubServer.store().find("devices", "deviceId", "D3").put("merchantId", "M100001"); // a bound speaker
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.main_device_management);
        DeviceManagementActivity devices = opened(main, DeviceManagementActivity.class).get();
        Await.until(() -> devices.deviceList.size() == 3);
        // Rows come in the server's order, so D1's position is found by its id instead of being
        // assumed.
        int d1 = devices.deviceList.indexOf(devices.deviceList.stream().filter(d -> d.getDeviceId().equals("D1")).findFirst().get());

        tapRow(devices.recycler, d1, View.NO_ID);
        DeviceMangerDetailsActivity details = opened(devices, DeviceMangerDetailsActivity.class).get();
        // This text in tv means D1 has no linked speaker yet. It also shows the details have
        // loaded.
        Await.until(() -> details.tv.getText().toString().equals("未关联"));
        // This row opens the rename dialog, and the new alias is confirmed through the dialog's
        // own fields.
        Flows.click(details, R.id.device_manger_details_view_01e9);
        details.editDialog.etInput.setText("收银台码");
        details.editDialog.tvConfirm.performClick();
        // Both the stored alias and the details title must change.
        Await.until(() -> "收银台码".equals(StubServer.store().find("devices", "deviceId", "D1").getString("deviceAlias")));
        Await.until(() -> details.deviceName.getText().toString().equals("收银台码"));

        Flows.click(details, R.id.associated_broadcast);
        ActivityController<BroadCastManageActivity> manage = opened(details, BroadCastManageActivity.class);
        // Waits for the linked-speaker data to load before the add button is tapped.
        Await.until(() -> manage.get().model != null);
        Flows.click(manage.get(), R.id.addBtn);
        ActivityController<BroadCastManageAddActivity> addLink = opened(manage.get(), BroadCastManageAddActivity.class);
        // The single candidate is D3, the speaker bound to this merchant at the start of the test.
        Await.until(() -> addLink.get().candidates.size() == 1);
        // Tapping the row's add button opens a confirmation dialog instead of linking at once.
        tapRow(addLink.get().recycler, 0, R.id.add);
        addLink.get().dialog.ivSubmit.performClick(); // 确认
        closed(addLink, manage.get());

        // The count of linked devices changes once the management screen has taken the add
        // screen's result.
        Await.until(() -> manage.get().deviceNum.getText().toString().equals("1台"));
        assertEquals("D3", manage.get().assocList.get(0).getDeviceId());
    }

    /** The text of the newest toast (the app's toasts have their own view), "" when none was shown. */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message_id)).getText().toString();
    }

    /**
     * Logs in as the owner and opens the Me tab, waiting until MeFragment fills fl_container so
     * its rows can be tapped.
     */
    private static MainActivity meTab() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.ll_tab_four);
        Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof MeFragment);
        return main;
    }

    /** On Me → 收银台 the owner adds a desk of that name (for the branch when asked); the list then holds every shop's 3. */
    private static CheckStandListActivity addDesk(MainActivity main, String name, boolean forBranch) {
        Flows.click(main, R.id.rl_checkStand);
        CheckStandListActivity desks = opened(main, CheckStandListActivity.class).get();
        // The two seeded desks must load before adding, so the later wait for three can only be
        // met by the new desk.
        Await.until(() -> desks.rows.size() == 2);
        Flows.click(desks, R.id.check_stand_list_add);
        ActivityController<AddCheckStandActivity> add = opened(desks, AddCheckStandActivity.class);
        // The add screen's presenter must have its info loaded before a shop is chosen or the desk
        // is created.
        Await.until(() -> add.get().presenter.info != null);
        if (forBranch) {
            // When forBranch is false the shop list is never opened, and the desk is created with
            // the screen's default shop.
            Flows.click(add.get(), R.id.ll_add_check_stand_shopList);
            pickBranch(add.get());
        }
        add.get().et_add_check_stand_name.setText(name);
        Flows.click(add.get(), R.id.tv_add_check_stand_create);
        // Creating finishes the add screen, and its result makes the desk list reload.
        closed(add, desks);
        Await.until(() -> desks.rows.size() == 3);
        return desks;
    }

    @Test
    public void ownerCreatesACashDeskAndLinksAnAssistantToIt() {
        CheckStandListActivity desks = addDesk(meTab(), "吧台收银", false);
        // The new desk is the third row, after the two seeded ones.
        assertEquals("吧台收银", desks.rows.get(2).getCashierName());

        // The row root opens the desk's details, while item_check_stand_edit on the same row opens
        // the editor instead.
        tapRow(desks.recycler, 2, R.id.item_check_stand_root);
        ActivityController<CheckStandDetailsActivity> details = opened(desks, CheckStandDetailsActivity.class);
        Await.until(() -> "吧台收银".equals(details.get().et_edit_check_stand_name.getText().toString()));
        Flows.click(details.get(), R.id.check_stand_details_view_00ba); // 关联店员 tab
        Flows.click(details.get(), R.id.check_stand_details_view_008e); // add
        ActivityController<RelevanceShopAssistantListActivity> link = opened(details.get(), RelevanceShopAssistantListActivity.class);
        // One assistant is seeded, so one row is expected.
        Await.until(() -> link.get().presenter.shopAssistants.size() == 1);
        // Ticking the row must enable the add button. This is asserted before the tap so a
        // disabled button cannot turn the click into a silent no-op.
        tapRow(link.get().recycler, 0, R.id.ll_both);
        assertTrue(link.get().tv_relevanceAdd.isEnabled());
        Flows.click(link.get(), R.id.tv_relevanceAdd);
        closed(link, details.get());

        Await.until(() -> details.get().shopAssistantList.size() == 1);
        // The desk number is read from the store because the server assigns it. The link is then
        // checked in the assistant's cashierNos list.
        String cashierNo = StubServer.store().find("cashiers", "cashierName", "吧台收银").getString("cashierNo");
        assertTrue(StubServer.store().find("staff", "staffId", "S200001").getJSONArray("cashierNos").contains(cashierNo));

        tapRow(details.get().recyclerShopAssistant, 0, R.id.check_stand_details_view_01f6); // 取消关联
        // Unlinking asks for confirmation, and Flows.confirmWith is given the label of the button
        // to press.
        Flows.confirmWith("解除关联");
        Await.until(() -> details.get().shopAssistantList.isEmpty());
        // The desk must leave the assistant's cashierNos on the server, not just disappear from
        // the screen.
        assertFalse(StubServer.store().find("staff", "staffId", "S200001").getJSONArray("cashierNos").contains(cashierNo));
    }

    /** Picks the branch 青禾便利店(解放路店) in the shop list the caller has just opened. */
    private static void pickBranch(Activity caller) {
        ActivityController<ShopListActivity> shops = opened(caller, ShopListActivity.class);
        Await.until(() -> shops.get().presenter.shopList.size() == 2);
        // The two shops may come back in either order, so the branch is found by its name.
        int branch = shops.get().presenter.shopList.get(0).getShopName().contains("解放路") ? 0 : 1;
        tapRow(shops.get().recycler, branch, R.id.cl_shop);
        // The choice is returned through the confirm button, and closed then hands it to the
        // caller.
        Flows.click(shops.get(), R.id.tv_shop_list_sure);
        closed(shops, caller);
    }

    @Test
    public void choosingAnotherShopDropsTheCashDesksPickedForTheFirst() {
        MainActivity main = meTab();
        Flows.click(main, R.id.tv_shop_assistant);
        ShopAssistantListActivity assistants = opened(main, ShopAssistantListActivity.class).get();
        Flows.click(assistants, R.id.btn_shopassistant_screen); // 添加店员
        AddShopAssistantActivity add = opened(assistants, AddShopAssistantActivity.class).get();
        Flows.click(add, R.id.shop_assistant_main_view_0147); // 收银台 of the owner's own shop
        ActivityController<CashierDeskScreenActivity> pick = opened(add, CashierDeskScreenActivity.class);
        // Waits until the picker has loaded the owner's desks.
        Await.until(() -> !pick.get().rows.isEmpty());
        // The first desk of the owner's shop is ticked and then confirmed.
        tapRow(pick.get().recycler, 0, R.id.add_device_view_0575);
        Flows.click(pick.get(), R.id.confirm);
        closed(pick, add);
        // A non-empty desk field shows that a desk was picked before the shop changes.
        assertFalse(add.cashierDesk.getText().toString().isEmpty());

        Flows.click(add, R.id.shop_select);
        pickBranch(add);
        // Switching to the branch must empty the desk choice, because the picked desk belongs to
        // the first shop.
        assertEquals("", add.cashierDesk.getText().toString());
    }

    @Test
    public void ownerMovesADeviceToACashDeskThenDeletesTheDesk() {
        MainActivity main = meTab();
        Flows.click(main, R.id.rl_checkStand);
        CheckStandListActivity desks = opened(main, CheckStandListActivity.class).get();
        Await.until(() -> desks.rows.size() == 2);
        // The first desk's edit button opens the editor directly, not the details screen.
        tapRow(desks.recycler, 0, R.id.item_check_stand_edit);
        ActivityController<EditCheckStandActivity> edit = opened(desks, EditCheckStandActivity.class);
        // The seeded first desk has one linked device, shown as 1.
        Await.until(() -> "1".equals(edit.get().tv_edit_check_stand_about_device.getText().toString()));

        Flows.click(edit.get(), R.id.back_root); // 关联设备
        ActivityController<RelevanceDeviceListActivity> link = opened(edit.get(), RelevanceDeviceListActivity.class);
        // Two devices are offered for linking. D2 is located by its id because the order is not
        // fixed.
        Await.until(() -> link.get().presenter.devices.size() == 2);
        int d2 = link.get().presenter.devices.get(0).getDeviceId().equals("D2") ? 0 : 1;
        tapRow(link.get().recycler, d2, R.id.item_relevance_device_root);
        Flows.click(link.get(), R.id.tv_relevanceAdd);
        closed(link, edit.get());
        // The count rises to 2, and D2's record now names CN0001, the desk being edited.
        Await.until(() -> "2".equals(edit.get().tv_edit_check_stand_about_device.getText().toString()));
        assertEquals("CN0001", StubServer.store().find("devices", "deviceId", "D2").getString("cashierNo"));

        edit.get().titlebarView.findViewById(R.id.layout_right).performClick(); // 删除
        // Idling lets the delete confirmation dialog appear before its submit button is looked up.
        ShadowLooper.idleMainLooper();
        Flows.dialogView(R.id.iv_submit).performClick();
        // Deleting finishes the editor, and its result makes the desk list reload with one desk
        // left.
        closed(edit, desks);
        Await.until(() -> desks.rows.size() == 1);
        // Deleting the desk must also free the device: D2 no longer has a cashierNo.
        assertNull(StubServer.store().find("devices", "deviceId", "D2").getString("cashierNo"));
    }

    @Test
    public void ownerAddsABranchAssistantWithCaptchaAndSmsCodeThenRenamesItAndTheAssistantLogsIn() throws InterruptedException {
        MainActivity main = meTab();
        // A branch desk is made first so the new assistant can be given a desk of the branch.
        addDesk(main, "分店收银", true);
        String branchDesk = StubServer.store().find("cashiers", "cashierName", "分店收银").getString("cashierNo");
        Flows.click(main, R.id.tv_shop_assistant);
        ShopAssistantListActivity assistants = opened(main, ShopAssistantListActivity.class).get();
        // One assistant is seeded, so one row must load before adding.
        Await.until(() -> assistants.rows.size() == 1);

        Flows.click(assistants, R.id.btn_shopassistant_screen); // 添加店员
        AddShopAssistantActivity add = opened(assistants, AddShopAssistantActivity.class).get();
        assertTrue(add.shopAssistantImg.isSelected()); // 店员, the role the screen starts with
        add.clerkSName.setText("周小满");
        add.phone.setText("13800000009");
        Flows.click(add, R.id.get_sms_code); // the server asks for an image captcha first
        Await.until(() -> add.captchaDialog != null && add.captchaDialog.isShowing());
        // Flows.answerCaptcha is given the dialog plus the ids of its input and confirm button.
        // The code the server then sends to the phone is read back with Flows.smsCode.
        Flows.answerCaptcha(add.captchaDialog, R.id.captcha_198, R.id.confirm_tv_198);
        add.smsCode.setText(Flows.smsCode("13800000009"));

        Flows.click(add, R.id.shop_select);
        // The shop is chosen before the desk, because changing the shop clears a desk already
        // picked, as the shop-change test shows.
        pickBranch(add);
        Flows.click(add, R.id.shop_assistant_main_view_0147); // 收银台: the branch's desk alone
        ActivityController<CashierDeskScreenActivity> pick = opened(add, CashierDeskScreenActivity.class);
        // The picker must list only the branch desk, as a single row.
        Await.until(() -> pick.get().rows.size() == 1);
        tapRow(pick.get().recycler, 0, R.id.add_device_view_0575);
        Flows.click(pick.get(), R.id.confirm);
        closed(pick, add);
        assertEquals("分店收银", add.cashierDesk.getText().toString());
        Flows.click(add, R.id.shop_manager); // 店长
        // Submitting sends the name, phone, SMS code, shop, desk and role together.
        Flows.click(add, R.id.submit);

        // The list reloads with two assistants once the add succeeds.
        Await.until(() -> assistants.rows.size() == 2);
        JSONObject created = StubServer.store().find("staff", "staffPhone", "13800000009");
        assertEquals("周小满", created.getString("staffName"));
        assertEquals(branchDesk, created.getJSONArray("cashierNos").getString(0));
        assertEquals(2, created.getIntValue("staffType")); // the chosen role reaches the server

        // Row 1 is the new assistant, listed after the seeded one.
        tapRow(assistants.recycler, 1, R.id.ll);
        EditShopAssistantActivity edit = opened(assistants, EditShopAssistantActivity.class).get();
        Await.until(() -> "周小满".equals(edit.name.getText().toString()));
        edit.name.setText("周满");
        Flows.click(edit, R.id.edit_assistant_save);
        // The rename must be saved and reflected in the list row.
        Await.until(() -> "周满".equals(assistants.rows.get(1).getStaffName()));

        // Sleeping for the guard's minimum interval keeps the next title bar tap from being
        // dropped as too close to the earlier one.
        Thread.sleep(BaseActivity.SingleClickListener.MIN_CLICK_DELAY_TIME); // the title bar's own tap guard
        assistants.titlebarView.findViewById(R.id.layout_right).performClick(); // 筛选 by the branch
        ActivityController<ShopAssistantListScreenActivity> filter = opened(assistants, ShopAssistantListScreenActivity.class);
        Flows.click(filter.get(), R.id.btn_shopassistant_screen_shop_name);
        pickBranch(filter.get());
        Flows.click(filter.get(), R.id.btn_shopassistant_screen_confirm);
        closed(filter, assistants);
        // Filtering by the branch must leave only the new assistant, shown with the branch's shop
        // name.
        Await.until(() -> assistants.rows.size() == 1);
        assertEquals("周满", assistants.rows.get(0).getStaffName());
        assertEquals("青禾便利店(解放路店)", assistants.rows.get(0).getShopName());

        // the new assistant has no password yet: it sets one through 忘记密码 and logs in to the assistant's home
        Flows.resetForgottenPassword("13800000009", "zhou8888");
        // Logging in with the new password and seeing the renamed title shows the rename reached
        // the assistant's own account.
        MainActivity assistantMain = Flows.loginToMain("13800000009", "zhou8888");
        ShopAssistantMainFragment home = (ShopAssistantMainFragment) assistantMain.mainFragment;
        Await.until(() -> "周满".equals(home.titlebarView.getText().toString()));
    }

    @Test
    public void resettingAShopFilterThatFoundNobodyBringsBackTheAssistantsAndTheAddButton() throws InterruptedException {
        MainActivity main = meTab();
        Flows.click(main, R.id.tv_shop_assistant);
        ShopAssistantListActivity assistants = opened(main, ShopAssistantListActivity.class).get();
        Await.until(() -> assistants.rows.size() == 1);
        assistants.titlebarView.findViewById(R.id.layout_right).performClick(); // 筛选 by the branch, which has no assistant
        ActivityController<ShopAssistantListScreenActivity> filter = opened(assistants, ShopAssistantListScreenActivity.class);
        Flows.click(filter.get(), R.id.btn_shopassistant_screen_shop_name);
        pickBranch(filter.get());
        Flows.click(filter.get(), R.id.btn_shopassistant_screen_confirm);
        closed(filter, assistants);
        // An empty result must show the no-data view and hide the add-assistant entry.
        Await.until(() -> assistants.noDataLin.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, assistants.tv_checkStandAddRel.getVisibility());

        Thread.sleep(BaseActivity.SingleClickListener.MIN_CLICK_DELAY_TIME); // the title bar's own tap guard
        assistants.titlebarView.findViewById(R.id.layout_right).performClick();
        ActivityController<ShopAssistantListScreenActivity> again = opened(assistants, ShopAssistantListScreenActivity.class);
        // Reset clears the shop filter, so confirming must reload the full list.
        Flows.click(again.get(), R.id.btn_shopassistant_screen_reset);
        Flows.click(again.get(), R.id.btn_shopassistant_screen_confirm);
        closed(again, assistants);
        Await.until(() -> assistants.rows.size() == 1);
        // Both views must switch back; refilling the list alone is not enough.
        assertEquals(View.GONE, assistants.noDataLin.getVisibility());
        assertEquals(View.VISIBLE, assistants.tv_checkStandAddRel.getVisibility());
    }

    @Test
    public void ownerFiltersShiftRecordsByABranchCashDeskAndOpensItsAssistantsShift() {
        // 解放路店 has a desk and an assistant who has handed over one shift there
        StubServer.store().list("cashiers").add(JSONObject.parseObject(
                "{\"id\":\"C9\",\"cashierNo\":\"CN0009\",\"cashierName\":\"分店收银\",\"merchantId\":\"M100002\"}"));
        // Records go straight into the store as raw JSON. The staff member belongs to merchant
        // M100002 and is linked to desk CN0009.
        StubServer.store().list("staff").add(JSONObject.parseObject("{\"staffId\":\"S200009\",\"staffNo\":\"ST0009\",\"staffName\":\"周满\","
                + "\"staffPhone\":\"13800000009\",\"merchantId\":\"M100002\",\"staffType\":1,\"cashierNos\":[\"CN0009\"]}"));
        // This shift has an end time, so it is a handed-over shift and shows up among the records.
        StubServer.store().list("shifts").add(JSONObject.parseObject("{\"id\":\"SH9\",\"staffId\":\"S200009\",\"cashierNo\":\"CN0009\","
                + "\"workStartTime\":\"2024-03-12 08:00:00\",\"workEndTime\":\"2024-03-12 16:00:00\"}"));
        MainActivity main = meTab();
        Flows.click(main, R.id.shift_Turnover);
        ShiftTurnOverRecordListActivity records = opened(main, ShiftTurnOverRecordListActivity.class).get();
        // Three records exist before filtering, this shift among them.
        Await.until(() -> records.records.size() == 3);

        records.titlebarView.findViewById(R.id.layout_right).performClick(); // 筛选
        // Idling lets the filter screen's start be recorded before opened looks for it.
        ShadowLooper.idleMainLooper();
        ActivityController<ShiftTurnOverRecordScreenActivity> filter = opened(records, ShiftTurnOverRecordScreenActivity.class);
        Flows.click(filter.get(), R.id.lin6); // 收银台
        ActivityController<CashierDeskShopAssisttantScreenActivity> pick = opened(filter.get(), CashierDeskShopAssisttantScreenActivity.class);
        // The picker lists all three desks, with the branch desk in row 2, which is the one
        // tapped.
        Await.until(() -> pick.get().checkStands.size() == 3);
        tapRow(pick.get().recycler, 2, R.id.root);
        Flows.click(pick.get(), R.id.confirm);
        closed(pick, filter.get());
        // The filter screen must show the picked desk's name before the filter is confirmed.
        assertEquals("分店收银", filter.get().tv_check_stand.getText().toString());
        Flows.click(filter.get(), R.id.confirmAction);
        closed(filter, records);

        // Only the shift at the branch desk remains after filtering.
        Await.until(() -> records.records.size() == 1);
        tapRow(records.recycler, 0, R.id.add_device_view_0575);
        ShiftTurnOverRecordDetailsActivity details = opened(records, ShiftTurnOverRecordDetailsActivity.class).get();
        Await.until(() -> "分店收银".equals(details.name.getText().toString()));
        // The details show both the desk and the assistant who worked the shift.
        assertEquals("周满", details.clerkSName.getText().toString());
    }

    @Test
    public void aDeviceAlreadyBoundIsRefusedWhenScannedFromHome() {
        Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        // Builds AddDeviceActivity directly with a url extra, the way a scan from home would
        // deliver it. SN000001 is a device already bound to this merchant.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class).putExtra("url", "SN000001");
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class, scanned).setup().get();
        // The refusal comes as a toast, and the device type must stay empty.
        Await.until(() -> "该设备已绑定在本商户".equals(toast()));
        assertEquals("", add.equipmentType.getText().toString());
    }

    @Test
    public void anAssistantOnShiftCannotBeDeleted() {
        // An open shift, with a start time and no end time, for the seeded assistant at CN0001.
        JSONObject open = new JSONObject();
        open.put("id", "SH9");
        open.put("staffId", "S200001");
        open.put("cashierNo", "CN0001");
        open.put("workStartTime", "2024-03-12 08:00:00");
        StubServer.store().list("shifts").add(open); // clocked on, not handed over
        MainActivity main = meTab();
        Flows.click(main, R.id.tv_shop_assistant);
        ShopAssistantListActivity assistants = opened(main, ShopAssistantListActivity.class).get();
        Await.until(() -> assistants.rows.size() == 1);
        tapRow(assistants.recycler, 0, R.id.ll);
        EditShopAssistantActivity edit = opened(assistants, EditShopAssistantActivity.class).get();
        Flows.click(edit, R.id.edit_assistant_delete);
        // Deleting asks for confirmation, and iv_submit is the dialog's confirm button.
        Flows.dialogView(R.id.iv_submit).performClick();

        Await.until(() -> "该店员当班中，请交班后再删除".equals(toast()));
        // The staff record must still be in the store after the refused delete.
        assertEquals(1, StubServer.store().where("staff", st -> "S200001".equals(st.getString("staffId"))).size());
    }
}
