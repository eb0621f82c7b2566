/*
 * Filter screen for the clerk list: it receives the current name, phone, shop and duty-status
 * filters as intent extras, shows them for editing, and returns the edited set with result code
 * 1002. initView fills the views from the extras before attaching checkbox listeners, and from
 * then on the listeners keep OnDutyList in step with the two checkboxes. Picking a shop starts a
 * shop list screen with request 1001 and takes its answer in onActivityResult. Reset clears
 * everything in place, and confirm packs the views' current text plus merchantId into the result.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.contract.ResultView;
import app.presenter.CheckStandPresenter4;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.ShopModel;
import com.obvetor.hst.merchant.ui.activity.other.ShopListActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.Iterator;

public class ShopAssistantListScreenActivity extends BaseActivity<ResultView, CheckStandPresenter4> implements ResultView, TitlebarView.onViewClick {


    @BindView(R.id.title)
 public    TitlebarView titlebarView;

    @BindView(R.id.clerk_s_name_edit)
 public  EditText clerkSNameEdit;

    @BindView(R.id.phone_edit)
 public  EditText phoneEdit;

    @BindView(R.id.shop_name_edit)
  public TextView shopNameEdit;

    @BindView(R.id.checkBox_on_duty)
  public CheckBox checkBoxOnDuty;

    @BindView(R.id.checkBox_no_card_punched)
  public CheckBox checkBoxNoCardPunched;
    /**
     * Holds the selected duty-status codes: 1 for the on-duty box, 0 for the no-card-punched box.
     * It is replaced by the list from the intent and sent back on confirm.
     */
    public ArrayList<Integer> OnDutyList = new ArrayList<>();

  public String name;
  public String phone;
  public String shopName;
  /**
   * merchantId has no view of its own; it is set only from the intent, the shop picker or reset,
   * and is returned as stored.
   */
  public String merchantId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shopassistant_list_screen;
    }

    @Override
    public void showProgress() {
        super.showLoading();
    }



    @Override
    public void showMessage(String msg) {
        super.showText(msg);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this); //开启沉浸式
        StatusBarUtils2.setDarkStatusBar(this, true, true); //设置statusBar文字颜色
        titlebarView.setOnViewClick(this);

        // Extras must be loaded before bindCheckListeners: checkOnDutyBoxes checks boxes for codes
        // already in OnDutyList, and with listeners attached each check would append the same code
        // again.
        loadIntentData();

        bindCheckListeners();
    }


    @Override
    public void getError(String strMsg) {
        ToastUtils2.showToast(context, strMsg);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }


    @Override
    public void showStatus(int what, String info) {

    }

    @Override
    public CheckStandPresenter4 createPresenter() {
        return new CheckStandPresenter4();
    }

    //选择店铺后返回店铺信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request 1001 (from the shop button) and result 1002 is handled; the
        // returned ShopModel replaces both the shown shop name and merchantId.
        if (requestCode == 1001 && resultCode == 1002) {
            ShopModel serializableExtra = (ShopModel) data.getSerializableExtra("shopInfo");
            shopName = serializableExtra.getShopName();
            merchantId = serializableExtra.getMerchantId();
            shopNameEdit.setText(shopName);
        }
    }

    @OnClick({R.id.btn_shopassistant_screen_shop_name, R.id.btn_shopassistant_screen_reset, R.id.btn_shopassistant_screen_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击店铺
            case R.id.btn_shopassistant_screen_shop_name:
                // Passes the stored merchantId under the key shopInfo and waits for an answer
                // under request code 1001.
                IntentBuilder.with(this).setTargetClass(ShopListActivity.class).putString("shopInfo", PrefsStore.getString("merchantId")).setRequestCode(1001).start();
                break;
            //点击重置
            case R.id.btn_shopassistant_screen_reset:
                resetFilters();
                break;
            //点击确定
            case R.id.btn_shopassistant_screen_confirm:
                submitResult();
                break;
            default:
                break;
        }
    }

    public final void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        this.OnDutyList = intent.getIntegerArrayListExtra("OnDutyList");
        this.name = intent.getStringExtra("name");
        this.phone = intent.getStringExtra("phone");
        this.shopName = intent.getStringExtra("shopName");
        this.merchantId = intent.getStringExtra("merchantId");

        fillViews();
        // An empty incoming list leaves both boxes unchecked.
        if (this.OnDutyList.size() == 0) {
            return;
        }

        checkOnDutyBoxes();
    }

    public final void checkOnDutyBoxes() {
        // Codes other than 1 and 0 are ignored; duplicates just check the same box again.
        for (Integer integer : this.OnDutyList) {
            if (integer == 1) {
                this.checkBoxOnDuty.setChecked(true);
            } else if (integer == 0) {
                this.checkBoxNoCardPunched.setChecked(true);
            }
        }
    }

    public final void bindCheckListeners() {
        LogUtils.log("OnDutyList=" + JSON.toJSONString(OnDutyList));
        this.checkBoxOnDuty.setOnCheckedChangeListener((buttonView, isChecked) -> updateOnDutyFilter(buttonView, isChecked));
        this.checkBoxNoCardPunched.setOnCheckedChangeListener((buttonView, isChecked) -> updateNoCardPunchedFilter(buttonView, isChecked));
    }


    private void updateOnDutyFilter(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            OnDutyList.add(1);
        } else {
            // Removes every 1, not just one, through the iterator so the list can shrink while
            // being walked; e.g. [1, 0, 1] becomes [0].
            for (Iterator<Integer> iterator = OnDutyList.iterator(); iterator.hasNext(); ) {
                if (iterator.next() == 1) {
                    iterator.remove();
                }
            }
        }
    }

    private void updateNoCardPunchedFilter(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            OnDutyList.add(0);
        } else {
            // Same as the on-duty case but for code 0: [0, 1, 0] becomes [1].
            for (Iterator<Integer> iterator = OnDutyList.iterator(); iterator.hasNext(); ) {
                if (iterator.next() == 0) {
                    iterator.remove();
                }
            }
        }
    }

    public final void resetFilters() {
        // Unchecking fires the listeners, which already strip 1 and 0; clear then also drops any
        // other codes that came in with the intent.
        this.checkBoxOnDuty.setChecked(false);
        this.checkBoxNoCardPunched.setChecked(false);
        this.OnDutyList.clear();

        // Empty strings, not null, so fillViews shows blank fields and submitResult returns empty
        // values.
        this.name = "";
        this.phone = "";
        this.shopName = "";
        this.merchantId = "";

        fillViews();
    }

    public final void fillViews() {
        LogUtils.log("name=" + this.name);
        this.clerkSNameEdit.setText(this.name);
        this.phoneEdit.setText(this.phone);
        this.shopNameEdit.setText(this.shopName);
    }

    public final void submitResult() {
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("OnDutyList", OnDutyList);
        // Text is read from the views, not from the name and phone fields, so typing done on this
        // screen is what gets returned; merchantId has no editable view and comes from the field.
        intent.putExtra("name", this.clerkSNameEdit.getText().toString());
        intent.putExtra("phone", this.phoneEdit.getText().toString());
        intent.putExtra("shopName", this.shopNameEdit.getText().toString());
        intent.putExtra("merchantId", this.merchantId);

        // Result code 1002 marks a confirmed filter; leaving through the title bar calls finish
        // without setting a result.
        setResult(1002, intent);
        finish();
    }
}
