/*
 * Confirms a finished withdrawal and closes itself after a short countdown. initView copies the
 * account, the fee rate and the fee texts from intent extras into the views. It then starts a
 * one-second timer whose ticks run on the UI thread and share the countdown field. onDestroy
 * cancels the timer. Leaving with the back key also posts a finishWithdrawal event on EventBus.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.util.IntentBuilder;
import app.util.StatusBarUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class ReceiptWithdrawalStatusActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.bank)
    public TextView bank;
    @BindView(R.id.amountReceived)
    public TextView amountReceived;
    @BindView(R.id.withdrawalFee)
    public TextView withdrawalFee;
    @BindView(R.id.continueToWithdraw)
    public TextView continueToWithdraw;
    @BindView(R.id.withdrawalFee_all)
    public TextView withdrawalFee_all;

    public Timer countDownTimer;
    /**
     * Seconds left. The first tick after one second lowers it to 2, the next to 1, and the third
     * reaches 0 and closes the screen, so it closes about three seconds after opening.
     */
    public int countdown = 3;
    public String account;
    public double fee;
    public String handlingFee;
    public String allHandlingFee;

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        account = getIntent().getStringExtra("account");
        String amount = getIntent().getStringExtra("amount");
        // Defaults to 0 when the extra is absent, which shows as 0.000%.
        fee = getIntent().getDoubleExtra("fee",0);
        handlingFee = getIntent().getStringExtra("handlingFee");
        allHandlingFee = getIntent().getStringExtra("allHandlingFee");
        bank.setText(account);
        // Turns the fractional rate into a percent with three decimals, rounded half up, e.g.
        // 0.006 gives 0.600.
        String feePercent = new BigDecimal(fee).multiply(new BigDecimal(100)).setScale(3, BigDecimal.ROUND_HALF_UP).toString();
        amountReceived.setText(feePercent+"%");
        withdrawalFee.setText(handlingFee);
        withdrawalFee_all.setText(allHandlingFee);
        startCountdown();
    }

    public final void startCountdown() {
        countDownTimer = new Timer();
        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // java.util.Timer runs its task on its own background thread, so the view update
                // and finish are posted to the UI thread.
                runOnUiThread(() -> {
                    countdown--;
                    // Returns before setText, so the label never shows 0s.
                    if (countdown == 0) {
                        finish();
                        return;
                    }
                    continueToWithdraw.setText("继续提现(" + countdown + "s)");
                });
            }
        }, 1000, 1000);
    }

    @OnClick({R.id.continueToWithdraw,R.id.withdrawRecord})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continueToWithdraw:
                finish();
                break;
            case R.id.withdrawRecord:
                // Passes on the type extra this screen was started with; the record list hands it
                // to its presenter.
                IntentBuilder.with(activity).putString2("type", getIntent().getStringExtra("type")).setTargetClass(ReceiptWithdrawalRecordActivity.class).start();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops further ticks, so no finish or setText runs after the activity is destroyed.
            countDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558492;
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the back key posts the event and finishes; the method returns false for
                // every key.
                EventBus.getDefault().post("finishWithdrawal");
                finish();
                break;
        }
        return false;
    }
}
