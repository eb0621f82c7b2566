/*
 * Collects the settlement bank card for a merchant income update and writes it into the shared
 * SettlementModel and XIaoWeiModel singletons. A card photo goes from the picker to OSS, using a
 * token fetched by the presenter, then to OCR. The result is confirmed in a dialog; if OCR fails,
 * the user types the card number and the bank is looked up from it. Province, city and branch come
 * from presenter queries shown in picker dialogs. EventBus strings keep this step in sync with the
 * other steps, and submit validates every step's data before sending it.
 */
package com.obvetor.hst.merchant.ui.fragment.updataincome;

import app.contract.AddressView;
import app.inputs.ValueCallback2;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.upload.OssUploader;
import app.upload.UploadListener;

import app.presenter.BankCardPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.hst.merchant.utils.ToastUtils2;
import app.util.PictureHelper;
import app.util.GlideUtils;
import app.util.KeyboardUtils;
import app.util.KeyboardHeightHelper;
import app.util.SettlementJsonBuilder;
import util.LogUtils;
import app.util.FileUtils;
import app.util.ImageUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.utils.ToastUtils;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.model.GBankCard;
import com.obvetor.hst.merchant.model.OcrCardModel;
import com.obvetor.hst.merchant.model.OssBean;
import com.obvetor.hst.merchant.model.PostBankInfoModel;
import com.obvetor.hst.merchant.model.PostOcrModel;
import com.obvetor.hst.merchant.model.SettlementModel;
import com.obvetor.hst.merchant.model.XIaoWeiModel;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.obvetor.hst.merchant.utils.PermissionHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.AddressPickerDialog;
import app.dialog.BankPickerDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.BottomDialog;
import app.dialog.ConfirmDialog;

import dialog.MvpFragment;

import app.inputs.ActionCallback;

import permission.PermissionTip;

/**
 * The presenter reports back through the AddressView callbacks below, and each callback feeds the
 * next step of the card, address or branch flow.
 */
public class UpBillingInfoFragment extends MvpFragment<AddressView, BankCardPresenter> implements AddressView {
    @BindView(2131361896)
    public EditText account_opening;
    @BindView(2131361939)
    public LinearLayout againPhoto_1;
    @BindView(2131361999)
    public ImageView bankCard;
    @BindView(2131362114)
    public TextView cardholder;
    @BindView(2131362158)
    public TextView choose_city;
    @BindView(2131362263)
    public TextView depositaryBank;
    @BindView(2131362530)
    public ImageView image_remak;
    @BindView(2131362531)
    public ImageView image_right;
    @BindView(2131362532)
    public ImageView image_right_1;
    @BindView(2131362620)
    public LinearLayout last_step;
    @BindView(2131362907)
    public TextView openingBranch;
    @BindView(2131362979)
    public TextView phoneBank;
    @BindView(2131363382)
    public LinearLayout submit;

    /**
     * Kept while the branch picker is open so that new search results refresh the same dialog; it
     * is nulled on select or cancel.
     */
    public BankPickerDialog bankPicker;
    public AddressPickerDialog addressPicker;
    public ConfirmDialog2 tipDialog;
    public BottomDialog photoPicker;
    public ConfirmDialog permissionDialog;

    /** 拍照/选图得到的本地图片路径，待上传到阿里云 */
    public String imagePath;
    /** OSS 上传成功后得到的图片 URL */
    public String uploadedUrl;
    /** 银行卡正面图片 URL */
    public String bankCardPicUrl;
    /** 开户银行 */
    public String bankName;
    /** 银行卡号 */
    public String bankCardNo;
    /** 城市 */
    public String city;
    /** 省份 */
    public String province;
    /** 城市编码 */
    public String cityCode;
    /** 省份编码 */
    public String provinceCode;

    /**
     * Branch value taken from the first argument of the picker's select callback and shown in
     * openingBranch; saved with its code into the settlement data.
     */
    public String subbranch;
    public String subbranchCode;
    /**
     * Request body of the latest branch query, rebuilt on every submitBankInfo call.
     */
    public PostBankInfoModel postBankInfo;
    /**
     * Search keyword typed in the branch picker; it is sent as a filter only when non-empty and is
     * cleared after a select or cancel so the next query is unfiltered.
     */
    public String subbranchName;
    /**
     * Read from the fragment arguments in onViewBound; it picks the shop name length rule used on
     * submit.
     */
    public String channelCode;


    /**
     * One handler covers every clickable view; the address and branch pickers are blocked in
     * read-only mode, but the tip and image actions are not.
     */
    @OnClick({R.id.last_step, R.id.submit_0636, R.id.choose_city, R.id.openingBranch, R.id.image_remak, R.id.bankCard, R.id.againPhoto_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.last_step:
                // Going back saves the form into SettlementModel only, without copying it into
                // XIaoWeiModel, and then asks the host to show the previous step.
                saveSettlementInfo(false);
                EventBus.getDefault().post("changeTo3Item");
                break;
            case R.id.submit_0636:
                // Cleared first because saveSettlementInfo returns at once while onlyUpdataOne is
                // set, and the full submit needs every step saved.
                UpdataIncomeingActivity.onlyUpdataOne=false;
                // These posts happen on the main thread, so the MAIN-mode subscribers of the other
                // steps run before this line returns and have saved their data into the models
                // before the checks below read them; commit4 also reaches this fragment's own
                // EventMessage.
                EventBus.getDefault().post("commit1");
                EventBus.getDefault().post("commit3");
                EventBus.getDefault().post("commit4");
                // Copies the card fields into XIaoWeiModel's settle fields, which the checks
                // further down read.
                saveSettlementInfo(true);

                // The minimum shop name length depends on the channel: with UMPAY a two-character
                // name such as "AB" fails here, while with LSPAY the same name passes the next
                // check and only one character fails.
                if (XIaoWeiModel.getInstance().getShopName().length() < 3&&channelCode.equals("UMPAY")){
                    ToastUtils2.showToast(activity, "商户简称长度3-20位");
                    return;
                }

                if (XIaoWeiModel.getInstance().getShopName().length() < 2&&channelCode.equals("LSPAY")){
                    ToastUtils2.showToast(activity, "商户简称长度2-12位（门店信息）");
                    return;
                }

                // The checks run in a fixed order, and the first missing value shows its toast and
                // stops the submit, so the user sees one problem at a time.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getMccCode())) {
                    ToastUtils2.showToast(activity, "请选择经营范围");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getProvinceCode())) {
                    ToastUtils2.showToast(activity, "请选择门店地址");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getAddress())) {
                    ToastUtils2.showToast(activity, "请输入详细地址");
                    return;
                }

                // A four-character address is rejected and a five-character one passes.
                if (XIaoWeiModel.getInstance().getAddress().length()<5){
                    ToastUtils2.showToast(activity, "详细地址不小于5个字");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getDoorPic())) {
                    ToastUtils2.showToast(activity, "请上传门头照片");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getCashierPic())) {
                    ToastUtils2.showToast(activity, "请上传收银台照片");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getShopPic())) {
                    ToastUtils2.showToast(activity, "请上传营业场所照片");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardFrontPic())) {
                    ToastUtils2.showToast(activity, "请上传身份证正面");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardBackPic())) {
                    ToastUtils2.showToast(activity, "请上传身份证反面");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactMobile())) {
                    ToastUtils2.showToast(activity, "请输入联系人手机号");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankcardFrontPic())) {
                    ToastUtils2.showToast(activity, "请上传银行卡正面");
                    return;
                }

                // Both the settle province name and the settle city code must be present; they
                // share the same prompt.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleProvinceName())) {
                    ToastUtils2.showToast(activity, "请选择开户省市");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankMobile())) {
                    ToastUtils2.showToast(activity, "请输入银行预留手机号");
                    return;
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleCityCode())) {
                    ToastUtils2.showToast(activity, "请选择开户省市");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleSubbranch())) {
                    ToastUtils2.showToast(activity, "请选择开户支行");
                    return;
                }
                // Sent only after every check has passed, just before the combined JSON for this
                // merchant id goes to the server; the result comes back in showStatus.
                EventBus.getDefault().post("reflashNeedUpdata");
                String s = SettlementJsonBuilder.buildIncomeJson(UpdataIncomeingActivity.merchantId);
                presenter.updateCardInfo(s);
                break;
            case R.id.choose_city:
                if (UpdataIncomeingActivity.isOnlyRead){
                    return;
                }
                // The address list arrives in showAddresses.
                presenter.addressList(XIaoWeiModel.getInstance().getChannelCode(),2);
                break;
            case R.id.openingBranch:
                if (UpdataIncomeingActivity.isOnlyRead){
                    return;
                }
                // The same query runs when the branch field is tapped and when a keyword is
                // searched in the picker.
                submitBankInfo();
                break;
            case R.id.image_remak:
                showTipDialog("", "若您不知道开户支行可致电询问您的发卡行");
                break;
            case R.id.bankCard:
                // With a card image already stored, a tap previews it; without one, it starts the
                // permission, capture and upload chain.
                if (!TextUtils.isEmpty(bankCardPicUrl)) {
                    previewImage(bankCardPicUrl);
                } else {
                    requestCameraPermissions();
                }
                break;
            case R.id.againPhoto_1:
                requestCameraPermissions();
                break;
        }
    }

    @Override
    public BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_remak;
    }

    public final void initLayout() {

    }

    /**
     * Registers for EventBus before anything else so sibling-step messages are not missed, and
     * reads channelCode before the submit check can need it.
     */
    @Override
    public void onViewBound(View view) {
        super.onViewBound(view);
        EventBus.getDefault().register(this);
        channelCode = getArguments().getString("channelCode");
        initLayout();
        loadSettlementInfo();
        LogUtils.info("idcardname==="+XIaoWeiModel.getInstance().getIdcardName());
        // The holder name comes from the identity card name in XIaoWeiModel when it is set, which
        // replaces the name loaded from the settlement data.
        if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardName())){
            cardholder.setText(XIaoWeiModel.getInstance().getIdcardName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProgress() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    /**
     * The presenter marks an OCR failure with the fixed message "inputBankCard"; that case falls
     * back to manual entry and any other message is only shown as a toast.
     */
    @Override
    public void showFailure(String message) {
        if (message.equals("inputBankCard")) {
            // OCR 失败允许手输
            againPhoto_1.setVisibility(View.VISIBLE);
            showTipDialog("", "OCR识别失败，请手动输入！");
            // The uploaded picture is kept as the card image even though OCR failed, so the user
            // only needs to type the number, which then goes through the focus-loss lookup set up
            // below.
            GlideUtils.loadImageFromActivityDirect(getActivity(), imagePath, bankCard);
            bankCardPicUrl = uploadedUrl;
            setupAccountInput();
            return;
        }
        ToastUtils2.showToast(App.getAppContext(), message);
    }

    /**
     * Reuses a single ConfirmDialog: an existing one is dismissed and given the new message,
     * otherwise one is created; confirming opens the app settings page.
     */
    @Override
    public void showPrompt(String message) {
        if (permissionDialog != null) permissionDialog.dismiss();
        if (permissionDialog != null) {
            permissionDialog.setMessage(message);
        } else {
            permissionDialog = new ConfirmDialog(getActivity(), message);
        }
        permissionDialog.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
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
        permissionDialog.show();
    }

    @Override
    public void showAddresses(List<AddressModel> list) {
        if (list.size() == 0) {
            ToastUtils.showToast(activity, "暂未获取到地址数据！");
            return;
        }
        showAddressPicker("开户省市", list);
    }

    /**
     * An empty result with no keyword means the bank and city pair matched nothing, while an empty
     * result after a keyword search only means no branch matched that keyword.
     */
    @Override
    public void showBankInfos(List<BankInfoModel> list) {
        if (list.size() == 0 && TextUtils.isEmpty(subbranchName)) {
            ToastUtils.showToast(activity, "请核对开户银行或者开户省市是否正确！");
            return;
        }
        if (list.size() == 0) {
            ToastUtils.showToast(activity, "暂未搜索到支行数据！");
            return;
        }
        showBankPicker("开户支行", list);
    }

    /**
     * The presenter returns temporary OSS credentials, including a security token, which are used
     * for a single upload of imagePath.
     */
    @Override
    public void showOss(OssBean bean) {
        OssUploader uploader = new OssUploader(
                getActivity(),
                bean.getBucketName(),
                bean.getEndpoint(),
                bean.getAccessKeyId(),
                bean.getAccessKeySecret(),
                bean.getSecurityToken());
        uploader.initClient();
        uploader.upload(imagePath, new UploadListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                // 上传进度回调
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result,
                                  String fileUrl) {
                LogUtils.info("上传阿里云成功:" + fileUrl);
                onUploadSuccess(fileUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request,
                                  ClientException clientException,
                                  ServiceException serviceException) {
                // Failure callbacks may arrive off the main thread, so the toast is posted to the
                // UI thread.
                LogUtils.error("上传阿里云失败clientExcepion:"
                        + (clientException != null ? clientException.getMessage() : null)
                        + ",serviceException:" + serviceException);
                activity.runOnUiThread(() -> ToastUtils2.showToast(activity, "上传失败"));
            }
        });
    }

    @Override
    public void showNotice(String data) {
        OcrCardModel model = JSON.parseObject(data, OcrCardModel.class);
        showOcrResultDialog(model);
    }

    /**
     * Result of validateAccount after manual entry: it fills in the bank name and keeps the card
     * number with spaces removed.
     */
    @Override
    public void showHint(String data) {
        againPhoto_1.setVisibility(View.VISIBLE);
        bankName = JSON.parseObject(data, GBankCard.class).getBank();
        depositaryBank.setText(bankName);
        bankCardNo = bankCardNo.replaceAll(" ", "");
    }

    /**
     * A successful update clears both shared models, so a later form starts empty, and tells the
     * other screens to refresh.
     */
    @Override
    public void showStatus(int code, String msg) {
        ToastUtils2.showToast(activity, "修改成功！");
        XIaoWeiModel.clear();
        SettlementModel.clear();
        EventBus.getDefault().post("reflashDirectMerchant");
        EventBus.getDefault().post("inComeSucc");
    }
    /**
     * Receives the string events shared by the steps; commit4 saves this form without copying it
     * into XIaoWeiModel, except when merchantType is 2 or 3, where nothing is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message){
        if (message.equals("commit4")){
            if (UpdataIncomeingActivity.merchantType==2||UpdataIncomeingActivity.merchantType==3){
                LogUtils.info("企业或个体切换到小微，不需要保存结算数据");
            }else {
                saveSettlementInfo(false);
            }

        }else if (message.equals("changeTo4Item")||message.equals("reflashSettlement")){
            LogUtils.info("changeTo4Item idcardname==="+XIaoWeiModel.getInstance().getIdcardName());
            if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardName())){
                cardholder.setText(XIaoWeiModel.getInstance().getIdcardName());
            }
        }else if (message.equals("refreshModifiedInput")){
            choose_city.setText("");
            bankCard.setImageResource(R.mipmap.photograph);
            loadSettlementInfo();
        }
    }

    /**
     * 保存结算信息；updataXiaouWei 为 true 时同步到小微资料
     */
    public final void saveSettlementInfo(boolean updataXiaouWei){
        // While only one step is being updated this method does nothing, so neither model is
        // touched.
        if (UpdataIncomeingActivity.onlyUpdataOne) {
            return;
        }
        XIaoWeiModel.getInstance().setAccountType("1");
        // A new object replaces the settlement card data each time, so every field reflects the
        // current screen and fields, even empty ones.
        SettlementModel.LegalPersonToPrivate legalPersonToPrivate = new SettlementModel.LegalPersonToPrivate();
        legalPersonToPrivate.setBankMobile(phoneBank.getText().toString());
        legalPersonToPrivate.setBankcardFrontPic(bankCardPicUrl);
        legalPersonToPrivate.setName(cardholder.getText().toString());
        legalPersonToPrivate.setBankcardNo(bankCardNo);
        legalPersonToPrivate.setBankName(bankName);
        legalPersonToPrivate.setProvinceCode(provinceCode);
        legalPersonToPrivate.setProvinceName(province);
        legalPersonToPrivate.setCityCode(cityCode);
        legalPersonToPrivate.setCityName(city);
        legalPersonToPrivate.setSubbranch(subbranch);
        legalPersonToPrivate.setSubbranchCode(subbranchCode);

        SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);
        SettlementModel.getInstance().setAccountType(1);
        // With the flag set, the eleven fields just stored are copied into XIaoWeiModel's settle
        // fields, which submit validates and SettlementJsonBuilder reads.
        if (updataXiaouWei) {
            SettlementModel.LegalPersonToPrivate toPrivate2 = SettlementModel.getInstance().getLegalPersonToPrivate();
            XIaoWeiModel.getInstance().setSettleBankMobile(toPrivate2.getBankMobile());
            XIaoWeiModel.getInstance().setSettleBankName(toPrivate2.getBankName());
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic(toPrivate2.getBankcardFrontPic());
            XIaoWeiModel.getInstance().setSettleBankcardNo(toPrivate2.getBankcardNo());
            XIaoWeiModel.getInstance().setSettleCityCode(toPrivate2.getCityCode());
            XIaoWeiModel.getInstance().setSettleCityName(toPrivate2.getCityName());
            XIaoWeiModel.getInstance().setSettleName(toPrivate2.getName());
            XIaoWeiModel.getInstance().setSettleProvinceCode(toPrivate2.getProvinceCode());
            XIaoWeiModel.getInstance().setSettleProvinceName(toPrivate2.getProvinceName());
            XIaoWeiModel.getInstance().setSettleSubbranch(toPrivate2.getSubbranch());
            XIaoWeiModel.getInstance().setSettleSubbranchCode(toPrivate2.getSubbranchCode());
        }
    }

    /**
     * 上传成功回调，切主线程更新 UI
     * @param url 上传后的图片 URL
     */
    public final void onUploadSuccess(String url) {
        // If the fragment has already left its activity, the upload result is dropped and no OCR
        // request is made.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> onPhotoCaptured(url));
    }

    /**
     * 上传完成后：保存图片 URL 并发起 OCR 识别
     */
    private void onPhotoCaptured(String url) {
        uploadedUrl = url;
        bankCardPicUrl = url;
        requestOcr(url);
    }

    /**
     * 向后台请求 OCR 识别银行卡信息
     */
    public final void requestOcr(String url) {
        PostOcrModel imgUrl = new PostOcrModel();
        // The current time in milliseconds, as a decimal string, serves as the request number; the
        // result comes back in showNotice, or in showFailure when recognition fails.
        imgUrl.setOcrNo(System.currentTimeMillis() + "");
        imgUrl.setPicUrl(url);
        imgUrl.setFacade(0);
        imgUrl.setOcrType(3);
        String json = JSON.toJSONString(imgUrl);
        presenter.recognizeBankCard(json);
    }

    /**
     * 卡号输入框失焦时校验卡号
     */
    private void onAccountFocusChanged(View view, boolean hasFocus) {
        LogUtils.info("bb=" + hasFocus);
        if (!hasFocus) {
            checkAccountAndQuery();
        }
    }

    /**
     * 检查卡号长度是否合规，合规则按卡号查询开户银行
     */
    public final void checkAccountAndQuery() {
        // Clearing focus first keeps the focus-loss listener from running this check a second
        // time.
        account_opening.clearFocus();
        bankCardNo = account_opening.getText().toString();
        // Only the length is checked: a 15-digit number shows the toast, while a 16- or 19-digit
        // number is sent for bank lookup.
        if (bankCardNo.length() < 16) {
            ToastUtils2.show("请输入正确的卡号！", ToastUtils2.ToastType.POINT);
            return;
        }
        presenter.validateAccount(bankCardNo);
    }

    /**
     * 获取OSS Token，进入上传流程
     */
    public final void uploadPendingImage() {
        // Does nothing when no image path was returned, so no OSS token is requested.
        if (TextUtils.isEmpty(imagePath)) return;
        presenter.getOssData();
    }

    /**
     * 点击银行卡图时预览
     */
    public final void previewImage(String url) {
        ImageUtils.showImage(url, activity);
    }

    /**
     * 提交开户银行信息，查询开户支行
     */
    public final void submitBankInfo() {
        if (TextUtils.isEmpty(depositaryBank.getText().toString())) {
            ToastUtils.showToast(activity, "未识别到开户银行，请上传银行卡正面照");
            return;
        }
        if (TextUtils.isEmpty(choose_city.getText().toString())) {
            ToastUtils.showToast(activity, "请选择开户省市");
            return;
        }
        postBankInfo = new PostBankInfoModel();
        postBankInfo.setBankName(bankName);
        postBankInfo.setCity(city);
        postBankInfo.setProvince(province);
        postBankInfo.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
        if (!TextUtils.isEmpty(subbranchName)) {
            postBankInfo.setSubbranchName(subbranchName);
        }
        presenter.bankInfo(JSON.toJSONString(postBankInfo));
    }

    /**
     * 弹出拍照/选图面板
     */
    public final void showPhotoPicker(String title, int imageRes) {
        // Any open picker is dismissed and replaced, so only one sheet is shown at a time.
        if (photoPicker != null) {
            photoPicker.dismissDialog();
            photoPicker = null;
        }
        photoPicker = new BottomDialog(getActivity(), title, imageRes);
        photoPicker.setOnBtnOnClickListener(new BottomDialog.BottomDialogListener() {
            @Override
            public void onPositiveClick(View view) {
                // The positive button picks from the gallery and the negative one takes a photo;
                // both store the path and start the upload.
                PictureHelper.pickImage(UpBillingInfoFragment.this.activity, new ValueCallback2() {
                    @Override
                    public void onValue(String path) {
                        imagePath = path;
                        uploadPendingImage();
                    }
                });
            }

            @Override
            public void onNegativeClick(View view) {
                PictureHelper.takePhoto(UpBillingInfoFragment.this.activity, new ValueCallback2() {
                    @Override
                    public void onValue(String path) {
                        imagePath = path;
                        uploadPendingImage();
                    }
                });
            }
        });
        photoPicker.showDialog();
    }

    /**
     * 显示提示弹窗
     */
    public final void showTipDialog(String title, String content) {
        if (tipDialog != null) tipDialog.dismissDialog();
        tipDialog = new ConfirmDialog2(getActivity(), title, content, true, true);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {
            }

            @Override
            public void onCancelClick(View view) {
            }
        });
        tipDialog.setCancelText("我知道了");
        tipDialog.setMessageGravity(Gravity.CENTER);
        tipDialog.showDialog();
    }

    /**
     * 显示OCR识别结果弹窗，可修改后确认
     */
    public final void showOcrResultDialog(OcrCardModel model) {
        // The dialog is shown before its window is set up, so the custom layout replaces the
        // default content; it cannot be cancelled, so only the close icon or the confirm view
        // dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setContentView(R.layout.day_dialog2);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.MMTheme_DataSheet);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag lets the EditTexts in the custom layout open the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 92 percent of the screen, cast down: on a 1080-pixel screen 1080 × 0.92 =
        // 993.6 gives 993.
        params.width = (int) (FileUtils.getScreenWidth(getActivity()) * .92f);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        bindOcrResultDialog(window, model, dialog);
    }

    /**
     * 确认OCR弹窗中的开户银行与卡号并回填
     */
    private void fillCardInfo(EditText bankNameInput, EditText cardNumInput, AlertDialog dialog, View view) {
        if (TextUtils.isEmpty(bankNameInput.getText().toString())) {
            ToastUtils2.showToast(getActivity(), "请输入开户银行！");
            return;
        }
        if (TextUtils.isEmpty(cardNumInput.getText().toString())) {
            ToastUtils2.showToast(getActivity(), "请输入开户账号！");
            return;
        }
        account_opening.setFocusable(false);
        account_opening.setFocusableInTouchMode(false);
        GlideUtils.loadImageFromActivityDirect(getActivity(), imagePath, bankCard);
        againPhoto_1.setVisibility(View.VISIBLE);
        bankCardPicUrl = uploadedUrl;
        bankName = bankNameInput.getText().toString();
        bankCardNo = cardNumInput.getText().toString();
        depositaryBank.setText(bankName);
        account_opening.setText(bankCardNo);
        // The field shows the number as typed, while the stored number has its spaces removed, so
        // "6222 0000 1111" is kept as "622200001111".
        bankCardNo = bankCardNo.replaceAll(" ", "");
        dialog.dismiss();
    }

    /**
     * 显示地址选择器
     */
    public final void showAddressPicker(String title, List<AddressModel> list) {
        if (addressPicker != null) {
            addressPicker.dismiss();
            addressPicker = null;
        }
        addressPicker = new AddressPickerDialog(getActivity(), title, list);
        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressCallback() {
            @Override
            public void onConfirm(String provinceText, String cityText, String provinceCodeValue, String cityCodeValue) {
                city = cityText;
                province = provinceText;
                cityCode = cityCodeValue;
                provinceCode = provinceCodeValue;
                // The city field shows the two names joined by a hyphen, such as
                // "Guangdong-Shenzhen", while the codes are kept apart for saving.
                choose_city.setText(provinceText + "-" + cityText);
            }

            @Override
            public void cancel() {
            }
        });
        addressPicker.show();
    }

    /**
     * 显示银行支行选择器
     */
    public final void showBankPicker(String title, List<BankInfoModel> list) {
        // While the picker is open, a new result list replaces its contents instead of opening a
        // second dialog; this is how keyword searches refresh it.
        if (bankPicker != null) {
            bankPicker.setBanks(list);
            return;
        }
        bankPicker = new BankPickerDialog(getActivity(), title, list);
        bankPicker.setOnBtnOnClickListener(new BankPickerDialog.BankCallback() {
            @Override
            public void onSearch(String keyword) {
                // The keyword is stored so that submitBankInfo sends it as the branch filter, and
                // the results come back into this open picker.
                subbranchName = keyword;
                submitBankInfo();
            }

            @Override
            public void onSelect(String code, String subbranchCodeVal) {
                subbranchName = "";
                subbranch = code;
                subbranchCode = subbranchCodeVal;
                openingBranch.setText(code);
                bankPicker = null;
            }

            @Override
            public void cancel() {
                bankPicker = null;
                subbranchName = "";
            }
        });
        bankPicker.show();
    }

    /**
     * 请求相机/存储权限
     */
    public final void requestCameraPermissions() {
        PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
            @Override
            public void onFirst() {
                showPrompt("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                showPhotoPicker("银行卡正面", R.mipmap.card);
            }

            @Override
            public void onThird() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 加载结算信息到UI
     */
    public final void loadSettlementInfo() {
        if (UpdataIncomeingActivity.isOnlyRead) {
            image_right.setVisibility(View.GONE);
            image_right_1.setVisibility(View.GONE);
        }
        SettlementModel.LegalPersonToPrivate legalPerson = SettlementModel.getInstance().getLegalPersonToPrivate();
        LogUtils.info("toPrivate=" + JSON.toJSONString(legalPerson));
        if (legalPerson != null) {
            String cardUrl = legalPerson.getBankcardFrontPic();
            bankCardPicUrl = cardUrl;
            if (!TextUtils.isEmpty(cardUrl)) {
                againPhoto_1.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                GlideUtils.loadImageFromActivity(activity, cardUrl, bankCard);
            }
            phoneBank.setText(legalPerson.getBankMobile());
            cardholder.setText(legalPerson.getName());
            bankCardNo = legalPerson.getBankcardNo();
            bankName = legalPerson.getBankName();
            province = legalPerson.getProvinceName();
            provinceCode = legalPerson.getProvinceCode();
            cityCode = legalPerson.getCityCode();
            city = legalPerson.getCityName();
            subbranch = legalPerson.getSubbranch();
            subbranchCode = legalPerson.getSubbranchCode();
            account_opening.setText(bankCardNo);
            depositaryBank.setText(bankName);
            // The city is written only when both names are present, so a partial value leaves the
            // field as it was.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                choose_city.setText(province + "-" + city);
            }
            openingBranch.setText(subbranch);
        }
    }

    /**
     * 绑定OCR结果弹窗的点击事件
     */
    public final void bindOcrResultDialog(Window window, OcrCardModel model, AlertDialog dialog) {
        ImageView close = window.findViewById(R.id.day_close);
        EditText editText = window.findViewById(R.id.et_bankName);
        EditText ocrNum = window.findViewById(R.id.ocr_num);
        TextView content = window.findViewById(R.id.content);
        editText.setText(model.getCardName());
        // OCR spaces are removed before the number is shown for editing.
        ocrNum.setText(model.getCardNum().replaceAll(" ", ""));
        close.setOnClickListener(v -> dismissDialog(dialog, v));
        content.setOnClickListener(v -> fillCardInfo(editText, ocrNum, dialog, v));
    }

    /**
     * 关闭对话框
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 初始化卡号输入框：设置 hint、可编辑、绑定失焦回调
     */
    public final void setupAccountInput() {
        setupTextListeners();
        account_opening.setHint("请输入银行卡号");
        account_opening.setFocusable(true);
        account_opening.setFocusableInTouchMode(true);
        account_opening.setOnFocusChangeListener((v, has) -> onAccountFocusChanged(v, has));
    }

    /**
     * 监听键盘弹出/收起：隐藏时清焦点；有输入且键盘未显示时切换键盘
     */
    public final void setupTextListeners() {
        // When the keyboard hides, focus is cleared, which starts the focus-loss card check.
        KeyboardHeightHelper.with(activity)
                .setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShown() {
                    }

                    @Override
                    public void onKeyboardHidden() {
                        account_opening.clearFocus();
                    }
                });
        account_opening.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing while the keyboard is not showing toggles the keyboard on.
                if (s.length() > 0) {
                    if (!KeyboardUtils.isKeyboardShowing(activity)) {
                        LogUtils.info("onTextChanged");
                        KeyboardUtils.getInstance(activity).toggleKeyboard();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
