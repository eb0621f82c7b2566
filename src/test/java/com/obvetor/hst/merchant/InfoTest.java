package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.activity.message.MessageCenterActivity;
import com.obvetor.hst.merchant.ui.activity.message.MessageFragment;
import com.obvetor.hst.merchant.ui.activity.message.NotifyFragment;
import com.obvetor.hst.merchant.ui.activity.other.BranchInformationActivity;
import com.obvetor.hst.merchant.ui.activity.other.BranchManagementActivity;
import com.obvetor.hst.merchant.ui.activity.other.BusinessInformationActivity;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.ui.activity.other.InformationActivity;
import com.obvetor.hst.merchant.ui.activity.other.ManagementTrendActivity;
import com.obvetor.hst.merchant.ui.activity.other.SettlementRecordActivity;
import com.obvetor.hst.merchant.ui.fragment.BranchStoreFragemnt;
import com.obvetor.hst.merchant.ui.fragment.MainFragment;
import com.obvetor.hst.merchant.ui.fragment.MeFragment;
import com.obvetor.hst.merchant.ui.fragment.ReportsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.util.CommonUtils;
import cn.jpush.android.api.JPushHost;
import cn.jpush.android.api.NotificationMessage;
import stubserver.Store;
import stubserver.StubServer;

/** Business reports, merchant and shop information, branches, the message center and push routing. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Rule
    public final AppRun run = new AppRun();

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message_id)).getText().toString();
    }

    /** The screen the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return (T) open(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static MainActivity meTab() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.ll_tab_four);
        Await.until(() -> main.meFragment != null && main.meFragment.getView() != null);
        return main;
    }

    @Test
    public void reportsShowTodaysTakingsAndTheirTrend() {
        long today = todayStart();
        double paid = 0;
        int count = 0;
        for (JSONObject o : StubServer.store().where("orders", o -> "M100001".equals(o.getString("merchantId"))
                && o.getIntValue("orderStatus") == 4 && Store.parse(o.getString("createTime")) >= today)) {
            paid += o.getDoubleValue("transAmount");
            count++;
        }
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.ll_tab_three);
        Await.until(() -> main.reportsFragment != null && main.reportsFragment.chant.getChartOptions() != null);
        ReportsFragment reports = main.reportsFragment;
        String expected = CommonUtils.formatMoney(paid);
        String collections = count + "";
        // the takings, their count and the shop's name each come with their own reply; a person reads all three
        Await.until(() -> expected.equals(reports.totalCollection.getText().toString())
                && collections.equals(reports.numberOfCollections.getText().toString())
                && "青禾便利店(中山路店)".equals(reports.title.getText().toString()));

        Flows.click(main, R.id.allManage);
        ManagementTrendActivity trend = next(main);
        Await.until(() -> trend.chant.getChartOptions() != null);
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1, trend.chartLabels.length); // every hour so far
        double sum = 0;
        for (Object v : trend.amountValues) {
            sum += (Double) v;
        }
        assertEquals(paid, sum, 0.001);
    }

    static long todayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void assistantsHaveNoReportsTab() {
        MainActivity main = Flows.loginToMain(Flows.ASSISTANT, Flows.ASSISTANT_PASSWORD);
        assertEquals(View.GONE, main.ll_tab_three.getVisibility());
    }

    @Test
    public void shopShortNameChangeGoesToReview() {
        MainActivity main = meTab();
        Flows.click(main, R.id.ly_branch_info);
        BusinessInformationActivity business = next(main);
        Await.until(() -> "青禾便利店(中山路店)".equals(business.tv_name.getText().toString()));
        Flows.click(business, R.id.store_register_information);
        InformationActivity info = next(business);
        Await.until(() -> info.storeFragment != null && info.storeFragment.getView() != null);
        assertEquals("结算费率", info.tabTitles[4]); // the merchant has settlement rates
        Await.until(() -> "修改".equals(info.storeFragment.updata.getText().toString()));

        Flows.click(info, R.id.updata);
        ((TextView) info.storeFragment.mDialog.dialog.findViewById(R.id.name_input)).setText("青禾中山店");
        info.storeFragment.mDialog.dialog.findViewById(R.id.dialog_confirm).performClick();
        Await.until(() -> "修改成功，等待审核！".equals(toast()));
        JSONObject request = StubServer.store().find("shopNameRecords", "merchantId", "M100001");
        assertEquals("青禾中山店", request.getString("shopName"));
        assertEquals(2, request.getIntValue("status"));
        Await.until(() -> "(审核中)".equals(info.storeFragment.updata.getText().toString()) && info.storeFragment.updateStatus == 2);

        info.storeFragment.mDialog = null;
        Flows.click(info, R.id.updata); // under review: no second request can be made
        assertEquals(null, info.storeFragment.mDialog);
    }

    @Test
    public void branchListOpensTheBranchInformation() {
        MainActivity main = meTab();
        // the customer service number: "立即拨打" starts the dialer
        MeFragment me = (MeFragment) main.meFragment;
        Await.until(() -> "400-000-0000".equals(me.contactCustomerService.getText().toString()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Flows.click(main, R.id.contact_customer_service_no);
        assertEquals("立即拨打", me.tipDialog.ivCancel.getText().toString());
        me.tipDialog.ivCancel.performClick();
        Await.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("tel:400-000-0000", shadowOf(main).getNextStartedActivity().getDataString());

        Flows.click(main, R.id.ly_branch);
        BranchManagementActivity branches = next(main);
        Await.until(() -> branches.recycler.getChildCount() == 1);
        assertEquals("青禾便利店(解放路店)", ((TextView) branches.recycler.getChildAt(0).findViewById(R.id.name)).getText().toString());

        branches.recycler.getChildAt(0).findViewById(R.id.item_container).performClick();
        BranchInformationActivity branch = next(branches);
        Await.until(() -> branch.tabTitles.length == 4);
        BranchStoreFragemnt store = (BranchStoreFragemnt) branch.getSupportFragmentManager().getFragments().get(0);
        Await.until(() -> store.getView() != null && "青禾便利店(解放路店)".equals(store.store_name.getText().toString()));
        assertEquals("M100002", store.numbering.getText().toString());
    }

    @Test
    public void messageCenterOpensMessagesAndMarksAllRead() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.main_view_03f2);
        MessageCenterActivity center = next(main);
        int unread = StubServer.store().where("messages", m -> m.getIntValue("readFlag") == 0).size();
        Await.until(() -> center.unreadCount == unread);
        center.viewpager.setCurrentItem(1);
        MessageFragment announcements = (MessageFragment) center.fragments.get(1);
        Await.until(() -> announcements.recycler.getChildCount() == 1);
        announcements.recycler.getChildAt(0).performClick();
        HomeH5Activity page = next(center);
        assertEquals("N1", page.getIntent().getStringExtra("id"));
        Await.until(() -> StubServer.store().find("messages", "id", "MS3").getIntValue("readFlag") == 1);

        center.titlebarView.findViewById(R.id.layout_right).performClick();
        Flows.confirmWith("全部已读");
        Await.until(() -> "所有消息已读成功".equals(toast()));
        assertTrue(StubServer.store().where("messages", m -> m.getIntValue("readFlag") == 0).isEmpty());

        center.viewpager.setCurrentItem(0);
        NotifyFragment notices = (NotifyFragment) center.fragments.get(0);
        Await.until(() -> notices.recycler.getChildCount() > 0);
        notices.recycler.getChildAt(0).performClick(); // "商户信息已更新" (159) opens the merchant information
        assertEquals(BusinessInformationActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOpenedPushNotificationOpensItsScreen() {
        Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        JPushHost.notificationOpened(app, new NotificationMessage("商户信息", "资料已更新", "{\"subMessageModel\":159}"));
        ShadowLooper.idleMainLooper();
        BusinessInformationActivity business = (BusinessInformationActivity) open(shadowOf(app).getNextStartedActivity());
        Await.until(() -> "商户ID：M100001".equals(business.tv_id.getText().toString()));

        JPushHost.notificationOpened(app, new NotificationMessage("系统公告", "系统维护", "{\"subMessageModel\":200,\"id\":\"N1\",\"title\":\"系统维护通知\"}"));
        ShadowLooper.idleMainLooper();
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeH5Activity.class.getName(), notice.getComponent().getClassName());
        assertEquals("N1", notice.getStringExtra("id"));
    }

    @Test
    public void anAuthorisationNoticeTappedWhileTheAppIsNotRunningOpensThePrompt() {
        LoginActivity login = Flows.typeAndLogin(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Await.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity(); // logged in, but no main screen runs
        Application app = RuntimeEnvironment.getApplication();
        JPushHost.notificationOpened(app, new NotificationMessage("微信认证", "请完成微信认证", "{\"subMessageModel\":154}"));
        ShadowLooper.idleMainLooper();
        MainActivity main = (MainActivity) open(shadowOf(app).getNextStartedActivity());
        MainFragment home = (MainFragment) main.mainFragment;
        Await.until(() -> home.wxAuthDialog != null && home.wxAuthDialog.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp") // all three rows on screen
    public void aNoticeRowReusedForTheOtherKindShowsAndDoesOnlyWhatItsOwnMessageDoes() {
        JSONObject card = JSONObject.parseObject("{\"id\": \"MS9\", \"messageId\": \"MS9\", \"merchantId\": \"M100001\", \"title\": \"新功能上线\","
                + " \"content\": \"收款码支持自定义金额\", \"bizGroup\": 1, \"bizSubGroup\": 100, \"bizMeta\": \"{}\", \"iconUrl\": \"\", \"readFlag\": 1}");
        card.put("createTime", Store.now());
        StubServer.store().list("messages").add(card);
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.main_view_03f2);
        MessageCenterActivity center = next(main);
        NotifyFragment notices = (NotifyFragment) center.fragments.get(0);
        Await.until(() -> notices.recycler.getChildCount() == 3); // the card, then 商户信息已更新 and 结算完成

        card.put("createTime", "2020-01-01 00:00:00"); // the list comes back in another order: the rows are bound anew
        notices.reloadFirstPage();
        Await.until(() -> notices.recycler.getChildCount() == 3 && "新功能上线".equals(notices.messages.get(2).getTitle()));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, notices.recycler.getChildAt(0).findViewById(R.id.lin_course_registration_confirmation).getVisibility());
        Flows.tapGuardsReady();
        notices.recycler.getChildAt(2).performClick(); // the card opens nothing
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(center).getNextStartedActivity());
        notices.recycler.getChildAt(1).performClick(); // 结算完成 opens the settlement records
        assertEquals(SettlementRecordActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }
}
