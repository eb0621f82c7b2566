/*
 * Edits a settlement bank account for a merchant, starting from the BillingDetailsDTO passed in
 * the intent extra "dto" and ending with presenter.submitForm on a JSON changeSettleModel.
 * initData fills the form and picks one of three layouts by accountType (1, 2 or 3), and the
 * account type picker can switch layouts later. Each image slot runs the same chain: a click sets
 * the shared photoType, a camera or gallery pick sets uploadPath, submitUploadedImage asks the
 * presenter for OSS config, showOss uploads, and showUploadedPhoto stores the URL for that slot.
 * For photoType -1, 0, 1 and 2 it then sends the URL for OCR, whose result opens an editable
 * dialog that writes back into the form. photoType must therefore stay unchanged from the click
 * until the OCR dialog closes, because every later step reads it.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import app.contract.InvoiceView;
import app.dialog.AddressPickerDialog;
import app.dialog.BankPickerDialog;
import app.dialog.BankPickerDialog2;
import app.dialog.BottomDialog;
import app.dialog.BottomMenuDialog;
import app.dialog.PhotoDialog;
import app.inputs.ActionCallback;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.presenter.MerchantPresenter2;
import manager.ActivityStack;
import app.upload.OssUploader;
import app.upload.UploadListener;
import app.util.FileUtils;
import app.util.GlideUtils;
import util.LogUtils;
import app.util.PictureHelper;
import app.util.PrefsStore;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import app.util.WindowHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.model.BankModel;
import com.obvetor.hst.merchant.model.BillingDetailsDTO;
import com.obvetor.hst.merchant.model.GBankCard;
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：修改结算卡详情
 */
public class ReviseDetailsCarryActivity extends BaseActivity<InvoiceView, MerchantPresenter2> implements InvoiceView {


    @BindView(R.id.upload_accountopeningexampleAgain)
    public LinearLayout upload_accountopeningexampleAgain; //再次上传开户示例

    @BindView(R.id.tv_remake)
    public TextView tv_remake; //驳回原因

    @BindView(R.id.ly_accountType)
    public LinearLayout ly_accountType; //结算类型

    @BindView(R.id.tv_accountType)
    public TextView tv_accountType; //结算类型


    @BindView(R.id.ly_idcard)
    public LinearLayout ly_idcard; //身份证/证照ly

    @BindView(R.id.cardPositiveImg)
    public ImageView cardPositiveImg; //身份证正面图片

    @BindView(R.id.againPhoto_1)
    public LinearLayout againPhoto_1; //重新上传身份证正面

    @BindView(R.id.cardReverseImg)
    public ImageView cardReverseImg; //身份证反面图片

    @BindView(R.id.againPhoto_2)
    public LinearLayout againPhoto_2; //重新上传身份证反面

    @BindView(R.id.bankCard2)
    public ImageView bankCard2; //银行卡正面

    @BindView(R.id.againPhoto_3)
    public LinearLayout againPhoto_3; //重新上传银行卡正面

    @BindView(R.id.powerOfAttorneyImg)
    public ImageView powerOfAttorneyImg; //结算授权书

    @BindView(R.id.againPhoto_4)
    public LinearLayout againPhoto_4; //重新上传结算授权书
    @BindView(R.id.ly_kaihumingxi)
    public LinearLayout ly_kaihumingxi; //开户明细
    @BindView(R.id.tv_kaihuxingming)
    public TextView tv_kaihuxingming; //开户姓名
    @BindView(R.id.tv_zhengjianhao)
    public TextView tv_zhengjianhao; //证件号码
    @BindView(R.id.tv_youxiaoqi)
    public TextView tv_youxiaoqi; // 开始日期
    @BindView(R.id.tv_youxiaoqiend)
    public TextView tv_youxiaoqiend;// 结束日期

    @BindView(R.id.rl_name)
    public RelativeLayout rl_name;

    @BindView(R.id.rl_xukezheng)
    public RelativeLayout rl_xukezheng;

    @BindView(R.id.img_licensePic)
    public ImageView img_licensePic;
    @BindView(R.id.rl_bankpic)
    public LinearLayout rl_bankpic;
    @BindView(R.id.tv_tihuanming)
    public TextView tv_tihuanming;
    @BindView(R.id.tv_settleName)
    public TextView tv_settleName;

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    public PhotoDialog photoDialog; //图片预览弹窗

    /**
     * 结算进件信息
     */
    public int merchantType;//商户类型判断 小微商户不允许修改
    /**
     * Set from the DTO in initData and changed by onAccountTypeSelected. It decides which sections
     * are visible, which images submitSettleInfo requires, and which picture fields go into the
     * request.
     */
    public int accountType; //账户类型 1:法人对私, 2:非法人对私, 3:法人对公

    /**
     * Written by confirmValidity and the date picker callbacks. submitSettleInfo reads the dates
     * from tv_youxiaoqi and tv_youxiaoqiend, not from these fields.
     */
    public String validStartDate; //证件号有效期开始日期 yyyy-MM-dd
    public String validEndDate;   //证件号有效期结束日期 yyyy-MM-dd

    /**
     * The city and province names and codes start from the DTO and are replaced together by the
     * address picker. searchSubbranch uses the names, and submitSettleInfo sends both names and
     * codes.
     */
    public String cityName;
    public String cityCode;
    public String provinceCode;
    public String provinceName;
    /**
     * Only initData and the subbranch picker's onSelect write this code. Typing cannot change it,
     * so it stays paired with the name shown in tv_settleSubbranch.
     */
    public String subbranchCode; //支行代码

    /**
     * Read from PrefsStore in initView and overwritten whenever showInvoice is called. It is
     * passed to every bank, address and subbranch lookup.
     */
    public String channelCode;
    /**
     * 图片地址
     */
    public String idCardFrontUrl; //身份证正面照 (对私结算时，不能为空)
    /**
     * An empty URL means the slot has no picture. A click then starts an upload instead of a
     * preview, and submitSettleInfo blocks submission for account types that need the slot.
     */
    public String idCardBackUrl;  //身份证反面照 (对私结算时，不能为空)
    public String bankCardPicUrl; //对私充当银行卡正面照 (对私结算时，不能为空)
    public String bankCardFrontUrl; //银行卡正面照
    /**
     * For account type 3, initData loads this from the DTO's settle bankcard front picture, and
     * submitSettleInfo sends it back under the same setter.
     */
    public String licensePicUrl; //开户许可证 (对公结算时不能为空)
    public String authPicUrl; //结算授权书

    /**
     * 弹窗
     */
    public OptionsPickerView accountTypePicker; //账户类型选择器
    /**
     * Both search dialogs stay referenced while open, so later search results refresh the open
     * dialog through setBanks. They are nulled on select or cancel, so the next result creates a
     * new dialog.
     */
    public BankPickerDialog bankInfoPicker;//支行搜索
    public BankPickerDialog2 bankPicker;//开户银行搜索
    public BottomDialog imageChooser;//上传相册弹窗
    public BottomMenuDialog photoSourceDialog; //选择图片弹窗
    @BindView(R.id.tv_settleBankcardNum)
    public EditText tv_settleBankcardNum;//银行卡号
    @BindView(R.id.tv_settleBankMobile)
    public EditText tv_settleBankMobile;//银行开户手机
    @BindView(R.id.tv_settleBankName)
    public TextView tv_settleBankName;//开户银行
    @BindView(R.id.tv_city)
    public TextView tv_city;//开户省市
    @BindView(R.id.tv_settleSubbranch)
    public TextView tv_settleSubbranch;//开户支行
    @BindView(R.id.img_settleBankcardFrontPic)
    public ImageView img_settleBankcardFrontPic;//银行卡正面
    public List<String> accountTypeOptions = new ArrayList<>();//结算账户类型
    /**
     * Set by requestPhotoPermission and requestPermissionsThenPick before anything else happens.
     * The upload callback, the OCR request, the result dialog layout and confirmBankAccount all
     * read it afterward.
     */
    public int photoType = 0;//区分身份证上传还是结算卡(0:身份证正面，1：身份证背面，-1：银行卡正面，2：对私充当银行卡正面照，3:授权委托书，4：开户许可证（对公填写）)
    public AddressPickerDialog addressPicker; //地址选择器
    @BindView(R.id.againBankCard)
    public LinearLayout againBankCard;//重新上传银行卡正面
    @BindView(R.id.ly_tolyModify)
    public LinearLayout ly_tolyModify; //提交
    /**
     * Local file path of the last taken or picked picture. showOss uploads it, and
     * showUploadedPhoto displays it from disk while storing the remote URL in the slot field.
     */
    public String uploadPath; //照片地址
    public BillingDetailsDTO billingDetails; //结算卡信息
    /**
     * Rebuilt on every searchSubbranch call, so earlier keywords do not carry over except through
     * subbranchName.
     */
    public PostBankInfoModel postBankInfo;
    /**
     * Keyword typed in the open bank picker. It is cleared on select, and showBanks uses it to
     * choose between its two empty-result messages.
     */
    public String bankName;

    /**
     *  获取渠道编码
     */
    @Override
    public void showInvoice(String dto) {
        // Replaces the channelCode read from PrefsStore, so lookups made after this callback use
        // the value from the presenter.
        LogUtils.info("渠道:"+dto);
        channelCode = dto;
    }

    @Override
    public void showInformation(InformationModel data) {

    }

    @Override
    public void showHeader(String success) {
        // On success, posts the "finishRevise" event before finishing the activities held by
        // ActivityStack, which includes this one from initView.
        com.obvetor.hst.merchant.utils.ToastUtils2.showToast("提交成功", com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT);
        EventBus.getDefault().post("finishRevise");
        ActivityStack.finishAll();
    }




    /**
     * 默认点击事件
     *
     * @param view
     */
    @OnClick({R.id.ly_accountType, R.id.img_licensePic, R.id.cardPositiveImg, R.id.cardReverseImg, R.id.bankCard2, R.id.img_settleBankcardFrontPic, R.id.powerOfAttorneyImg, R.id.tv_settleBankName, R.id.tv_city, R.id.tv_settleSubbranch, R.id.ly_tolyModify, R.id.upload_accountopeningexampleAgain
            , R.id.againBankCard, R.id.againPhoto_1, R.id.againPhoto_2, R.id.againPhoto_3, R.id.againPhoto_4})
    public void OnClick(View view) {
        // Image tiles preview an existing URL and upload only when the slot is empty, while the
        // "again" buttons always upload. Slots 3 and 4 go through the plain camera/gallery menu;
        // the others go through the chooser that shows a sample picture.
        switch (view.getId()) {
            case R.id.ly_accountType: //结算类型
                showAccountTypePicker();
                break;
            case R.id.cardPositiveImg: //身份证正面
                if (!TextUtils.isEmpty(idCardFrontUrl)) {
                    showImagePreview(idCardFrontUrl);
                } else {
                    requestPhotoPermission(0);
                }
                break;
            case R.id.cardReverseImg: //身份证反面
                if (!TextUtils.isEmpty(idCardBackUrl)) {
                    showImagePreview(idCardBackUrl);
                } else {
                    requestPhotoPermission(1);
                }
                break;
            case R.id.bankCard2: //银行卡正面：对私充当银行卡【对私填写】
                if (!TextUtils.isEmpty(bankCardPicUrl)) {
                    showImagePreview(bankCardPicUrl);
                } else {
                    requestPhotoPermission(2);
                }
                break;
            case R.id.powerOfAttorneyImg: //授权委托书/结算授权书【对私填写】
                if (!TextUtils.isEmpty(authPicUrl)) {
                    showImagePreview(authPicUrl);
                } else {
                    requestPermissionsThenPick(3);
                }
                break;
            case R.id.img_licensePic: //开户许可证【对公填写】
                if (!TextUtils.isEmpty(licensePicUrl)) {
                    showImagePreview(licensePicUrl);
                } else {
                    requestPermissionsThenPick(4);
                }
                break;
            case R.id.img_settleBankcardFrontPic: //银行卡正面
                if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                    showImagePreview(bankCardFrontUrl);
                } else {
                    requestPhotoPermission(-1);
                }
                break;
            case R.id.tv_settleBankName://开户银行
                // Bank selection is open only for account type 3. For types 1 and 2 the bank name
                // comes from the DTO or from bank card OCR, and the click is ignored.
                if (accountType != 3) {
                    return;
                }
                // bankName holds the last picker keyword, or is empty after a selection, so
                // reopening starts from that keyword.
                presenter.loadBankList(bankName, channelCode);
                break;
            case R.id.tv_city: // 开户城市
                // The result comes back through showAddresses, which opens the province/city
                // picker.
                presenter.loadAddresses(channelCode, 2);
                break;
            case R.id.tv_settleSubbranch://开户支行
                searchSubbranch();
                break;
            case R.id.ly_tolyModify: //提交
                submitSettleInfo();
                break;
            case R.id.upload_accountopeningexampleAgain: //再次上传开户示例
                requestPermissionsThenPick(4);
                break;
            case R.id.againBankCard: //重新上传银行卡正面
                requestPhotoPermission(-1);
                break;
            case R.id.againPhoto_1: //重新上传身份证正面
                requestPhotoPermission(0);
                break;
            case R.id.againPhoto_2: //重新上传身份证反面
                requestPhotoPermission(1);
                break;
            case R.id.againPhoto_3: //重新上传银行卡正面
                requestPhotoPermission(2);
                break;
            case R.id.againPhoto_4: //重新上传结算授权书
                requestPermissionsThenPick(3);
                break;
        }
    }

    /**
     * 创建presenter
     *
     * @return
     */
    @Override
    public MerchantPresenter2 createPresenter() {
        return new MerchantPresenter2();
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // Registers this activity in ActivityStack, the same stack that showHeader finishes after
        // a successful submit.
        ActivityStack.push(this);
        // initData dereferences billingDetails with no null check, so this screen needs the "dto"
        // extra to be present.
        billingDetails = (BillingDetailsDTO) getIntent().getSerializableExtra("dto");
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502); //设置左图片
        titlebarView.setBackgroundResource(2131100460); //设置背景颜色
        titlebarView.setTitleColor(getResources().getColor(2131100452)); //设置标题颜色
        titlebarView.setTitle("修改结算卡详情"); //设置标题

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {//左边点击事件
                finish();
            }

            @Override
            public void rightClick() {//右边点击事件

            }
        });
        // Default channel before the presenter reports one through showInvoice.
        channelCode = PrefsStore.getString("channelCode");
        /**
         *  获取基础配置信息
         */
        presenter.loadResponseData();
    }

    @Override
    public void initData() {
        /*小微商户不允许修改结算卡信息*/
        merchantType = billingDetails.getMerchantType();
        // Only merchantType 1 locks the account type row. Every other value leaves it clickable.
        ly_accountType.setEnabled(merchantType == 1 ? false : true);

        tv_remake.setText("驳回原因：" + billingDetails.getRemark());
        //结算信息-结算类型
        accountType = billingDetails.getAccountType();
        // 1:法人对私, 2:非法人对私, 3:法人对公
        if (accountType == 1) {
            tv_accountType.setText("法人对私");
            rl_bankpic.setVisibility(View.VISIBLE);
            rl_xukezheng.setVisibility(View.GONE);
            ly_idcard.setVisibility(View.GONE);
            ly_kaihumingxi.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
            tv_tihuanming.setText("开户姓名");
            tv_settleName.setText(billingDetails.getIdcardName());
            // The type 1 bank card picture is both displayed and stored, so submitting without
            // re-uploading still passes the image check.
            GlideUtils.loadImageFromActivity(ReviseDetailsCarryActivity.this, billingDetails.getSettleBankcardFrontPic(), img_settleBankcardFrontPic); //银行卡正面
            bankCardFrontUrl = billingDetails.getSettleBankcardFrontPic();
        } else if (accountType == 2) {
            tv_accountType.setText("非法人对私");
            rl_bankpic.setVisibility(View.GONE);
            rl_xukezheng.setVisibility(View.GONE);
            ly_idcard.setVisibility(View.VISIBLE);
            ly_kaihumingxi.setVisibility(View.VISIBLE);
            rl_name.setVisibility(View.GONE);
            GlideUtils.loadImageFromActivity(ReviseDetailsCarryActivity.this, billingDetails.getSettleIdcardFrontPic(), cardPositiveImg); //身份证正面
            GlideUtils.loadImageFromActivity(ReviseDetailsCarryActivity.this, billingDetails.getSettleIdcardBackPic(), cardReverseImg); //身份证反面
            GlideUtils.loadImageFromActivity(ReviseDetailsCarryActivity.this, billingDetails.getSettleBankcardFrontPic(), bankCard2); //充当结算卡
            GlideUtils.loadImageFromActivity(ReviseDetailsCarryActivity.this, billingDetails.getSettleAuthPic(), powerOfAttorneyImg); //结算授权书
            tv_kaihuxingming.setText(billingDetails.getSettleName()); //开户名
            tv_zhengjianhao.setText(billingDetails.getSettleIdcardNum()); //证件号码
            tv_youxiaoqi.setText(billingDetails.getSettleIdcardStartDate()); //开始时间
            tv_youxiaoqiend.setText(billingDetails.getSettleIdcardEndDate()); //结束时间
            // All four type 2 URLs are copied from the DTO, so submitSettleInfo's checks pass
            // unless the user replaces a picture.
            idCardFrontUrl = billingDetails.getSettleIdcardFrontPic();
            idCardBackUrl = billingDetails.getSettleIdcardBackPic();
            bankCardPicUrl = billingDetails.getSettleBankcardFrontPic();
            authPicUrl = billingDetails.getSettleAuthPic();
        } else if (accountType == 3) {
            tv_accountType.setText("法人对公");
            rl_bankpic.setVisibility(View.GONE);
            rl_xukezheng.setVisibility(View.VISIBLE);
            ly_idcard.setVisibility(View.GONE);
            ly_kaihumingxi.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
            tv_tihuanming.setText("结算账号名");
            tv_settleName.setText(billingDetails.getLicenseName()); //提还名称
            // For type 3 the DTO's bank card front picture is shown in the licence slot and stored
            // as licensePicUrl.
            GlideUtils.loadImageFromActivity(ReviseDetailsCarryActivity.this, billingDetails.getSettleBankcardFrontPic(), img_licensePic); //开户许可证
            licensePicUrl = billingDetails.getSettleBankcardFrontPic();
        }
        //结算信息-账户号码
        tv_settleBankcardNum.setText(billingDetails.getSettleBankcardNum().replace(" ", ""));
        tv_settleBankcardNum.setSelection(tv_settleBankcardNum.getText().toString().length());
        //结算信息-开户手机号
        tv_settleBankMobile.setText(billingDetails.getSettleBankMobile());
        //结算信息-开户银行
        tv_settleBankName.setText(billingDetails.getSettleBankName());
        //结算银行信息-结算分行城市
        tv_city.setText(billingDetails.getSettleProvinceName() + "-" + billingDetails.getSettleCityName()); //开户城市
        provinceCode = billingDetails.getSettleProvinceCode();
        cityCode = billingDetails.getSettleCityCode();
        provinceName = billingDetails.getSettleProvinceName();
        cityName = billingDetails.getSettleCityName();
        //结算银行信息-结算支行信息-支行名称
        tv_settleSubbranch.setText(billingDetails.getSettleSubbranch()); //开户支行
        subbranchCode = billingDetails.getSettleSubbranchCode();
    }

    /**
     * 选择相册搜索逻辑代码
     *
     * @param type 照片类型
     */
    public final void requestPhotoPermission(int type) {
        // Stored before the permission prompt, because the result dialog and the upload callback
        // read photoType later, not this parameter.
        photoType = type;
        PermissionHelper.requestPermissions(ReviseDetailsCarryActivity.this, new ActionCallback() {
            @Override
            public void onFirst() {
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                // Only the sample picture in the chooser differs. Types -1 and 2 both show the
                // bank card sample, 0 the portrait side, and 1 the emblem side.
                if (type == -1) {
                    showImageChooser("银行卡正面", 2131689551); //打开上传相册
                } else if (type == 0) {
                    showImageChooser("身份证人像面示例", 2131689553); //打开上传相册
                } else if (type == 1) {
                    showImageChooser("身份证国徽面示例", 2131689554); //打开上传相册
                } else {
                    showImageChooser("银行卡正面", 2131689551); //打开上传相册
                }
            }

            @Override
            public void onThird() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * (外部)选择相册上传逻辑代码
     */
    public final void requestPermissionsThenPick(int type) {
        // Used for slots 3 and 4, which need no OCR, so it opens the plain source menu without a
        // sample picture.
        photoType = type;
        PermissionHelper.requestPermissions(ReviseDetailsCarryActivity.this, new ActionCallback() {
            @Override
            public void onFirst() {
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                showPhotoSourcePicker();
            }

            @Override
            public void onThird() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void showOss(OssBean model) {
        // A new uploader is built on every call from the credentials and token in the OssBean.
        // initClient must run before upload.
        OssUploader ossUtil = new OssUploader(this, model.getBucketName(), model.getEndpoint(), model.getAccessKeyId(), model.getAccessKeySecret(),
                model.getSecurityToken());
        ossUtil.initClient();
        // Uploads whatever uploadPath holds now, so it must not change between submitUploadedImage
        // and this callback.
        ossUtil.upload(uploadPath, new UploadListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                LogUtils.info("上传阿里云成功:" + url.split("\\?")[0]);
                // Splitting on "?" drops the query string, so "a/b.jpg?x=1&y=2" is stored as
                // "a/b.jpg".
                String mUrl = url.split("\\?")[0];
                // Both the success and failure paths switch to the UI thread before touching
                // views.
                onPhotoUploaded(mUrl);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.error("上传阿里云失败clientExcepion:" + (clientException == null ? null : clientException.getMessage()) + ",serviceException:" + serviceException);
                runOnUiThread(() -> com.obvetor.hst.merchant.utils.ToastUtils2.showToast("上传失败", com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT));
            }
        });
    }

    @Override
    public void showAddresses(List<AddressModel> addressModels) {

        // An empty list stops here with a toast, so the address picker never opens without
        // options.
        if (addressModels.size() == 0) {
            com.obvetor.hst.merchant.utils.ToastUtils2.showToast("暂未获取到地址数据！", com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT);
            return;
        }

        showAddressPicker("开户省市", addressModels);
    }

    @Override
    public void showBanks(List<BankModel> bankModels) {
        // The empty-result message depends on whether a keyword was typed. With no keyword the
        // user is asked to check bank and city; with one the toast says nothing was found.
        if (bankModels.size() == 0 && TextUtils.isEmpty(bankName)) {
            com.obvetor.hst.merchant.utils.ToastUtils2.showToast("请核对开户银行或者开户省市是否正确！", com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT);
            return;
        }
        if (bankModels.size() == 0) {
            com.obvetor.hst.merchant.utils.ToastUtils2.showToast("暂未搜索到银行数据！", com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT);
            return;
        }
        // If the bank picker is already open, this refreshes its list instead of opening a second
        // dialog.
        showBankPicker("开户银行", bankModels);
    }

    @Override
    public void showBankInfos(List<BankInfoModel> bankInfoModels) {
        // An empty subbranch result only shows a toast and leaves any open subbranch picker as it
        // was.
        if (bankInfoModels.size() == 0) {
            com.obvetor.hst.merchant.utils.ToastUtils2.showToast("暂未搜索到支行数据！", com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT);
            return;
        }

        if (bankInfoModels.size() == 0 && TextUtils.isEmpty(subbranchName)) {
            com.obvetor.hst.merchant.utils.ToastUtils2.showToast("请核对开户银行或者开户省市是否正确！", com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT);
            return;
        }
        showSubbranchPicker("开户支行", bankInfoModels);
    }

    @Override
    public void showMessage(String message) {
        showTips(message);
    }

    /**
     * Parses the bank card recognition JSON into GBankCard, copies its bank name into the form,
     * and reveals the re-upload button.
     */
    @Override
    public void showHint(String responseDto) {
        //扫描银行卡结果
        againBankCard.setVisibility(View.VISIBLE); //重新上传银行卡正面
        GBankCard gBankCard = JSON.parseObject(responseDto, GBankCard.class);
        tv_settleBankName.setText(gBankCard.getBank());
    }

    @Override
    public void showNotice(String ocrModel) {
        // Parses the OCR JSON and opens the result dialog for the current photoType. The dialog
        // decides whether to read card or identity fields.
        OcrCardModel ocrCardModel = JSON.parseObject(ocrModel, OcrCardModel.class);
        showOcrResultDialog(ocrCardModel); //显示识别结果弹窗
    }

    @Override
    public void getError(String error) {
        com.obvetor.hst.merchant.utils.ToastUtils2.showToast(error, com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT);
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout id, this applies window options and dark status bar icons.
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return 2131558498;
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    /**
     * 显示识别结果弹窗
     */
    public final void showOcrResultDialog(OcrCardModel model) {
        // show() runs before setContentView on the window so the custom layout replaces the
        // dialog's default content. The dialog is not cancelable, so only its close and save
        // buttons dismiss it.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            // Types -1 and 2 get the bank card layout, 0 the portrait side layout, and any other
            // value (1 in practice) the validity dates layout.
            window.setContentView(photoType == -1 || photoType == 2 ? 2131558565 : photoType == 0 ? 2131558567 : 2131558568);
            window.setGravity(Gravity.CENTER); //内容居中
            window.setWindowAnimations(2131951897); //添加动画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //清除弹出键盘时，遮挡部件问题，尤其是使用EdiText时
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 92 percent of the screen, truncated; for example 1080 pixels gives 993.
            params.width = (int) (FileUtils.getScreenWidth(context) * 0.92f);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            // Uses the same test as the layout choice above, so the views it looks up always exist
            // in the inflated layout.
            if (photoType == -1 || photoType == 2) {
                fillBankCardDialog(window, model, alertDialog);
            } else {
                fillIdCardDialog(window, model, alertDialog);
            }
        }
    }

    /**
     * 填充银行卡弹窗数据
     */
    public final void fillBankCardDialog(Window window, OcrCardModel dto, AlertDialog dialog) {
        // The bank card and portrait layouts share the two EditText ids, so the same lookups work
        // in both dialogs.
        ImageView btnClose = (ImageView) window.findViewById(R.id.img_close);
        EditText et_bankName = (EditText) window.findViewById(2131362856);
        EditText et_bankCardNum = (EditText) window.findViewById(2131362889);
        TextView tv_save = (TextView) window.findViewById(R.id.tv_save);
        et_bankName.setText(dto.getCardName());
        // Spaces in the recognised number are removed before the user sees it, matching how the
        // form stores numbers.
        et_bankCardNum.setText(dto.getCardNum().replaceAll(" ", ""));
        //点击事件
        btnClose.setOnClickListener(v -> {
            dismissAlertBox(dialog, v);
        });
        tv_save.setOnClickListener(v -> {
            confirmBankAccount(et_bankName, et_bankCardNum, dialog, v);
        });
    }

    /**
     * 填充身份证弹窗数据
     */
    public final void fillIdCardDialog(Window window, OcrCardModel dto, AlertDialog dialog) {
        // The portrait side edits the name and id number; any other photoType edits the validity
        // start and end dates.
        if (photoType == 0) {
            ImageView btnClose = (ImageView) window.findViewById(R.id.img_close);
            EditText et_name = (EditText) window.findViewById(2131362856);
            EditText et_idCard = (EditText) window.findViewById(2131362889);
            TextView tv_save = (TextView) window.findViewById(R.id.tv_save);
            et_name.setText(dto.getName());
            et_idCard.setText(dto.getCardNum());
            btnClose.setOnClickListener(v -> {
                dismissAlert(dialog, v);
            });
            tv_save.setOnClickListener(v -> {
                confirmIdCardInfo(et_name, et_idCard, dialog, v);
            });
        } else {
            ImageView btnClose = (ImageView) window.findViewById(R.id.img_close);
            TextView tv_start = (TextView) window.findViewById(R.id.tv_start);
            TextView tv_end = (TextView) window.findViewById(R.id.tv_end);
            TextView tv_save = (TextView) window.findViewById(R.id.tv_save);

            String startDate = dto.getIssuingDate();
            String endDate = dto.getExpiryDate();
            // Eight-character dates get dashes, so "20200115" becomes "2020-01-15", the format
            // showDatePicker parses. Strings of any other length are shown unchanged.
            if (startDate.length() == 8) {
                startDate = startDate.substring(0, 4) + "-" + startDate.substring(4, 6) + "-" + startDate.substring(6, 8);
            }
            if (endDate.length() == 8) {
                endDate = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);
            }

            tv_start.setText(startDate);
            tv_end.setText(endDate);
            btnClose.setOnClickListener(v -> {
                dismissAlertDialog(dialog, v);
            });
            // Tapping a date opens the picker seeded with the current text. Only the end date
            // picker offers the long-term option.
            tv_start.setOnClickListener(v -> {
                pickStartDate(tv_start, v);
            });
            tv_end.setOnClickListener(v -> {
                pickEndDate(tv_end, v);
            });
            tv_save.setOnClickListener(v -> {
                confirmValidity(tv_start, tv_end, dialog, v);
            });
        }

    }

    /**
     * 搜索支行
     */
    public final void searchSubbranch() {
        // Both checks look at the visible text, but the request uses the cityName and provinceName
        // fields set by initData or the address picker.
        if (TextUtils.isEmpty(tv_settleBankName.getText().toString())) {
            ToastUtils2.showToast("请先选择开户银行", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(tv_city.getText().toString())) {
            ToastUtils2.showToast("请先选择开户省市", ToastUtils2.ToastType.POINT);
            return;
        }
        postBankInfo = new PostBankInfoModel();
        postBankInfo.setBankName(tv_settleBankName.getText().toString());
        postBankInfo.setCity(cityName);
        postBankInfo.setProvince(provinceName);
        postBankInfo.setChannelCode(channelCode);
        // The keyword is sent only when the user has typed one in the subbranch picker. After a
        // selection it is "", so the next search lists without a filter.
        if (!TextUtils.isEmpty(subbranchName)) {
            postBankInfo.setSubbranchName(subbranchName);
        }
        presenter.loadBankInfo(JSON.toJSONString(postBankInfo));
    }

    /**
     * 识别照片
     */
    public final void uploadOcrImage(String responseDto) {
        // Builds the OCR request from the uploaded URL. Results come back through showHint for
        // bank cards and showNotice for identity cards.
        PostOcrModel postBankInfo = new PostOcrModel();
        //识别编号
        String ocrNo = "" + System.currentTimeMillis();
        postBankInfo.setOcrNo(ocrNo);
        postBankInfo.setPicUrl(responseDto);
        // Bank card slots send facade 0 and ocrType 3; identity slots send their own photoType as
        // facade and ocrType 1. For example photoType 1 gives facade 1, ocrType 1 and
        // recognizeIdCard.
        int facade = photoType == -1 || photoType == 2 ? 0 : photoType;
        postBankInfo.setFacade(facade);
        int ocrType = photoType == -1 || photoType == 2 ? 3 : 1;
        postBankInfo.setOcrType(ocrType);

        if (photoType == -1 || photoType == 2) {
            presenter.recognizeBankCard(JSON.toJSONString(postBankInfo));
        } else {
            presenter.recognizeIdCard(JSON.toJSONString((postBankInfo)));
        }

    }

    /**
     * The name is trimmed only for the length check. For example " A " passes the empty check but
     * trims to "A", length 1, and is rejected.
     */
    private void confirmIdCardInfo(EditText et_name, EditText et_idCard, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtils2.showToast(context, "请输入身份证姓名！");
            return;
        }
        if (et_name.getText().toString().trim().length() < 2) {
            ToastUtils2.showToast(context, "身份证姓名必须2-45位");
            return;
        }
        if (TextUtils.isEmpty(et_idCard.getText().toString())) {
            ToastUtils2.showToast(context, "请输入身份证号！");
            return;
        }
        // Only the visible text changes. submitSettleInfo reads the name and id number from these
        // views.
        tv_kaihuxingming.setText(et_name.getText().toString());
        tv_zhengjianhao.setText(et_idCard.getText().toString());
        dialog.dismiss();
    }

    /**
     * 弹窗关闭
     */
    private void dismissAlert(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void dismissAlertDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Start dates open without the long-term option, because isEnd is false.
     */
    private void pickStartDate(TextView tv_start, View v) {
        showDatePicker(tv_start, tv_start.getText().toString(), false);
    }

    private void pickEndDate(TextView tv_end, View v) {
        showDatePicker(tv_end, tv_end.getText().toString(), true);
    }

    /**
     * Both dates must be non-empty. They are then copied into the fields and the form views, and
     * submitSettleInfo reads the views.
     */
    private void confirmValidity(TextView tv_start, TextView tv_end, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(tv_start.getText().toString())) {
            ToastUtils2.showToast(context, "请输入身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(tv_end.getText().toString())) {
            ToastUtils2.showToast(context, "请输入身份证有效期至！");
            return;
        }
        validStartDate = tv_start.getText().toString();
        validEndDate = tv_end.getText().toString();
        tv_youxiaoqi.setText(validStartDate);
        tv_youxiaoqiend.setText(validEndDate);
        dialog.dismiss();
    }

    private void dismissAlertBox(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Both fields must be non-empty. Only photoType -1 and 2 copy the values into the form; any
     * other type just closes the dialog.
     */
    private void confirmBankAccount(EditText et_bankName, EditText et_bankCardNum, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(et_bankName.getText().toString())) {
            ToastUtils2.showToast(context, "请输入开户银行！");
            return;
        }
        if (TextUtils.isEmpty(et_bankCardNum.getText().toString())) {
            ToastUtils2.showToast(context, "请输入开户账号！");
            return;
        }
        if (photoType == -1) {
            //银行卡正面
            tv_settleBankcardNum.setFocusable(false);//禁用输入功能
            tv_settleBankcardNum.setFocusableInTouchMode(false);//禁用输入功能
            tv_settleBankcardNum.setText(et_bankCardNum.getText().toString().replace(" ", ""));
            tv_settleBankcardNum.setSelection(tv_settleBankcardNum.getText().toString().length());
            tv_settleBankName.setText(et_bankName.getText().toString());
        } else if (photoType == 2) {
            //对私充当银行卡
            tv_settleBankcardNum.setFocusable(false);//禁用输入功能
            tv_settleBankcardNum.setFocusableInTouchMode(false);//禁用输入功能
            tv_settleBankcardNum.setText(et_bankCardNum.getText().toString().replace(" ", ""));
            tv_settleBankcardNum.setSelection(tv_settleBankcardNum.getText().toString().length());
            tv_settleBankName.setText(et_bankName.getText().toString());

        }

        dialog.dismiss();
    }

    /**
     * 上传结果排列展示的处理逻辑代码回调
     */
    public final void onPhotoUploaded(String uploadResponse) {
        // The upload callback is moved onto the UI thread before any view is updated.
        runOnUiThread(() -> showUploadedPhoto(uploadResponse));
    }

    /**
     * 排列展示上传照片逻辑代码
     */
    private void showUploadedPhoto(String responseDto) {
        // Each slot stores the remote URL, shows the local file, and reveals its re-upload button.
        // Slots 3 and 4 end there, while -1, 0, 1 and 2 go on to OCR.
        if (photoType == 4) {
            //开户许可证
            upload_accountopeningexampleAgain.setVisibility(View.VISIBLE); //再次上传开户示例
            licensePicUrl = responseDto;
            // The ImageView is loaded from the local uploadPath, not the remote URL just stored.
            GlideUtils.loadImageFromActivity(context, uploadPath, img_licensePic); //开户许可证

        } else {
            if (photoType == -1) {
                // 银行卡-重新上传
                againBankCard.setVisibility(View.VISIBLE); //重新上传银行卡正面
                bankCardFrontUrl = responseDto;
                GlideUtils.loadImageFromActivity(context, uploadPath, img_settleBankcardFrontPic); //银行卡正面
            } else if (photoType == 2) {
                //银行卡-重新上传
                againPhoto_3.setVisibility(View.VISIBLE); //重新上传银行卡正面
                bankCardPicUrl = responseDto;
                GlideUtils.loadImageFromActivity(context, uploadPath, bankCard2); //银行卡正面
            } else if (photoType == 0) {
                //身份证-重新上传
                againPhoto_1.setVisibility(View.VISIBLE); //重新上传身份证正面
                idCardFrontUrl = responseDto;
                GlideUtils.loadImageFromActivityDirect(context, uploadPath, cardPositiveImg); //身份证正面

            } else if (photoType == 1) {

                //身份证-重新上传
                againPhoto_2.setVisibility(View.VISIBLE); //重新上传身份证反面
                idCardBackUrl = responseDto;
                GlideUtils.loadImageFromActivityDirect(context, uploadPath, cardReverseImg); //身份证反面
            } else if (photoType == 3) {
                //代理人授权书
                againPhoto_4.setVisibility(View.VISIBLE); //重新上传结算授权书
                authPicUrl = responseDto;
                GlideUtils.loadImageFromActivity(context, uploadPath, powerOfAttorneyImg); //结算授权书
                // Returning here keeps the authorization letter out of OCR, which only handles
                // card and identity photos.
                return;
            }
            //识别银行卡/身份证图片
            uploadOcrImage(responseDto);
        }
    }

    /**
     * 创建开户银行弹窗
     */
    public final void showBankPicker(String title, List<BankModel> modelList) {
        // If the dialog is still open, new search results only replace its list. Its onSearch
        // callback re-runs loadBankList, and showBanks brings the results back here.
        if (bankPicker != null) {
            bankPicker.setBanks(modelList); //刷新数据
        } else {
            bankPicker = new BankPickerDialog2(ReviseDetailsCarryActivity.this, title, modelList);
            bankPicker.setOnBtnOnClickListener(new BankPickerDialog2.OnBankPickListener() {
                @Override
                public void onSearch(String value) {
                    // The keyword is remembered so showBanks can tell an empty search apart from
                    // an empty full list.
                    bankName = value;
                    presenter.loadBankList(value, channelCode);
                }

                @Override
                public void onSelect(String name) {
                    // Clearing the keyword on selection makes the next click on the bank row load
                    // the full list.
                    bankName = "";
                    tv_settleBankName.setText(name);
                    // Dropping the reference makes the next showBanks build a fresh dialog instead
                    // of calling setBanks on a closed one.
                    bankPicker = null; //置空
                }

                @Override
                public void cancel() {
                    bankPicker = null; //置空

                }
            });
            bankPicker.showDialog();
        }
    }

    public String subbranchName; //开户支行

    /**
     * 创建开户支行弹窗
     */
    public final void showSubbranchPicker(String title, List<BankInfoModel> modelList) {
        // Same reuse rule as the bank picker: refresh while open, and create a new dialog after
        // select or cancel.
        if (bankInfoPicker != null) {
            bankInfoPicker.setBanks(modelList);
        } else {
            bankInfoPicker = new BankPickerDialog(ReviseDetailsCarryActivity.this, title, modelList);
            bankInfoPicker.setOnBtnOnClickListener(new BankPickerDialog.BankCallback() {
                @Override
                public void onSearch(String value) {
                    // The keyword is kept in subbranchName, and searchSubbranch rebuilds the
                    // request, which adds it to the filter.
                    subbranchName = value;
                    searchSubbranch();
                }

                @Override
                public void onSelect(String name, String code) {
                    // The subbranch code is stored together with the displayed name, so the
                    // submitted name and code match.
                    subbranchName = "";
                    subbranchCode = code;
                    tv_settleSubbranch.setText(name);
                    bankInfoPicker = null; //置空
                }

                @Override
                public void cancel() {
                    bankInfoPicker = null; //置空
                }
            });
            bankInfoPicker.show();
        }

    }

    /**
     * 显示上传照片弹窗
     */
    public final void showImageChooser(String title, int resId) {
        // Any previous chooser is dismissed and replaced, so only one chooser is open at a time.
        if (imageChooser != null) {
            imageChooser.dismissDialog();
            imageChooser = null;
        }
        imageChooser = new BottomDialog(ReviseDetailsCarryActivity.this, title, resId);
        imageChooser.setOnBtnOnClickListener(new BottomDialog.BottomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                //拍摄照片
                PictureHelper.takePhoto(context, s -> onPickedPath(s));
            }

            @Override
            public void onNegativeClick(View v) {
                //选择相册
                PictureHelper.pickImage(context, s -> onTakenPath(s));
            }

            private void onTakenPath(String s) {
                uploadPath = s;
                submitUploadedImage();
            }

            private void onPickedPath(String s) {
                uploadPath = s;
                submitUploadedImage();
            }
        });
        imageChooser.showDialog();
    }

    /**
     * 上传选中的图片
     */
    public final void submitUploadedImage() {
        // An empty path, for example after a cancelled pick, stops here without requesting OSS
        // config.
        if (TextUtils.isEmpty(uploadPath)) {
            return;
        }
        // showOss uploads uploadPath, so the path must be set before this call.
        presenter.loadOssConfig();

    }

    /**
     * 显示照片选择弹窗
     */
    public final void showPhotoSourcePicker() {
        // The old menu is dismissed before the field is replaced by a new one.
        if (photoSourceDialog != null) {
            photoSourceDialog.dismissDialog();
        }
        photoSourceDialog = new BottomMenuDialog(this);
        photoSourceDialog.setOnBtnOnClickListener(new BottomMenuDialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                //拍摄照片
                PictureHelper.takePhoto(context, s -> onConfirmPath(s));
            }

            @Override
            public void onCancelClick(View v) {
                //选择相册
                PictureHelper.pickImage(context, s -> onCancelPath(s));

            }

            private void onConfirmPath(String s) {
                uploadPath = s;
                submitUploadedImage();
            }

            private void onCancelPath(String s) {
                uploadPath = s;
                submitUploadedImage();
            }
        });
        photoSourceDialog.showDialog();
    }

    /**
     * 预览已上传的图片
     */
    public final void showImagePreview(String url) {
        // Only one preview dialog is kept. Its button callbacks do nothing, so it is display only.
        if (photoDialog != null) {
            photoDialog.dismiss();
        }
        photoDialog = new PhotoDialog(context, url);
        photoDialog.setOnBtnOnClickListener(new PhotoDialog.PhotoDialogListener() {
            @Override
            public void onSecondClick(View v) {

            }

            @Override
            public void onFirstClick(View v) {

            }
        });
        photoDialog.show();
    }

    /**
     * 选择日期
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(TextView tv_start, String defaultDate, boolean isEnd) {

        TimePickerBuilder builder;

        // Defaults to today. The text is parsed as yyyy-MM-dd with the month reduced by one
        // because Calendar months start at 0, so "2021-03-15" gives set(2021, 2, 15).
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (isEnd) {
                //结束时间
                if (defaultDate.equals("长期")) {
                    // "长期" has no date to parse, so the wheel starts at year 2099, month index 1
                    // (February), day 1.
                    selectedDate.set(2099, 01, 01);
                } else {
                    selectedDate.set(Integer.parseInt(defaultDate.split("-")[0]), Integer.parseInt(defaultDate.split("-")[1]) - 1, Integer.parseInt(defaultDate.split("-")[2]));
                }
            } else {
                //开始时间
                selectedDate.set(Integer.parseInt(defaultDate.split("-")[0]), Integer.parseInt(defaultDate.split("-")[1]) - 1, Integer.parseInt(defaultDate.split("-")[2]));
            }
        } catch (Exception e) {
            // Empty or malformed text, such as "" whose only part fails parseInt, lands here and
            // leaves the picker on today.
            e.printStackTrace();
        }

        // The first lambda handles a picked date. The second handles the long-term button, which
        // setLongTermVisible shows only for end dates.
        builder = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
                    onDateSelected(isEnd, tv_start, date, v);
                }, () -> {
                    //长期按钮回调
                    setLongTermValidity(tv_start);
                }
        ).setType(new boolean[]{true, true, true, false, false, false}) // 是否显示年月日时分秒
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongTermVisible(isEnd)
                .setContentTextSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);

        // The picker is placed inside the activity content view because isDialog(false) shows it
        // as an overlay, not as a separate dialog window.
        builder.setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content)); //自定义父容器ID
        builder.build().show();
    }

    /**
     * The formatted yyyy-MM-dd text goes into the TextView that opened the picker. confirmValidity
     * later reads it from there.
     */
    private void onDateSelected(boolean isEnd, TextView tv_start, Date date, View v) {
        if (isEnd) {
            validEndDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            tv_start.setText(validEndDate);
        } else {
            validEndDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            tv_start.setText(validEndDate);
        }
    }

    /**
     * Writes "长期" into the view, which showDatePicker recognises if the picker is opened again.
     */
    private void setLongTermValidity(TextView tv_start) {
        validEndDate = "长期";
        tv_start.setText(validEndDate);
    }

    /**
     * 提交结算绑卡信息
     */
    public final void submitSettleInfo() {

        //账户类型 1:法人对私, 2:非法人对私, 3:法人对公
        if (accountType == 1) {
            //银行卡-正面照
            if (TextUtils.isEmpty(bankCardFrontUrl)) {
                ToastUtils2.showToast("请上传银行卡正面", ToastUtils2.ToastType.POINT);
                return;
            }
        } else if (accountType == 2) {
            //银行卡-正面照
            if (TextUtils.isEmpty(bankCardPicUrl)) {
                ToastUtils2.showToast("请上传银行卡正面", ToastUtils2.ToastType.POINT);
                return;
            }
            //身份证-正面照
            if (TextUtils.isEmpty(idCardFrontUrl)) {
                ToastUtils2.showToast("请上传身份证正面", ToastUtils2.ToastType.POINT);
                return;
            }
            //身份证-反面照
            if (TextUtils.isEmpty(idCardBackUrl)) {
                ToastUtils2.showToast("请上传身份证反面", ToastUtils2.ToastType.POINT);
                return;
            }
            //结算授权委托书
            if (TextUtils.isEmpty(authPicUrl)) {
                ToastUtils2.showToast("请上传结算授权书", ToastUtils2.ToastType.POINT);
                return;
            }
        } else if (accountType == 3) {
            //开户许可证
            if (TextUtils.isEmpty(licensePicUrl)) {
                ToastUtils2.showToast("请上传开户许可证", ToastUtils2.ToastType.POINT);
                return;
            }
        }
        //核对信息
        //账户号码
        if (TextUtils.isEmpty(tv_settleBankcardNum.getText().toString())) {
            ToastUtils2.showToast("请输入开户账号", ToastUtils2.ToastType.POINT);
            return;
        }
        //银行开户手机
        if (TextUtils.isEmpty(tv_settleBankMobile.getText().toString())) {
            ToastUtils2.showToast("输入开户手机号", ToastUtils2.ToastType.POINT);
            return;
        }
        // Only the length is checked. Exactly 11 characters pass whatever they are, so a
        // 10-character entry is rejected.
        if (tv_settleBankMobile.getText().toString().length() != 11) {
            com.obvetor.hst.merchant.utils.ToastUtils2.showToast("输入正确的开户手机号", com.obvetor.hst.merchant.utils.ToastUtils2.ToastType.POINT);
            return;
        }
        //开户银行
        if (TextUtils.isEmpty(tv_settleBankName.getText().toString())) {
            ToastUtils2.showToast("请选择开户银行", ToastUtils2.ToastType.POINT);
            return;
        }
        //开户省市
        if (TextUtils.isEmpty(tv_city.getText().toString())) {
            ToastUtils2.showToast("请选择开户省市", ToastUtils2.ToastType.POINT);
            return;
        }

        //开户支行
        if (TextUtils.isEmpty(tv_settleSubbranch.getText().toString())) {
            ToastUtils2.showToast("请选择开户支行", ToastUtils2.ToastType.POINT);
            return;
        }
        // The request is built only after every check passes. The first failing check shows its
        // toast and returns, so at most one message appears.
        changeSettleModel settleModel = new changeSettleModel();
        settleModel.setAccountType(accountType);
        // merchantId comes from PrefsStore, not from the DTO.
        settleModel.setMerchantId(PrefsStore.getString("merchantId"));
        settleModel.setSettleBankMobile(tv_settleBankMobile.getText().toString().trim());
        settleModel.setSettleBankName(tv_settleBankName.getText().toString().trim());
        // Each type sends only its own pictures. Type 3 sends the licence under the bank card
        // front field, the same field initData read it from.
        if (accountType == 1) {
            //法人对私
            settleModel.setSettleBankcardFrontPic(bankCardFrontUrl);
            settleModel.setSettleName(tv_settleName.getText().toString().trim());
        } else if (accountType == 2) {
            //非法人对私
            settleModel.setSettleIdcardFrontPic(idCardFrontUrl);
            settleModel.setSettleIdcardBackPic(idCardBackUrl);
            settleModel.setSettleBankcardFrontPic(bankCardPicUrl);
            settleModel.setSettleAuthPic(authPicUrl);
            settleModel.setSettleName(tv_kaihuxingming.getText().toString().trim());
        } else if (accountType == 3) {
            //法人对公
            settleModel.setSettleBankcardFrontPic(licensePicUrl);
            settleModel.setSettleName(tv_settleName.getText().toString().trim());
        }
        settleModel.setSettleBankcardNum(tv_settleBankcardNum.getText().toString().replace(" ", ""));
        settleModel.setSettleCityCode(cityCode);
        settleModel.setSettleCityName(cityName);
        // The identity dates and number are sent for every type, taken from view text that is only
        // visible for type 2.
        settleModel.setSettleIdcardEndDate(tv_youxiaoqiend.getText().toString().trim());
        settleModel.setSettleIdcardNum(tv_zhengjianhao.getText().toString().trim());
        settleModel.setSettleIdcardStartDate(tv_youxiaoqi.getText().toString().trim());
        settleModel.setSettleProvinceCode(provinceCode);
        settleModel.setSettleProvinceName(provinceName);
        settleModel.setSettleSubbranch(tv_settleSubbranch.getText().toString().trim());
        settleModel.setSettleSubbranchCode(subbranchCode);
        presenter.submitForm(JSON.toJSONString(settleModel));
    }

    /**
     * 创建地址选择器dialog
     *
     * @param title   标题
     * @param tabList 数据集合
     */
    public final void showAddressPicker(String title, List<AddressModel> tabList) {
        // Any previous address picker is dismissed and a new one is built with the latest list.
        if (addressPicker != null) {
            addressPicker.dismiss();
            addressPicker = null; //置空
        }
        addressPicker = new AddressPickerDialog(ReviseDetailsCarryActivity.this, title, tabList);

        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressCallback() {
            @Override
            public void onConfirm(String provinceName, String cityName, String provinceCode, String cityCode) {

                // The callback parameters shadow the fields, so the outer instance is named
                // explicitly.
                ReviseDetailsCarryActivity.this.provinceCode = provinceCode;
                ReviseDetailsCarryActivity.this.cityCode = cityCode;
                ReviseDetailsCarryActivity.this.provinceName = provinceName;
                ReviseDetailsCarryActivity.this.cityName = cityName;
                tv_city.setText(provinceName + "-" + cityName);
            }

            @Override
            public void cancel() {

            }
        });
        addressPicker.show();
    }

    /**
     * 初始化账户类型（1:法人对私,2:非法人对私 ,3:法人对公】
     */
    public final void showAccountTypePicker() {
        // The list is refilled with the same three labels each time. onAccountTypeSelected matches
        // on label text, so their order is not significant.
        accountTypeOptions.clear();
        //初始化-账户类型
        if (accountTypePicker != null) {
            accountTypePicker.dismiss();
        }
        // onAccountTypeSelected runs when returnData is called, which happens only from the custom
        // confirm button set up in initAccountTypeView.
        accountTypePicker = new OptionsPickerBuilder(context, this::onAccountTypeSelected)
                .setItemVisibleCount(4)
                .setSelectOptions(0)
                .setCyclic(false, false, false)
                .setBgColor(getResources().getColor(2131100455))
                .setTextColorCenter(getResources().getColor(2131099726))
                .setLineSpacingMultiplier(2.5f)
                .setTextColorOut(getResources().getColor(2131099872))
                .setLayoutRes(2131558791, this::initAccountTypeView)
                .build();

        Dialog mDialog = accountTypePicker.getDialog();
        if (mDialog != null) {
            // Makes the picker container full width at the bottom of its dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            accountTypePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(2131952716);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置遮罩透明度（透明度0-1，0为完全透明）
            }
        }


        accountTypeOptions.add("法人对私");
        accountTypeOptions.add("非法人对私");
        accountTypeOptions.add("法人对公");
        accountTypePicker.setPicker(accountTypeOptions);
        accountTypePicker.show();


    }

    /**
     * 初始化账户类型选择器布局
     */
    private void initAccountTypeView(View v) {
        TextView tv_title = (TextView) v.findViewById(R.id.title);
        TextView tv_confirm = (TextView) v.findViewById(R.id.btn_confirm); //确定按钮
        TextView tv_cancel = (TextView) v.findViewById(R.id.btn_cancel); // 取消按钮
        tv_title.setText("结算账户类型");
        tv_confirm.setOnClickListener(this::confirmAccountType);
        tv_cancel.setOnClickListener(this::dismissAccountTypePicker);
    }

    /**
     * 选择账户类型
     */
    private void onAccountTypeSelected(int options1, int options2, int options3, View v) {
        // Type 1 and type 3 refill the name row from the DTO. Type 2 leaves the existing detail
        // fields as they are.
        if (accountTypeOptions.get(options1).equals("法人对私")) {
            //法人对私
            accountType = 1;
            tv_accountType.setText("法人对私");
            rl_bankpic.setVisibility(View.VISIBLE);
            rl_xukezheng.setVisibility(View.GONE);
            ly_idcard.setVisibility(View.GONE);
            ly_kaihumingxi.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
            tv_tihuanming.setText("开户姓名");
            tv_settleName.setText(billingDetails.getIdcardName());

        } else if (accountTypeOptions.get(options1).equals("非法人对私")) {
            //非法人对私
            accountType = 2;
            tv_accountType.setText("非法人对私");
            rl_bankpic.setVisibility(View.GONE);
            rl_xukezheng.setVisibility(View.GONE);
            ly_idcard.setVisibility(View.VISIBLE);
            ly_kaihumingxi.setVisibility(View.VISIBLE);
            rl_name.setVisibility(View.GONE);

        } else if (accountTypeOptions.get(options1).equals("法人对公")) {
            //法人对公
            accountType = 3;
            tv_accountType.setText("法人对公");
            rl_bankpic.setVisibility(View.GONE);
            rl_xukezheng.setVisibility(View.VISIBLE);
            ly_idcard.setVisibility(View.GONE);
            ly_kaihumingxi.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
            tv_tihuanming.setText("结算账号名");
            tv_settleName.setText(billingDetails.getLicenseName());
        }
        // Only type 3 allows typing the account number and shows the bank hints for manual entry.
        // The other types show "自动识别" and rely on OCR to fill these fields.
        tv_settleBankcardNum.setHint(accountType == 3 ? "请输入开户账号" : "自动识别");
        tv_settleBankcardNum.setFocusable(accountType == 3 ? true : false);
        tv_settleBankcardNum.setFocusableInTouchMode(accountType == 3 ? true : false);
        tv_settleBankName.setHint(accountType == 3 ? "请选择开户银行" : "自动识别");
    }

    /**
     * 取消账户类型
     */
    private void dismissAccountTypePicker(View v) {
        // Closes the picker without calling returnData, so the account type stays unchanged.
        accountTypePicker.dismiss();
    }

    /**
     * 确定账户类型
     */
    private void confirmAccountType(View v) {
        // returnData passes the current wheel position to onAccountTypeSelected before the picker
        // closes.
        accountTypePicker.returnData();
        accountTypePicker.dismiss();
    }

}
