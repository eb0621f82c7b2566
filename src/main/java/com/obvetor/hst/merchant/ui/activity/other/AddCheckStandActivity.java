/*
 * Creates a check stand for a merchant. loadData asks the presenter for merchant info, and
 * showAgreement then sets the shop name and decides whether the shop row can be tapped. That row
 * opens ShopListActivity with request 1001, and a 1002 result stores the chosen shop in
 * presenter.shop. Create validates the name and calls saveCheckStand with a merchant id;
 * showRegistered then returns result 1002 to the caller and finishes.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.LoginView;
import app.presenter.ShopInfoPresenter;
import app.util.IntentBuilder;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.ShopModel;
import com.obvetor.hst.merchant.ui.base.merchant.BaseMerchantActivity;

public class AddCheckStandActivity extends BaseMerchantActivity<LoginView, ShopInfoPresenter> implements View.OnClickListener, LoginView {
    @BindView(R.id.et_add_check_stand_name)
    public EditText et_add_check_stand_name;

    @BindView(R.id.iv_add_check_stand_right_arrow)
    public ImageView iv_add_check_stand_right_arrow;

    @BindView(R.id.ll_add_check_stand_shopList)
    public View ll_add_check_stand_shopList;

    @BindView(R.id.tv_add_check_stand_shop_name)
    public TextView tv_add_check_stand_shop_name;


    @Override
    public void showRegistered() {
        ToastUtils2.showToast(this, "创建成功");
        setResult(1002, new Intent());
        finish();
    }

    @Override
    public void showAgreement(String shopName, boolean visible) {
        // One flag drives both the arrow and the row's enabled state, so when it is false the shop
        // picker cannot be opened.
        iv_add_check_stand_right_arrow.setVisibility(visible ? View.VISIBLE : View.GONE);
        ll_add_check_stand_shopList.setEnabled(visible);
        tv_add_check_stand_shop_name.setText(shopName);
    }

    @Override
    public void loadData() {
        presenter.loadInfo();
    }

    @Override
    public void showDone() {
        // showDone delegates to the base class's showProgress.
        super.showProgress();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    @OnClick({R.id.tv_add_check_stand_create, R.id.ll_add_check_stand_shopList})
    public void onClick(View v) {
        // Both ids are routed here through the @OnClick binding.
        switch (v.getId()) {
            case R.id.tv_add_check_stand_create://创建收银台
                submitCheckStand();
                break;
            case R.id.ll_add_check_stand_shopList://选择店铺按钮
                IntentBuilder.with(this)
                        .setTargetClass(ShopListActivity.class)
                        .putBoolean2("isVisibleReset", true)//是否显示重新设置按钮
                        .putString2("shopInfo", presenter.getMerchantId())
                        .setRequestCode(1001)
                        .start();
                break;
        }
    }

    /**
     * 创建收银台
     */
    public final void submitCheckStand() {

        // The name is trimmed before the checks, so whitespace-only input counts as empty and "
        // ab " counts as 2 characters.
        String name = et_add_check_stand_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils2.showToast(activity, "请填写收银台名称");
            return;
        }
        // Example: a 10-character name passes and an 11-character name is rejected.
        if (name.length() > 10) {
            ToastUtils2.showToast(activity, "收银台名称长度为不能大于10个字符");
            return;
        }
        // info is null until the presenter's loadInfo has filled it, so creation is blocked until
        // then.
        if (presenter.info == null) {
            ToastUtils2.showToast(this, "请求异常，请稍后再次尝试");
            return;
        }
        String merchantId;
        // Only personal shops use the picked shop's merchant id, falling back to info's id when no
        // shop was picked; other merchants always use info's id.
        if (presenter.isPersonalShop()) {
            if (presenter.shop != null) {
                merchantId = presenter.shop.getMerchantId();
            } else {
                merchantId = presenter.info.getMerchantId();
            }
        } else {
            merchantId = presenter.info.getMerchantId();
        }
        presenter.saveCheckStand(null, name, merchantId);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_checkstand;
    }

    @Override
    public ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with result 1002 is handled; it reads the extra as a ShopModel and
        // shows its name.
        if (requestCode == 1001 && resultCode == 1002) {
            ShopModel shop = (ShopModel) data.getSerializableExtra("shopInfo");
            presenter.shop = shop;
            tv_add_check_stand_shop_name.setText(shop.getShopName());
        }
    }

}
