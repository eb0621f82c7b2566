/*
 * Shows the merchant's withdrawal bank card and starts adding or changing one, fetching data
 * through StatusPresenter. initView reads the stored channel code, registers with EventBus and
 * requests the card data. Replies reach showStatus: type 1 carries the card, and any other type
 * carries an agreement whose link opens in HomeH5Activity. The add button either requests that
 * agreement, when the channel code is "YUNHUOPAY", or opens AddCardActivity, and EventBus messages
 * trigger a reload.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.contract.ResultView;
import app.presenter.StatusPresenter;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GAgreementModel;
import com.obvetor.hst.merchant.model.GMerchantCardModel;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatImageView;

/**
 * 提现账户设置
 */
public class WithdrawalAccountActivity extends BaseActivity<ResultView, StatusPresenter> implements ResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.imgStatus)
    public SkinCompatImageView imgStatus;
    @BindView(R.id.bank)
    public TextView bank;
    @BindView(R.id.account)
    public TextView account;
    @BindView(R.id.modleImg)
    public SkinCompatImageView modleImg;
    @BindView(R.id.addRel)
    public RelativeLayout addRel;
    @BindView(R.id.updataRel)
    public RelativeLayout updataRel;

    /**
     * 1 when the last card reply had a card number, 0 otherwise; it decides which of addRel and
     * updataRel is visible.
     */
    public int hasCard;
    /**
     * Holds the full number until showStatus shortens it to the last four characters for the bank
     * label.
     */
    public String bankCardNo;
    /**
     * Replaced in initView by the stored channel code, which onClick compares on every add tap.
     */
    public String channelCode="";//渠道编号

    /**
     * Runs on the main thread and reloads the card for either of the two event strings; any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
        public void EventMessage(String event) {
            if (event.equals("reflashOver")||event.equals("reflashSettlementCard")) {
                presenter.loadStatusOne();
            }
        }

    @Override
    public void showProgress() {
        hideProgress();
    }

    @Override
    public void showMessage(String message) {
        showShortToast(message);
    }


    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        // Registered before the first request so that reload events posted while this screen is
        // open are received; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
      channelCode= PrefsStore.getString("channelBehalfPayCode");
      presenter.loadStatusOne();
    }

    @Override
    public void getError(String msg) {
                ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
    }

    @Override
    public StatusPresenter createPresenter() {
        return new StatusPresenter();
    }

    @Override
    public void showStatus(int type, String dataList) {
        if (type == 1) {//提现账户信息
            LogUtils.log("data=" + JSON.toJSONString(dataList));
            GMerchantCardModel gMerchantCardModel = JSON.parseObject(dataList, GMerchantCardModel.class);
            // An empty or null card number counts as no card.
            hasCard = TextUtils.isEmpty(gMerchantCardModel.getBankCardNo()) ? 0 : 1;
            bankCardNo = gMerchantCardModel.getBankCardNo();
            addRel.setVisibility(hasCard == 0 ? View.VISIBLE : View.GONE);
            updataRel.setVisibility(hasCard == 1 ? View.VISIBLE : View.GONE);
            // Without a card number, the account and bank labels keep their previous text.
            if (TextUtils.isEmpty(bankCardNo)) {
                return;
            }
            account.setText(bankCardNo);
            // Shortens "1234567890123456" to "3456", which is shown as the bank name plus
            // "(3456)"; numbers of four characters or fewer are shown whole.
            if (bankCardNo.length()>4) {
                bankCardNo=bankCardNo.substring(bankCardNo.length() - 4);
            }
            bank.setText(gMerchantCardModel.getBankName() + "(" + bankCardNo + ")");
        }else {//意愿签描
            // Any status type other than 1 is read as an agreement model.
            GAgreementModel gAgreementModel1 = JSON.parseObject(dataList, GAgreementModel.class);
            if (gAgreementModel1!=null){
                IntentBuilder.with(context).setTargetClass(HomeH5Activity.class)
                        .putString2("url", gAgreementModel1.getQuickLink())
                        .putString2("title", gAgreementModel1.getTitle())
                        .putBoolean2("isYunHuo",true).start();
            }
        }
    }

    @OnClick({R.id.addRel, R.id.changeCard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addRel: //添加银行卡
                // For this channel an add tap requests the agreement instead of opening the card
                // form, and the return skips the AddCardActivity launch.
                if (channelCode.equals("YUNHUOPAY")){//云货,跳转意愿签描
                    presenter.loadStatusTwo();
                    return;
                }
                //到添加银行卡界面
                IntentBuilder.with(context).putInt2("type",1).setTargetClass(AddCardActivity.class).start();
                break;
            case R.id.changeCard://更换银行卡
                //到添加银行卡界面
                IntentBuilder.with(context).putInt2("type",2).setTargetClass(AddCardActivity.class).start();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawalaccount;
    }
}
