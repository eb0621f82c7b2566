/*
 * Lets a merchant change the bank account that settlements are paid to, and sends the edited
 * details to the presenter as a JSON form. Start-up resolves the channel code and the merchant
 * record, and fillSettleInfo then shows the fields that match the stored account type (1, 2 or 3).
 * Every picture goes through the same chain: a permission request, a camera or gallery pick into
 * uploadObjectKey, a request for upload credentials, an upload in showOss, and then either direct
 * storage of the URL or an OCR request whose result the user confirms in a dialog. The shared
 * field pendingPicType tells each step of that chain which picture slot is being filled. The bank,
 * province-city and subbranch pickers are fed by presenter callbacks and write their choices into
 * the fields that submitSettleInfo reads.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import app.contract.InvoiceView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.MerchantPresenter2;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PictureHelper;
import app.util.FileUtils;
import app.util.GlideUtils;
import app.util.KeyboardUtils;
import app.util.KeyboardHeightHelper;
import app.util.PrefsStore;
import util.LogUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import app.util.WindowHelper;

import app.inputs.ActionCallback;
import app.upload.OssUploader;
import app.upload.UploadListener;
import app.dialog.AddressPickerDialog;
import app.dialog.BankPickerDialog;
import app.dialog.BankPickerDialog2;
import app.dialog.BottomDialog;
import app.dialog.BottomMenuDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.PhotoDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.model.BankModel;
import com.obvetor.hst.merchant.model.GBankCard;
import com.obvetor.hst.merchant.model.GIncomeUpdataDetailsModel;
import com.obvetor.hst.merchant.model.InformationModel;
import com.obvetor.hst.merchant.model.OcrCardModel;
import com.obvetor.hst.merchant.model.OssBean;
import com.obvetor.hst.merchant.model.PostBankInfoModel;
import com.obvetor.hst.merchant.model.PostOcrModel;
import com.obvetor.hst.merchant.model.changeSettleModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.widget.TitlebarView;

import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.rx.disposable.Disposable;
//修改结算卡详情
public class ReviseDetailsActivity extends BaseActivity<InvoiceView, MerchantPresenter2> implements InvoiceView {

    /**
     * Title bar styled in initViews; its left action finishes the activity and its right action
     * does nothing.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Account name shown for account types 1 and 3; submitSettleInfo sends it as the settle name
     * for those two types, while type 2 uses tv_kaihuxingming instead.
     */
    @BindView(2131363654)
    public TextView tv_settleName;
    /**
     * Card number field; it is locked (not focusable) while the number comes from bank-card OCR,
     * and spaces are stripped from it before submit.
     */
    @BindView(2131363653)
    public EditText tv_settleBankcardNum;
    /**
     * Bank mobile number; submitSettleInfo rejects it unless the raw text is exactly 11 characters
     * long.
     */
    @BindView(2131363651)
    public EditText tv_settleBankMobile;
    /**
     * Shows the chosen subbranch name; tapping it starts a subbranch query, and its code is kept
     * separately in settleSubbranchCode.
     */
    @BindView(2131363655)
    public TextView tv_settleSubbranch;
    /**
     * Filled by bank-card OCR (showHint, onBankAccountConfirm) or, for account type 3, by the bank
     * picker; both the subbranch query and submit refuse to run while it is empty.
     */
    @BindView(2131363652)
    public TextView tv_settleBankName;
    /**
     * Row that opens the account type picker; fillSettleInfo disables it when merchantType is 1,
     * so that merchant keeps its stored type.
     */
    @BindView(2131362717)
    public LinearLayout ly_accountType;
    @BindView(2131362726)
    public LinearLayout ly_idcard;
    @BindView(2131362728)
    public LinearLayout ly_kaihumingxi;
    @BindView(2131362740)
    public LinearLayout ly_tolyModify;
    /**
     * Bank-card picture row, visible only for account type 1.
     */
    @BindView(2131363162)
    public LinearLayout rl_bankpic;
    /**
     * Account-opening licence row, visible only for account type 3.
     */
    @BindView(2131363187)
    public RelativeLayout rl_xukezheng;
    @BindView(2131363566)
    public TextView tv_accountType;
    @BindView(2131361938)
    public LinearLayout againBankCard;
    @BindView(2131361939)
    public LinearLayout againPhoto_1;
    @BindView(2131361941)
    public LinearLayout againPhoto_2;
    @BindView(2131361942)
    public LinearLayout againPhoto_3;
    @BindView(2131361943)
    public LinearLayout againPhoto_4;
    @BindView(2131362000)
    public ImageView bankCard2;

    /**
     * Merchant type read from the licence info in fillSettleInfo; only the value 1 changes
     * behaviour, by disabling the account type row.
     */
    public int merchantType;

    @BindView(2131363174)
    public RelativeLayout rl_name;
    /**
     * Account holder name for type 2, set from the ID-card OCR dialog and sent as the settle name
     * when accountType is 2.
     */
    @BindView(2131363615)
    public TextView tv_kaihuxingming;
    /**
     * ID number set from the ID-card OCR dialog; submit sends its text as settleIdcardNum for
     * every account type.
     */
    @BindView(2131363688)
    public TextView tv_zhengjianhao;
    /**
     * Validity start date, copied from the back-of-ID dialog in onValidityConfirm and sent as
     * settleIdcardStartDate.
     */
    @BindView(2131363686)
    public TextView tv_youxiaoqi;
    /**
     * Shows the chosen region as "province-city"; the names and codes themselves live in the
     * settleProvince and settleCity fields.
     */
    @BindView(2131363586)
    public TextView tv_city;
    /**
     * Validity end date; it can hold a yyyy-MM-dd date or the text 长期 chosen through the long-term
     * option.
     */
    @BindView(2131363687)
    public TextView tv_youxiaoqiend;
    /**
     * Label in front of the account name: 开户姓名 for type 1 and 结算账号名 for type 3.
     */
    @BindView(2131363676)
    public TextView tv_tihuanming;

    // 当前图片上传成功后的访问地址
    public String currentPicUrl;
    // 渠道标识
    public String channelCode;

    // ==================== 弹窗 ====================
    // 图片来源选择（相册/拍照）底部菜单
    public BottomMenuDialog imageSourceDialog;
    // 图片查看器弹窗
    public PhotoDialog imagePreviewDialog;
    // 确认提示弹窗
    public ConfirmDialog2 tipDialog;
    // 照片来源选择器（相册/拍照）
    public BottomDialog photoPicker;
    // 省市选择器
    public AddressPickerDialog addressPicker;
    // 银行选择器
    public BankPickerDialog2 bankPicker;
    // 支行选择器
    public BankPickerDialog subbranchPicker;
    // 账户类型选择器
    public com.bigkoo.pickerview.view.OptionsPickerView accountTypeDialog;

    // ==================== 银行卡 OCR 相关 ====================
    // 法人对私的银行卡正面图片
    public String bankCardFrontPicUrl;
    // 非法人对私的银行卡正面图片
    public String bankCardSecondPicUrl;
    // 开户许可证图片
    public String licensePicUrl;

    // ==================== 身份证 OCR 相关 ====================
    // 身份证正面图片
    public String idcardFrontPicUrl;
    // 身份证背面图片
    public String idcardBackPicUrl;
    // 结算授权书图片
    public String settleAuthPicUrl;

    // ==================== 结算账户类型选项 ====================
    // 结算账户类型下拉列表
    public List<String> accountTypeOptions = new ArrayList<>();
    // 商户资料
    public InformationModel informationModel;

    // 开户银行搜索关键字
    public String bankName;

    /**
     * Last subbranch query body built by saveBankInfo; it is rebuilt on every query, so no old
     * keyword carries over.
     */
    public PostBankInfoModel postBankInfo;

    // 结算账户类型：1=法人对私，2=非法人对私，3=法人对公
    public int accountType;
    // 当前选择的图片类型
    public int pendingPicType;
    /**
     * Validity dates from the back-of-ID dialog, written by the date picker, the long-term option
     * and onValidityConfirm.
     */
    public String validStartDate, validEndDate;
    // 结算省编号、结算省名称
    public String settleProvinceCode, settleProvinceName;
    // 结算市编号、结算市名称
    public String settleCityCode, settleCityName;
    // 支行名称、支行编号
    public String settleSubbranchName, settleSubbranchCode;
    // 法人对私的开户账号是否为自动识别
    public boolean isCorpBankCardAuto = true;
    // 非法人对私的开户账号是否为自动识别
    public boolean isPersonalBankCardAuto = true;
    // 当前选择的图片路径
    public String uploadObjectKey;

    /**
     * ID front picture; a tap previews it once idcardFrontPicUrl is set, otherwise starts a type 0
     * pick.
     */
    @BindView(2131362105)
    public ImageView cardPositiveImg;//身份证正面
    @BindView(2131362107)
    public ImageView cardReverseImg;//身份证反面
    @BindView(2131362996)
    public ImageView powerOfAttorneyImg;//委托结算授权书
    /**
     * Bank-card picture for account type 1; refreshBankCardPics loads the local file into it after
     * a type -1 or 2 upload.
     */
    @BindView(2131362559)
    public ImageView img_settleBankcardFrontPic;//上传银行卡正面
    /**
     * Licence picture; onUploadedPicUrl loads it straight after upload, with no OCR step.
     */
    @BindView(2131362558)
    public ImageView img_licensePic;

    /**
     * Re-upload button for the licence, made visible once the first licence upload succeeds.
     */
    @BindView(2131363720)
    public LinearLayout upload_accountopeningexampleAgain;


    /**
     * Routes every tap on this screen. Picture slots preview the uploaded URL when one exists and
     * otherwise start a pick with the slot's type code; the "again" buttons always start a new
     * pick, so a picture can be replaced after it has been uploaded.
     */
    @OnClick({R.id.ly_accountType, R.id.img_licensePic,R.id.img_settleBankcardFrontPic, R.id.cardPositiveImg
            , R.id.cardReverseImg, R.id.bankCard2, R.id.powerOfAttorneyImg, R.id.tv_settleBankName
            , R.id.tv_city, R.id.tv_settleSubbranch, R.id.ly_tolyModify
            , R.id.upload_accountopeningexampleAgain, R.id.againBankCard, R.id.againPhoto_1, R.id.againPhoto_2, R.id.againPhoto_3, R.id.againPhoto_4})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.ly_accountType:
                // 弹出结算账户类型选择器
                showAccountTypeDialog();
                break;
            case R.id.cardPositiveImg:
                // 身份证正面：已上传过则预览，否则选择图片
                if (!TextUtils.isEmpty(idcardFrontPicUrl)) {
                    showImagePreview(idcardFrontPicUrl);
                } else {
                    // Type 0 is the ID front; the same code later selects the OCR request and the
                    // name/number dialog.
                    checkCameraPermissionAndPick(0);
                }
                break;
            case R.id.cardReverseImg:
                // 身份证反面：已上传过则预览，否则选择图片
                if (!TextUtils.isEmpty(idcardBackPicUrl)) {
                    showImagePreview(idcardBackPicUrl);
                } else {
                    checkCameraPermissionAndPick(1);
                }
                break;
            case R.id.img_settleBankcardFrontPic:
                // 银行卡正面：已上传过则预览，否则选择图片
                if (!TextUtils.isEmpty(bankCardFrontPicUrl)) {
                    showImagePreview(bankCardFrontPicUrl);
                } else {
                    // Type -1 is the bank card for account type 1; types -1 and 2 share the
                    // bank-card OCR path.
                    checkCameraPermissionAndPick(-1);
                }
                break;
            case R.id.img_licensePic:
                //开户许可证
                if (!TextUtils.isEmpty(licensePicUrl)) {
                    showImagePreview(licensePicUrl);
                } else {
                    // Types 3 and 4 go through the plain camera/gallery menu, because their
                    // uploads are stored without OCR.
                    requestPermissionForPick(4);
                }
                break;
            case R.id.powerOfAttorneyImg:
                // 结算授权书：已上传过则预览，否则选择图片
                if (!TextUtils.isEmpty(settleAuthPicUrl)) {
                    showImagePreview(settleAuthPicUrl);
                } else {
                    requestPermissionForPick(3);
                }
                break;
            case R.id.bankCard2:
                // 非法人对私银行卡：已上传过则预览，否则选择图片
                if (!TextUtils.isEmpty(bankCardSecondPicUrl)) {
                    showImagePreview(bankCardSecondPicUrl);
                } else {
                    checkCameraPermissionAndPick(2);
                }
                break;
            case R.id.tv_settleBankName:
                // 弹出开户银行选择器（仅法人对公）
                if (accountType != 3) return;
                // Uses the current search keyword; the list comes back through showBanks, which
                // opens or refreshes the bank picker.
                presenter.loadBankList(bankName, channelCode);
                break;
            case R.id.tv_city:
                // 弹出省市选择器
                presenter.loadAddresses(channelCode, 2);
                break;
            case R.id.tv_settleSubbranch:
                // 查询支行列表
                saveBankInfo();
                break;
            case R.id.ly_tolyModify:
                // 提交结算信息修改
                submitSettleInfo();
                break;
            case R.id.upload_accountopeningexampleAgain:
                //重新上传开户许可证
                requestPermissionForPick(4);
                break;
            case R.id.againBankCard:
                //重新上传银行卡正面
                checkCameraPermissionAndPick(-1);
                break;
            case R.id.againPhoto_1:
                //重新上传身份证正面
                checkCameraPermissionAndPick(0);
                break;
            case R.id.againPhoto_2:
                //重新上传身份证背面
                checkCameraPermissionAndPick(1);
                break;
            case R.id.againPhoto_3:
                //重新上传非法人对私银行卡
                checkCameraPermissionAndPick(2);
                break;
            case R.id.againPhoto_4:
                //委托结算授权书
                requestPermissionForPick(3);
                break;
            default:
                break;
        }
    }

    /**
     * 请求权限后选择图片
     * type: 3=委托结算授权书, 4=开户许可证
     */
    public final void requestPermissionForPick(final int type) {
        // Stored before the asynchronous permission request, because every later step of the
        // upload chain reads it to know which slot it is filling.
        pendingPicType = type;
        // onFirst is used for refusal and shows a hint to enable camera and storage in settings;
        // onSecond goes on to the picture source menu; onThird is left empty.
        PermissionHelper.requestPermissions(this, new ActionCallback() {

            @Override
            public void onFirst() {
                // 权限被拒绝，显示引导
                showAlert("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                // 权限通过，弹出图片来源选择弹窗
                showImageSourceDialog();
            }

            @Override
            public void onThird() {
            }
        }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * 请求权限后弹出带示例图的照片选择弹窗
     * type: -1=法人对私银行卡, 0=身份证正面, 1=身份证反面, 2=非法人对私银行卡
     */
    public final void checkCameraPermissionAndPick(final int type) {
        // Same type bookkeeping as requestPermissionForPick, but this path opens a source dialog
        // that also shows an example picture.
        pendingPicType = type;
        PermissionHelper.requestPermissions(this, new ActionCallback() {

            @Override
            public void onFirst() {
                // 权限被拒绝，显示引导
                showAlert("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                // 权限通过，按图片类型弹出照片选择弹窗
                if (type == -1) {
                    // 银行卡
                    showPhotoPicker("银行卡正面", 2131689551);
                } else if (type == 0) {
                    // 身份证正面
                    showPhotoPicker("身份证人像面示例", 2131689553);
                } else if (type == 1) {
                    // 身份证反面
                    showPhotoPicker("身份证国徽面示例", 2131689554);
                } else {
                    //银行卡
                    showPhotoPicker("银行卡正面", 2131689551);
                }
            }

            @Override
            public void onThird() {
            }
        }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * 弹出图片来源选择弹窗（相册/拍照）
     */
    public final void showImageSourceDialog() {
        // Closes any earlier menu first so that at most one source menu is shown.
        if (imageSourceDialog != null) {
            imageSourceDialog.dismissDialog();
        }
        imageSourceDialog = new BottomMenuDialog(this);
        imageSourceDialog.setOnBtnOnClickListener(new BottomMenuDialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {
                // The confirm button takes a photo; the returned local path becomes
                // uploadObjectKey, which is both the upload source and the file later shown with
                // Glide.
                PictureHelper.takePhoto(context, photoPath -> {
                    uploadObjectKey = photoPath;
                    // Starts the upload chain for the new picture.
                    fetchSettleDetails();
                });
            }

            @Override
            public void onCancelClick(View view) {
                // The cancel button picks from the gallery and feeds the same chain as the camera.
                PictureHelper.pickImage(context, photoPath -> {
                    uploadObjectKey = photoPath;
                    fetchSettleDetails();
                });
            }
        });
        imageSourceDialog.showDialog();
    }

    /**
     * 弹出图片查看器弹窗
     *
     * @param photoUrl 图片的 URL 地址
     */
    public final void showImagePreview(String photoUrl) {
        // Closes an earlier viewer so repeated taps do not stack dialogs; both viewer button
        // handlers are empty.
        if (imagePreviewDialog != null) {
            imagePreviewDialog.dismiss();
        }
        imagePreviewDialog = new PhotoDialog(context, photoUrl);
        imagePreviewDialog.setOnBtnOnClickListener(new PhotoDialog.PhotoDialogListener() {

            @Override
            public void onFirstClick(View view) {
            }

            @Override
            public void onSecondClick(View view) {
            }
        });
        imagePreviewDialog.show();
    }

    /**
     * 显示照片来源选择弹窗（相册/拍照），带示例标题和图标。
     *
     * @param title       弹窗标题文本
     * @param defaultIcon 弹窗提示图标资源 ID
     */
    public final void showPhotoPicker(String title, int defaultIcon) {
        // The old dialog is dismissed and dropped before the new one is built, so its listeners no
        // longer run.
        if (photoPicker != null) {
            photoPicker.dismissDialog();
            photoPicker = null;
        }
        photoPicker = new BottomDialog(this, title, defaultIcon);
        photoPicker.setOnBtnOnClickListener(new BottomDialog.BottomDialogListener() {
            @Override
            public void onPositiveClick(View view) {
                // Positive button takes a photo, negative button picks from the gallery; both
                // store the path and start the upload.
                PictureHelper.takePhoto(context, photoPath -> {
                    uploadObjectKey = photoPath;
                    fetchSettleDetails();
                });
            }

            @Override
            public void onNegativeClick(View view) {
                PictureHelper.pickImage(context, photoPath -> {
                    uploadObjectKey = photoPath;
                    fetchSettleDetails();
                });
            }
        });
        photoPicker.showDialog();
    }

    /**
     * 修改结算卡详情
     */
    public final void submitSettleInfo() {
        // Type-specific checks come first and stop at the first missing item with a toast; any
        // other accountType value skips straight to the common checks.
        if (accountType == 1) {
            // 法人对私：必须上传银行卡正面图片
            if (TextUtils.isEmpty(bankCardFrontPicUrl)) {
                ToastUtils2.showToast("请上传银行卡正面", ToastUtils2.ToastType.POINT);
                return;
            }
        } else if (accountType == 2) {
            // 非法人对私：必须填写银行卡、身份证、授权书
            if (TextUtils.isEmpty(bankCardSecondPicUrl)) {
                ToastUtils2.showToast("请上传银行卡正面", ToastUtils2.ToastType.POINT);
                return;
            }
            if (TextUtils.isEmpty(idcardFrontPicUrl)) {
                ToastUtils2.showToast("请上传身份证正面", ToastUtils2.ToastType.POINT);
                return;
            }
            if (TextUtils.isEmpty(idcardBackPicUrl)) {
                ToastUtils2.showToast("请上传身份证反面", ToastUtils2.ToastType.POINT);
                return;
            }
            if (TextUtils.isEmpty(settleAuthPicUrl)) {
                ToastUtils2.showToast("请上传结算授权书", ToastUtils2.ToastType.POINT);
                return;
            }
            if (TextUtils.isEmpty(tv_kaihuxingming.getText().toString())) {
                ToastUtils2.showToast("请输入开户姓名", ToastUtils2.ToastType.POINT);
                return;
            }
            if (TextUtils.isEmpty(tv_zhengjianhao.getText().toString())) {
                ToastUtils2.showToast("请输入开户人证件号", ToastUtils2.ToastType.POINT);
                return;
            }

            if (TextUtils.isEmpty(tv_zhengjianhao.getText().toString())) {
                ToastUtils2.showToast("请输入开户人证件号", ToastUtils2.ToastType.POINT);
                return;
            }
        } else if (accountType == 3) {
            // 法人对公：必须上传开户许可证图片
            if (TextUtils.isEmpty(licensePicUrl)) {
                ToastUtils2.showToast("请上传开户许可证", ToastUtils2.ToastType.POINT);
                return;
            }
        }
        // Checks shared by all types: card number, mobile, bank, region and subbranch must all be
        // filled.
        if (TextUtils.isEmpty(tv_settleBankcardNum.getText().toString())) {
            ToastUtils2.showToast("请输入开户账号", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(tv_settleBankMobile.getText().toString())) {
            ToastUtils2.showToast("输入开户手机号", ToastUtils2.ToastType.POINT);
            return;
        }
        // Length counts raw characters, so a 10-digit entry or one with a space in it is rejected.
        if (tv_settleBankMobile.getText().toString().length() != 11) {
            ToastUtils2.showToast("输入正确的开户手机号", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(tv_settleBankName.getText().toString())) {
            ToastUtils2.showToast("请选择开户银行", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(tv_city.getText().toString())) {
            ToastUtils2.showToast("请选择开户省市", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(tv_settleSubbranch.getText().toString())) {
            ToastUtils2.showToast("请选择开户支行", ToastUtils2.ToastType.POINT);
            return;
        }
        // Built only after every check has passed; the model is serialized with fastjson.
        changeSettleModel changeSettleModel = new changeSettleModel();
        changeSettleModel.setAccountType(accountType);
        // The merchant id is read from PrefsStore rather than from the loaded merchant record.
        changeSettleModel.setMerchantId(PrefsStore.getString("merchantId"));
        // Sent for every account type, so it is null when no authorization letter was uploaded.
        changeSettleModel.setSettleAuthPic(settleAuthPicUrl);
        changeSettleModel.setSettleBankMobile(tv_settleBankMobile.getText().toString().trim());
        changeSettleModel.setSettleBankName(tv_settleBankName.getText().toString().trim());
        // One picture field carries a different upload per type: the type 1 card picture, the type
        // 2 card picture, or the licence for type 3.
        if (accountType == 1) {
            changeSettleModel.setSettleBankcardFrontPic(bankCardFrontPicUrl);
            changeSettleModel.setSettleName(tv_settleName.getText().toString().trim());
        } else if (accountType == 2) {
            changeSettleModel.setSettleBankcardFrontPic(bankCardSecondPicUrl);
            changeSettleModel.setSettleName(tv_kaihuxingming.getText().toString().trim());
        } else if (accountType == 3) {
            changeSettleModel.setSettleBankcardFrontPic(licensePicUrl);
            changeSettleModel.setSettleName(tv_settleName.getText().toString().trim());

        }
        // Spaces are removed from the card number, for example "6222 0000 1111 2222" becomes
        // "6222000011112222".
        changeSettleModel.setSettleBankcardNum(tv_settleBankcardNum.getText().toString().replace(" ", ""));
        changeSettleModel.setSettleCityCode(settleCityCode);
        changeSettleModel.setSettleCityName(settleCityName);
        // ID pictures and dates are sent for every account type, holding whatever this screen
        // collected, which may be null or empty.
        changeSettleModel.setSettleIdcardFrontPic(idcardFrontPicUrl);
        changeSettleModel.setSettleIdcardBackPic(idcardBackPicUrl);
        changeSettleModel.setSettleIdcardEndDate(tv_youxiaoqiend.getText().toString().trim());
        changeSettleModel.setSettleIdcardNum(tv_zhengjianhao.getText().toString().trim());
        changeSettleModel.setSettleIdcardStartDate(tv_youxiaoqi.getText().toString().trim());
        changeSettleModel.setSettleProvinceCode(settleProvinceCode);
        changeSettleModel.setSettleProvinceName(settleProvinceName);
        changeSettleModel.setSettleSubbranch(tv_settleSubbranch.getText().toString().trim());
        changeSettleModel.setSettleSubbranchCode(settleSubbranchCode);
        // Hands the JSON text to the presenter; showHeader is the success callback that toasts and
        // closes the screen.
        presenter.submitForm(JSON.toJSONString(changeSettleModel));
    }

    /**
     * 获取阿里云上传凭证
     */
    public final void fetchSettleDetails() {
        // Nothing is requested when the picker returned no path.
        if (TextUtils.isEmpty(uploadObjectKey)) {
            return;
        }
        // Only fetches the upload credentials; the upload itself happens in showOss, the view
        // callback that receives an OssBean.
        presenter.loadOssConfig();
    }

    @Override
    public void showProgress() {
        hideLoading();
    }

    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void showOss(OssBean ossBean) {
        // The uploader is built from the bucket, endpoint and temporary credentials in the
        // OssBean, so each upload uses freshly fetched credentials.
        OssUploader mOssUploader = new OssUploader(this, ossBean.getBucketName(), ossBean.getEndpoint(), ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        // The client is initialized before upload is called on the same uploader.
        mOssUploader.initClient();
        // Uploads the local file whose path is in uploadObjectKey.
        mOssUploader.upload(uploadObjectKey, new UploadListener() {

            @Override
            public void onFailure(PutObjectRequest arg0, ClientException clientExcepion, ServiceException serviceException) {
                // Failures are logged with the client message and the service exception; the slot
                // stays unchanged, so the user can simply pick again.
                LogUtils.error("上传阿里云失败clientExcepion:" + (clientExcepion != null ? clientExcepion.getMessage() : null) + ",serviceException:" + serviceException);
                // The toast is posted through runOnUiThread so it runs on the main thread
                // whichever thread delivers this callback.
                runOnUiThread(() -> ToastUtils2.showToast("上传失败", ToastUtils2.ToastType.POINT));
            }

            @Override
            public void onSuccess(PutObjectRequest arg0, PutObjectResult arg1, String referenceUrl) {
                LogUtils.debug("上传阿里云成功:" + referenceUrl);
                // Drops any query string: for a reference URL ending "a.jpg?x=1" only the part up
                // to "a.jpg" is kept and stored.
                final String displayUrl = referenceUrl.split("\\?")[0];
                // onUploadSuccess moves the rest of the work onto the UI thread.
                onUploadSuccess(displayUrl);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }
        });
    }

    /**
     * 图片上传成功后回调
     */
    public final void onUploadSuccess(final String displayUrl) {
        // Views and fields are touched only on the UI thread from here on.
        runOnUiThread(() -> onUploadedPicUrl(displayUrl));
    }

    /**
     * 处理图片上传成功后的 URL 回调，根据上传类型更新对应的 UI
     */
    private void onUploadedPicUrl(String picUrl) {
        // Kept so that refreshBankCardPics can store the URL in the right field once the OCR
        // dialog is confirmed.
        currentPicUrl = picUrl;
        // Types 4 and 3 store the URL at once; every other type waits for OCR and the dialog
        // before its URL is stored.
        if (pendingPicType == 4) {
            // 开户许可证
            upload_accountopeningexampleAgain.setVisibility(View.VISIBLE);
            licensePicUrl = currentPicUrl;
            // The picture is loaded from the local file in uploadObjectKey, not from the uploaded
            // URL.
            GlideUtils.loadImageFromActivity(context, uploadObjectKey, img_licensePic);//开户许可证

        } else if (pendingPicType == 3) {
            // 委托结算授权书
            againPhoto_4.setVisibility(View.VISIBLE);
            settleAuthPicUrl = currentPicUrl;
            GlideUtils.loadImageFromActivity(context, uploadObjectKey, powerOfAttorneyImg);//委托结算授权书
        } else {
            // OCR 识别银行卡/身份证
            submitOcr(picUrl);
        }
    }

    /**
     * 提交 OCR 识别
     */
    public final void submitOcr(String picUrl) {
        // OCR request built from the uploaded URL and the slot in pendingPicType.
        PostOcrModel params = new PostOcrModel();
        // The current time in milliseconds is used as the request number.
        params.setOcrNo("" + System.currentTimeMillis());
        params.setPicUrl(picUrl);
        // Bank cards (-1, 2) send facade 0, while ID sides send their own type; for example type 1
        // gives facade 1.
        params.setFacade(pendingPicType == -1 || pendingPicType == 2 ? 0 : pendingPicType);
        // Bank cards send OCR type 3 and ID cards 1; for example type 2 gives facade 0, OCR type 3
        // and the bank-card request.
        params.setOcrType(pendingPicType == -1 || pendingPicType == 2 ? 3 : 1);
        // The bank-card and ID-card requests go through separate presenter calls.
        if (pendingPicType == -1 || pendingPicType == 2) {
            presenter.recognizeBankCard(JSON.toJSONString(params));
        } else {
            presenter.recognizeIdCard(JSON.toJSONString(params));
        }
    }

    @Override
    public void showNotice(String msg) {
        // The OCR result arrives as JSON text and is parsed into an OcrCardModel before the
        // confirmation dialog opens.
        OcrCardModel ocrCardModel = JSON.parseObject(msg, OcrCardModel.class);
        showOcrResultDialog(ocrCardModel);
    }

    @Override
    public MerchantPresenter2 createPresenter() {
        return new MerchantPresenter2();
    }

    @Override
    public void initViews() {
        // A merchant record may come in with the intent; when it is absent, loadChannelInfo asks
        // the presenter for it.
        informationModel = (InformationModel) getIntent().getSerializableExtra("informationModel");
        titlebarView.setTitleSize(16);//设置标题字体大小
        titlebarView.setLeftDrawable(2131689502);//设置返回图标
        titlebarView.setBackgroundResource(2131100460);//设置标题背景颜色
        titlebarView.setTitleColor(getResources().getColor(2131100452));//设置标题颜色
        titlebarView.setTitle("修改结算卡详情");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                ReviseDetailsActivity.this.finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Stored channel code; it is passed to bank, address and subbranch queries and may be
        // replaced in showInvoice or fetchChannelCode.
        channelCode = PrefsStore.getString("channelCode");
        // Starts the presenter load; showInvoice is the view callback that continues start-up with
        // a channel code.
        presenter.loadResponseData();

    }

    /**
     * 绑定身份证 OCR 识别弹窗布局的所有控件和事件监听
     */
    public final void bindIdCardOcrView(Window window, OcrCardModel model, AlertDialog dialog) {
        // Type 0 gets the name and number dialog; any other ID type, here type 1, gets the
        // validity-date dialog.
        if (pendingPicType == 0) {

            //身份证正面

            // 关闭按钮
            ImageView btnClose = window.findViewById(R.id.iv_close);
            // 姓名输入框
            EditText etName = window.findViewById(R.id.name);
            // 身份证号输入框
            EditText etCardNum = window.findViewById(R.id.etIdentity);
            // 确定按钮
            TextView btnConfirm = window.findViewById(R.id.btnSure);

            // 预填充 OCR 识别结果
            etName.setText(model.getName());
            // Both fields are editable, so the user can correct OCR mistakes before confirming.
            etCardNum.setText(model.getCardNum());

            /** 关闭按钮：关闭弹窗 */
            btnClose.setOnClickListener(view -> dialog.dismiss());

            /** 确定按钮：更新 UI 显示并关闭弹窗 */
            btnConfirm.setOnClickListener(view -> onIdCardConfirm(etName, etCardNum, dialog, view));
        } else {
            // 身份证反面（有效期）
            // 关闭按钮
            ImageView btnClose = window.findViewById(R.id.iv_close);
            // 开始日期文本框（点击触发日期选择器）
            TextView startDateText = window.findViewById(R.id.cardBegin);
            // 结束日期文本框（点击触发日期选择器）
            TextView endDateText = window.findViewById(R.id.cardEnd);
            // 确定按钮
            TextView btnConfirm = window.findViewById(R.id.btnSure);

            // 从 OCR 模型中提取有效期（yyyyMMdd 格式 → yyyy-MM-dd）
            String rawStartDate = model.getIssuingDate();
            String rawEndDate = model.getExpiryDate();
            // OCR dates of length 8 are read as yyyyMMdd and reformatted, for example "20200115"
            // becomes "2020-01-15"; text of any other length is shown unchanged.
            if (rawStartDate.length() == 8) {
                rawStartDate = rawStartDate.substring(0, 4) + "-" + rawStartDate.substring(4, 6) + "-" + rawStartDate.substring(6, 8);
            }
            // Same reformatting for the end date, so a long-term text such as 长期 passes through
            // untouched.
            if (rawEndDate.length() == 8) {
                rawEndDate = rawEndDate.substring(0, 4) + "-" + rawEndDate.substring(4, 6) + "-" + rawEndDate.substring(6, 8);
            }

            // 预填充日期
            startDateText.setText(rawStartDate);
            endDateText.setText(rawEndDate);

            /** 关闭按钮：关闭弹窗 */
            btnClose.setOnClickListener(view -> dismissDateDialog(dialog, view));

            /** 开始日期点击：从 TextView 文本中解析当前日期并弹出日期选择器 */
            startDateText.setOnClickListener(view -> onStartDateClick(startDateText, view));

            /** 结束日期点击：从 TextView 文本中解析当前日期并弹出日期选择器 */
            endDateText.setOnClickListener(view -> onEndDateClick(endDateText, view));

            /** 确定按钮：校验日期选择后更新 UI 显示并关闭弹窗 */
            btnConfirm.setOnClickListener(view -> onValidityConfirm(startDateText, endDateText, dialog, view));

        }

    }

    /**
     * 绑定银行卡 OCR 识别弹窗布局的所有控件和事件监听
     */
    public final void bindBankCardOcrView(Window window, OcrCardModel model, AlertDialog dialog) {
        // 关闭按钮
        ImageView btnClose = window.findViewById(R.id.iv_close);
        // 开户银行输入框
        EditText etBankName = window.findViewById(R.id.name);
        // 银行卡号输入框
        EditText etCardNum = window.findViewById(R.id.etIdentity);
        // 确定按钮
        TextView btnConfirm = window.findViewById(R.id.btnSure);

        // 预填充 OCR 识别结果
        etBankName.setText(model.getCardName());
        // Spaces are removed from the OCR card number before it is shown.
        etCardNum.setText(model.getCardNum().replaceAll(" ", ""));

        // ==================== 关闭按钮 ====================
        btnClose.setOnClickListener(view -> dismissBankDialog(dialog, view));

        // ==================== 确定按钮 ====================
        btnConfirm.setOnClickListener(view -> onBankAccountConfirm(etBankName, etCardNum, dialog, view));

    }


    /**
     * 渲染选择银行选择器
     *
     * @param title 选择器标题
     * @param list  银行列表
     */
    public final void showBankPicker(String title, List<BankModel> list) {
        // While a picker is open, a new result only refreshes its list, which is how search
        // results reach the open dialog.
        if (bankPicker != null) {
            bankPicker.setBanks(list);
            //再次调用将不执行以下渲染步骤
            return;
        }
        // Built only when no picker is open; onSelect and cancel clear the field so the next
        // result builds a fresh one.
        bankPicker = new BankPickerDialog2(ReviseDetailsActivity.this, title, list);
        bankPicker.setOnBtnOnClickListener(new BankPickerDialog2.OnBankPickListener() {
            @Override
            public void onSearch(String keyWord) {
                // The keyword is kept so that showBanks can tell an empty search apart from an
                // empty full list.
                bankName = keyWord;
                presenter.loadBankList(keyWord, channelCode);
            }

            @Override
            public void onSelect(String name) {
                //置空关键字
                bankName = "";
                // Clearing the keyword first means the next bank tap loads the full list again.
                tv_settleBankName.setText(name);
                // Dropping the reference makes the next bank list open a new picker instead of
                // updating a closed one.
                bankPicker = null;
            }

            @Override
            public void cancel() {
                bankPicker = null;
            }
        });
        bankPicker.showDialog();
    }

    /**
     * 结算账户类型选择器视图绑定
     */
    private void setupAccountTypeView(View view) {
        // Binds the title and buttons of the custom picker layout passed to the builder in
        // showAccountTypeDialog.
        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvConfirm = view.findViewById(R.id.tv_send);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvTitle.setText("结算账户类型");
        // 确定按钮：提交选择并关闭选择器
        tvConfirm.setOnClickListener(this::onAccountTypeConfirm);

        // 取消按钮：关闭选择器
        tvCancel.setOnClickListener(v -> {
            // Closes the picker without reporting a selection.
            dismissAccountTypePicker(v);
        });
    }

    /**
     * 渲染选择支行选择器
     *
     * @param title 选择器标题
     * @param list  支行列表
     */
    public final void showSubbranchPicker(String title, List<BankInfoModel> list) {
        // Same reuse rule as the bank picker: an open picker only swaps its list.
        if (subbranchPicker != null) {
            subbranchPicker.setBanks(list);
            //再次调用将不执行以下渲染步骤
            return;
        }
        subbranchPicker = new BankPickerDialog(ReviseDetailsActivity.this, title, list);
        subbranchPicker.setOnBtnOnClickListener(new BankPickerDialog.BankCallback() {

            @Override
            public void onSearch(String keyWord) {
                // The keyword feeds saveBankInfo, which adds it to the query as the subbranch
                // name.
                settleSubbranchName = keyWord;
                //按关键字重新查询支行
                saveBankInfo();
            }

            @Override
            public void onSelect(String bankName, String bankID) {
                // The keyword is cleared so the next query lists every subbranch; the selected id
                // is kept as the subbranch code for submit.
                settleSubbranchName = "";
                //支行编号
                settleSubbranchCode = bankID;
                // The displayed name is what submit sends as settleSubbranch.
                tv_settleSubbranch.setText(bankName);
                subbranchPicker = null;
            }

            @Override
            public void cancel() {
                subbranchPicker = null;
            }
        });
        subbranchPicker.show();
    }

    @Override
    public void showHeader(String msg) {
        // Success callback for the form: toasts and closes the screen.
        ToastUtils2.showToast("提交成功", ToastUtils2.ToastType.POINT);
        finish();
    }

    @Override
    public void showInvoice(String channelCode) {
        // Any non-empty stored channel code is replaced by the one delivered here before
        // loadChannelInfo runs.
        LogUtils.debug("渠道:" + channelCode);
        this.channelCode = channelCode;
        loadChannelInfo();

    }

    /**
     * 根据商户资料更新结算账户信息
     */
    public final void fillSettleInfo() {
        // Requires a merchant record whose licence and settle info are present.
        merchantType = informationModel.getLicenseInfoVO().getMerchantType();
        // 商户类型为 1 时不可修改账户类型
        ly_accountType.setEnabled(merchantType != 1);
        // The stored account type decides which rows are shown; a value other than 1, 2 or 3
        // leaves the layout untouched.
        accountType = informationModel.getSettleInfoVO().getAccountType();
        // Type 1 shows the card picture row and the account name, filled with the legal person's
        // ID name.
        if (accountType == 1) {
            tv_accountType.setText("法人对私");
            rl_bankpic.setVisibility(View.VISIBLE);
            rl_xukezheng.setVisibility(View.GONE);
            ly_idcard.setVisibility(View.GONE);
            ly_kaihumingxi.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
            tv_tihuanming.setText("开户姓名");
            //带出法人姓名
            tv_settleName.setText(informationModel.getLegalPersonInfoVO().getIdcardName());
        } else if (accountType == 2) {
            // Type 2 hides the account name row and shows the ID pictures and holder details
            // instead.
            tv_accountType.setText("非法人对私");
            rl_bankpic.setVisibility(View.GONE);
            rl_xukezheng.setVisibility(View.GONE);
            ly_idcard.setVisibility(View.VISIBLE);
            ly_kaihumingxi.setVisibility(View.VISIBLE);
            rl_name.setVisibility(View.GONE);
        } else if (accountType == 3) {
            // Type 3 shows the licence row and fills the account name from the settle info.
            tv_accountType.setText("法人对公");
            rl_bankpic.setVisibility(View.GONE);
            rl_xukezheng.setVisibility(View.VISIBLE);
            ly_idcard.setVisibility(View.GONE);
            ly_kaihumingxi.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
            tv_tihuanming.setText("结算账号名");
            tv_settleName.setText(informationModel.getSettleInfoVO().getSettleName());
        }
    }

    /**
     * 加载渠道和结算信息
     */
    public final void loadChannelInfo() {
        // fetchChannelCode runs asynchronously and does not block the lines below.
        if (TextUtils.isEmpty(channelCode)) {
            fetchChannelCode();
        }
        // With no record yet, the presenter loads it and showInformation fills the screen;
        // otherwise the record from the intent is used at once.
        if (informationModel == null) {
            presenter.loadInformation();
        } else {
            fillSettleInfo();
        }
    }

    public void fetchChannelCode() {
        // Loads the settlement details to read the channel code; loading is shown on subscribe and
        // hidden on finish.
        ApiService.getIncomeUpdateDetails().compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils2.showToast(errorMsg, ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onNext(Object data) {
                LogUtils.debug("data=" + data);
                // The response object is turned back into JSON and parsed into the typed model,
                // since onNext receives a plain Object.
                GIncomeUpdataDetailsModel gSettleInformationModel = JSON.parseObject(JSON.toJSONString(data), GIncomeUpdataDetailsModel.class);
                // Without details the screen cannot continue, so it toasts and closes.
                if (gSettleInformationModel == null) {
                    ToastUtils2.showToast("获取渠道信息失败，请稍后再次尝试！", ToastUtils2.ToastType.POINT);
                    finish();
                    return;
                }
                channelCode = gSettleInformationModel.getChannelCode();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Loading text shown until onFinish hides it.
                showLoading("加载中...");

            }
        });
    }

    /**
     * 显示 OCR 识别结果确认弹窗，根据上传类型加载不同样式（身份证/银行卡）
     */
    public final void showOcrResultDialog(OcrCardModel model) {
        // The dialog cannot be cancelled by back or outside taps; only the close and confirm
        // buttons dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show comes before setContentView because AlertDialog installs its own content when first
        // shown, which would replace a layout set earlier.
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // 根据结果类型加载不同布局
            if (pendingPicType == -1 || pendingPicType == 2) {
                // Layout per slot: bank cards (-1, 2) share one layout, type 0 has the name/number
                // layout, and any other type the validity layout.
                window.setContentView(2131558565);
            } else if (pendingPicType == 0) {
                window.setContentView(2131558567);
            } else {
                window.setContentView(2131558568);
            }
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131951897);
            // A transparent background lets the custom layout draw its own shape.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Clearing this flag lets the EditTexts inside the dialog bring up the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 92 percent of the screen; if getScreenWidth returns 1080, the width is
            // (int)(1080 * 0.92) = 993.
            params.width = (int) (FileUtils.getScreenWidth(context) * 0.92f);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // Binding must follow setContentView, since the views are looked up in the window.
            if (pendingPicType == -1 || pendingPicType == 2) {
                bindBankCardOcrView(window, model, dialog);
            } else {
                bindIdCardOcrView(window, model, dialog);
            }
        }
    }

    /**
     * 确认提示弹窗
     */
    public final void showTipDialog(String tip) {
        // An earlier tip dialog is closed before a new one is shown.
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        // Both button handlers are empty, so the dialog only informs; the cancel button reads
        // 我知道了.
        tipDialog = new ConfirmDialog2(context, "", tip, true, true);
        tipDialog.setMessageGravity(Gravity.CENTER);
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
     * 报错
     *
     * @param error 错误信息
     */
    @Override
    public void getError(String error) {
        // The marker "inputBankCard" means bank-card OCR failed; every other error text is shown
        // as a toast.
        if (error.equals("inputBankCard")) {
            // 银行卡识别失败，回退到手动输入模式
            tv_settleBankcardNum.clearFocus();
            //银行卡图片识别失败时，两种对私账号都改为手动输入
            if (pendingPicType == -1 || pendingPicType == 2) {
                // Both private-account auto flags drop to false, so the card number field becomes
                // editable whichever private type is later chosen.
                isCorpBankCardAuto = false;
                isPersonalBankCardAuto = false;
            }
            // The upload itself succeeded, so refreshBankCardPics still stores the picture URL for
            // the card slots.
            showTipDialog("OCR识别失败，请手动输入！");
            // 更新图片展示 UI
            refreshBankCardPics();
            // Opens the card number field for typing and adds the keyboard, text and focus
            // listeners.
            setupBankCardInput();
            return;
        }
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    /**
     * 根据图片类型更新对应的图片展示和地址
     */
    public final void refreshBankCardPics() {
        // Types -1 and 2 store the same URL and picture in both bank-card slots, so it counts for
        // account type 1 and for type 2.
        if ((pendingPicType == -1 || pendingPicType == 2)) {
            againBankCard.setVisibility(View.VISIBLE);
            bankCardFrontPicUrl = currentPicUrl;
            GlideUtils.loadImageFromActivity(context, uploadObjectKey, img_settleBankcardFrontPic);
            againPhoto_3.setVisibility(View.VISIBLE);
            bankCardSecondPicUrl = currentPicUrl;
            GlideUtils.loadImageFromActivity(context, uploadObjectKey, bankCard2);
        } else {
            // ID sides store their URL only when the dialog for that side is confirmed.
            if (pendingPicType == 0) {
                againPhoto_1.setVisibility(View.VISIBLE);
                idcardFrontPicUrl = currentPicUrl;
                // ID pictures use the Direct Glide call, bank cards the plain one; both read the
                // local file in uploadObjectKey.
                GlideUtils.loadImageFromActivityDirect(context, uploadObjectKey, cardPositiveImg);
                //身份证正面

            } else if (pendingPicType == 1) {
                againPhoto_2.setVisibility(View.VISIBLE);
                idcardBackPicUrl = currentPicUrl;
                GlideUtils.loadImageFromActivityDirect(context, uploadObjectKey, cardReverseImg);
                //身份证背面
            }

        }

    }

    /**
     * 弹出结算账户类型选择器
     */
    public final void showAccountTypeDialog() {
        // Options are rebuilt on every opening, so the list never holds duplicates.
        accountTypeOptions.clear();
        if (accountTypeDialog != null) {
            accountTypeDialog.dismiss();
        }
        // onAccountTypeSelected receives the chosen wheel index; the custom layout is bound in
        // setupAccountTypeView.
        accountTypeDialog = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, this::onAccountTypeSelected)
                .setItemVisibleCount(4)
                .setSelectOptions(0)
                .setCyclic(false, false, false)
                .setBgColor(getResources().getColor(2131100455))
                .setTextColorCenter(getResources().getColor(2131099726))
                .setLineSpacingMultiplier(2.5f)
                .setTextColorOut(getResources().getColor(2131099872))
                .setLayoutRes(2131558791, view -> this.setupAccountTypeView(view))
                .build();
        // The picker is stretched to full width at the bottom of the screen, with a light dim.
        Dialog dialog = accountTypeDialog.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            accountTypeDialog.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(2131952716);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }
        // Order matters: indexes 0, 1 and 2 map to account types 1, 2 and 3 through the label
        // comparison in onAccountTypeSelected.
        accountTypeOptions.add("法人对私");
        accountTypeOptions.add("非法人对私");
        accountTypeOptions.add("法人对公");
        accountTypeDialog.setPicker(accountTypeOptions);
        accountTypeDialog.show();
    }

    /**
     * 关闭账户类型选择器（视图绑定中的取消按钮）
     */
    private void dismissAccountTypePicker(View v) {
        // Requires showAccountTypeDialog to have built the picker.
        accountTypeDialog.dismiss();
    }

    /**
     * 账户类型选择器确认按钮
     */
    private void onAccountTypeConfirm(View v) {
        // returnData passes the wheel position to the listener given to the builder,
        // onAccountTypeSelected, before the picker closes.
        accountTypeDialog.returnData();
        accountTypeDialog.dismiss();
    }

    /**
     * Applies a chosen account type by comparing the option label, not the index. The card number
     * field is editable only when the number for that type is not from OCR; for example, after
     * getError cleared isCorpBankCardAuto, choosing 法人对私 shows 请输入开户账号 and allows typing.
     */
    private void onAccountTypeSelected(int options1, int options2, int options3, View v) {
        //根据所选开户类型，按账号是否为自动识别设置输入框
        if (accountTypeOptions.get(options1).equals("法人对私")) {
            // A true auto flag locks the field and shows the auto-recognition hint.
            tv_settleBankcardNum.setHint(isCorpBankCardAuto ? "自动识别" : "请输入开户账号");
            tv_settleBankcardNum.setFocusable(!isCorpBankCardAuto);
            tv_settleBankcardNum.setFocusableInTouchMode(!isCorpBankCardAuto);
            tv_settleBankName.setHint("自动识别");
            accountType = 1;//法人对私

            tv_accountType.setText("法人对私");
            rl_bankpic.setVisibility(View.VISIBLE);
            rl_xukezheng.setVisibility(View.GONE);
            ly_idcard.setVisibility(View.GONE);
            ly_kaihumingxi.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
            tv_tihuanming.setText("开户姓名");
            //带出法人姓名
            tv_settleName.setText(informationModel.getLegalPersonInfoVO().getIdcardName());
        } else if (accountTypeOptions.get(options1).equals("非法人对私")) {
            tv_settleBankcardNum.setHint(isPersonalBankCardAuto ? "自动识别" : "请输入开户账号");
            tv_settleBankcardNum.setFocusable(!isPersonalBankCardAuto);
            tv_settleBankcardNum.setFocusableInTouchMode(!isPersonalBankCardAuto);
            tv_settleBankName.setHint("自动识别");
            accountType = 2;//非法人对私

            tv_accountType.setText("非法人对私");
            rl_bankpic.setVisibility(View.GONE);
            rl_xukezheng.setVisibility(View.GONE);
            ly_idcard.setVisibility(View.VISIBLE);
            ly_kaihumingxi.setVisibility(View.VISIBLE);
            rl_name.setVisibility(View.GONE);
        } else if (accountTypeOptions.get(options1).equals("法人对公")) {
            // Type 3 always allows typing the card number and asks for a hand-picked bank.
            tv_settleBankcardNum.setHint("请输入开户账号");
            tv_settleBankcardNum.setFocusable(true);
            tv_settleBankcardNum.setFocusableInTouchMode(true);
            // 开户银行需要手动选择
            tv_settleBankName.setHint("请选择开户银行");
            accountType = 3;//对公
            tv_accountType.setText("法人对公");
            rl_bankpic.setVisibility(View.GONE);
            rl_xukezheng.setVisibility(View.VISIBLE);
            ly_idcard.setVisibility(View.GONE);
            ly_kaihumingxi.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
            tv_tihuanming.setText("结算账号名");
            // The licence name is used only when licence info exists, otherwise the old name
            // stays.
            if (informationModel.getLicenseInfoVO() != null) {
                tv_settleName.setText(informationModel.getLicenseInfoVO().getLicenseName());
            }
        }
    }

    /**
     * 初始化银行卡输入框：开放手动输入、监听键盘收起和焦点变化
     */
    public final void setupBankCardInput() {
        // Listeners are added before the field is opened for typing.
        setupBankCardListeners();
        // The field is unlocked even when the auto flags are true; the listeners check the flags
        // themselves.
        tv_settleBankcardNum.setHint("请输入开户账号");
        tv_settleBankcardNum.setFocusable(true);
        tv_settleBankcardNum.setFocusableInTouchMode(true);

        /** 失去焦点时：校验输入的卡号 */
        tv_settleBankcardNum.setOnFocusChangeListener((view, hasFocus) -> onBankCardFocusChanged(view, hasFocus));
    }

    /**
     * 银行卡号输入框失去焦点时：验证输入的卡号
     */
    private void onBankCardFocusChanged(View view, boolean hasFocus) {
        // Validation runs only when focus is lost.
        LogUtils.debug("bb=" + hasFocus);
        if (!hasFocus) {
            // 法人对私账号为自动识别时不校验
            if (pendingPicType == -1 && isCorpBankCardAuto) {
                return;
            }
            // 非法人对私账号为自动识别时不校验
            if (pendingPicType == 2 && isPersonalBankCardAuto) {
                return;
            }
            // Runs for ID types and for bank-card types whose auto flag is false.
            validateBankCardNum();
        }
    }

    /**
     * 验证输入的银行卡号（失去焦点时触发校验）
     */
    public final void validateBankCardNum() {
        // Focus is cleared first, so the field leaves edit mode before the toast or the request.
        tv_settleBankcardNum.clearFocus();
        // Fewer than 16 characters is rejected locally; for example a 15-digit number gives a
        // toast and no request.
        if (tv_settleBankcardNum.getText().toString().length() < 16) {
            ToastUtils2.showToast("请输入正确的开户账号！", ToastUtils2.ToastType.POINT);
            return;
        }
        // The unchanged text, spaces included, is sent for verification.
        presenter.submitVerification(tv_settleBankcardNum.getText().toString());
    }

    @Override
    public void showInformation(InformationModel informationModel) {
        // The field is set even when null, so a later loadChannelInfo asks the presenter again.
        this.informationModel = informationModel;
        // A null record leaves the screen in its start layout.
        if (informationModel == null) {
            return;
        }
        fillSettleInfo();
    }

    /**
     * 设置银行卡输入框的监听：键盘收起与文本变化时的处理逻辑
     */
    public final void setupBankCardListeners() {
        // Hiding the keyboard clears focus on the card field, which fires the focus listener and
        // so the card number check.
        KeyboardHeightHelper.with(context).setKeyboardVisibilityListener(
                new KeyboardHeightHelper.KeyboardVisibilityListener() {

                    @Override
                    public void onKeyboardHidden() {
                        // 键盘收起时：账号非自动识别才清除焦点
                        if (pendingPicType == -1 && isCorpBankCardAuto) {
                            return;
                        }
                        if (pendingPicType == 2 && isPersonalBankCardAuto) {
                            return;
                        }
                        // Skipped while the current bank card's number comes from OCR.
                        tv_settleBankcardNum.clearFocus();
                    }

                    @Override
                    public void onKeyboardShown() {
                    }
                });
        // 文本变化时：账号非自动识别且键盘未显示，则切换键盘
        tv_settleBankcardNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 法人对私账号已自动识别
                if (pendingPicType == -1 && isCorpBankCardAuto) {
                    return;
                }
                // 非法人对私账号已自动识别
                if (pendingPicType == 2 && isPersonalBankCardAuto) {
                    return;
                }

                // 有输入且键盘未显示时，切换键盘
                if (s.length() > 0 && !KeyboardUtils.isKeyboardShowing(context)) {
                    LogUtils.debug("onTextChanged");
                    // The keyboard is toggled when text arrives while it is hidden, again only
                    // when the number is not from OCR.
                    KeyboardUtils keyboard = KeyboardUtils.getInstance(context);
                    keyboard.toggleKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * 银行搜索接口返回（展示银行选择器）
     *
     * @param banks 银行列表
     */
    @Override
    public void showBanks(List<BankModel> banks) {
        // An empty list with no keyword means the base list failed, so the user is asked to check
        // bank and region.
        if (banks.size() == 0 && TextUtils.isEmpty(bankName)) {
            ToastUtils2.showToast("请核对开户银行或者开户省市是否正确！", ToastUtils2.ToastType.POINT);
            return;
        }
        // An empty search result only toasts and leaves an open picker as it is.
        if (banks.size() == 0) {
            ToastUtils2.showToast("暂未搜索到银行数据！", ToastUtils2.ToastType.POINT);
        } else {
            showBankPicker("开户银行", banks);
        }
    }

    /**
     * 银行卡识别结果回调，预填充银行信息
     *
     * @param msg 识别结果 JSON
     */
    @Override
    public void showHint(String msg) {
        // Shows the re-upload button for the bank card and fills the bank name from the
        // recognition JSON.
        againBankCard.setVisibility(View.VISIBLE);
        // Only the bank name is taken from this result; the card number is set in
        // onBankAccountConfirm.
        GBankCard gBankCard = JSON.parseObject(msg, GBankCard.class);
        tv_settleBankName.setText(gBankCard.getBank());
    }

    @Override
    public int getLayoutId() {
        // Window and status bar settings are applied as a side effect of returning the layout id.
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return 2131558497;
    }

    /**
     * 按开户银行、省市（及支行关键字）查询支行列表
     */
    public final void saveBankInfo() {
        // Bank name and region text must be present, because the query uses both.
        if (TextUtils.isEmpty(tv_settleBankName.getText().toString())) {
            ToastUtils2.showToast("请先选择开户银行", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(tv_city.getText().toString())) {
            ToastUtils2.showToast("请先选择开户省市", ToastUtils2.ToastType.POINT);
            return;
        }
        // A fresh body is built each time, so a keyword left over from an earlier search is not
        // reused.
        postBankInfo = new PostBankInfoModel();
        postBankInfo.setBankName(tv_settleBankName.getText().toString());
        // The query sends province and city names, not their codes.
        postBankInfo.setCity(settleCityName);
        postBankInfo.setProvince(settleProvinceName);
        postBankInfo.setChannelCode(channelCode);
        // The subbranch keyword is added only when set; after a selection it is empty and the full
        // list comes back.
        if (!TextUtils.isEmpty(settleSubbranchName)) {
            postBankInfo.setSubbranchName(settleSubbranchName);
        }
        // The result reaches showBankInfos, which opens or refreshes the subbranch picker.
        presenter.loadBankInfo(JSON.toJSONString(postBankInfo));

    }

    /**
     * 支行搜索接口返回（展示支行选择器）
     *
     * @param banks 支行信息列表
     */
    @Override
    public void showBankInfos(List<BankInfoModel> banks) {
        // An empty list only toasts; a non-empty one opens or refreshes the subbranch picker.
        if (banks.size() == 0) {
            ToastUtils2.showToast("暂未搜索到支行数据！", ToastUtils2.ToastType.POINT);
        } else {
            if (banks.size() == 0 && TextUtils.isEmpty(settleSubbranchName)) {
                ToastUtils2.showToast("请核对开户银行或者开户省市是否正确！", ToastUtils2.ToastType.POINT);
                return;
            }
            showSubbranchPicker("开户支行", banks);
        }
    }

    @Override
    public void showAddresses(List<AddressModel> addresses) {
        // Any non-empty address list opens the province-city picker.
        if (addresses.size() == 0) {
            ToastUtils2.showToast("暂未获取到地址数据！", ToastUtils2.ToastType.POINT);
        } else {
            showAddressPicker("开户省市", addresses);
        }
    }

    /**
     * 日期点击：从 TextView 文本中解析日期并弹出日期选择器。
     */
    private void onEndDateClick(TextView endDateText, View view) {
        // End-date mode, so the text 长期 is accepted as a start value.
        setDatePicker((TextView) view, endDateText.getText().toString(), true);
    }

    /**
     * 日期选择回调：将选中的日期更新到对应的 TextView。
     *
     * @param isEndDate true=结束日期，false=开始日期
     */
    private void onDatePicked(boolean isEndDate, TextView dateText, Date date, View v) {
        // The picked date is formatted as yyyy-MM-dd and written both to the field and to the
        // dialog text.
        if (isEndDate) {
            validEndDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            dateText.setText(validEndDate);
        } else {
            validStartDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            dateText.setText(validStartDate);
        }
    }


    /**
     * 显示时间选择器
     *
     * @param targetTextView 目标日期TextView
     * @param dateStr        当前日期字符串
     * @param isLongTerm     false=开始日期,true=结束日期
     */
    @SuppressLint("NewApi")
    public final void setDatePicker(final TextView targetTextView, String dateStr, boolean isLongTerm) {
        // 选择器的初始日期
        Calendar calendar = Calendar.getInstance();
        // The wheel starts on the date already shown; if parsing fails, the exception is caught
        // and the calendar keeps today's date.
        try {
            if (isLongTerm) {
                if (dateStr.equals("长期")) {
                    // Calendar months start at 0, so month 1 is February and a long-term end date
                    // starts the wheel at 2099-02-01.
                    calendar.set(2099, 1, 1);
                } else {
                    // Splits "yyyy-MM-dd" and subtracts 1 from the month; for example "2030-05-20"
                    // becomes set(2030, 4, 20).
                    calendar.set(Integer.parseInt(dateStr.split("-")[0]),
                            Integer.parseInt(dateStr.split("-")[1]) - 1,
                            Integer.parseInt(dateStr.split("-")[2]));
                }
            } else {
                calendar.set(Integer.parseInt(dateStr.split("-")[0]),
                        Integer.parseInt(dateStr.split("-")[1]) - 1,
                        Integer.parseInt(dateStr.split("-")[2]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Year, month and day wheels only; the second callback writes 长期 through setLongTermDate,
        // and the long-term flag passed follows isLongTerm.
        new com.bigkoo.pickerview.builder.TimePickerBuilder(context,
                (date, v) -> onDatePicked(isLongTerm, targetTextView, date, v),
                () -> setLongTermDate(targetTextView))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongTermVisible(isLongTerm)
                .setContentTextSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();
    }

    /**
     * 选中长期
     */
    private void setLongTermDate(TextView dateText) {
        // Stores the text 长期 instead of a date.
        validEndDate = "长期";
        dateText.setText("长期");
    }


    /**
     * 弹出省市选择器
     *
     * @param position      弹窗标题文本
     * @param addressModels 地址列表
     */
    public final void showAddressPicker(String position, List<AddressModel> addressModels) {
        // The old picker is always closed and a new one built, unlike the bank pickers, which are
        // reused.
        if (addressPicker != null) {
            addressPicker.dismiss();
            addressPicker = null;
        }

        addressPicker = new AddressPickerDialog(ReviseDetailsActivity.this, position, addressModels);
        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressCallback() {
            @Override
            public void onConfirm(String province, String city, String provinceCode, String cityCode) {
                // Codes and names are kept for submit; the query in saveBankInfo uses only the
                // names.
                settleProvinceCode = provinceCode;
                settleCityCode = cityCode;
                settleProvinceName = province;
                settleCityName = city;
                // Shown as "province-city", for example 浙江省-杭州市.
                tv_city.setText(province + "-" + city);
                LogUtils.debug("????????????????????" + settleProvinceCode + "," + settleCityCode + ","
                        + settleProvinceName + "," + settleCityName);
            }


            @Override
            public void cancel() {

            }
        });
        addressPicker.show();
    }

    /**
     * 日期点击：从 TextView 文本中解析日期并弹出日期选择器。
     */
    private void onStartDateClick(TextView startDateText, View view) {
        // Start-date mode, so the text must parse as yyyy-MM-dd for the wheel to start on it.
        setDatePicker((TextView) view, startDateText.getText().toString(), false);
    }

    /**
     * 校验有效期后更新日期显示并关闭弹窗。
     */
    private void onValidityConfirm(TextView startDateText, TextView endDateText, AlertDialog dialog, View view) {
        // Both dates must be present; either may be a date or 长期 for the end date.
        if (TextUtils.isEmpty(startDateText.getText().toString())) {
            ToastUtils2.show(context, "请输入身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(endDateText.getText().toString())) {
            ToastUtils2.show(context, "请输入身份证有效期至！");
            return;
        }
        // Confirming stores the back-of-ID URL and picture through refreshBankCardPics.
        refreshBankCardPics();
        // The dialog texts, not the picker state, become the final dates shown on the screen.
        validStartDate = startDateText.getText().toString();
        validEndDate = endDateText.getText().toString();
        tv_youxiaoqi.setText(validStartDate);
        tv_youxiaoqiend.setText(validEndDate);
        dialog.dismiss();
    }

    /**
     * 关闭身份证有效期弹窗
     */
    public static void dismissDateDialog(AlertDialog dialog, View view) {
        // Closes the dialog without storing the picture URL, so the slot stays empty.
        dialog.dismiss();
    }

    /**
     * 校验身份证姓名和证件号后更新显示并关闭弹窗
     */
    private void onIdCardConfirm(EditText etName, EditText etCardNum, AlertDialog dialog, View view) {
        // 校验姓名
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils2.show(context, "请输入身份证姓名！");
            return;
        }
        // The trimmed name must have at least 2 characters.
        if (etName.getText().toString().trim().length() < 2) {
            ToastUtils2.show(context, "身份证姓名必须2-45位");
            return;
        }
        // 校验证件号
        if (TextUtils.isEmpty(etCardNum.getText().toString())) {
            ToastUtils2.show(context, "请输入身份证号！");
            return;
        }
        // Confirming stores the ID front URL and picture through refreshBankCardPics.
        refreshBankCardPics();
        // 更新 UI 显示
        tv_kaihuxingming.setText(etName.getText().toString());
        tv_zhengjianhao.setText(etCardNum.getText().toString());
        dialog.dismiss();
    }

    /**
     * 银行账户确认按钮
     */
    private void onBankAccountConfirm(EditText etBankName, EditText etCardNum, AlertDialog dialog, View view) {
        // Both the bank name and the card number must be present before anything is applied.
        if (TextUtils.isEmpty(etBankName.getText().toString())) {
            ToastUtils2.show(context, "请输入开户银行！");
            return;
        }
        if (TextUtils.isEmpty(etCardNum.getText().toString())) {
            ToastUtils2.show(context, "请输入开户账号！");
            return;
        }
        // Confirming stores the bank-card URL in both card slots through refreshBankCardPics.
        refreshBankCardPics();
        // 更新 UI 显示
        if (pendingPicType == -1 || pendingPicType == 2) {
            // The OCR number is locked in the field so it cannot be typed over.
            tv_settleBankcardNum.setFocusable(false);
            tv_settleBankcardNum.setFocusableInTouchMode(false);
            // Both auto flags turn true, so focus and keyboard listeners skip validation for
            // either private type.
            isCorpBankCardAuto = true;
            tv_settleBankcardNum.setText(etCardNum.getText().toString().replace(" ", ""));
            tv_settleBankcardNum.setSelection(tv_settleBankcardNum.getText().toString().length());
            tv_settleBankName.setText(etBankName.getText().toString());
            isPersonalBankCardAuto = true;
        }
        dialog.dismiss();
    }

    /**
     * 关闭银行账户 OCR 识别弹窗
     */
    public static void dismissBankDialog(AlertDialog dialog, View view) {
        // Closing without confirming keeps the card slots empty.
        dialog.dismiss();
    }

}
