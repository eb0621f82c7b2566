/*
 * Settings screen for spoken payment announcements: an on/off switch and a choice between two
 * voice modes, each with a preview. initViews styles the title bar and calls loadVoiceConfig,
 * which fetches the server settings, caches them in PrefsStore and updates the switch, the mode
 * panel and the check icons. onClick routes taps: turning the voice off goes through a confirm
 * dialog before updateVoiceStatus, picking a mode calls updateVoiceMode, and the previews post an
 * EventVoiceModel with the cached voice text. voiceEnabled is flipped before each status request
 * and flipped back if that request fails.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.ConfirmDialog2;
import util.LogUtils;
import app.util.PrefsStore;
import app.util.WindowHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.EventVoiceModel;
import com.obvetor.hst.merchant.model.GVoiceConfigModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.SwitchButton;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;

import org.greenrobot.eventbus.EventBus;

import skin.support.widget.SkinCompatImageView;

import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

import api.ApiService;

import app.rx.disposable.Disposable;
public class VoicebroadcastActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.switchBtn)
    public SwitchButton switchBtn;
    @BindView(R.id.voiceLin)
    public LinearLayout voiceLin;
    @BindView(R.id.checkImg)
    public SkinCompatImageView checkImg;
    @BindView(R.id.checkImg2)
    public SkinCompatImageView checkImg2;

    public boolean voiceEnabled;  // 当前语音开关状态
    public int voiceMode = 0;     // 当前播报模式
    public ConfirmDialog2 closeDialog;  // 关闭提示对话框

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        //修改状态栏颜色
        StatusBarUtils.setDarkStatusIcon(this, true);
        return 2131558521;
    }

    @Override
    public void initViews() {
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(2131100460);
        titlebarView.setTitleColor(getResources().getColor(2131100452));
        titlebarView.setTitle("收款语音播报");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        loadVoiceConfig();
    }

    @OnClick({R.id.switchBtn, R.id.checkImg, R.id.checkImg2, 2131363759, 2131363760, 2131363761, 2131363762})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switchBtn: // 语音开关
                // The flag flips before any request is made; updateVoiceStatus's onError flips it
                // back if the server call fails. When enabling, the body is always
                // {"voiceEnabled": 1}.
                voiceEnabled = !voiceEnabled;
                if (!voiceEnabled) {  // 关闭语音
                    showCloseDialog("关闭后，您的收款订单将不在语音播报，请确认是否关闭？");
                } else { // 开启语音
                    updateVoiceStatus("{\"voiceEnabled\": " + (voiceEnabled ? 1 : 0) + "}");
                }
                break;
            case R.id.checkImg: // 模式1
            case 2131363761:
                // Tapping the mode already in use sends nothing; otherwise voiceMode changes only
                // after the server accepts the new mode.
                if (voiceMode == 1) {
                    return;
                }
                updateVoiceMode("{\"voiceMode\": 1}", 1);
                break;
            case R.id.checkImg2: // 模式2
            case 2131363762:
                if (voiceMode == 2) {
                    return;
                }
                updateVoiceMode("{\"voiceMode\": 2}", 2);
                break;
            case 2131363759: // 试听模式1语音
                // A preview builds an EventVoiceModel from "testVoice" and the text cached by
                // loadVoiceConfig, then posts it on EventBus; no server call is made.
                EventVoiceModel eventVoiceModel1=new EventVoiceModel("testVoice", PrefsStore.getString("voiceMode1"));
                EventBus.getDefault().post(eventVoiceModel1);
                break;
            case 2131363760: // 试听模式2语音
                EventVoiceModel eventVoiceModel2=new EventVoiceModel("testVoice", PrefsStore.getString("voiceMode2"));
                EventBus.getDefault().post(eventVoiceModel2);
                break;
        }
    }

    /**
     * 更新模式选择图标
     */
    public final void updateCheckImages() {
        // The first image marks the view whose mode equals voiceMode and the second image marks
        // the other view; before the config loads voiceMode is 0, so both views get the second
        // image.
        checkImg.setImageResource(voiceMode == 1 ? 2131689481 : 2131689482);
        checkImg2.setImageResource(voiceMode == 2 ? 2131689481 : 2131689482);
    }

    /**
     * 加载语音配置
     */
    public void loadVoiceConfig() {
        // The result arrives as a generic Object, so it is serialised to JSON and parsed back into
        // GVoiceConfigModel to read its fields.
        ApiService.getVoiceConfig().compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onError(String _onError) {
                LogUtils.log("getVoiceConfig _onError=" + _onError);
                ToastUtils2.showToast(_onError, ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(Object what) {
                LogUtils.log("getVoiceConfig " + JSON.toJSONString(what));
                GVoiceConfigModel voiceConfigModel = JSON.parseObject(JSON.toJSONString(what), GVoiceConfigModel.class);
                // Settings are cached in PrefsStore so other code, including the preview taps, can
                // read them; any non-zero voiceEnabled counts as on.
                PrefsStore.putBoolean("voiceEnabled", voiceConfigModel.getVoiceEnabled() != 0);
                PrefsStore.putInt("voiceMode", voiceConfigModel.getVoiceMode());
                PrefsStore.putString("voiceMode1", voiceConfigModel.getVoiceMode1());
                PrefsStore.putString("voiceMode2", voiceConfigModel.getVoiceMode2());


                // 更新状态
                voiceEnabled = voiceConfigModel.getVoiceEnabled() != 0;
                switchBtn.setChecked(voiceEnabled);
                // The mode panel is visible only while announcements are on.
                voiceLin.setVisibility(voiceEnabled ? View.VISIBLE : View.GONE);
                voiceMode = voiceConfigModel.getVoiceMode();
                updateCheckImages();
            }
        });
    }

    /**
     * 显示关闭确认对话框
     */
    public final void showCloseDialog(String message) {
        // Dismisses any earlier dialog so only one close prompt exists at a time.
        if (closeDialog != null) {
            closeDialog.dismissDialog();
        }

        closeDialog = new ConfirmDialog2(context, "关闭通知", message, Gravity.CENTER, false, false);
        closeDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            // Here onConfirmClick undoes the pending toggle and restores the switch, while
            // onCancelClick sends the close request; the two button texts below are set to match
            // this swap.
            @Override
            public void onConfirmClick(View v) {
                voiceEnabled = !voiceEnabled;
                switchBtn.setChecked(voiceEnabled);
            }

            @Override
            public void onCancelClick(View v) {
                // showCloseDialog is only reached after the flag was turned off, so the body sent
                // here is {"voiceEnabled": 0}.
                updateVoiceStatus("{\"voiceEnabled\": " + (voiceEnabled ? 1 : 0) + "}");
            }
        });
        closeDialog.setMessageGravity(Gravity.CENTER);
        closeDialog.setConfirmButtonText("取消");
        closeDialog.setCancelText("确认");
        closeDialog.showDialog();
    }

    /**
     * 更新语音模式
     */
    public void updateVoiceMode(String JsonObject, final int mode) {
        ApiService.updateVoiceMode(JsonObject).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<String>() {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onError(String _onError) {
                ToastUtils2.showToast(_onError, ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoadingText("加载中...");
            }

            @Override
            public void onNext(String what) {
                // The local mode, the cached value and the icons change only on success; on error
                // the previous selection stays shown.
                voiceMode = mode;
                PrefsStore.putInt("voiceMode", mode);
                updateCheckImages();

            }
        });
    }

    /**
     * 更新语音状态
     */
    public void updateVoiceStatus(String JsonObject) {
        ApiService.updateVoiceStatus(JsonObject).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<String>() {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onError(String _onError) {
                // The request failed, so the toggle made in onClick is reversed and the switch is
                // redrawn in its state from before the tap.
                voiceEnabled = !voiceEnabled;
                switchBtn.setChecked(voiceEnabled);
                ToastUtils2.showToast(_onError, ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // voiceEnabled already holds the requested state here, so the loading text names
                // the change in progress.
                showLoadingText(voiceEnabled ? "开启中..." : "关闭中...");
            }

            @Override
            public void onNext(String what) {
                LogUtils.log("updataVoiceStatus=" + what);
                // On success the new state is kept: the switch, the cached flag and the mode
                // panel's visibility all follow voiceEnabled.
                switchBtn.setChecked(voiceEnabled);
                PrefsStore.putBoolean("voiceEnabled", voiceEnabled);
                voiceLin.setVisibility(voiceEnabled ? View.VISIBLE : View.GONE);
            }
        });
    }

}
