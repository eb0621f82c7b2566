package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.fragment.ReportsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Group Info: business reports, merchant and shop information, branches, the message center and push routing. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop(); // each test starts from the seed
    }

    /** The screen the activity started last, created and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void reportsTab() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(main, R.id.ll_tab_three);
        Await.until(() -> main.reportsFragment != null && main.reportsFragment.chant.getChartOptions() != null);
        ReportsFragment reports = main.reportsFragment;
        System.out.println("R1 " + reports.title.getText() + " / " + reports.totalCollection.getText() + " / " + reports.numberOfCollections.getText()
                + " / " + reports.newClient.getText() + " / " + reports.returnedCustomer.getText() + " / " + reports.time.getText() + " / " + reports.amount.getText());
    }

    @Test
    public void explore() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Intent trend = new Intent(main, com.obvetor.hst.merchant.ui.activity.other.ManagementTrendActivity.class)
                .putExtra("managementTrend", 0).putExtra("manageType", 1).putExtra("popuMerchantId", "M100001");
        com.obvetor.hst.merchant.ui.activity.other.ManagementTrendActivity t = Robolectric.buildActivity(com.obvetor.hst.merchant.ui.activity.other.ManagementTrendActivity.class, trend).setup().get();
        Await.until(() -> t.chant.getChartOptions() != null);
        System.out.println("T1 " + java.util.Arrays.toString(t.chartLabels) + java.util.Arrays.toString(t.amountValues));
        Flows.click(main, R.id.ll_tab_four);
        Await.until(() -> main.meFragment != null && main.meFragment.getView() != null);
        Flows.click(main, R.id.ly_branch_info);
        com.obvetor.hst.merchant.ui.activity.other.BusinessInformationActivity b = next(main);
        Await.until(() -> b.shopInfo != null && b.merchantId != null);
        System.out.println("B1 " + b.tv_name.getText() + " " + b.tv_id.getText() + " " + b.bus_type.getText());
        Flows.click(b, R.id.store_register_information);
        com.obvetor.hst.merchant.ui.activity.other.InformationActivity info = next(b);
        Await.until(() -> info.storeFragment != null && info.storeFragment.getView() != null);
        System.out.println("I1 " + java.util.Arrays.toString(info.tabTitles) + " " + info.storeFragment.store_name.getText() + " " + info.storeFragment.updata.getText());
        for (int i = 1; i < info.tabTitles.length; i++) {
            info.mViewpager.setCurrentItem(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            System.out.println("I2 " + i + " " + info.titlebarView);
        }
        info.mViewpager.setCurrentItem(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Flows.click(info, R.id.updata);
        System.out.println("I3 " + info.storeFragment.mDialog);
        ((android.widget.TextView) info.storeFragment.mDialog.dialog.findViewById(R.id.name_input)).setText("青禾中山店");
        info.storeFragment.mDialog.dialog.findViewById(R.id.dialog_confirm).performClick();
        Await.until(() -> "(审核中)".equals(info.storeFragment.updata.getText().toString()));
        System.out.println("I4 " + StubServer.store().list("shopNameRecords") + " " + HomeTest.toast());
    }
}
