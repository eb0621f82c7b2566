/*
 * Drives a staff member's account screen. It binds the views, asks MerchantAccountPresenter for
 * staff info, OEM details and status, and renders the WalletView callbacks that come back. Reloads
 * come from three places: the first bind, a pull on the SwipeRefreshLayout while the scroll view
 * is at the top, and String events on the EventBus, which the fragment registers for on bind and
 * leaves on destroy. A version string passed to showLink is parsed and compared with the installed
 * version. A manual check opens an UpdateDialog whose confirm button downloads the package through
 * ImageDownloader and then installs it, with one shared dialog showing progress. Authorization
 * results open QR dialogs whose bitmap is saved to shared storage after a permission request, and
 * the service number can be dialed after a confirm dialog.
 */
package com.obvetor.hst.merchant.ui.fragment;

import dialog.MvpFragment;
import app.contract.WalletView;
import app.dialog.AliPayAuthDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.UpdateDialog;
import app.dialog.WxAuthDialog;
import download.ImageDownloader;
import app.inputs.ActionCallback;
import permission.PermissionTip;
import app.presenter.MerchantAccountPresenter;
import app.util.AppUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.MediaDirectory;
import app.util.PrefsStore;
import app.util.StorageUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.utils.ToastUtils;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.AliPayAuthModel;
import com.obvetor.hst.merchant.model.EventShopNameMessage;
import com.obvetor.hst.merchant.model.GOemDetailsModel;
import com.obvetor.hst.merchant.model.GVerson;
import com.obvetor.hst.merchant.model.GWallet;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.ReceivingPurseStatusModel;
import com.obvetor.hst.merchant.model.VersonDTO;
import com.obvetor.hst.merchant.model.WxAuthModel;
import com.obvetor.hst.merchant.ui.activity.other.AboutusActivity;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.ui.activity.other.SetUpActivity;
import com.obvetor.hst.merchant.ui.activity.other.VoicebroadcastActivity;
import com.obvetor.hst.merchant.ui.activity.shiftturnover.ShiftTurnOverRecordListActivity;
import com.obvetor.hst.merchant.utils.PermissionHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements WalletView itself, so the presenter built by createPresenter reports results straight
 * back into the show* methods below.
 */
public class ShopAssistantMeFragment extends MvpFragment<WalletView, MerchantAccountPresenter> implements WalletView {
    @BindView(R.id.contact_customer_service)
    public TextView contactCustomerService;
    @BindView(R.id.version_name)
    public TextView versionName;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_bussionid)
    public TextView tv_bussionid;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * Empty until showInfo stores the id from the loaded info; the merchant_no copy action does
     * nothing while it is empty.
     */
    public String merchantId = "";

    @BindView(R.id.nested_refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return 2131558633;
    }

    @Override
    public MerchantAccountPresenter createPresenter() {
        return new MerchantAccountPresenter();
    }


    /**
     * Delivered on the main thread, so the presenter calls and the view updates they lead to run
     * on the UI thread. Only events posted between onViewBound and onDestroy reach this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // 'reflashOver' reloads the wallet, and the shop-info, merchant-info and income-success
        // events all reload info; any other string is ignored. Each reload passes false, as
        // pull-to-refresh does, while only the first loads in onViewBound and the manual version
        // check pass true.
        if (msg.equals("reflashOver")) {
            presenter.loadWallet(false);
        } else if (msg.equals("reflashShopInfo") || msg.equals("reflashMerInfo")) {
            presenter.loadInfo(false);
        } else if (msg.equals("inComeSucc")) {
            presenter.loadInfo(false);
        }

    }

    @Override
    public void onViewBound(View rootView) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The listener must exist before any download starts, because downloadApk hands this field
        // to ImageDownloader as it is.
        initDownloadListener();
        initRefreshAndScroll();
        presenter.loadInfo(true);
        presenter.loadStatus(true);
        presenter.loadOemDetails(true);
    }

    public boolean manualCheck = false;

    /**
     * Hides the loading overlay and stops the pull-to-refresh spinner; nothing else in this class
     * stops the spinner a pull starts.
     */
    @Override
    public void showProgress() {
        dismissLoading();
        refreshLayout.setRefreshing(false);
    }


    /**
     * Opens the loading overlay with the given text rather than a toast; errors go through
     * getError instead.
     */
    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void getError(String msg) {
        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showNumber(String str) {

    }

    @Override
    public void showWallet(GWallet response) {

    }

    /**
     * Staff name and phone change only when staff info is present, but merchantId is overwritten
     * on every call. The shop name is re-posted as an EventShopNameMessage tagged
     * 'reflashShopName' for other subscribers; this class does not subscribe to that type.
     */
    @Override
    public void showInfo(InfoModel info) {
        if (info.getStaffInfo() != null) {
            tv_name.setText(info.getStaffInfo().getStaffName());
            tv_bussionid.setText(info.getStaffInfo().getStaffPhone());
        }

        merchantId = info.getMerchantId();
        EventBus.getDefault().post(new EventShopNameMessage(info.getShopName(), "reflashShopName"));
    }

    @Override
    public void showTip(String str) {

    }

    @Override
    public void showPurseStatus(ReceivingPurseStatusModel str) {

    }

    /**
     * Because && binds tighter than ||, the second branch reads (UMPAY and status 6) or status 4,
     * 5 or 8. Traced: non-UMPAY, status 6, authState 0 gives the waiting toast; UMPAY with status
     * 6 opens the QR dialog; status 4, 5 or 8 opens it on any channel; non-UMPAY status 6 with
     * authState 1 matches no earlier branch and shows getApplyStatusName(); status 7 or 2 shows
     * the reject reason.
     */
    @Override
    public void showWxAuth(WxAuthModel str) {
        if (!PrefsStore.getString("channelCode").equals("UMPAY") && str.getApplyStatus().intValue() == 6 && str.getAuthState().intValue() == 0) {
            ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
        } else if (PrefsStore.getString("channelCode").equals("UMPAY") && str.getApplyStatus().intValue() == 6
                || str.getApplyStatus().intValue() == 4 || str.getApplyStatus().intValue() == 5 || str.getApplyStatus().intValue() == 8) {
            showWxQrCode(str);
        } else if (str.getApplyStatus().intValue() == 7 || str.getApplyStatus().intValue() == 2) {
            ToastUtils2.showToast(str.getRejectReason(), ToastUtils2.ToastType.POINT);
        } else {
            ToastUtils2.showToast(str.getApplyStatusName(), ToastUtils2.ToastType.POINT);
        }
    }

    /**
     * Same decision table as showWxAuth, applied to the AliPay model and opening the AliPay QR
     * dialog instead.
     */
    @Override
    public void showAliPayAuth(AliPayAuthModel str) {
        if (!PrefsStore.getString("channelCode").equals("UMPAY") && str.getApplyStatus().intValue() == 6 && str.getAuthState().intValue() == 0) {
            ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
        } else if (PrefsStore.getString("channelCode").equals("UMPAY") && str.getApplyStatus().intValue() == 6
                || str.getApplyStatus().intValue() == 4 || str.getApplyStatus().intValue() == 5 || str.getApplyStatus().intValue() == 8) {
            showAliPayQrCode(str);
        } else if (str.getApplyStatus().intValue() == 7 || str.getApplyStatus().intValue() == 2) {
            ToastUtils2.showToast(str.getRejectReason(), ToastUtils2.ToastType.POINT);
        } else {
            ToastUtils2.showToast(str.getApplyStatusName(), ToastUtils2.ToastType.POINT);
        }
    }

    @Override
    public void showNotice(String str) {

    }

    /**
     * The support number goes into the visible label. The contact click later reads it back from
     * this TextView, so that click does nothing until this method has run.
     */
    @Override
    public void showOemDetails(GOemDetailsModel res) {
        contactCustomerService.setText(res.getData().getCustomerPhone());
    }

    /**
     * The link string is treated as the version JSON that checkVersion parses.
     */
    @Override
    public void showLink(String msg) {
        checkVersion(msg);
    }

    @BindView(R.id.image_red)
    public ImageView image_red;
    @BindView(R.id.image_jiantou)
    public ImageView image_jiantou;
    /**
     * Set only by checkVersion once a version number is present; showUpdateProgress builds its
     * dialog from it when none exists.
     */
    public GVerson latestVersion;

    /**
     * Runs on every pull-to-refresh and reloads info, OEM details and status; the spinner keeps
     * turning until showProgress clears it.
     */
    private void clearRefreshFlags() {
        presenter.loadInfo(false);
        presenter.loadOemDetails(false);
        presenter.loadStatus(false);
    }

    public final void initRefreshAndScroll() {
        refreshLayout.setColorSchemeResources(2131099713, 2131100495);
        refreshLayout.setOnRefreshListener(this::clearRefreshFlags);
        // Every scroll change re-evaluates whether pull-to-refresh is allowed.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
    }

    /**
     * Refresh is enabled only at scrollY 0. Dragging down while the content is scrolled, say at
     * scrollY 300, scrolls the NestedScrollView back instead of starting a reload.
     */
    private void updateRefreshEnabled() {
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * 检查版本更新
     */
    public final void checkVersion(String msg) {
        final GVerson verson = com.alibaba.fastjson.JSON.parseObject(msg, GVerson.class);
        // A null parse result or a missing versionNumber returns early, leaving latestVersion and
        // the labels untouched.
        if (verson == null) {
            return;
        }
        if (verson.getVersionNumber() == null) {
            return;
        }
        latestVersion = verson;

        String localVersion = AppUtils.getVersionName(getActivity());
        String cloudVersion = verson.getVersionNumber();
        // A negative comparison is taken to mean the installed version is behind. With cloud
        // '2.1.0' the label reads '有新版本2.1.0' and the red dot and arrow appear; otherwise they are
        // hidden and the label shows the installed version.
        if (AppUtils.compareVersions(localVersion, cloudVersion) < 0) {
            image_jiantou.setVisibility(View.VISIBLE);
            image_red.setVisibility(View.VISIBLE);
            versionName.setText("有新版本" + verson.getVersionNumber());
            // Automatic checks only update the label. The dialog or the already-latest toast
            // appears only when manualCheck is true, which only the version button sets and
            // nothing shown resets.
            if (manualCheck) {
                showUpdateDialog(verson);
            }
        } else {
            image_jiantou.setVisibility(View.GONE);
            image_red.setVisibility(View.GONE);
            versionName.setText(AppUtils.getVersionName(getActivity()));
            if (manualCheck) {
                ToastUtils2.showToast("已是最新版本", ToastUtils2.ToastType.POINT);
            }
        }

    }

    // 下载监听器
    public ImageDownloader.DownloadCallback downloadListener;
    /**
     * apkUrl is filled from the cloud version before a download; apkName stays empty in the shown
     * code and is passed to ImageDownloader as the file name.
     */
    public String apkUrl = "", apkName = "";

    @OnClick({R.id.settings, R.id.merchant_no, R.id.version_check_update, R.id.voicebroadcast, R.id.about_us, R.id.contact_customer_service_no, R.id.shift_turn_over_record})
    public void onClick(View view) {
        // One handler for every row click, dispatched on the view id.
        switch (view.getId()) {
            case R.id.settings:
                IntentBuilder.with(getActivity()).setTargetClass(SetUpActivity.class).start();
                break;
            case R.id.merchant_no:
                if (merchantId.equals("")) {
                    return;
                }
                // The plain-text setText clipboard call replaces whatever the clipboard held.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(merchantId);
                ToastUtils2.showToast("复制成功", ToastUtils2.ToastType.POINT);
                break;
            case R.id.contact_customer_service_no:
                // The number comes from the label filled by showOemDetails; an empty label means
                // the details have not arrived.
                if (TextUtils.isEmpty(contactCustomerService.getText().toString())) {
                    return;
                }
                showCallPhoneDialog(contactCustomerService.getText().toString());
                break;
            case R.id.voicebroadcast:
                IntentBuilder.with(getActivity()).setTargetClass(VoicebroadcastActivity.class).start();
                break;
            case R.id.about_us:
                IntentBuilder.with(getActivity()).setTargetClass(AboutusActivity.class).start();
                break;
            case R.id.version_check_update:
                // Set before the request, so checkVersion, when it next runs, shows a dialog or
                // toast instead of only updating the label.
                manualCheck = true;
                presenter.loadStatus(true);
                break;
            case R.id.shift_turn_over_record:
                IntentBuilder.with(getActivity()).setTargetClass(ShiftTurnOverRecordListActivity.class).start();
                break;
        }
    }

    /**
     * Target of the update dialog's confirm button.
     */
    private void onUpdateConfirmed() {
        downloadApk();
    }

    @SuppressLint("CheckResult")
    public final void downloadApk() {
        if (TextUtils.isEmpty(apkUrl)) {
            ToastUtils2.showToast("apk地址不能为空！", ToastUtils2.ToastType.POINT);
            return;
        }

        if (!apkUrl.contains("http")) {
            ToastUtils2.showToast("apk地址错误！", ToastUtils2.ToastType.POINT);
            return;
        }

        // Progress, completion, cancel and failure all come back through downloadListener, which
        // initDownloadListener must already have built.
        ImageDownloader.with(getActivity())
                .setUrl(apkUrl)
                .setFileName(apkName)
                .setListener(downloadListener)
                .start();

    }

    public final void installApk(String filePath) {
        ImageDownloader.install(getActivity(), filePath, new ImageDownloader.ApkInstallListener() {
            @Override
            public void onSuccess() {
                ToastUtils2.showToast("正在安装程序", ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils2.showToast("安装失败,请重启APP后再次尝试！", ToastUtils2.ToastType.POINT);
            }
        });
        // onComplete dismisses updateDialog but leaves the field set, so this reuses that
        // instance. Because needShow stays false, it sets progress to 100 without showing the
        // dialog again.
        showUpdateProgress(100f);
    }

    public final void initDownloadListener() {
        // One callback object is shared by every download; each terminal callback dismisses the
        // shared updateDialog if there is one.
        downloadListener = new ImageDownloader.DownloadCallback() {
            @Override
            public void onStart() {
                // Shows progress 0, creating a dialog from latestVersion if none exists.
                showUpdateProgress(0f);
            }

            @Override
            public void onProgress(long total, long current) {
                // Percentage of bytes received: 512 of 2048 gives 25.0, which is forwarded to the
                // dialog.
                float progress = ((float) current * 1.0f / (float) total) * 100f;
                // At 100 percent the dialog closes and ImageDownloader.release() is called instead
                // of drawing a full bar; installation still waits for onComplete.
                if (progress >= 100) {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    ImageDownloader.release();
                } else {
                    showUpdateProgress(progress);
                }
            }

            @Override
            public void onComplete(String filePath) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                installApk(filePath);
            }

            @Override
            public void onCancel() {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ToastUtils2.showToast("下载取消", ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onFail(Exception e) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ToastUtils2.showToast("下载失败,请重启APP后再次尝试！", ToastUtils2.ToastType.POINT);
            }
        };

    }

    /**
     * Shared by showUpdateDialog, showUpdateProgress and the download callbacks; only
     * showUpdateDialog sets it back to null.
     */
    public UpdateDialog updateDialog = null;

    public final void showUpdateDialog(GVerson cloudVersion) {
        if (cloudVersion == null) {
            return;
        }
        String versionName = cloudVersion.getVersionNumber();
        String versionMessage = cloudVersion.getUpdateContent();
        // apkUrl is taken from this version, so the confirm button downloads the package described
        // here.
        apkUrl = cloudVersion.getUpdatePackUrl();
        List<VersonDTO> list = new ArrayList<>();
        List<String> msg = new ArrayList<>();
        // Update notes are split on '&', one entry per part: 'Fix login&Faster sync' becomes two
        // entries, while text without '&' stays one entry.
        if (versionMessage.contains("&")) {
            for (int i = 0; i < versionMessage.split("&").length; i++) {
                msg.add(versionMessage.split("&")[i]);
            }
        } else {
            msg.add(versionMessage);
        }

        VersonDTO versonDTO = new VersonDTO();
        versonDTO.setVersonName(versionName);
        versonDTO.setMsg(msg);
        list.add(versonDTO);

        // A dialog already open is closed and dropped before the new one replaces it, so only one
        // update dialog exists.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        updateDialog = new UpdateDialog(getActivity(), list, cloudVersion.getUpdateType(), 2131951964);
        // The first note line is passed to onUpdateError.
        updateDialog.onUpdateError(msg.get(0));
        updateDialog.setYesOnclickListener(this::onUpdateConfirmed);
        updateDialog.show();
    }


    /**
     * 更新进度界面
     *
     * @param progress 更新进度
     */
    public final void showUpdateProgress(float progress) {
        // needShow is true only when a dialog is created here, so an existing dialog is updated in
        // place without another show().
        boolean needShow = false;
        if (null == updateDialog) {
            needShow = true;

            List<VersonDTO> list = new ArrayList<>();
            List<String> msg = new ArrayList<>();
            // Precondition: checkVersion must have set latestVersion first, because the new dialog
            // and apkUrl come from it.
            apkUrl = latestVersion.getUpdatePackUrl();
            updateDialog = new UpdateDialog(getActivity(), list, latestVersion.getUpdateType(), 2131951964);
            updateDialog.onUpdateError(msg.get(0));
        }
        if (needShow) {
            updateDialog.show();

        }
        updateDialog.showProgress(progress);
    }

    /**
     * Kept so that a repeat request closes the previous dialog and saveQrCode can close whichever
     * dialog is open after saving.
     */
    public WxAuthDialog wxQrCodeDialog;
    public AliPayAuthDialog aliPayQrCodeDialog;

    /**
     * When the dialog supplies its bitmap, the image is saved only after storage permissions are
     * requested.
     */
    public final void showWxQrCode(WxAuthModel info) {
        if (wxQrCodeDialog != null) {
            wxQrCodeDialog.dismiss();
        }
        wxQrCodeDialog = new WxAuthDialog(getActivity(), info, 2131951908);
        wxQrCodeDialog.setYesOnclickListener(new WxAuthDialog.AuthCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // A null bitmap closes the dialog with a toast and skips the permission request.
                if (bitmap == null) {
                    ToastUtils2.showToast(getActivity(), "暂未获取到二维码信息，请稍后再次尝试！");
                    wxQrCodeDialog.dismiss();
                    return;
                }
                // onFirst shows a settings hint, onSecond saves the bitmap, and onThird does
                // nothing.
                PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
                    @Override
                    public void onFirst() {
                        String name = "在设置-应用中开启存储空间应用权限，以确保功能的正常使用！";
                        showPrompt(name);
                    }

                    @Override
                    public void onSecond() {
                        saveQrCode(bitmap);
                    }

                    @Override
                    public void onThird() {

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onLinkClick(String url) {
                // Guide links open in HomeH5Activity with a fixed title.
                IntentBuilder.with(getActivity()).putString2("title", "操作指引").putString2("url", url).setTargetClass(HomeH5Activity.class).start();
            }
        });
        wxQrCodeDialog.show();
    }

    /**
     * Mirrors showWxQrCode for the AliPay model and also logs each guide URL.
     */
    public final void showAliPayQrCode(AliPayAuthModel info) {
        if (aliPayQrCodeDialog != null) {
            aliPayQrCodeDialog.dismiss();
        }
        aliPayQrCodeDialog = new AliPayAuthDialog(getActivity(), info, 2131951908);
        aliPayQrCodeDialog.setYesOnclickListener(new AliPayAuthDialog.AuthCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (bitmap == null) {
                    ToastUtils2.showToast(getActivity(), "暂未获取到二维码信息，请稍后再次尝试！");
                    aliPayQrCodeDialog.dismiss();
                    return;
                }
                PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
                    @Override
                    public void onFirst() {
                        String name = "在设置-应用中开启存储空间应用权限，以确保功能的正常使用！";
                        showPrompt(name);
                    }

                    @Override
                    public void onSecond() {
                        saveQrCode(bitmap);
                    }

                    @Override
                    public void onThird() {

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onLinkClick(String url) {
                LogUtils.log("url=" + url);
                IntentBuilder.with(getActivity()).putString2("title", "操作指引").putString2("url", url).setTargetClass(HomeH5Activity.class).start();
            }
        });
        aliPayQrCodeDialog.show();
    }


    /**
     * 保存二维码
     */
    public void saveQrCode(Bitmap bmp) {
        // Saving stops with a toast unless external storage reports MEDIA_MOUNTED.
        if (!android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            ToastUtils2.showToast(getActivity(), "sdcard未使用");
            return;
        }
        File appDir;
        // On API 30 and above the image goes to the directory MediaDirectory returns; older
        // releases use the public DCIM folder.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            appDir = new File(MediaDirectory.getMediaDir(getActivity()) + File.separator);
        } else {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }

        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // One fixed name is reused, so each save replaces the previous QR image rather than adding
        // a file.
        String fileName = "/" + "hstmccshare" + ".jpg";
        File file = new File(appDir, fileName);
        // The old file is deleted only when StorageUtils reports the name as existing; otherwise
        // FileOutputStream truncates it anyway.
        boolean isSave = StorageUtils.fileExists(fileName);
        if (isSave) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Written as JPEG at quality 100. Any failure here logs and returns, which leaves the
            // QR dialogs open and shows no success toast.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("appDir e=" + e);
            return;
        }
        try {
            // insertImage also adds the image to MediaStore. A FileNotFoundException is only
            // printed, and the success toast still follows.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(),
                    fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"));
        getActivity().sendBroadcast(intent);
        ToastUtils2.showToast(getActivity(), "保存成功");
        // Both QR dialogs close after a successful save, whichever one started it.
        if (wxQrCodeDialog != null) {
            wxQrCodeDialog.dismiss();
        }
        if (aliPayQrCodeDialog != null) {
            aliPayQrCodeDialog.dismiss();
        }
    }

    public ConfirmDialog2 callPhoneDialog;


    public final void showCallPhoneDialog(String phone) {
        // Empty numbers are ignored, and a dialog already showing is dismissed before the new one
        // replaces it.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (callPhoneDialog != null) {
            callPhoneDialog.dismissDialog();
        }
        callPhoneDialog = new ConfirmDialog2(getActivity(), phone);
        // Only the cancel callback dials. The labels are set to match: the confirm slot reads '取消'
        // and does nothing, while the cancel slot reads '立即拨打'.
        callPhoneDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View v) {
            }

            @Override
            public void onCancelClick(View v) {
                callPhone(phone);
            }
        });
        callPhoneDialog.setConfirmButtonText("取消");
        callPhoneDialog.setCancelText("立即拨打");
        callPhoneDialog.showDialog();
    }

    /**
     * 拨打电话
     */
    public final void callPhone(String phone) {


        // CALL_PHONE is requested first. onFirst dismisses the pending permission tip after a
        // delay and shows a settings hint, onSecond starts an ACTION_CALL intent with 'tel:' plus
        // the number, and onThird does nothing.
        PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
            @Override
            public void onFirst() {
                PermissionTip.dismissTipDelayed();
                ToastUtils.showToast(getActivity(), "在设置-应用中开启电话权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                Intent phoneIntent = new Intent("android.intent.action.CALL");
                phoneIntent.setData(Uri.parse("tel:" + phone));
                startActivity(phoneIntent);
            }

            @Override
            public void onThird() {

            }
        }, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onViewBound, so string events stop arriving once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
