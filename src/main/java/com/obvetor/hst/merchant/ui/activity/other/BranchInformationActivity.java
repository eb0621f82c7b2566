/*
 * Shows the details of one merchant branch as swipeable tabs. initView reads the branch keys and
 * the wanted tab from the intent and styles the tab strip. loadData asks BranchInfoPresenter for
 * the branch. showBranch then builds the tab fragments, hands each one the whole model, binds them
 * to the pager and opens the requested tab. onPageSelected keeps the title in step with the tab
 * shown.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.contract.BranchView;
import app.presenter.BranchInfoPresenter;
import app.util.StatusBarUtils2;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.BranchInformationModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.ui.fragment.BranchBusinessFragemnt;
import com.obvetor.hst.merchant.ui.fragment.BranchLegalpersonFragment;
import com.obvetor.hst.merchant.ui.fragment.BranchRateFragment;
import com.obvetor.hst.merchant.ui.fragment.BranchSettleRateFragment;
import com.obvetor.hst.merchant.ui.fragment.BranchStoreFragemnt;
import com.obvetor.hst.merchant.widget.AutoHeightViewPager;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;

/**
 * The information of a branch shop (or split receiver) as tabs, like InformationActivity for the
 * main shop: store, merchant, legal person, fee rates and, when there are any, settlement rates.
 * The branch is given by "channelCode" and "merchantId"; "type" picks the first tab (1 store,
 * 2 merchant, 3 legal person, 4 rates, 6 settlement rates). The views are bound by
 * BranchInformationActivity_ViewBinding, the layout is InformationActivity's.
 */
public class BranchInformationActivity extends BaseActivity<BranchView, BranchInfoPresenter> implements BranchView, ViewPager.OnPageChangeListener {

    public TitlebarView titlebarView;
    public SlidingTabLayout mMyTab;
    public AutoHeightViewPager mViewpager;

    public String channelCode;
    public String merchantId;
    public String type;
    /**
     * This stays empty until showBranch runs, so a page selection before the data arrives finds no
     * title to set.
     */
    public String[] tabTitles = new String[0];

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public BranchInfoPresenter createPresenter() {
        return new BranchInfoPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        channelCode = getIntent().getStringExtra("channelCode");
        merchantId = getIntent().getStringExtra("merchantId");
        type = getIntent().getStringExtra("type");
        // This is the first title, shown until showBranch sets the title of the opened tab.
        titlebarView.setTitle("门店信息");
        closeOnTitlebarBack(titlebarView);
        // When App.appName is set, it is parsed as a colour for the selected tab text and the
        // indicator; otherwise the strip keeps its own colours.
        if (!TextUtils.isEmpty(App.appName)) {
            mMyTab.setTextSelectColor(Color.parseColor(App.appName));
            mMyTab.setIndicatorColor(Color.parseColor(App.appName));
        }
        mMyTab.setTextsize(13);
        // A limit of 4 keeps pages up to four away from the current one alive, so all five
        // possible tabs stay loaded.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.addOnPageChangeListener(this);
    }

    @Override
    public void loadData() {
        presenter.loadBranchInfo(channelCode, merchantId);
    }

    @Override
    public void showBranch(BranchInformationModel data) {
        if (data == null) {
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new BranchStoreFragemnt());
        fragments.add(new BranchBusinessFragemnt());
        fragments.add(new BranchLegalpersonFragment());
        fragments.add(new BranchRateFragment());
        // The fifth tab exists only when the reply has settlement rate rows; a null list and an
        // empty list both leave four tabs.
        boolean hasSettleRates = data.getMerchantSettleFeeRateQueryVOList() != null && data.getMerchantSettleFeeRateQueryVOList().size() > 0;
        if (hasSettleRates) {
            fragments.add(new BranchSettleRateFragment());
            tabTitles = new String[]{"门店信息", "商户信息", "法人信息", "费率信息", "结算费率"};
        } else {
            tabTitles = new String[]{"门店信息", "商户信息", "法人信息", "费率信息"};
        }
        // One bundle for all tabs, as InformationActivity does.
        Bundle bundle = new Bundle();
        // Every fragment reads the same model under "Information" and the branch's channel code.
        bundle.putSerializable("Information", data);
        bundle.putString("channelCode", channelCode);
        for (Fragment fragment : fragments) {
            fragment.setArguments(bundle);
        }
        mMyTab.setViewPager(mViewpager, tabTitles, this, fragments);

        // Type maps to a tab index: "2" to 1, "3" to 2, "4" to 3 and "6" to 4; any other value,
        // including null or "1", opens the first tab.
        int page = 0;
        if ("2".equals(type)) {
            page = 1;
        } else if ("3".equals(type)) {
            page = 2;
        } else if ("4".equals(type)) {
            page = 3;
        } else if ("6".equals(type) && hasSettleRates) {
            page = 4;
        }
        mViewpager.setCurrentItem(page);
        // The title is set here as well, so it matches the opened tab even when that tab is
        // already the current item.
        titlebarView.setTitle(tabTitles[page]);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Asks the pager to measure again, so its height can follow the page now shown.
        mViewpager.requestLayout();
        // Skips any position that has no title in the current array.
        if (position < tabTitles.length) {
            titlebarView.setTitle(tabTitles[position]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
