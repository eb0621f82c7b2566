/*
 * Edits the store-information step of a merchant onboarding or modification flow: merchant type,
 * short name, business scope, store region and street, three photo slots and, for UMPAY type-3
 * modifications, a fourth relation-letter photo. Values are read from the XIaoWeiModel singleton
 * by fillFromModel and written back by saveFormToModel. The static merchantType, modifyType and
 * originalType fields on UpdataIncomeingActivity decide which type tiles may be picked. A photo
 * goes through requestCameraAndPick, the chooser, setCurrentPicPath, validateImagePaths, the
 * presenter's OSS config, showOss and showUploadedPhoto, and photoType carries the slot number
 * across all of these steps. EventBus string events connect this page to the others, and the
 * subscription runs from onViewBound to onDestroy.
 */
package com.obvetor.hst.merchant.ui.fragment.updataincome;

import app.inputs.ActionCallback;
import app.inputs.MaxLengthWatcher;

import app.contract.ShopSettingsView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import download.ImageDownloader;

import app.presenter.MerchantInfoPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.FileUtils;
import app.util.GlideUtils;
import app.util.ImageUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.PictureHelper;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocationClient;
import com.luck.picture.lib.utils.ToastUtils;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.EventAddress;
import com.obvetor.hst.merchant.model.GAddress;
import com.obvetor.hst.merchant.model.OssBean;
import com.obvetor.hst.merchant.model.ScopeModel;
import com.obvetor.hst.merchant.model.SettlementModel;
import com.obvetor.hst.merchant.model.SpeckBookModel;
import com.obvetor.hst.merchant.model.XIaoWeiModel;
import com.obvetor.hst.merchant.model.postmodel.PAddress;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.MapViewActivity;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.obvetor.hst.merchant.utils.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.AddressPickerDialog2;
import app.dialog.BottomMenuDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.ImageTipDialog;
import app.dialog.ScopePickerDialog;

import app.upload.OssUploader;
import app.upload.UploadListener;

import permission.PermissionTip;

import dialog.MvpFragment;

// 门店信息页：证件资料、经营范围、门店地址等表单维护
public class UpStoreInfomationFragment extends MvpFragment<ShopSettingsView, MerchantInfoPresenter> implements ShopSettingsView {

    /**
     * Three merchant-type tiles. Their view ids double as the selected-type key in merchantTypeId,
     * and selectMerchantType maps them to types 1, 2 and 3.
     */
    @BindView(R.id.rl_xiaowei)
    public LinearLayout rl_xiaowei;
    @BindView(R.id.rl_geti)
    public LinearLayout rl_geti;
    @BindView(R.id.rl_qiye)
    public LinearLayout rl_qiye;
    @BindView(R.id.merchantTypeLin)
    public LinearLayout merchantTypeLin;
    @BindView(R.id.last_step)
    public LinearLayout last_step;
    @BindView(R.id.nestScrollview)
    public NestedScrollView nestScrollview;

    @BindView(R.id.merchantShortName)
    public EditText merchantShortName;
    @BindView(R.id.storeAddress)
    public TextView storeAddress;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.doorHeadImg1)
    public ImageView doorHeadImg1;
    @BindView(R.id.doorHeadImg2)
    public ImageView doorHeadImg2;
    @BindView(R.id.doorHeadImg3)
    public ImageView doorHeadImg3;
    @BindView(R.id.doorHeadImg4)
    public ImageView doorHeadImg4;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.image2)
    public ImageView image2;
    @BindView(R.id.image3)
    public ImageView image3;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.right1)
    public ImageView right1;
    @BindView(R.id.coveringLetterTitRel)
    public RelativeLayout coveringLetterTitRel;
    @BindView(R.id.coveringLetterRel)
    public RelativeLayout coveringLetterRel;
    @BindView(R.id.coveringLetterTv)
    public TextView coveringLetterTv;
    @BindView(R.id.businessScope)
    public TextView businessScope;
    /**
     * Re-take buttons for photo slots 1 to 4. Each becomes visible once its slot holds an image,
     * and a click reopens the camera or gallery chooser for that slot.
     */
    @BindView(R.id.againPhoto_1)
    public LinearLayout againPhoto_1;
    @BindView(R.id.againPhoto_2)
    public LinearLayout againPhoto_2;
    @BindView(R.id.againPhoto_3)
    public LinearLayout againPhoto_3;
    @BindView(R.id.againPhoto_4)
    public LinearLayout againPhoto_4;

    /**
     * Region picked for the store, set either by the address picker or by showGAddress after a map
     * pick. These values stay local until saveFormToModel copies them into the shared model.
     */
    public String provinceName;
    public String cityName;
    public String areaName;
    public String provinceCode;
    public String cityCode;
    public String areaCode;
    /**
     * Three levels of business scope from the scope picker. businessScope shows the first level
     * for UMPAY and the third level for other channels.
     */
    public String manageMaxClass;
    public String manageMinClass;

    public String manageFineClass;
    public String mccCode;
    /**
     * Remote URLs, with the query stripped, for photo slots 1, 2 and 3. An empty value means the
     * slot has no picture, so a click on its image opens the chooser instead of a preview.
     */
    public String doorPic;
    public String cashierPic;
    public String shopPic;
    /**
     * Holds the view id of the selected type tile, not the numeric type. onClick compares it with
     * the clicked tile's id to decide whether a change must be confirmed.
     */
    public int merchantTypeId;
    public BottomMenuDialog photoChooser;
    public AddressPickerDialog2 addressPicker;
    public ScopePickerDialog scopePicker;
    /**
     * Slot being filled, from 1 to 4. setCurrentPicPath, validateImagePaths, showOss and
     * showUploadedPhoto all read it, so it must still name the slot when the upload finishes.
     */
    public int photoType;
    /**
     * Street text delivered by the map event. It is held here until showGAddress writes it to the
     * model and the address view.
     */
    public String eventAddress;
    /**
     * Read from the fragment arguments in onViewBound. Many methods call equals on it, so it must
     * be set before any of them run.
     */
    public String channelCode;
    public ImageTipDialog speckDialog;
    public ImageDownloader.DownloadCallback downloadCallback;
    /**
     * Numeric merchant type, 1, 2 or 3, kept in step with merchantTypeId by selectMerchantType.
     */
    public int merchantType = 1;
    public ConfirmDialog2 tipDialog;
    public String relationCertPic;
    /**
     * Marks an upload as the relation letter (slot 4). showUploadedPhoto checks it before
     * photoType and clears it after use.
     */
    public boolean takingRelationPic;
    /**
     * Permission-settings prompt dialog. showPrompt reuses it and replaces its message instead of
     * building a new one each time.
     */
    public ConfirmDialog loadingDialog3 = null;
    @Override
    public int getLayoutId() {
        return 2131558625;
    }

    /**
     * Single handler for every bound view. Some cases match raw resource ids, so the body of each
     * case is the guide to what it handles.
     */
    @OnClick({2131362873, R.id.storeAddress, R.id.doorHeadImg1, R.id.doorHeadImg2, R.id.doorHeadImg3, R.id.doorHeadImg4, 2131362198, R.id.businessScope, R.id.right1, 2131362351, 2131362352, 2131362353, 2131362354, R.id.last_step, R.id.rl_xiaowei, R.id.rl_geti, R.id.rl_qiye, R.id.againPhoto_1, R.id.againPhoto_2, R.id.againPhoto_3, 2131362706, R.id.againPhoto_4, R.id.coveringLetterTv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_xiaowei:
            case R.id.rl_geti:
            case R.id.rl_qiye:
                // UMPAY type rules. With modifyType 2 and originalType 2 the third tile is
                // refused, and with originalType 1 every tile is refused. With modifyType 3 only
                // the tile matching originalType passes: 3 the third tile, 2 the second, 1 the
                // first. For example, originalType 2 plus a click on rl_qiye returns here.
                if (channelCode.equals("UMPAY")) {
                    if (UpdataIncomeingActivity.modifyType == 2) {
                        if (UpdataIncomeingActivity.originalType == 2 && view.getId() == R.id.rl_qiye) {
                            return;
                        } else if (UpdataIncomeingActivity.originalType == 1) {
                            return;
                        }
                    } else if (UpdataIncomeingActivity.modifyType == 3) {
                        if (UpdataIncomeingActivity.originalType == 3 && view.getId() != R.id.rl_qiye) {
                            return;
                        } else if (UpdataIncomeingActivity.originalType == 2 && view.getId() != R.id.rl_geti) {
                            return;
                        } else if (UpdataIncomeingActivity.originalType == 1 && view.getId() != R.id.rl_xiaowei) {
                            return;
                        }
                    }
                } else {
                    // On other channels, modify types 2 and 3 refuse only the first tile; the
                    // other two tiles fall through to the change check.
                    if ((UpdataIncomeingActivity.modifyType == 3 || UpdataIncomeingActivity.modifyType == 2) && view.getId() == R.id.rl_xiaowei) {
                        return;
                    }
                }

                // A click on the tile that is already selected does nothing. A different tile must
                // be confirmed because the change clears type-specific data.
                if (merchantTypeId != view.getId()) {
                    showChangeTypeDialog("修改商户类型部分资料需重新填写，请确认？", view);
                }
                break;
            case R.id.againPhoto_1:
                requestCameraAndPick(1);
                break;
            case R.id.againPhoto_2:
                requestCameraAndPick(2);
                break;
            case R.id.againPhoto_3:
                requestCameraAndPick(3);
                break;
            case R.id.againPhoto_4:
                takingRelationPic = true;
                requestCameraAndPick(4);
                break;

            // 下一步
            case 2131362873:
                saveFormToModel();
                if (isFormIncomplete()) {
                    showIncompleteInfoDialog();
                } else {
                    EventBus.getDefault().post(UpdataIncomeingActivity.merchantType == 1 ? "changeTo3Item" : "changeTo2Item");
                }
                break;

            case R.id.businessScope:
            case R.id.right1:
                // Business scope is locked in modifyType 3, and fillFromModel hides right1 in the
                // same case.
                if (UpdataIncomeingActivity.modifyType == 3) {
                    return;
                }
                presenter.loadScopes(XIaoWeiModel.getInstance().getChannelCode());
                break;
            case R.id.last_step:
                // Saves before going back so the entries are still in the model when this page is
                // shown again.
                saveFormToModel();
                EventBus.getDefault().post("backFirstPage");
                break;
            // Passes slot index 1, 2 or 3 to ImageUtils.showImagePicker.
            case 2131362351:
                showImageAt(1);
                break;
            case 2131362352:
                showImageAt(2);
                break;
            case 2131362353:
                showImageAt(3);
                break;
            case 2131362354:
                presenter.loadQueryResult(channelCode);
                break;
            // 定位选择地址
            case 2131362706:
                requestLocationPermission();
                break;

            case R.id.storeAddress:
                // Asks the presenter for the region list of the model's channel, with 1 as the
                // second argument.
                presenter.loadAddresses(XIaoWeiModel.getInstance().getChannelCode(), 1);
                break;
            // Each image follows the same rule: an empty URL opens the chooser for that slot, and
            // a non-empty one previews the uploaded image.
            case R.id.doorHeadImg1:
                if (TextUtils.isEmpty(doorPic)) {
                    requestCameraAndPick(1);
                } else {
                    previewImageUrl(doorPic);
                }
                break;
            case R.id.doorHeadImg2:
                if (TextUtils.isEmpty(cashierPic)) {
                    requestCameraAndPick(2);
                } else {
                    previewImageUrl(cashierPic);
                }
                break;
            case R.id.doorHeadImg3:
                if (TextUtils.isEmpty(shopPic)) {
                    requestCameraAndPick(3);
                } else {
                    previewImageUrl(shopPic);
                }
                break;
            case R.id.doorHeadImg4:
                if (TextUtils.isEmpty(relationCertPic)) {
                    takingRelationPic = true;
                    requestCameraAndPick(4);
                } else {
                    previewImageUrl(relationCertPic);
                }
                break;
            case R.id.coveringLetterTv:
                // Fetches the relation-letter template for this channel, which showSpeckBook then
                // displays.
                presenter.loadSpeckBook(channelCode);
                break;
            // 商户简称说明
            case 2131362198:
                showNoticeDialog("商户简称", "收款时会在收银台、订单内展示；需与营业执照或门头招牌有关联，不能为纯数字。");
                break;
            default:
                break;
        }
    }

    /**
     * commit1 saves this form. Another page, or showChangeTypeDialog, posts it when all forms must
     * be flushed before a type change. refreshModifiedInput redraws the page from the model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String commit) {
        if (commit.equals("commit1")) {
            saveFormToModel();
        } else if (commit.equals("refreshModifiedInput")) {
            // The address text and images are cleared first because fillFromModel only writes them
            // when the model values are non-empty. Without this, values from the old type would
            // stay on screen.
            storeAddress.setText("");
            doorHeadImg1.setImageResource(0);
            doorHeadImg2.setImageResource(0);
            doorHeadImg3.setImageResource(0);
            doorHeadImg4.setImageResource(0);
            fillFromModel();
        }
    }

    /**
     * photoType and takingRelationPic are set before the permission request so later asynchronous
     * steps know which slot to fill. The three permissions are camera, read storage and write
     * storage.
     */
    public final void requestCameraAndPick(int type) {
        photoType = type;
        takingRelationPic = type == 4;
        PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
            @Override
            public void onFirst() {
                // This branch shows a dialog that leads the user to the app settings to enable the
                // permissions.
                showPrompt("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                // Any earlier chooser is closed so only one is ever on screen.
                if (photoChooser != null) {
                    photoChooser.dismissDialog();
                }
                photoChooser = new BottomMenuDialog(getActivity());
                photoChooser.setOnBtnOnClickListener(new BottomMenuDialog.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        // Confirm takes a new photo; cancel, below, picks one from the gallery.
                        // Both store the local path for the slot and then start the upload check.
                        PictureHelper.takePhoto(activity, result -> applyPicture(result));
                    }

                    @Override
                    public void onCancelClick(View view) {
                        PictureHelper.pickImage(activity, result -> applyPictureWithLog(result));
                    }

                    private void applyPicture(String path) {
                        setCurrentPicPath(path);
                        validateImagePaths();
                    }

                    private void applyPictureWithLog(String path) {
                        LogUtils.info("result=" + JSON.toJSONString(path));
                        setCurrentPicPath(path);
                        validateImagePaths();
                    }
                });
                photoChooser.showDialog();
            }

            @Override
            public void onThird() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The button labelled cancel only closes the dialog. The button labelled skip for now posts
     * the same navigation event as a complete form, so the user can move on with missing fields.
     */
    public final void showIncompleteInfoDialog() {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        tipDialog = new ConfirmDialog2(getActivity(), "", "商户入驻信息填写不完整", false, true);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {

            }

            @Override
            public void onCancelClick(View view) {
                EventBus.getDefault().post(UpdataIncomeingActivity.merchantType == 1 ? "changeTo3Item" : "changeTo2Item");
            }
        });
        tipDialog.setMessageGravity(Gravity.CENTER);
        tipDialog.setConfirmButtonText("取消");
        tipDialog.setCancelText("暂时跳过");
        tipDialog.showDialog();
    }

    /**
     * Informational dialog whose buttons do nothing. Because it shares tipDialog with the other
     * dialogs, opening it closes whichever of them is showing.
     */
    public final void showNoticeDialog(String title, String message) {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        tipDialog = new ConfirmDialog2(getActivity(), title, message, true);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {

            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        tipDialog.showDialog();
    }

    /**
     * Checks fields in order and returns at the first empty one: slots 1 to 3, short name, scope,
     * region, street. The relation letter is required only for UMPAY with modifyType 3. For
     * example, if slot 1 is empty, true is returned without looking further.
     */
    public final boolean isFormIncomplete() {
        if (TextUtils.isEmpty(doorPic)) {
            return true;
        } else if (TextUtils.isEmpty(cashierPic)) {
            return true;
        } else if (TextUtils.isEmpty(shopPic)) {
            return true;
        } else if (TextUtils.isEmpty(merchantShortName.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(businessScope.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(storeAddress.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(address.getText().toString())) {
            return true;
        } else if (channelCode.equals("UMPAY")) {
            if (UpdataIncomeingActivity.modifyType == 3) {
                if (TextUtils.isEmpty(relationCertPic)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Order matters here. channelCode has to be read before initMerchantTypeView and fillFromModel
     * because both call equals on it. Registering with EventBus first lets this page receive
     * events posted while it sets up.
     */
    @Override
    public void onViewBound(View view) {
        super.onViewBound(view);
        EventBus.getDefault().register(this);
        channelCode = getArguments().getString("channelCode");
        LogUtils.info("channelCode=" + channelCode);
        initMerchantTypeView();
        initDownloadCallback();
        fillFromModel();
        setupListeners();
    }

    /**
     * Maps activity type 1 to the first tile, 2 to the second, and any other value to the third.
     * Next it marks tiles with the alternate style, and in each case these are exactly the tiles
     * onClick refuses. For example, UMPAY with modifyType 3 and originalType 2 marks the first and
     * third tiles, leaving only the second pickable.
     */
    public final void initMerchantTypeView() {
        merchantType = UpdataIncomeingActivity.merchantType;
        if (UpdataIncomeingActivity.merchantType == 1) {
            merchantTypeId = R.id.rl_xiaowei;
        } else if (UpdataIncomeingActivity.merchantType == 2) {
            merchantTypeId = R.id.rl_geti;
        } else {
            merchantTypeId = R.id.rl_qiye;
        }
        selectMerchantType(merchantTypeId);
        // The back button is hidden and the type row is shown.
        last_step.setVisibility(View.GONE);
        merchantTypeLin.setVisibility(View.VISIBLE);
        if (channelCode.equals("UMPAY")) {
            if ((UpdataIncomeingActivity.modifyType == 2) && UpdataIncomeingActivity.originalType != 3) {

                if (UpdataIncomeingActivity.originalType == 2) {
                    setSelectedStyle(image3, tv3, 2131689617);
                } else if (UpdataIncomeingActivity.originalType == 1) {
                    setSelectedStyle(image2, tv2, 2131689615);
                    setSelectedStyle(image3, tv3, 2131689617);

                }
            }
            if (UpdataIncomeingActivity.modifyType == 3) {
                if (UpdataIncomeingActivity.originalType == 3) {
                    setSelectedStyle(image, tv, 2131689619);
                    setSelectedStyle(image2, tv2, 2131689615);
                } else if (UpdataIncomeingActivity.originalType == 2) {
                    setSelectedStyle(image, tv, 2131689619);
                    setSelectedStyle(image3, tv3, 2131689617);
                } else if (UpdataIncomeingActivity.originalType == 1) {
                    setSelectedStyle(image2, tv2, 2131689615);
                    setSelectedStyle(image3, tv3, 2131689617);
                }
            }
        } else {
            if ((UpdataIncomeingActivity.modifyType == 3) || (UpdataIncomeingActivity.modifyType == 2)) {
                setSelectedStyle(image, tv, 2131689619);
            }
        }
    }

    public final void setupListeners() {
    }

    /**
     * Used by saveRelationLetter. On completion the media scanner indexes the saved file so it
     * shows in gallery apps, a success toast appears and the letter dialog closes. The loading
     * dialog is dismissed on completion, on failure and on finish.
     */
    public final void initDownloadCallback() {
        downloadCallback = new ImageDownloader.DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long max, long progress) {

            }

            @Override
            public void onComplete(String path) {
                LogUtils.info("path=" + path);
                dismissLoading();
                MediaScannerConnection.scanFile(activity, new String[]{path}, null,
                        (scannedPath, uri) -> LogUtils.info("InstallUtils Media scanner completed"));
                ToastUtils2.showToast(activity, "保存成功");
                if (speckDialog != null) {
                    speckDialog.dismiss();
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.showToast(activity, "下载失败,请稍候再次尝试！");
                dismissLoading();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        };
    }

    @Override
    public MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter();
    }

    /**
     * showMessage opens the loading dialog with the given text, and showProgress closes it.
     */
    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void showFailure(String msg) {
        ToastUtils2.showToast(App.getAppContext(), msg);
    }

    @Override
    public void showProgress() {
        dismissLoading();
    }

    @Override
    public void showAddresses(List<AddressModel> responseBody) {
        LogUtils.logTag("flog", "addressModel=" + JSON.toJSONString(responseBody));
        showAddressPicker("门店地址", responseBody);
    }

    /**
     * Merges the street text from the map event with the region returned here. The street goes
     * into the model at once, but the region names and codes stay in fields until saveFormToModel
     * runs.
     */
    @Override
    public void showGAddress(GAddress responseBody) {
        XIaoWeiModel.getInstance().setAddress(eventAddress);
        address.setText(eventAddress);
        provinceName = responseBody.getProvinceName();
        cityName = responseBody.getCityName();
        areaName = responseBody.getAreaName();
        provinceCode = responseBody.getProvinceCode();
        cityCode = responseBody.getCityCode();
        areaCode = responseBody.getAreaCode();
        storeAddress.setText(provinceName + "-" + cityName + "-" + areaName);
    }

    /**
     * The letter dialog gets both the download URL and the preview URL from the response.
     */
    @Override
    public void showSpeckBook(SpeckBookModel responseBody) {
        LogUtils.info("getCoveringLetter=" + JSON.toJSONString(responseBody));
        showStoreNoticeDialog("门店关系说明函", responseBody.getSpeckBookUrl(), responseBody.getSpeckBookPreUrl(), false);
    }

    @Override
    public void showScopes(List<ScopeModel> scopeModels) {
        LogUtils.logTag("flog", "getScope=" + JSON.toJSONString(scopeModels));
        showScopePicker("经营范围", scopeModels);
    }

    /**
     * Treats the message as an image URL and opens it in the preview.
     */
    @Override
    public void showSubmitted(String msg) {
        previewImageUrl(msg);
    }

    /**
     * Chooses the local file for the current slot: 4 uses the letter path, 1 the door path, 2 the
     * cashier path and any other value the shop path. It then builds an uploader from the
     * temporary credentials in the response. Both callbacks return to the main thread before
     * touching views.
     */
    @Override
    public void showOss(OssBean responseBody) {

        String imgPath;
        if (photoType == 4) {
            imgPath = letterPicPath;
        } else if (photoType == 1) {
            imgPath = doorPicPath;
        } else if (photoType == 2) {
            imgPath = cashierPicPath;
        } else {
            imgPath = shopPicPath;
        }
        LogUtils.info("imgPath=" + imgPath);
        OssUploader uploader = new OssUploader(getActivity(),
                responseBody.getBucketName(),
                responseBody.getEndpoint(),
                responseBody.getAccessKeyId(),
                responseBody.getAccessKeySecret(),
                responseBody.getSecurityToken());
        uploader.initClient();
        uploader.upload(imgPath, new UploadListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String imgUrl) {
                LogUtils.info("上传阿里云成功:" + imgUrl);
                //下面此处是去掉图片url的问号后边的内容。
                String url = imgUrl.split("\\?")[0];
                showUploadedPhotoOnUi(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.error("上传阿里云失败clientExcepion:" + (clientException == null ? null : clientException.getMessage()) + ",serviceException:" + serviceException);
                activity.runOnUiThread(() -> ToastUtils2.showToast(activity,
                        "上传失败"));
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });

    }

    /**
     * Returns early if the fragment has no activity, for example after it has been detached.
     * Otherwise the work moves to the UI thread.
     */
    public final void showUploadedPhotoOnUi(String imgUrl) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> showUploadedPhoto(imgUrl));
    }

    /**
     * The flag case stores the letter URL and shows the local letter file. Other slots show their
     * local file and store the remote URL, so what the user sees does not wait on a network
     * reload.
     */
    private void showUploadedPhoto(String imgUrl) {
        if (takingRelationPic) {
            takingRelationPic = false;
            relationCertPic = imgUrl;
            againPhoto_4.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFromActivity(activity, letterPicPath,
                    doorHeadImg4);
            return;
        }
        GlideUtils.loadImageFromActivityDirect(getActivity(), photoType == 1 ? doorPicPath : photoType == 2 ? cashierPicPath : shopPicPath, photoType == 1 ? doorHeadImg1 : photoType == 2 ? doorHeadImg2 : doorHeadImg3);
        if (photoType == 1) {
            doorPic = imgUrl;
            againPhoto_1.setVisibility(View.VISIBLE);
        } else if (photoType == 2) {
            cashierPic = imgUrl;
            againPhoto_2.setVisibility(View.VISIBLE);
        } else {
            shopPic = imgUrl;
            againPhoto_3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any id other than the first two tiles yields type 3. The chosen tile gets one background and
     * the others get the second. The type is written to the model as text, for example "2".
     */
    public final void selectMerchantType(int id) {
        merchantType = id == R.id.rl_xiaowei ? 1 : id == R.id.rl_geti ? 2 : 3;
        rl_xiaowei.setBackgroundResource(id == R.id.rl_xiaowei ? 2131231172 : 2131231171);
        rl_geti.setBackgroundResource(id == R.id.rl_geti ? 2131231172 : 2131231171);
        rl_qiye.setBackgroundResource(id == R.id.rl_qiye ? 2131231172 : 2131231171);
        XIaoWeiModel.getInstance().setMerchantType(merchantType + "");
    }

    /**
     * Sent after a map pick. The street is kept, and the region names plus the channel are sent as
     * JSON to the presenter. showGAddress then combines the street with a GAddress's region names
     * and codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventAddress msg) {
        if (msg != null) {
            eventAddress = msg.getAddress();
            PAddress pAddress = new PAddress();
            pAddress.setAreaName(msg.getAreaName());
            pAddress.setCityName(msg.getCityName());
            pAddress.setProvinceName(msg.getProvinceName());
            pAddress.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
            presenter.loadGAddress(JSON.toJSONString(pAddress));
        }
    }

    /**
     * Loads the form from the model. UMPAY limits the short name to 20 characters and shows the
     * top scope level; other channels limit it to 12 and show the finest level. The region text
     * appears only when all three names are present. Each image loads only when its URL is
     * non-empty.
     */
    public final void fillFromModel() {
        merchantShortName.setText(XIaoWeiModel.getInstance().getShopName());
        manageFineClass = XIaoWeiModel.getInstance().getManageFineClass();
        manageMaxClass = XIaoWeiModel.getInstance().getManageMaxClass();
        manageMinClass = XIaoWeiModel.getInstance().getManageMinClass();
        if (channelCode.equals("UMPAY")) {
            LogUtils.info("最高20");
            merchantShortName.addTextChangedListener(new MaxLengthWatcher(merchantShortName, 20));
            businessScope.setText(manageMaxClass);
        } else {
            LogUtils.info("最高12");
            merchantShortName.addTextChangedListener(new MaxLengthWatcher(merchantShortName, 12));
            businessScope.setText(manageFineClass);
        }
        provinceName = XIaoWeiModel.getInstance().getProvinceName();
        cityName = XIaoWeiModel.getInstance().getCityName();
        areaName = XIaoWeiModel.getInstance().getAreaName();
        provinceCode = XIaoWeiModel.getInstance().getProvinceCode();
        cityCode = XIaoWeiModel.getInstance().getCityCode();
        areaCode = XIaoWeiModel.getInstance().getAreaCode();
        mccCode = XIaoWeiModel.getInstance().getMccCode();
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(areaName)) {
            storeAddress.setText(provinceName + "-" + cityName + "-" + areaName);
        }
        address.setText(XIaoWeiModel.getInstance().getAddress());
        doorPic = XIaoWeiModel.getInstance().getDoorPic();
        cashierPic = XIaoWeiModel.getInstance().getCashierPic();
        shopPic = XIaoWeiModel.getInstance().getShopPic();
        relationCertPic = XIaoWeiModel.getInstance().getRelationCertPic();
        if (!TextUtils.isEmpty(doorPic)) {
            againPhoto_1.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFromActivity(activity, doorPic, doorHeadImg1);
        }
        if (!TextUtils.isEmpty(cashierPic)) {
            againPhoto_2.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFromActivity(activity, cashierPic, doorHeadImg2);
        }
        if (!TextUtils.isEmpty(shopPic)) {
            againPhoto_3.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFromActivity(activity, shopPic, doorHeadImg3);
        }
        LogUtils.info("加载关系函" + UpdataIncomeingActivity.modifyType + "  channelCode=" + channelCode + "  relationCertPic=" + relationCertPic);
        // The relation-letter section appears only for UMPAY with modifyType 3, the same case in
        // which isFormIncomplete requires it.
        if ((UpdataIncomeingActivity.modifyType == 3) && channelCode.equals("UMPAY")) {
            coveringLetterTitRel.setVisibility(View.VISIBLE);
            coveringLetterRel.setVisibility(View.VISIBLE);
            coveringLetterTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(relationCertPic)) {
                againPhoto_4.setVisibility(View.VISIBLE);
                GlideUtils.loadImageFromActivity(activity, relationCertPic, doorHeadImg4);
            }
        }
        right1.setVisibility(UpdataIncomeingActivity.modifyType == 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * Writes the form back to the model. Every space is removed from the street, so "Main St 5" is
     * stored as "MainSt5". The relation letter is written only for UMPAY. The merchant type is not
     * stored here because selectMerchantType stores it.
     */
    public final void saveFormToModel() {
        XIaoWeiModel.getInstance().setAddress(address.getText().toString().replaceAll(" ", ""));
        XIaoWeiModel.getInstance().setAreaCode(areaCode);
        XIaoWeiModel.getInstance().setAreaName(areaName);

        XIaoWeiModel.getInstance().setCashierPic(cashierPic);
        XIaoWeiModel.getInstance().setCityCode(cityCode);
        XIaoWeiModel.getInstance().setCityName(cityName);
        XIaoWeiModel.getInstance().setDoorPic(doorPic);
        XIaoWeiModel.getInstance().setManageFineClass(manageFineClass);
        XIaoWeiModel.getInstance().setManageMaxClass(manageMaxClass);
        XIaoWeiModel.getInstance().setManageMinClass(manageMinClass);
        XIaoWeiModel.getInstance().setMccCode(mccCode);
        XIaoWeiModel.getInstance().setProvinceCode(provinceCode);
        XIaoWeiModel.getInstance().setProvinceName(provinceName);
        XIaoWeiModel.getInstance().setShopName(merchantShortName.getText().toString());
        XIaoWeiModel.getInstance().setShopPic(shopPic);
        if (channelCode.equals("UMPAY")) {
            XIaoWeiModel.getInstance().setRelationCertPic(relationCertPic);
        }
    }

    public final void showImageAt(int index) {
        ImageUtils.showImagePicker(index, activity);
    }

    public final void previewImageUrl(String imageUrl) {
        ImageUtils.showImage(imageUrl, activity);
    }

    /**
     * The button labelled cancel does nothing, and the one labelled confirm applies the change.
     * The commit events come first so every page saves its form before type-specific data is
     * cleared. refreshTypeRules must run before selectMerchantType because it compares the old
     * merchantType with the new merchantTypeId.
     */
    public final void showChangeTypeDialog(String message, View view) {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        tipDialog = new ConfirmDialog2(activity, "", message, false, true);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View v) {
                //取消
            }

            @Override
            public void onCancelClick(View v) {
                EventBus.getDefault().post("commit1");
                EventBus.getDefault().post("commit2");
                EventBus.getDefault().post("commit3");
                EventBus.getDefault().post("commit4");
                merchantTypeId = view.getId();
                refreshTypeRules();
                selectMerchantType(merchantTypeId);
                UpdataIncomeingActivity.merchantType = merchantType;
                // When switching to the second tile, enterprise type is set to 0, the document
                // enum is cleared and a fixed document type is set.
                if (R.id.rl_geti == merchantTypeId) {
                    XIaoWeiModel.getInstance().setEnterpriseType(0);
                    XIaoWeiModel.getInstance().setDocumentTypeEnum("");
                    XIaoWeiModel.getInstance().setDocumentType("NATIONAL_LEGAL_MERGE");
                }
                // reflashMerInfo lets other pages redraw, and refreshModifiedInput comes back to
                // this page's EventMessage to refill it from the model.
                EventBus.getDefault().post("reflashMerInfo");
                EventBus.getDefault().post("refreshModifiedInput");
            }
        });
        tipDialog.setConfirmButtonText("取消");
        tipDialog.setCancelText("确定");
        tipDialog.showDialog();
    }

    /**
     * Applies only to modifyType 1 or 2. Moving from type 1 to type 2 or 3 clears the settlement
     * bank fields and resets the three settlement groups. Moving from type 2 or 3 to type 1 clears
     * those, the settlement ID fields and the license fields as well. A switch between types 2 and
     * 3 clears nothing.
     */
    public final void refreshTypeRules() {
        if (UpdataIncomeingActivity.modifyType == 1 || UpdataIncomeingActivity.modifyType == 2) {
            if (merchantType == 1 && (merchantTypeId == R.id.rl_qiye || merchantTypeId == R.id.rl_geti)) {
                LogUtils.info("上次是小微，切换到个体或企业，带入【法人信息】【门店信息】,删除结算信息");
                XIaoWeiModel.getInstance().setSettleBankMobile("");
                XIaoWeiModel.getInstance().setSettleBankName("");
                XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
                XIaoWeiModel.getInstance().setSettleBankcardNo("");
                XIaoWeiModel.getInstance().setSettleCityCode("");
                XIaoWeiModel.getInstance().setSettleCityName("");
                XIaoWeiModel.getInstance().setSettleName("");
                XIaoWeiModel.getInstance().setSettleProvinceCode("");
                XIaoWeiModel.getInstance().setSettleProvinceName("");
                XIaoWeiModel.getInstance().setSettleSubbranch("");
                XIaoWeiModel.getInstance().setSettleSubbranchCode("");

                SettlementModel.getInstance().setLegalPersonTopublic(new SettlementModel.LegalPersonTopublic());
                SettlementModel.getInstance().setLegalPersonToPrivate(new SettlementModel.LegalPersonToPrivate());
                SettlementModel.getInstance().setUnlawfulToPrivate(new SettlementModel.UnlawfulToPrivate());
            } else if ((merchantType == 2 || merchantType == 3) && merchantTypeId == R.id.rl_xiaowei) {
                LogUtils.info("上次是个体或企业，切换到小微，带入【法人信息】【门店信息】,删除结算信息,删除商户信息");
                XIaoWeiModel.getInstance().setSettleBankMobile("");
                XIaoWeiModel.getInstance().setSettleBankName("");
                XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
                XIaoWeiModel.getInstance().setSettleBankcardNo("");
                XIaoWeiModel.getInstance().setSettleCityCode("");
                XIaoWeiModel.getInstance().setSettleCityName("");
                XIaoWeiModel.getInstance().setSettleName("");
                XIaoWeiModel.getInstance().setSettleProvinceCode("");
                XIaoWeiModel.getInstance().setSettleProvinceName("");
                XIaoWeiModel.getInstance().setSettleSubbranch("");
                XIaoWeiModel.getInstance().setSettleSubbranchCode("");
                XIaoWeiModel.getInstance().setSettleAuthPic("");
                XIaoWeiModel.getInstance().setSettleIdcardBackPic("");
                XIaoWeiModel.getInstance().setSettleIdcardEndDate("");
                XIaoWeiModel.getInstance().setSettleIdcardFrontPic("");
                XIaoWeiModel.getInstance().setSettleIdcardNo("");
                XIaoWeiModel.getInstance().setSettleIdcardStartDate("");


                SettlementModel.getInstance().setLegalPersonTopublic(new SettlementModel.LegalPersonTopublic());
                SettlementModel.getInstance().setLegalPersonToPrivate(new SettlementModel.LegalPersonToPrivate());
                SettlementModel.getInstance().setUnlawfulToPrivate(new SettlementModel.UnlawfulToPrivate());
                XIaoWeiModel.getInstance().setLicenseAddress("");
                XIaoWeiModel.getInstance().setLicenseCode("");
                XIaoWeiModel.getInstance().setLicenseEndDate("");
                XIaoWeiModel.getInstance().setLicenseName("");
                XIaoWeiModel.getInstance().setLicensePic("");
                XIaoWeiModel.getInstance().setLicenseStartDate("");
            }
        }
    }

    /**
     * Any earlier picker is closed first. On confirm the six region values replace the fields and
     * the address view shows names like A-B-C. The model is not touched until saveFormToModel.
     */
    public final void showAddressPicker(String title, List<AddressModel> addressModelList) {
        if (addressPicker != null) {
            addressPicker.dismiss();
            addressPicker = null;
        }
        addressPicker = new AddressPickerDialog2(getActivity(), title, addressModelList);
        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog2.AddressPickerListener() {
            @Override
            public void onConfirm(String provinceName, String cityName, String areaName, String provinceCode,
                                  String cityCode, String areaCode) {
                UpStoreInfomationFragment.this.provinceName = provinceName;
                UpStoreInfomationFragment.this.cityName = cityName;
                UpStoreInfomationFragment.this.areaName = areaName;
                UpStoreInfomationFragment.this.provinceCode = provinceCode;
                UpStoreInfomationFragment.this.cityCode = cityCode;
                UpStoreInfomationFragment.this.areaCode = areaCode;
                storeAddress.setText(UpStoreInfomationFragment.this.provinceName + "-"
                        + UpStoreInfomationFragment.this.cityName + "-" + UpStoreInfomationFragment.this.areaName);
            }

            @Override
            public void cancel() {

            }
        });
        addressPicker.show();
    }

    /**
     * Unlike the address, scope changes go to the model at once. UMPAY uses the first-level code
     * as the MCC, while other channels use the third-level code.
     */
    public final void showScopePicker(String title, List<ScopeModel> scopeModelList) {
        if (scopePicker != null) {
            scopePicker.dismissDialog();
            scopePicker = null;
        }
        scopePicker = new ScopePickerDialog(getActivity(), title, scopeModelList);
        scopePicker.setOnBtnOnClickListener(new ScopePickerDialog.ScopePickListener() {
            @Override
            public void onConfirm(String firstItemName, String secondItemName, String thirdItemName,
                                  String firstItemCode, String secondItemCode, String thirdItemCode) {
                // The old code is read before any field changes so the two can be compared
                // afterwards.
                String oldMccCode = XIaoWeiModel.getInstance().getMccCode();
                manageMaxClass = firstItemName;
                manageMinClass = secondItemName;
                manageFineClass = thirdItemName;
                mccCode = thirdItemCode;
                businessScope.setText(channelCode.equals("UMPAY") ? firstItemName : thirdItemName);
                mccCode = channelCode.equals("UMPAY") ? firstItemCode : thirdItemCode;
                XIaoWeiModel.getInstance().setManageFineClass(manageFineClass);
                XIaoWeiModel.getInstance().setManageMaxClass(manageMaxClass);
                XIaoWeiModel.getInstance().setManageMinClass(manageMinClass);
                XIaoWeiModel.getInstance().setMccCode(mccCode);
                XIaoWeiModel.getInstance().setProvinceCode(firstItemCode);
                XIaoWeiModel.getInstance().setProvinceName(firstItemName);
                //新老mcc码不一样且是联动时，清除许可证数据
                if (!mccCode.equals(oldMccCode) && channelCode.equals("UMPAY")) {
                    LogUtils.info("经营范围变更删除 许可证数据");
                    XIaoWeiModel.getInstance().setBusinessLicensePics(new ArrayList<>());
                    XIaoWeiModel.getInstance().setNeedLicence(false);
                    EventBus.getDefault().post("reflashScopeByMcc");
                }
            }

            @Override
            public void cancel() {

            }
        });
        scopePicker.show();
    }

    /**
     * Replaces any open letter dialog. The dialog shows previewUrl, and its first button saves
     * that same URL to the pictures folder. The second button only shows a toast.
     */
    public final void showStoreNoticeDialog(String title, final String imgUrl, String previewUrl, final boolean flag) {
        if (speckDialog != null) {
            speckDialog.dismiss();
        }
        speckDialog = new ImageTipDialog(getActivity(), title, previewUrl, flag);
        speckDialog.setOnBtnOnClickListener(new ImageTipDialog.ImageTipListener() {
            @Override
            public void onFirstClick(String url) {
                saveRelationLetter(previewUrl);
            }

            @Override
            public void onSecondClick(String url) {
                ToastUtils2.showShortToast("功能正在完善中");
            }
        });
        speckDialog.show();
    }

    /**
     * The path must be non-empty and contain "http"; otherwise a toast appears and nothing is
     * downloaded. After the storage permissions are granted, the file is downloaded to a fixed
     * name under the public Pictures directory, in the hst folder. The result goes to
     * downloadCallback.
     */
    @SuppressLint("CheckResult")
    public final void saveRelationLetter(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast(getActivity(), "文件地址不能为空！");
            return;
        }
        if (!path.contains("http")) {
            ToastUtils.showToast(getActivity(), "文件地址错误！");
            return;
        }
        PermissionHelper.requestPermissions((FragmentActivity) activity, new ActionCallback() {
            @Override
            public void onFirst() {
                showPrompt("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                showLoading("保存中...");
                String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "hst" + File.separator + "relationshipLetter.jpg";
                ImageDownloader.with(activity).url(path).savePath(file).callback(downloadCallback).start();
            }

            @Override
            public void onThird() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewBound so the bus holds no reference to a destroyed
        // fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Local file paths of the latest pick for each slot. They start empty, and validateImagePaths
     * checks them before any upload.
     */
    public String doorPicPath = "";
    public String cashierPicPath = "";
    public String shopPicPath = "";
    public String letterPicPath = "";
    /**
     * Checks only the current slot's path. For example, photoType 2 with an empty cashierPicPath
     * shows a toast and no upload starts. Otherwise the OSS config request leads on to showOss.
     */
    public final void validateImagePaths() {
        if (TextUtils.isEmpty(doorPicPath) && photoType == 1) {
            ToastUtils2.showToast(activity, "获取图片地址失败，请重新上传！");
        } else if (TextUtils.isEmpty(cashierPicPath) && photoType == 2) {
            ToastUtils2.showToast(activity, "获取图片地址失败，请重新上传！");
        } else if (TextUtils.isEmpty(shopPicPath) && photoType == 3) {
            ToastUtils2.showToast(activity, "获取图片地址失败，请重新上传！");
        } else if (TextUtils.isEmpty(letterPicPath) && photoType == 4) {
            ToastUtils2.showToast(activity, "获取图片地址失败，请重新上传！");
        } else {
            presenter.loadOssConfig();
        }
    }

    /**
     * Any photoType other than 1, 2 or 3 stores the path as the letter path.
     */
    public final void setCurrentPicPath(String path) {
        if (photoType == 1) {
            doorPicPath = path;
        } else if (photoType == 2) {
            cashierPicPath = path;
        } else if (photoType == 3) {
            shopPicPath = path;
        } else {
            letterPicPath = path;
        }
    }


    /**
     * Reuses one dialog and updates its message. Confirm opens this app's settings page, and both
     * buttons also call PermissionTip.dismissTipDelayed.
     */
    @Override
    public void showPrompt(String string) {
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
        if (loadingDialog3 != null) {
            loadingDialog3.setMessage(string);
        } else {
            loadingDialog3 = new ConfirmDialog(getActivity(), string);
        }
        loadingDialog3.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onConfirm(View view) {
                PermissionTip.dismissTipDelayed();
                FileUtils.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View view) {
                PermissionTip.dismissTipDelayed();
            }
        });
        loadingDialog3.show();
    }

    /**
     * The button labelled go to settings opens the system location settings with request code 1.
     */
    public final void showLocationSettingDialog(String message) {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        tipDialog = new ConfirmDialog2(getActivity(), "提示",
                message, false);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {

            }

            @Override
            public void onCancelClick(View view) {

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1);
            }
        });
        tipDialog.setCancelText("前往设置");
        tipDialog.showDialog();
    }

    /**
     * Once permission is granted, the GPS provider is checked. If it is off, a settings dialog
     * appears; if it is on, the map screen opens with request code 999. The AMap SDK needs its
     * privacy display and consent flags set before its location client is used.
     */
    public final void requestLocationPermission() {
        PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
            @Override
            public void onFirst() {
                showPrompt("在设置-应用中开启定位相关应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                // 获取GPS是否打开,true表示已开启，false表示未开启
                boolean isGPSOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!isGPSOpen) {
                    showLocationSettingDialog("请打开位置信息，以确保功能的正常使用！");
                } else {
                    AMapLocationClient.updatePrivacyShow(activity, true, true);
                    AMapLocationClient.updatePrivacyAgree(activity, true);
                    IntentBuilder.with(activity).setTargetClass(MapViewActivity.class).setRequestCode(999).start();
                }
            }

            @Override
            public void onThird() {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Sets the given drawable as the tile's background and applies a fixed color resource to its
     * label.
     */
    public final void setSelectedStyle(ImageView imageView, TextView textView, int drawableRes) {
        imageView.setBackgroundResource(drawableRes);
        textView.setTextColor(getResources().getColor(2131100451));
    }
}
