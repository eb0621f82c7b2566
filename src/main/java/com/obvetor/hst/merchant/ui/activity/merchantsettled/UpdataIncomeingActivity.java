package com.obvetor.hst.merchant.ui.activity.merchantsettled;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.IncomeFormHelper;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GIncomeUpdataDetailsModel;
import com.obvetor.hst.merchant.model.XIaoWeiModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.ui.fragment.updataincome.UpBillingInfoFragment;
import com.obvetor.hst.merchant.ui.fragment.updataincome.UpMerchantInformFragment;
import com.obvetor.hst.merchant.ui.fragment.updataincome.UpSettlementFragment;
import com.obvetor.hst.merchant.ui.fragment.updataincome.UpStoreInfomationFragment;
import com.obvetor.hst.merchant.ui.fragment.updataincome.UplegalpersonFragment;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.ViewPresenter;

/**
 * Host of the merchant-information change wizard. The caller hands over the merchant's entry data
 * ("item", GIncomeUpdataDetailsModel), its "merchantType" and "isOnlyRead" (view only). The data
 * is written into XIaoWeiModel, which the pages read and fill.
 * <p>
 * Pages, as the pages' "changeToNItem" events number them: 1 store, 2 business licence, 3 legal
 * person, 4 settlement (UpBillingInfoFragment for merchant type 1, UpSettlementFragment for the
 * others; both stay added so that both hear the "commitN" events, and each saves only for its own
 * type). "backFirstPage" from the first page and "inComeSucc" after the submit close the wizard.
 * <p>
 * The pages read the wizard state from the static fields.
 */
public class UpdataIncomeingActivity extends BaseActivity {

    // 商户类型 (1 小微, 2 个体, 3 企业); the store page changes it when the user picks another type.
    public static Integer merchantType = 1;
    // Merchant type at the start of the change.
    public static int originalType;
    // Kind of change, from the entry data's moduleType.
    public static int modifyType;
    /**
     * The statics outlive the activity, so initView sets every one of them again. This keeps a
     * previous wizard from leaving values behind.
     */
    public static boolean isOnlyRead;
    public static String merchantId;
    // True while only one page is saved rather than the whole form.
    public static boolean onlyUpdataOne;

    public TitlebarView titlebarView;
    public GIncomeUpdataDetailsModel item;
    public String channelCode;

    public UpStoreInfomationFragment storeFragment;
    public UpMerchantInformFragment merchantInformFragment;
    public UplegalpersonFragment legalpersonFragment;
    public UpBillingInfoFragment billingInfoFragment;
    public UpSettlementFragment settlementFragment;

    public Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_incomeing;
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        EventBus.getDefault().register(this);
        titlebarView = findViewById(R.id.title);
        closeOnTitlebarBack(titlebarView);

        item = (GIncomeUpdataDetailsModel) getIntent().getSerializableExtra("item");
        merchantType = getIntent().getIntExtra("merchantType", 1);
        // Copied before any page can change merchantType.
        originalType = merchantType;
        isOnlyRead = getIntent().getBooleanExtra("isOnlyRead", false);
        onlyUpdataOne = false;
        // Without an item the wizard starts with module type 0, an empty merchant id and an empty
        // channel code.
        modifyType = item == null ? 0 : item.getModuleType();
        merchantId = item == null ? "" : item.getMerchantId();
        channelCode = item == null || item.getChannelCode() == null ? "" : item.getChannelCode();

        // The form model starts from the merchant's current entry data.
        XIaoWeiModel.clear();
        // Because clear runs before the fill, a missing item leaves an empty form rather than an
        // earlier merchant's data.
        if (item != null) {
            IncomeFormHelper.fillFromIncomeDetails(item, "");
        }

        Bundle args = new Bundle();
        args.putString("channelCode", channelCode);
        storeFragment = new UpStoreInfomationFragment();
        merchantInformFragment = new UpMerchantInformFragment();
        legalpersonFragment = new UplegalpersonFragment();
        billingInfoFragment = new UpBillingInfoFragment();
        settlementFragment = new UpSettlementFragment();
        Fragment[] pages = {storeFragment, merchantInformFragment, legalpersonFragment, billingInfoFragment, settlementFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            // Each page gets its own copy, so one page changing its arguments does not affect the
            // others.
            page.setArguments(new Bundle(args));
            // All five pages are added and kept alive at once, so every page hears the commit
            // events. Switching pages only toggles visibility and keeps what was typed.
            transaction.add(R.id.updata_income_container, page);
            transaction.hide(page);
        }
        // commitNow attaches the pages synchronously, before showPage(1) runs.
        transaction.commitNow();
        showPage(1);
    }

    /**
     * Shows page 1 to 4 and hides the others.
     */
    public final void showPage(int page) {
        Fragment target;
        String title;
        if (page == 1) {
            target = storeFragment;
            title = "门店信息";
        } else if (page == 2) {
            target = merchantInformFragment;
            title = "商户信息";
        } else if (page == 3) {
            target = legalpersonFragment;
            title = "法人信息";
        } else {
            // Page 4 follows the current merchantType, so switching the type on the store page
            // changes which settlement page is shown. Any number other than 1 to 3 lands here.
            target = merchantType == 1 ? billingInfoFragment : settlementFragment;
            title = "结算信息";
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first call there is no current page; initView already hid every page.
        if (currentFragment != null && currentFragment != target) {
            transaction.hide(currentFragment);
        }
        transaction.show(target);
        // commitAllowingStateLoss lets an event switch pages after onSaveInstanceState without
        // throwing. The switch may then be lost on restore.
        transaction.commitAllowingStateLoss();
        currentFragment = target;
        titlebarView.setTitle(title);
    }

    /**
     * Runs on the main thread because it touches fragments and the title bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        switch (msg) {
            case "changeTo1Item":
                showPage(1);
                break;
            case "changeTo2Item":
                showPage(2);
                break;
            case "changeTo3Item":
                showPage(3);
                break;
            case "changeTo4Item":
                showPage(4);
                break;
            case "backFirstPage":
            case "inComeSucc":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it the bus would keep the finished activity
        // and its pages reachable.
        EventBus.getDefault().unregister(this);
    }
}
