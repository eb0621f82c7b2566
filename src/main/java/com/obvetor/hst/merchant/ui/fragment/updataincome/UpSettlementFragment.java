/*
 * Collects, shows and submits a merchant's settlement account in one of three layouts chosen by
 * accountType: 1 for a legal person's private account, 2 for a non-legal person's private account,
 * 3 for a public account. saveSettlementLocally reads the visible panel into the shared
 * SettlementModel singleton, and loadSettlementData writes a saved section back into the views. On
 * final submit the values are also copied into XIaoWeiModel before IncomeFormHelper builds the
 * JSON for the presenter. Photos move through a chain: a permission request sets imageIndex, the
 * camera or album returns a path, the presenter supplies OSS credentials, and the upload result is
 * either stored directly (licence, authorisation) or sent to OCR, whose dialog fills the fields.
 * Bank, branch and province-city lookups and EventBus strings tie the fragment to the presenter
 * and to the host activity's static read-only and merchant-type flags.
 */
package com.obvetor.hst.merchant.ui.fragment.updataincome;

import app.contract.BankAccountView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import download.ImageDownloader;

import app.presenter.MerchantPresenter3;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.hst.merchant.utils.ToastUtils2;
import app.util.PictureHelper;
import app.util.GlideUtils;
import app.util.KeyboardUtils;
import app.util.IncomeFormHelper;
import app.util.KeyboardHeightHelper;
import app.util.ImageUtils;
import app.util.FileUtils;
import util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.utils.ToastUtils;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.AddressModel;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.model.BankModel;
import com.obvetor.hst.merchant.model.BookModel;
import com.obvetor.hst.merchant.model.GBankCard;
import com.obvetor.hst.merchant.model.OcrCardModel;
import com.obvetor.hst.merchant.model.OssBean;
import com.obvetor.hst.merchant.model.PostBankInfoModel;
import com.obvetor.hst.merchant.model.PostOcrModel;
import com.obvetor.hst.merchant.model.SettlementModel;
import com.obvetor.hst.merchant.model.XIaoWeiModel;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.PermissionHelper;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.BottomMenuDialog;
import app.dialog.ConfirmDialog;
import app.dialog.AddressPickerDialog;
import app.dialog.BankPickerDialog;
import app.dialog.BankPickerDialog2;
import app.dialog.ImageTipDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.BottomDialog;

import app.inputs.ActionCallback;

import dialog.MvpFragment;

import app.upload.OssUploader;
import app.upload.UploadListener;

import permission.PermissionTip;

/**
 * Implements BankAccountView so that results of presenter calls come back through the overridden
 * callbacks below (showOss, showNotice, showHint, showFailure, showBanks, showBankInfos,
 * showAddresses, showBook, onSubmitSuccess) rather than as return values. Each lookup therefore
 * works in two halves: a click or dialog action starts a presenter call, and a later callback
 * opens or updates a picker or fills the fields.
 */
public class UpSettlementFragment extends MvpFragment<BankAccountView, MerchantPresenter3> implements BankAccountView {
    public ConfirmDialog2 messageDialog;
    /**
     * Kept while the dialog is open so that a branch search can push new results into the same
     * dialog through showBankInfoPicker. It is set back to null on select or cancel, so the next
     * lookup builds a fresh dialog.
     */
    public BankPickerDialog bankInfoPicker;//开户支行弹窗
    /**
     * Same reuse rule as bankInfoPicker: while this is non-null, showBankPicker only swaps the
     * list. This lets the search box refresh results without opening a second dialog.
     */
    public BankPickerDialog2 bankPicker; //银行弹窗
    /**
     * 地址数据
     */
    public AddressPickerDialog addressPicker;

    /**
     * The three panels are shown or hidden together from accountType: 1 shows this one, 2 the
     * non-legal private one, 3 the public one. This happens in switchAccountType and in the event
     * path of loadSettlementData.
     */
    @BindView(2131362636)
    public LinearLayout legalPersonToPrivate;//法人对私
    @BindView(2131362635)
    public LinearLayout legalNotPersonToPrivate;//非法人对私
    @BindView(2131362221)
    public LinearLayout corporateSettlement;//对公结算

    /**
     * Bottom sheet with a sample image, used for bank-card and ID-card photos that go on to OCR.
     */
    public BottomDialog photoSourceDialog;
    /**
     * The plain camera-or-album sheet used for the business licence and the authorisation
     * document, which are stored without OCR.
     */
    public BottomMenuDialog imageSourceDialog;


    /**
     * Values confirmed in the OCR dialogs. The panel TextViews, not these fields, are what
     * saveSettlementLocally later reads.
     */
    public String idCardName;
    public String idCardNumber;
    public String cardValidStart;
    public String cardValidEnd;
    /**
     * The single permission prompt. showPrompt reuses it by changing its message instead of
     * stacking new dialogs.
     */
    public ConfirmDialog loadingDialog2;

    /**
     * Refilled every time showAccountTypeDialog runs. A wheel position plus one is the
     * accountType, so the order of the three add calls is the type mapping.
     */
    public List<String> accountTypeOptions = new ArrayList<>();
    public OptionsPickerView optionPicker;//结算账户类型弹窗

    /**
     * Branch search text typed in the branch picker. When it is non-empty, submitBankInfo sends it
     * as a filter. It is reset to empty once a branch is chosen, which also changes the message
     * showBankInfos shows for empty results.
     */
    public String subbranchName;

    /**
     * Read from the fragment arguments in onViewBound. It is sent with the authorisation-document
     * requests and the submit JSON. The bank, branch and address lookups use XIaoWeiModel's
     * channel code instead.
     */
    public String channelCode;


    @BindView(2131363719)
    public ImageView upload_accountopeningexample;
    @BindView(2131363720)
    public LinearLayout upload_accountopeningexampleAgain;

    @BindView(2131362979)
    public EditText phoneBank;
    @BindView(2131362263)
    public TextView  depositaryBank;
    @BindView(2131361878)
    public TextView accountCity;
    @BindView(2131361872)
    public TextView accountBank;
    @BindView(2131362904)
    public EditText  openAnAccount;
    @BindView(2131362264)
    public TextView  depositaryBank2;
    @BindView(2131362980)
    public EditText  phoneBank2;
    @BindView(2131361879)
    public TextView accountCity2;
    @BindView(2131361873)
    public TextView accountBank2;
    @BindView(2131362905)
    public EditText  openAnAccount2;
    @BindView(2131362265)
    public TextView  depositaryBank3;
    @BindView(2131362981)
    public EditText  phoneBank3;
    @BindView(2131361881)
    public TextView accountCity3;
    @BindView(2131361875)
    public TextView accountBank3;
    @BindView(2131362906)
    public EditText  openAnAccount3;

    @BindView(2131361893)
    public TextView accountTypeTv;
    @BindView(2131361894)
    public TextView accountTypeTv2;
    @BindView(2131361895)
    public TextView accountTypeTv3;

    @BindView(2131361999)
    public ImageView bankCard;
    @BindView(2131362000)
    public ImageView bankCard2;
    @BindView(2131361939)
    public LinearLayout againPhoto_1;
    @BindView(2131361941)
    public LinearLayout againPhoto_2;
    @BindView(2131361942)
    public LinearLayout againPhoto_3;

    @BindView(2131362105)
    public ImageView cardPositiveImg;
    @BindView(2131362107)
    public ImageView cardReverseImg;

    @BindView(2131362103)
    public TextView cardName;
    @BindView(2131362104)
    public TextView cardNumber;

    @BindView(2131362115)
    public TextView cardsTime;
    @BindView(2131362111)
    public TextView cardeTime;

    @BindView(2131362112)
    public TextView cardholde;
    @BindView(2131362113)
    public TextView cardholde3;

    @BindView(2131361938)
    public LinearLayout againBankCard;


    @BindView(2131362996)
    public ImageView powerOfAttorneyImg;
    @BindView(2131362997)
    public LinearLayout powerOfAttorneyImgAgain;


    @BindView(2131361877)
    public ImageView accountBankRight2;
    @BindView(2131362266)
    public ImageView depositaryBank3Right;
    @BindView(2131361874)
    public ImageView accountBank2Right2;
    @BindView(2131361876)
    public ImageView accountBank3Right2;

    @BindView(2131361890)
    public ImageView accountTypeImg;//下拉
    @BindView(2131361891)
    public ImageView accountTypeImg2;
    @BindView(2131361892)
    public ImageView accountTypeImg3;
    @BindView(2131361883)
    public ImageView accountCityRight1;
    @BindView(2131361880)
    public ImageView accountCity2Right1;
    @BindView(2131361882)
    public ImageView accountCity3Right1;

    @BindView(2131362999)
    public TextView powerOfAttorneyTv;
    @BindView(2131362998)
    public ImageView powerOfAttorneyTempTv;
    @BindView(2131361887)
    public ImageView accountOpeningExample;//开户示例图
    @BindView(2131361885)
    public ImageView accountOpeningBranchHint2;//开户行帮助提示

    /**
     * Allowed values are 1, 2 and 3, as set by onAccountTypeSelected. The default of 3 selects the
     * public panel until loadSettlementData adopts a stored nonzero type.
     */
    public int accountType = 3;//结算账号类型

    /**
     * The URL fields below hold uploaded object keys with any query string removed. They are what
     * saveSettlementLocally stores and what the preview clicks open, while ossObjectKey holds the
     * path of the image being uploaded.
     */
    public String power_of_attorney_url; //授权书图片地址
    public String idcard_front_url; //身份证正面
    public String idcard_back_url; //身份证反面

    public String businessLicenseUrl;//营业执照照片
    /**
     * These two flags route the next finished upload in onImageUploaded. Licence uploads set
     * isOpeningExample before requestPermission(4). onImageUploaded clears the flag that fired,
     * and requestCameraPermission clears both so the photo goes to OCR.
     */
    public boolean isOpeningExample;
    public boolean isPowerOfAttorney;
    public String bankCardFrontUrl;


    /**
     * Scratch values shared by the OCR dialog, submitBankInfo and checkAccountNumber. Each caller
     * overwrites them before use.
     */
    public String bank_name; //银行
    public String account_number; //银行卡号


    /**
     * Built once in onViewBound by initMediaCallback and passed to each download started in
     * downloadStatementImage.
     */
    public ImageDownloader.DownloadCallback mediaCallback;//文件下载

    //-1 银行卡正面，0 身份证人像面，1 身份证国徽面，2 银行卡（非法人对私），3 授权书，4 营业执照
    public int imageIndex;
    /**
     * Object key of the most recent finished upload. applyImageUrl copies it into the bank-card or
     * ID-card field chosen by imageIndex, so onImageUploaded must have set it before an OCR dialog
     * is confirmed.
     */
    public String url;//图片回显
    /**
     * Holds the path returned by the camera or album callback. submitPendingImage checks it,
     * showOss passes it to OssUploader.upload, and applyImageUrl and onImageUploaded show it with
     * Glide before the server URL is used anywhere else.
     */
    public String ossObjectKey;
    /**
     * Request body for the branch lookup, rebuilt on every submitBankInfo call.
     */
    public PostBankInfoModel postBankInfo;
    public ImageTipDialog authBookDialog;

    /**
     * The type whose panel is currently filled. switchAccountType clears that panel before taking
     * the new type, and onAccountTypeSelected ignores a pick equal to it.
     */
    public int previousAccountType = 3;

    /**
     * Province, city and branch selections are shared by all three panels. resetFields clears them
     * on a switch, and loadSettlementData reloads them from the new type's saved section.
     */
    public String cityCode, provinceCode, cityName, provinceName, subbranchCode;

    /**
     * Last bank search text. showBanks uses it to choose between its two empty-result messages,
     * and it is cleared when a bank is chosen.
     */
    public String bankSearchKeyword;

    /**
     * One handler serves every listed id. Edit actions return early when
     * UpdataIncomeingActivity.isOnlyRead is set. The image slots check for an existing URL before
     * that guard, so in read-only mode an uploaded photo can still be previewed.
     */
    @OnClick({2131363002, 2131362872, 2131361884, 2131361999, 2131361893, 2131361890, 2131361878, 2131361883,
            2131361872, 2131361877, 2131361894, 2131361891, 2131361895, 2131361892, 2131361879, 2131361880, 2131361873,
            2131361874, 2131361881, 2131361882, 2131362105, 2131362107, 2131362000, 2131362265, 2131362266, 2131361876,
            2131361875, 2131362996, 2131363719, 2131362998, 2131362999, 2131361887, 2131361885, 2131361886, 2131361938,
            2131361939, 2131361941, 2131361942, 2131362997, 2131363720})
    public void onClick(View view) {
        switch (view.getId()) {
            //开户支行
            case 2131361872:
            case 2131361873:
            case 2131361874:
            case 2131361875:
            case 2131361876:
            case 2131361877:
                // The six ids above are the branch fields and arrows of all three panels.
                // submitBankInfo decides from accountType which panel's bank and city text it
                // validates.
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                submitBankInfo();//开户支行查询
                break;

            //开户所在省市
            case 2131361878:
            case 2131361879:
            case 2131361880:
            case 2131361881:
            case 2131361882:
            case 2131361883:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                // The answer arrives in showAddresses, which opens the province-city picker. Its
                // choice is written into the shared location fields and the current panel's city
                // text.
                presenter.loadAddresses(XIaoWeiModel.getInstance().getChannelCode(), 2);
                break;

            //提示弹窗
            case 2131361884:
            case 2131361885:
            case 2131361886:
                // Shown with an empty title. The three tip ids all show the same message.
                showMessageDialog("", "若您不知道开户支行可致电询问您的发卡行");
                break;

            case 2131361887: //示例图
                // Passes 4 to ImageUtils.showExample. This is the same number imageIndex uses for
                // the business licence.
                showExampleImage(4);
                break;

            //下拉切换类型弹窗
            case 2131361890:
            case 2131361891:
            case 2131361892:
            case 2131361893:
            case 2131361894:
            case 2131361895:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                showAccountTypeDialog();
                break;

            //重新上传银行卡正面
            case 2131361938:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                // Re-upload buttons map to imageIndex -1 (legal-person bank card), 0 and 1
                // (ID-card sides) and 2 (non-legal bank card). Going through
                // requestCameraPermission clears both routing flags, so these photos end in OCR.
                requestCameraPermission(-1);
                break;
            case 2131361939:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                requestCameraPermission(0);
                break;
            case 2131361941:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                requestCameraPermission(1);
                break;
            case 2131361942:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                requestCameraPermission(2);
                break;

            case 2131361999: //银行卡预览或上传
                // bankCard and bankCard2 share bankCardFrontUrl; resetFields empties it on a type
                // switch. Without a URL, the non-legal card bound to 2131362000 uploads with index
                // 2 instead of -1.
                if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                    previewImage(bankCardFrontUrl);
                    return;
                }
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                requestCameraPermission(-1);
                break;
            case 2131362000:
                if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                    previewImage(bankCardFrontUrl);
                    return;
                }
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                requestCameraPermission(2);
                break;
            case com.obvetor.hst.merchant.R.id.cardPositiveImg: // the binding wires the photo under this name
            case 2131362105: //身份证正面
                if (!TextUtils.isEmpty(idcard_front_url)) {
                    previewImage(idcard_front_url);
                    return;
                }
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                requestCameraPermission(0);
                break;
            case com.obvetor.hst.merchant.R.id.cardReverseImg: // the binding wires the photo under this name
            case 2131362107: //身份证反面
                if (!TextUtils.isEmpty(idcard_back_url)) {
                    previewImage(idcard_back_url);
                    return;
                }
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                requestCameraPermission(1);
                break;
            case 2131362872: //提交

                // Marks the submit as covering all sections and then posts commit1 to commit4.
                // EventBus calls MAIN-mode subscribers directly when the post comes from the main
                // thread, so this fragment's own commit4 handler has saved before the JSON is
                // built. Any other main-thread subscribers to these strings have also run by then.
                UpdataIncomeingActivity.onlyUpdataOne=false;//表示所有都提交
                EventBus.getDefault().post("commit1");
                EventBus.getDefault().post("commit2");
                EventBus.getDefault().post("commit3");
                EventBus.getDefault().post("commit4");

                // Passing true also copies this panel into XIaoWeiModel and sets its account type
                // string, all before buildSubmitJson runs on the next lines.
                saveSettlementLocally(true);//保存结算数据
                XIaoWeiModel.getInstance().setSubmitType(3);
                String jsonString= IncomeFormHelper.buildSubmitJson(false, UpdataIncomeingActivity.merchantId,channelCode);
                LogUtils.infoWithTag("flog","最后提交->"+jsonString);
                // When XIaoWeiModel is not ok, IncomeFormHelper.markInvalid gets the current type
                // and the string returned by buildSubmitJson is shown as a toast instead of being
                // sent. Otherwise the refresh event is posted first and the JSON goes to
                // presenter.updateInfo.
                if(!XIaoWeiModel.getInstance().isOk()){
                    IncomeFormHelper.markInvalid(accountType);
                    ToastUtils.showToast(activity,jsonString);
                }else{

                    EventBus.getDefault().post("reflashNeedUpdata");//回显数据更新状态

                    presenter.updateInfo(jsonString);
                }
                break;

            //授权书预览或上传
            case 2131362996:
                if (!TextUtils.isEmpty(power_of_attorney_url)) {
                    previewImage(power_of_attorney_url);
                    return;
                }
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                // The flag routes the next upload to the authorization document rather than to
                // OCR. It is cleared in onImageUploaded or when another photo is requested.
                isOpeningExample = false;
                isPowerOfAttorney=true;
                requestPermission(3);//直接上传授权书
                break;

            case 2131363002: //下一步
                // Passing false updates SettlementModel only, leaving XIaoWeiModel as it was,
                // before the host is told to change item.
                saveSettlementLocally(false);
                EventBus.getDefault().post("changeTo3Item");
                break;

            //开户银行
            case 2131362265:
            case 2131362266:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                // An empty keyword asks for the full bank list. The picker's search box repeats
                // this call with typed text, and the reply comes back through showBanks.
                presenter.loadBanks("", XIaoWeiModel.getInstance().getChannelCode());
                break;

            //授权书
            case 2131362998:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                // The reply arrives in showBook, which opens the authorisation dialog with its
                // download button.
                presenter.loadBookInfo(channelCode);
                break;
            case 2131362999:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                presenter.recognizeCode(channelCode);
                break;

            case 2131363719://预览营业执照
                // Preview comes first so a read-only viewer can still open the licence. An upload
                // sets isOpeningExample so onImageUploaded stores the key as businessLicenseUrl
                // instead of starting OCR.
                if (!TextUtils.isEmpty(businessLicenseUrl)) {
                    previewImage(businessLicenseUrl);
                    return;
                }
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                /*上传*/
                isPowerOfAttorney = false;
                isOpeningExample = true;
                requestPermission(4);
                break;
            //营业执照重新上传
            case 2131363720:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                /*上传*/
                isPowerOfAttorney = false;
                isOpeningExample = true;
                requestPermission(4);
                break;
            default:
                break;
        }
    }

    /**
     * Saves the visible panel of the current accountType into a new section object on
     * SettlementModel and leaves the other types' sections untouched, which lets a later switch
     * back restore earlier input. With isSave true, the section just stored is also copied field
     * by field into XIaoWeiModel's settle fields, and its account type is set as a string, so type
     * 2 becomes "2".
     */
    public final void saveSettlementLocally(boolean isSave) {

        SettlementModel.getInstance().setAccountType(accountType);
        if(isSave){
            XIaoWeiModel.getInstance().setAccountType(accountType + "");
        }
        SettlementModel.getInstance().setAccountType(accountType);
        SettlementModel.LegalPersonToPrivate legalPersonToPrivate = new SettlementModel.LegalPersonToPrivate();
        if (accountType == 1) {
            //法人对私
            legalPersonToPrivate.setBankMobile(phoneBank.getText().toString()); //银行预留手机
            legalPersonToPrivate.setBankName(depositaryBank.getText().toString());//开户银行
            legalPersonToPrivate.setBankcardFrontPic(bankCardFrontUrl);//银行卡照片
            legalPersonToPrivate.setBankcardNo(openAnAccount.getText().toString()); //账号
            legalPersonToPrivate.setCityCode(cityCode);
            legalPersonToPrivate.setCityName(cityName);
            // Before the holder name is read back, it is overwritten with XIaoWeiModel's ID-card
            // name, so the saved name follows the identity data entered elsewhere in the flow.
            cardholde.setText(XIaoWeiModel.getInstance().getIdcardName());
            legalPersonToPrivate.setName(cardholde.getText().toString());//法定人、持卡人
            legalPersonToPrivate.setProvinceCode(provinceCode);
            legalPersonToPrivate.setProvinceName(provinceName);
            legalPersonToPrivate.setSubbranch(accountBank.getText().toString());//开户支行
            legalPersonToPrivate.setSubbranchCode(subbranchCode);
            SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);
            if(isSave){
                // Reads back the section just stored, so XIaoWeiModel receives exactly what
                // SettlementModel now holds.
                SettlementModel.LegalPersonToPrivate legalPerson =
                        SettlementModel.getInstance().getLegalPersonToPrivate();

                XIaoWeiModel.getInstance().setSettleBankMobile(legalPerson.getBankMobile());//银行预留手机
                XIaoWeiModel.getInstance().setSettleBankName(legalPerson.getBankName());   //开户银行
                XIaoWeiModel.getInstance().setSettleBankcardFrontPic(legalPerson.getBankcardFrontPic());//银行卡正面
                XIaoWeiModel.getInstance().setSettleBankcardNo(legalPerson.getBankcardNo());//结算账号
                XIaoWeiModel.getInstance().setSettleCityCode(legalPerson.getCityCode());//开户城市code
                XIaoWeiModel.getInstance().setSettleCityName(legalPerson.getCityName()); //开户城市
                XIaoWeiModel.getInstance().setSettleName(legalPerson.getName());//开户名
                XIaoWeiModel.getInstance().setSettleProvinceCode(legalPerson.getProvinceCode()); //开户省份code
                XIaoWeiModel.getInstance().setSettleProvinceName(legalPerson.getProvinceName());//开户省份
                XIaoWeiModel.getInstance().setSettleSubbranch(legalPerson.getSubbranch());  //开户支行
                XIaoWeiModel.getInstance().setSettleSubbranchCode(legalPerson.getSubbranchCode()); //开户支行code
            }
        } else if (accountType == 2) {
            /*非法人对私*/
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = new SettlementModel.UnlawfulToPrivate();
            // Type 2 also carries the holder's own ID-card photos, number and validity dates plus
            // the authorisation picture. These come from the URL fields and the OCR-filled
            // TextViews.
            unlawfulToPrivate.setSettleAuthPic(power_of_attorney_url);//授权书
            unlawfulToPrivate.setBankMobile(phoneBank2.getText().toString());//手机号
            unlawfulToPrivate.setBankName(depositaryBank2.getText().toString());//开户银行
            unlawfulToPrivate.setBankcardFrontPic(bankCardFrontUrl);//银行卡照片
            unlawfulToPrivate.setBankcardNo(openAnAccount2.getText().toString());//账号
            unlawfulToPrivate.setCityCode(cityCode);//城市code
            unlawfulToPrivate.setProvinceCode(provinceCode); //省code
            unlawfulToPrivate.setCityName(cityName);
            unlawfulToPrivate.setProvinceName(provinceName);

            unlawfulToPrivate.setIdcardBackPic(idcard_back_url);//身份证反面
            unlawfulToPrivate.setIdcardEndDate(cardeTime.getText().toString());//身份证结束时间
            unlawfulToPrivate.setIdcardFrontPic(idcard_front_url);//身份证正面
            unlawfulToPrivate.setIdcardNo(cardNumber.getText().toString());//身份证号码
            unlawfulToPrivate.setIdcardStartDate(cardsTime.getText().toString());//身份证开始时间

            unlawfulToPrivate.setName(cardName.getText().toString());//开户名
            unlawfulToPrivate.setSubbranch(accountBank2.getText().toString());//开户支行
            unlawfulToPrivate.setSubbranchCode(subbranchCode);
            SettlementModel.getInstance().setUnlawfulToPrivate(unlawfulToPrivate);

            if(isSave){
                SettlementModel.UnlawfulToPrivate unlawfulToPrivate1 =
                        SettlementModel.getInstance().getUnlawfulToPrivate();
                XIaoWeiModel.getInstance().setSettleAuthPic(unlawfulToPrivate1.getSettleAuthPic()); //授权书图
                XIaoWeiModel.getInstance().setSettleBankMobile(unlawfulToPrivate1.getBankMobile());
                XIaoWeiModel.getInstance().setSettleBankName(unlawfulToPrivate1.getBankName()); //开户银行
                XIaoWeiModel.getInstance().setSettleBankcardFrontPic(unlawfulToPrivate1.getBankcardFrontPic());//银行卡照片
                XIaoWeiModel.getInstance().setSettleBankcardNo(unlawfulToPrivate1.getBankcardNo());//结算账号
                XIaoWeiModel.getInstance().setSettleCityCode(unlawfulToPrivate1.getCityCode());//开户城市code
                XIaoWeiModel.getInstance().setSettleCityName(unlawfulToPrivate1.getCityName());//开户城市
                XIaoWeiModel.getInstance().setSettleIdcardBackPic(unlawfulToPrivate1.getIdcardBackPic());//身份证反面
                XIaoWeiModel.getInstance().setSettleIdcardEndDate(unlawfulToPrivate1.getIdcardEndDate());//身份证结束时间
                XIaoWeiModel.getInstance().setSettleIdcardFrontPic(unlawfulToPrivate1.getIdcardFrontPic());//身份证正面
                XIaoWeiModel.getInstance().setSettleIdcardNo(unlawfulToPrivate1.getIdcardNo());//身份证号码
                XIaoWeiModel.getInstance().setSettleIdcardStartDate(unlawfulToPrivate1.getIdcardStartDate());//身份证开始时间
                XIaoWeiModel.getInstance().setSettleName(unlawfulToPrivate1.getName()); //开户名
                XIaoWeiModel.getInstance().setSettleProvinceCode(unlawfulToPrivate1.getProvinceCode()); //开户省份code
                XIaoWeiModel.getInstance().setSettleProvinceName(unlawfulToPrivate1.getProvinceName());//开户省份
                XIaoWeiModel.getInstance().setSettleSubbranch(unlawfulToPrivate1.getSubbranch()); //开户银行支行
                XIaoWeiModel.getInstance().setSettleSubbranchCode(unlawfulToPrivate1.getSubbranchCode()); //开户银行支行code
            }
        } else {
            /*对公*/
            SettlementModel.LegalPersonTopublic legalPersonTopublic = new SettlementModel.LegalPersonTopublic();

            // The public account name is the business licence name taken from XIaoWeiModel,
            // replacing whatever the view showed.
            cardholde3.setText(XIaoWeiModel.getInstance().getLicenseName());//营业执照名称

            //对公结算
            legalPersonTopublic.setBankMobile(phoneBank3.getText().toString());//银行卡预留手机号
            legalPersonTopublic.setBankName(depositaryBank3.getText().toString());//开户银行
            legalPersonTopublic.setBusinessLicensePic(businessLicenseUrl);//营业执照照片
            legalPersonTopublic.setBankcardNo(openAnAccount3.getText().toString()); //账号
            legalPersonTopublic.setCityCode(cityCode); //城市code
            legalPersonTopublic.setCityName(cityName);//城市
            legalPersonTopublic.setBusinessLicenseName(cardholde3.getText().toString()); //营业执照名称

            legalPersonTopublic.setProvinceCode(provinceCode); //省份code
            legalPersonTopublic.setProvinceName(provinceName);
            legalPersonTopublic.setSubbranch(accountBank3.getText().toString());//开户支行
            legalPersonTopublic.setSubbranchCode(subbranchCode);
            SettlementModel.getInstance().setLegalPersonTopublic(legalPersonTopublic);

            // While in type 3, this also refreshes the legal-person panel's holder text from the
            // ID-card name.
            cardholde.setText(XIaoWeiModel.getInstance().getIdcardName());//法定人、持卡人
            legalPersonToPrivate.setName(cardholde.getText().toString());//法定人、持卡人

            if(isSave){
                SettlementModel.LegalPersonTopublic legalPersonTopublic1 =
                        SettlementModel.getInstance().getLegalPersonTopublic();

                // The public section has no card photo, so the licence picture is written into the
                // settle bank-card picture field and the licence name into the settle name.
                XIaoWeiModel.getInstance().setSettleBankMobile(legalPersonTopublic1.getBankMobile());//设置银行账号手机
                XIaoWeiModel.getInstance().setSettleBankName(legalPersonTopublic1.getBankName()); //设置开户银行
                XIaoWeiModel.getInstance().setSettleBankcardFrontPic(legalPersonTopublic1.getBusinessLicensePic());//营业执照照片
                XIaoWeiModel.getInstance().setSettleBankcardNo(legalPersonTopublic1.getBankcardNo());//设置账号
                XIaoWeiModel.getInstance().setSettleCityCode(legalPersonTopublic1.getCityCode());
                XIaoWeiModel.getInstance().setSettleCityName(legalPersonTopublic1.getCityName()); //设置城市
                XIaoWeiModel.getInstance().setSettleName(legalPersonTopublic1.getBusinessLicenseName());//营业执照名称
                XIaoWeiModel.getInstance().setSettleProvinceCode(legalPersonTopublic1.getProvinceCode()); //设置省份code
                XIaoWeiModel.getInstance().setSettleProvinceName(legalPersonTopublic1.getProvinceName());//设置省份
                XIaoWeiModel.getInstance().setSettleSubbranch(legalPersonTopublic1.getSubbranch()); //设置开户支行
                XIaoWeiModel.getInstance().setSettleSubbranchCode(legalPersonTopublic1.getSubbranchCode());
            }
        }
        LogUtils.info("结算->保存本地 "+ JSON.toJSONString(SettlementModel.getInstance()));
    }

    /**
     * 回显
     */
    public final void loadSettlementData(boolean isEventMessageLoad) {
        //单独的结算账号查看页面
        if (UpdataIncomeingActivity.isOnlyRead) {
            // In read-only mode every selection arrow of all three panels is hidden, so no picker
            // entry point is visible.
            accountTypeImg.setVisibility(View.GONE);
            accountCityRight1.setVisibility(View.GONE);
            accountBankRight2.setVisibility(View.GONE);

            accountTypeImg2.setVisibility(View.GONE);
            accountCity2Right1.setVisibility(View.GONE);
            accountBank2Right2.setVisibility(View.GONE);

            accountTypeImg3.setVisibility(View.GONE);
            depositaryBank3Right.setVisibility(View.GONE);
            accountCity3Right1.setVisibility(View.GONE);
            accountBank3Right2.setVisibility(View.GONE);
        }
        LogUtils.info("readData 读取之前数据->="+ JSON.toJSONString(SettlementModel.getInstance()));
        LogUtils.info("readData billingType="+ accountType);

        // Only the initial and event paths (true) adopt the stored type and toggle the panels.
        // switchAccountType passes false because it has already set accountType and the panel
        // visibility. A stored type of 0 means nothing was saved, so the current accountType stays
        // and the panels are left as they are.
        if(isEventMessageLoad){
            LogUtils.info("readData accounttype="+ SettlementModel.getInstance().getAccountType() +
                    " billingType="+ accountType);
            if(SettlementModel.getInstance().getAccountType()!=0){

                if(XIaoWeiModel.getInstance().isUpData()){
                    // Both fields take the stored type, so reopening the picker and choosing that
                    // same type is ignored by onAccountTypeSelected.
                    accountType = previousAccountType = SettlementModel.getInstance().getAccountType();
                }else{
                    if(SettlementModel.getInstance().getAccountType()!=0){
                        accountType = previousAccountType = SettlementModel.getInstance().getAccountType();
                    }else{
                        accountType=3;
                        previousAccountType=3;
                        SettlementModel.getInstance().setAccountType(3);
                    }
                }
                //根据结算账号类型显示不同界面
                legalPersonToPrivate.setVisibility(accountType == 1 ?View.VISIBLE:View.GONE);
                legalNotPersonToPrivate.setVisibility(accountType == 2?View.VISIBLE:View.GONE);
                corporateSettlement.setVisibility(accountType == 3?View.VISIBLE:View.GONE);
            }
        }

        // Fills only the current type's panel from its saved section. A null section leaves the
        // views and the shared location fields untouched, so right after resetFields they stay
        // empty.
        if (accountType == 1) {
            SettlementModel.LegalPersonToPrivate legalPerson = SettlementModel.getInstance().getLegalPersonToPrivate();
            if (legalPerson != null) {

                bankCardFrontUrl = legalPerson.getBankcardFrontPic();
                if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                    // The re-upload button appears only when a photo exists and editing is
                    // allowed. The image is loaded from the stored URL.
                    againBankCard.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    GlideUtils.load(activity, bankCardFrontUrl, bankCard);
                }

                //结算初始化
                cardholde.setText(legalPerson.getName());
                openAnAccount.setText(legalPerson.getBankcardNo());
                phoneBank.setText(legalPerson.getBankMobile());
                depositaryBank.setText(legalPerson.getBankName());
                provinceName = legalPerson.getProvinceName();
                cityName = legalPerson.getCityName();
                provinceCode = legalPerson.getProvinceCode();
                cityCode = legalPerson.getCityCode();
                // The city text is built as "Province-City" only when both names exist.
                // submitBankInfo treats empty city text as no city chosen.
                if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                    accountCity.setText(provinceName + "-" + cityName);
                }
                accountBank.setText(legalPerson.getSubbranch());
                subbranchCode=legalPerson.getSubbranchCode();
            }

        } else if (accountType == 2) {
            //  非法人
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = SettlementModel.getInstance().getUnlawfulToPrivate();
            if (unlawfulToPrivate != null) {
                power_of_attorney_url=unlawfulToPrivate.getSettleAuthPic();//授权书
                idcard_back_url = unlawfulToPrivate.getIdcardBackPic(); //身份证反面
                idcard_front_url = unlawfulToPrivate.getIdcardFrontPic();
                bankCardFrontUrl = unlawfulToPrivate.getBankcardFrontPic();

                cityCode=unlawfulToPrivate.getCityCode(); //开户城市
                cityName=unlawfulToPrivate.getCityName();
                provinceCode=unlawfulToPrivate.getProvinceCode();
                subbranchCode=unlawfulToPrivate.getSubbranchCode();
                provinceName=unlawfulToPrivate.getProvinceName();


                if (!TextUtils.isEmpty(idcard_front_url)) {
                    againPhoto_1.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    GlideUtils.load(activity, idcard_front_url, cardPositiveImg);
                }

                if (!TextUtils.isEmpty(idcard_back_url)) {
                    againPhoto_2.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    GlideUtils.load(activity, idcard_back_url, cardReverseImg);
                }

                if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                    againPhoto_3.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    GlideUtils.load(activity, bankCardFrontUrl, bankCard2);
                }

                if (!TextUtils.isEmpty(power_of_attorney_url)) {
                    powerOfAttorneyImgAgain.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    GlideUtils.load(activity, power_of_attorney_url, powerOfAttorneyImg);
                }

                phoneBank2.setText(unlawfulToPrivate.getBankMobile());
                depositaryBank2.setText(unlawfulToPrivate.getBankName());
                openAnAccount2.setText(unlawfulToPrivate.getBankcardNo());

                cardeTime.setText(unlawfulToPrivate.getIdcardEndDate());
                cardNumber.setText(unlawfulToPrivate.getIdcardNo());
                cardsTime.setText(unlawfulToPrivate.getIdcardStartDate());
                cardName.setText(unlawfulToPrivate.getName());
                accountBank2.setText(unlawfulToPrivate.getSubbranch());
                if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                    accountCity2.setText(provinceName + "-" + cityName);
                }
            }

        } else {

            //对公
            SettlementModel.LegalPersonTopublic legalPersonTopublic = SettlementModel.getInstance().getLegalPersonTopublic();
            if (legalPersonTopublic != null) {

                cardholde3.setText(legalPersonTopublic.getBusinessLicenseName());//营业执照名称
                businessLicenseUrl = legalPersonTopublic.getBusinessLicensePic();
                if (!TextUtils.isEmpty(businessLicenseUrl)) {
                    upload_accountopeningexampleAgain.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    GlideUtils.load(activity, businessLicenseUrl, upload_accountopeningexample);
                }


                phoneBank3.setText(legalPersonTopublic.getBankMobile());
                depositaryBank3.setText(legalPersonTopublic.getBankName());
                openAnAccount3.setText(legalPersonTopublic.getBankcardNo());


                cityCode = legalPersonTopublic.getCityCode();
                cityName = legalPersonTopublic.getCityName();
                provinceCode = legalPersonTopublic.getProvinceCode();
                subbranchCode=legalPersonTopublic.getSubbranchCode();
                provinceName=legalPersonTopublic.getProvinceName();
                accountBank3.setText(legalPersonTopublic.getSubbranch());

                if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                    accountCity3.setText(provinceName + "-" + cityName);
                }
            }
        }

        // The phone fields of all three panels and the public account field follow the read-only
        // flag here. The two private account fields are switched on and off by the OCR confirm and
        // manual-entry paths instead.
        phoneBank3.setFocusable(!UpdataIncomeingActivity.isOnlyRead);//是否可编辑
        phoneBank3.setFocusableInTouchMode(!UpdataIncomeingActivity.isOnlyRead);

        phoneBank.setFocusable(!UpdataIncomeingActivity.isOnlyRead);
        phoneBank.setFocusableInTouchMode(!UpdataIncomeingActivity.isOnlyRead);

        phoneBank2.setFocusable(!UpdataIncomeingActivity.isOnlyRead);
        phoneBank2.setFocusableInTouchMode(!UpdataIncomeingActivity.isOnlyRead);

        openAnAccount3.setFocusable(!UpdataIncomeingActivity.isOnlyRead);
        openAnAccount3.setFocusableInTouchMode(!UpdataIncomeingActivity.isOnlyRead);

        if (accountType == 3) {
            openAnAccount3.setHint("请输入开户账号");
        }
    }

        /*切换账号类型后，清空上一类型的信息*/

    public final void resetFields(int accountType) {

        // Clears the panel named by the argument; switchAccountType passes previousAccountType,
        // the panel being left. It also clears the shared location, branch and card or licence
        // URLs. SettlementModel is not touched, so the saved section can be reloaded later. The
        // public panel's views and placeholder images are reset for every argument.
        cityCode = "";
        provinceCode = "";
        cityName = "";
        provinceName = "";

        bankCardFrontUrl = "";
        businessLicenseUrl = "";
        subbranchCode="";
        if (accountType == 1) {//法人
            bankCard.setImageResource(2131689508);//银行卡图片
            cardholde.setText("");
            openAnAccount.setText("");
            depositaryBank.setText("");
            accountCity.setText("");
            accountBank.setText("");
            phoneBank.setText("");

        }
        if (accountType == 2) {
            power_of_attorney_url="";
            idcard_front_url = ""; //身份证正面
            idcard_back_url = "";
            cardPositiveImg.setImageResource(2131689529); //身份证正面
            cardReverseImg.setImageResource(2131689531); //身份证反面
            bankCard2.setImageResource(2131689528);//银行卡图片
            powerOfAttorneyImg.setImageResource(2131689645);//选择授权书
            cardName.setText("");//持卡人
            cardNumber.setText("");//身份证
            cardsTime.setText("");//身份证有效期
            cardeTime.setText("");
            openAnAccount2.setText("");
            depositaryBank2.setText("");
            accountCity2.setText("");
            accountBank2.setText("");
            phoneBank2.setText("");

        }
        upload_accountopeningexample.setImageResource(2131689722);//营业执照
        accountOpeningExample.setImageResource(2131689474);//示例button
        cardholde3.setText("");
        openAnAccount3.setText("");
        depositaryBank3.setText("");
        accountCity3.setText("");
        accountBank3.setText("");
        phoneBank3.setText("");

    }

    //结算账号类型选择框
    public final void showAccountTypeDialog() {
        if (UpdataIncomeingActivity.isOnlyRead) {
            return;
        }
        // The list is cleared because the three entries are added again below on each open.
        // Without the clear, each open would append them once more.
        accountTypeOptions.clear();
        // 如果 optionPicker 存在，先关闭
        if (optionPicker != null) {
            optionPicker.dismiss();
        }
        // Confirming calls onAccountTypeSelected with the wheel position. setSelectOptions(0)
        // opens on the first entry, whatever the current type.
        optionPicker = new OptionsPickerBuilder(activity,
                (options1, option2, options3, v) -> onAccountTypeSelected(options1, option2, options3, v))
                .setItemVisibleCount(4)
                .setSelectOptions(0)
                .setCyclic(false, false, false)
                .setTextColorCenter(getResources().getColor(2131100455))
                .setTextColorOut(getResources().getColor(2131100457))
                .setLineSpacingMultiplier(2.5F)
                .setDividerColor(getResources().getColor(2131099872))
                .setLayoutRes(2131558791, v -> setupAccountTypeView(v)) // 自定义标题布局
                .build();

        // The container is stretched to full width and pinned to the bottom, and the window gets a
        // slide animation and a light dim.
        Dialog dialog = optionPicker.getDialog();
        if (dialog != null) {
            // 宽度撑满，底部对齐
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionPicker.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                // 设置弹出/收回动画
                window.setWindowAnimations(2131952716);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1F);
            }
        }
        // Position order defines the type: index 0 becomes 1, index 1 becomes 2, index 2 becomes 3
        // in onAccountTypeSelected.
        accountTypeOptions.add("法人对私");
        accountTypeOptions.add("非法人对私");
        accountTypeOptions.add("法人对公");
        optionPicker.setPicker(accountTypeOptions); // 传入结算账号选择列表
        optionPicker.show();
    }

    //切换类型，显示对应的布局面板
    private void onAccountTypeSelected(int options1, int option2, int options3, View v) {
        // Saves the panel being left while accountType still holds the old type. After the
        // assignment, the old panel's input would be stored under the wrong type or lost.
        saveSettlementLocally(false);
        LogUtils.info("切换结算类型前 "+ JSON.toJSONString(SettlementModel.getInstance()));
        // The third entry has wheel position 2, which gives accountType 3.
        accountType = options1 + 1;
        LogUtils.info("原oldBilingType="+ previousAccountType + "新billingType="+ accountType);
        // Choosing the type already shown changes nothing, so the current input is not wiped by
        // resetFields.
        if (previousAccountType == accountType) {
            return;
        }
        switchAccountType();
    }


    public final void switchAccountType() {
        // 重置 上次对应类型的数据
        resetFields(previousAccountType);
        previousAccountType = accountType;
        //根据结算账户类型1.法人对私 2.非法人对私 3.对公 切换结算类型布局
        legalPersonToPrivate.setVisibility(accountType == 1 ? View.VISIBLE : View.GONE);
        legalNotPersonToPrivate.setVisibility(accountType == 2 ? View.VISIBLE : View.GONE);
        corporateSettlement.setVisibility(accountType == 3 ? View.VISIBLE : View.GONE);
        if (accountType == 3) {
            cardholde3.setText(XIaoWeiModel.getInstance().getLicenseName());//营业执照名称
        }
        if (accountType == 1) {
            cardholde.setText(XIaoWeiModel.getInstance().getIdcardName());//法定人、持卡人
        }
        loadSettlementData(false);
    }

    /**
     * Wires the custom header layout. Its title is set here, and its confirm and cancel views
     * drive the picker, because the layout replaces the library's own buttons.
     */
    private void setupAccountTypeView(View v) {
        TextView tvTitle = v.findViewById(com.obvetor.hst.merchant.R.id.title);
        tvTitle.setText("结算账户类型");

        TextView tvConfirm = v.findViewById(2131363607);
        TextView tvCancel = v.findViewById(2131362588);

        tvConfirm.setOnClickListener(v1 -> onAccountTypeConfirm(v1));
        tvCancel.setOnClickListener(v1 -> onAccountTypeCancel(v1));
    }

    private void onAccountTypeConfirm(View v) {
        // returnData passes the current wheel position to the select listener given to the
        // builder, so the type switch runs before the picker closes.
        optionPicker.returnData();
        optionPicker.dismiss();
    }

    private void onAccountTypeCancel(View v) {
        optionPicker.dismiss();
    }

    /**
     * Receives every String posted on the bus, on the main thread. Messages not matched below are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("commit4")) {
            // Merchant type 1 skips the save, so this panel does not overwrite SettlementModel
            // during a commit in that mode.
            if(UpdataIncomeingActivity.merchantType==1){
                LogUtils.info("小微切换到其他类型，不需要保存结算数据");
                return;
            }
            saveSettlementLocally(false);//保存本地
        } else if(msg.equals("reflashIdcardName")||msg.equals("reflashLicenseName")){
            // Re-saving pulls the latest ID-card name and licence name from XIaoWeiModel into the
            // holder views, because saveSettlementLocally copies them in before reading.
            saveSettlementLocally(false);//保存本地
        } else if(msg.equals("refreshModifiedInput")){
            // Restores placeholder images and empty city texts in all panels.
            // loadSettlementData(true) below then reloads the stored type and only the sections
            // that have saved values.
            bankCard.setImageResource(2131689508);//银行卡图片
            accountCity.setText("");//开户所在城市

            cardPositiveImg.setImageResource(2131689529); //身份证正面
            cardReverseImg.setImageResource(2131689531); //身份证反面
            bankCard2.setImageResource(2131689528);//银行卡图片
            powerOfAttorneyImg.setImageResource(2131689645);//选择授权书
            accountCity2.setText("");//开户所在城市
            upload_accountopeningexample.setImageResource(2131689722);//营业执照
            accountCity3.setText("");

            loadSettlementData(true);//重新更新

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onViewBound, so the bus no longer calls this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 绑定视图
     *
     * @param view
     */
    @Override
    public void onViewBound(View view) {
        super.onViewBound(view);
        EventBus.getDefault().register(this);

        // The fragment must be created with arguments; getArguments() returns null otherwise and
        // this line throws.
        channelCode=getArguments().getString("channelCode");

        initMediaCallback();

        // Loading first puts the stored type and values on screen. Saving right after makes
        // SettlementModel's section for the shown type match the screen, including holder names
        // taken from XIaoWeiModel.
        loadSettlementData(true);//数据初始化
        saveSettlementLocally(false);//更新结算账号数据
        setupViews();
    }

    public final void setupViews() {
    }



    /*-----------------------------------------------------------result-----------------------------------------------------------*/

    @Override
    public void showOss(OssBean ossBean) {
        // Builds an uploader from the temporary credentials the presenter returned after
        // submitPendingImage, then uploads the pending image. Both the failure toast and the
        // success handling are moved to the UI thread with runOnUiThread.
        OssUploader ossUploader = new OssUploader(getActivity(),
                ossBean.getBucketName(),
                ossBean.getEndpoint(),
                ossBean.getAccessKeyId(),
                ossBean.getAccessKeySecret(),
                ossBean.getSecurityToken());
        ossUploader.initClient();
        ossUploader.upload(ossObjectKey, new UploadListener() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.error("上传阿里云失败clientExcepion:" + (clientException == null ? null : clientException.getMessage()) + ",serviceException:" + serviceException);
                activity.runOnUiThread(() -> ToastUtils2.showToast(activity, "上传失败"));
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String objectKey) {
                LogUtils.info("上传阿里云成功:" + objectKey);
                // Anything after the first "?" is dropped before use, so "dir/a.jpg?x=1" becomes
                // "dir/a.jpg".
                showUploadedImage(objectKey.split("\\?")[0]);
            }

            @Override
            public void onProgress(long currentSize, long maxSize) {}
        });

    }

    //银行卡数据的回显
    @Override
    public void showHint(String message) {
        // Parses a GBankCard JSON and puts its bank name into the panel whose card imageIndex
        // points at: -1 is the legal-person panel, 2 is the non-legal one. For other indexes only
        // bank_name changes.
        GBankCard bankCard = JSON.parseObject(message, GBankCard.class);
        bank_name = bankCard.getBank();

        if (imageIndex == -1) {
            againBankCard.setVisibility(View.VISIBLE);
            depositaryBank.setText(bank_name);
        } else if (imageIndex == 2) {
            againPhoto_3.setVisibility(View.VISIBLE);
            depositaryBank2.setText(bank_name);
        }
    }

    //识别的返回数据
    @Override
    public void showNotice(String message) {
        // OCR results arrive as JSON. The dialog layout and the fields it fills are chosen from
        // imageIndex in showOcrResultDialog.
        OcrCardModel ocrCardModel = JSON.parseObject(message, OcrCardModel.class);
        showOcrResultDialog(ocrCardModel);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        // Status text from the presenter is shown as loading text rather than as a toast.
        showLoading(message);
    }


    @Override
    public void showFailure(String message) {
        // "inputBankCard" is a marker for failed card OCR. The uploaded photo is still shown and
        // its key recorded through applyImageUrl, and the account field is opened for typing.
        // Every other message becomes a toast.
        if(message.equals("inputBankCard")){
            showMessageDialog("","OCR识别失败，请手动输入！");
            applyImageUrl();
            setupAccountInput();
            return;
        }
        ToastUtils2.showToast(App.getAppContext(), message);
    }

    @Override
    public void showSuccess(String message) {
        // The message string is treated as an image URL and opened in the previewer.
        previewImage(message);
    }

    @Override
    public void showBook(BookModel bookModel) {
        // The preview URL from the model is also what the dialog's first button downloads through
        // downloadStatementImage.
        showAuthBookDialog("结算账户授权书", bookModel.getAuthBookUrl(), bookModel.getAuthBookPreUrl(),false);
    }

    @Override
    public void onSubmitSuccess(int code, String message) {
        // Both shared models are cleared before "inComeSucc" is posted, so any later screen starts
        // without the old merchant's data.
        XIaoWeiModel.clear();
        SettlementModel.clear();
        ToastUtils2.showToast(activity, "提交成功！");
        EventBus.getDefault().post("inComeSucc");
    }

    /**
     * 显示权限提示弹窗
     */
    @Override
    public void showPrompt(String message) {
        // A prompt already open is dismissed and its message replaced, so only one settings prompt
        // is shown at a time.
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }

        if (loadingDialog2 != null) {
            loadingDialog2.setMessage(message);
        } else{
            loadingDialog2 = new ConfirmDialog(getActivity(), message);
        }

        // Both buttons hide PermissionTip; confirm also opens the app's settings page.
        loadingDialog2.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onCancel(View view) {
                PermissionTip.hide();
            }

            @Override
            public void onConfirm(View v) {
                PermissionTip.hide();
                FileUtils.openAppSettings(getActivity());
            }
        });
        loadingDialog2.show();
    }

    /*--------------------------------工具-----------------------------*/

    public final void requestCameraPermission(int index) {
        imageIndex = index;//-1表示银行卡正面按钮，0 表示身份证正面 1表示身份证反面
        // Clearing both routing flags sends this upload to OCR in onImageUploaded, even if a
        // licence or authorisation upload set a flag earlier.
        isPowerOfAttorney = false;
        isOpeningExample = false;
        // onFirst shows the settings prompt, onSecond opens the sample-photo sheet for the chosen
        // slot, and onThird does nothing.
        PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
            @Override
            public void onFirst() {
                showPrompt("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                // Index 2 falls into the last branch and shows the same bank-card sample as -1.
                if (index == -1) {
                    showBottomDialog("银行卡正面", 2131689551);
                } else if (index == 0) {
                    showBottomDialog("身份证人像面示例", 2131689553);
                } else if (index == 1) {
                    showBottomDialog("身份证国徽面示例", 2131689554);
                } else {
                    showBottomDialog("银行卡正面", 2131689551);
                }
            }

            @Override
            public void onThird() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * 相机、存储空间权限
     */
    public final void requestPermission(int index) {
        // Unlike requestCameraPermission, this leaves the routing flags alone. Callers set
        // isOpeningExample or isPowerOfAttorney before calling it.
        imageIndex = index;

        PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
            @Override
            public void onFirst() {
                showPrompt("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                showImageSourceDialog();
            }

            @Override
            public void onThird() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 存储空间读写权限
     */
    @SuppressLint("CheckResult")
    public final void downloadStatementImage(String downloadUrl) {

        // Rejects empty input and any value without the substring "http", such as a bare object
        // key. A value with an https scheme passes because it contains the substring.
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showToast( getActivity(),"文件地址不能为空！");
            return;
        }else if(!downloadUrl.contains("http")){
            ToastUtils.showToast(getActivity(),"文件地址错误！");
            return;
        }
        LogUtils.info("apkPath=" + downloadUrl);

        PermissionHelper.requestPermissions((FragmentActivity) activity, new ActionCallback() {
            @Override
            public void onFirst() {
                showPrompt("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                showLoading("保存中...");

                // The target file has a fixed name under Pictures/hst, and ImageDownloader
                // receives this absolute path.
                String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                        File.separator +
                        "hst" + File.separator +
                        "statement.jpg";

                ImageDownloader
                        .with(activity)
                        .url(downloadUrl)//图片的网络地址
                        .savePath(file)//存放图片的绝对路径
                        .callback(mediaCallback)//设置回调
                        .start();//开始下载
            }

            @Override
            public void onThird() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Each exit path dismisses the loading shown by downloadStatementImage. On success the saved
     * file is also handed to the media scanner so galleries can list it, and the authorisation
     * dialog is closed.
     */
    public final void initMediaCallback() {
        mediaCallback = new ImageDownloader.DownloadCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long total, long progress) {
            }

            @Override
            public void onCancel() {

                dismissLoading();
            }

            @Override
            public void onComplete(String path) {

                LogUtils.info("onComplete path=" + path);
                dismissLoading();

                /*通知媒体库扫描新文件*/
                MediaScannerConnection.scanFile(activity,
                        new String[]{path}, null, (path1, uri) -> {
                            LogUtils.info("InstallUtils Media scanner completed");
                        });

                ToastUtils2.showToast(activity, "保存成功");
                if (authBookDialog != null) {
                    authBookDialog.dismiss();
                }

            }

            @Override
            public void onFail(Exception e) {

                // 下载失败
                ToastUtils.showToast(activity, "下载失败,请稍候再次尝试！");
                dismissLoading();
            }
        };
    }

    /**
     * 展示底部的弹窗
     */
    public final void showBottomDialog(String title, int resId) {
        // Any earlier sheet is dismissed and dropped, so each request gets a new sheet with the
        // right title and sample image.
        if (photoSourceDialog != null) {
            photoSourceDialog.dismissDialog();
            photoSourceDialog = null;
        }

        photoSourceDialog = new BottomDialog(getActivity(), title, resId);
        photoSourceDialog.setOnBtnOnClickListener(new BottomDialog.BottomDialogListener() {

            @Override
            public void onPositiveClick(View v) {
                // Both camera and album store the returned path in ossObjectKey and start the
                // upload through submitPendingImage.
                PictureHelper.openCamera(activity, this::onPhotoTaken);

            }

            @Override
            public void onNegativeClick(View v) {
                PictureHelper.openAlbum(activity, this::onImagePicked);

            }

            private void onPhotoTaken(String path) {
                ossObjectKey = path;
                submitPendingImage();
            }

            private void onImagePicked(String path) {
                ossObjectKey = path;
                submitPendingImage();
            }
        });
        photoSourceDialog.showDialog();
    }

    public final void showOcrResultDialog(OcrCardModel ocrCardModel) {

        //显示识别信息
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // show() must come before setContentView on the window because AlertDialog installs its
        // own content on first show and would replace earlier content. The layout is chosen from
        // imageIndex: -1 and 2 get the bank-card form, 0 the portrait side, and any other value
        // the emblem side.
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            if(imageIndex == -1||imageIndex == 2){
                window.setContentView(2131558565);
            } else{
                window.setContentView((imageIndex == 0)
                        ? 2131558567
                        : 2131558568);}
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131951897);
            // A transparent background lets the custom layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it is created without an editable field.
            // Clearing it lets the EditTexts in this layout bring up the keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params1 = window.getAttributes();
            // The width is 92% of the screen, truncated to int, so a 1080 px screen gives 993.
            params1.width = (int) (FileUtils.getScreenWidth(getActivity()) * 0.92F);
            params1.gravity = Gravity.CENTER;
            window.setAttributes(params1);

            //银行卡
            if(imageIndex == -1|| imageIndex == 2) {
                fillBankCardDialog(window, ocrCardModel, alertDialog);
            } else {
                //身份证
                fillIdCardDialog(window, ocrCardModel,alertDialog);
            }
        }

    }

    public final void fillIdCardDialog(Window window, OcrCardModel ocrCardModel, AlertDialog alertDialog) {
        //身份证
        if (imageIndex == 0) { //身份证正面
            ImageView iv_close = window.findViewById(2131362171);
            EditText acetName = window.findViewById(2131362856);
            EditText etIdentity = window.findViewById(2131362889);
            TextView btnSure = window.findViewById(2131362063);
            acetName.setText(ocrCardModel.getName());
            etIdentity.setText(ocrCardModel.getCardNum());
            iv_close.setOnClickListener(v -> dismissIdCardDialog(alertDialog, v));
            btnSure.setOnClickListener(v -> confirmIdCardInput(acetName, etIdentity, alertDialog, v));
        } else {
            //身份证国徽面
            ImageView iv_close1 = window.findViewById(2131362171);
            TextView cardBegin = window.findViewById(2131363200);
            TextView cardEnd = window.findViewById(2131362318);
            TextView btnSure1 = window.findViewById(2131362063);
            String b = ocrCardModel.getIssuingDate();
            String e = ocrCardModel.getExpiryDate();
            String issuingDate = b;
            String expiryDate = e;
            // Eight-character OCR dates are split into year, month and day with dashes, e.g.
            // "yyyyMMdd" becomes "yyyy-MM-dd". Any other length, such as a long-term marker, is
            // shown unchanged.
            if (b.length() == 8) {
                issuingDate = b.substring(0, 4) + "-" + b.substring(4, 6) + "-" + b.substring(6, 8);
            }
            if (e.length() == 8) {
                expiryDate = e.substring(0, 4) + "-" + e.substring(4, 6) + "-" + e.substring(6, 8);
            }
            cardBegin.setText(issuingDate);
            cardEnd.setText(expiryDate);
            iv_close1.setOnClickListener(v -> dismissCardValidityDialog(alertDialog, v));
            cardBegin.setOnClickListener(v -> pickStartDate(cardBegin, v));
            cardEnd.setOnClickListener(v -> pickEndDate(cardEnd, v));
            btnSure1.setOnClickListener(v -> confirmCardValidity(cardBegin, cardEnd, alertDialog, v));
        }
    }

    /**
     * 银行卡的认证
     * @param window
     * @param ocrCardModel
     * @param alertDialog
     */
    public final void fillBankCardDialog(Window window, OcrCardModel ocrCardModel, AlertDialog alertDialog) {
        // Shares field ids with the ID-card layout; in the bank-card form the name field holds the
        // bank name and the number field holds the card number.
        ImageView iv_close = window.findViewById(2131362171);
        EditText acetName = window.findViewById(2131362856);
        EditText etIdentity = window.findViewById(2131362889);
        TextView btnSure = window.findViewById(2131362063);
        acetName.setText(ocrCardModel.getCardName());
        // OCR card numbers may contain spaces, so they are removed: "1234 5678" becomes
        // "12345678".
        etIdentity.setText(ocrCardModel.getCardNum().replaceAll(" ",""));
        iv_close.setOnClickListener(v -> dismissBankAccountDialog(alertDialog, v));
        btnSure.setOnClickListener(v -> confirmBankAccountInput(acetName, etIdentity, alertDialog, v));
    }

    public static void dismissIdCardDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private void confirmIdCardInput(EditText acetName, EditText etIdentity, AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(acetName.getText().toString())) {
            ToastUtils2.showToast(getActivity(), "请输入身份证姓名！");
            return;
        }
        // Rejects names shorter than two characters after trimming, such as a single character
        // with padding. Only this minimum length is checked.
        if (acetName.getText().toString().trim().length()<2) {
            ToastUtils2.showToast(getActivity(), "身份证姓名必须2-45位");
            return;
        }
        if (TextUtils.isEmpty(etIdentity.getText().toString())) {
            ToastUtils2.showToast(getActivity(), "请输入身份证号！");
            return;
        }

        // Called only after all checks pass. It shows the photo and copies url into
        // idcard_front_url or idcard_back_url for the current imageIndex.
        applyImageUrl();
        idCardName = acetName.getText().toString();
        idCardNumber = etIdentity.getText().toString();

        cardName.setText(idCardName);
        cardNumber.setText(idCardNumber);
        alertDialog.dismiss();
    }

    public static void dismissCardValidityDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private void pickStartDate(TextView cardBegin, View v) {
        String cardBe = cardBegin.getText().toString();
        showDatePicker((TextView) v, cardBe, false);
    }

    private void pickEndDate(TextView cardEnd, View v) {
        String cardE = cardEnd.getText().toString();
        showDatePicker((TextView) v, cardE, true);
    }

    private void confirmCardValidity(TextView cardBegin, TextView cardEnd, AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(cardBegin.getText().toString())) {
            ToastUtils2.showToast(getActivity(), "请输入身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(cardEnd.getText().toString())) {
            ToastUtils2.showToast(getActivity(), "请输入身份证有效期至！");
            return;
        }

        applyImageUrl();
        cardValidStart = cardBegin.getText().toString();
        cardValidEnd = cardEnd.getText().toString();

        cardsTime.setText(cardValidStart);
        cardeTime.setText(cardValidEnd);
        alertDialog.dismiss();
    }

    public static void dismissBankAccountDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private void confirmBankAccountInput(EditText acetName, EditText etIdentity, AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(acetName.getText().toString())) {
            ToastUtils2.showToast(getActivity(), "请输入开户银行！");
            return;
        }
        if (TextUtils.isEmpty(etIdentity.getText().toString())) {
            ToastUtils2.showToast(getActivity(), "请输入开户账号！");
            return;
        }
        // The account field is locked because its value now comes from OCR. setupAccountInput
        // unlocks it again on the manual-entry path.
        if (imageIndex == -1) {

            openAnAccount.setFocusable(false);
            openAnAccount.setFocusableInTouchMode(false);
        } else if (imageIndex == 2) {

            openAnAccount2.setFocusable(false);
            openAnAccount2.setFocusableInTouchMode(false);
        }

        // Stores the uploaded key as bankCardFrontUrl, since imageIndex here is -1 or 2, before
        // the fields are filled.
        applyImageUrl();

        bank_name = acetName.getText().toString();
        account_number = etIdentity.getText().toString();

        if (imageIndex == -1) {
            openAnAccount.setText(account_number);
            depositaryBank.setText(bank_name);
        } else if (imageIndex == 2) {
            openAnAccount2.setText(account_number);
            depositaryBank2.setText(bank_name);
        }

        alertDialog.dismiss();
    }

    /**
     * Shows the image at ossObjectKey immediately and records url as the saved key. For type 1,
     * the legal-person bank-card view is used whatever the index. For type 2, indexes 0, 1 and 2
     * pick the portrait, emblem and card views.
     */
    public final void applyImageUrl() {//银行卡或者身份证
        LogUtils.info("setImgUrl billingType=" + accountType + "  imgIndex=" + imageIndex);

        if (accountType == 1) { // 法人对私
            againBankCard.setVisibility(View.VISIBLE);//重新上传
            GlideUtils.display(getActivity(), ossObjectKey, bankCard);//提前显示图片
        } else if (accountType == 2) { // 非法人对私
            if (imageIndex == 0) {
                againPhoto_1.setVisibility(View.VISIBLE);
                GlideUtils.display(getActivity(), ossObjectKey, cardPositiveImg);
            } else if (imageIndex == 1) {
                againPhoto_2.setVisibility(View.VISIBLE);
                GlideUtils.display(getActivity(), ossObjectKey, cardReverseImg);
            } else if (imageIndex == 2) {
                againPhoto_3.setVisibility(View.VISIBLE);
                GlideUtils.display(getActivity(), ossObjectKey, bankCard2);
            }
        }

        // Indexes 3 and 4 store nothing here; those uploads are recorded in onImageUploaded before
        // OCR is considered.
        if(imageIndex==-1||imageIndex==2) {
            bankCardFrontUrl = url;
        } else if(imageIndex==0){
            idcard_front_url = url;
        }else if(imageIndex==1){
            idcard_back_url = url;
        }

    }


    public final void submitPendingImage() {
        // Without a path there is nothing to upload, so no credentials are requested. When a path
        // exists, the presenter answers in showOss.
        if(TextUtils.isEmpty(ossObjectKey)){
            return;
        }
        presenter.loadOssConfig();
    }

    public final void showUploadedImage(String objectKey) {
        FragmentActivity hostActivity = getActivity();
        // The upload can finish after the fragment has left its activity. In that case the result
        // is dropped instead of touching views.
        if (hostActivity == null) {
            return;
        }
        hostActivity.runOnUiThread(() -> onImageUploaded(objectKey));
    }

    private void onImageUploaded(String objectKey) {
        url = objectKey;
        //结算营业执照上传按钮
        if(isOpeningExample){
            isOpeningExample =false;
            businessLicenseUrl = objectKey;
            upload_accountopeningexampleAgain.setVisibility(View.VISIBLE);
            GlideUtils.load(activity,ossObjectKey,upload_accountopeningexample);
            return;
        }
        //结算授权书上传按钮
        if(isPowerOfAttorney){
            isPowerOfAttorney=false;
            power_of_attorney_url = objectKey;
            powerOfAttorneyImgAgain.setVisibility(View.VISIBLE);
            GlideUtils.load(activity,ossObjectKey,powerOfAttorneyImg);
            return;
        }
        requestOcr(objectKey);
    }

    //识别银行卡或者身份证
    public final void requestOcr(String picUrl) {
        // Bank cards (index -1 or 2) get facade 0 and OCR type 3 and go to uploadBankCardOcr.
        // ID-card sides keep their index as facade with OCR type 1, so index 1 sends facade 1,
        // type 1 to uploadIdCardOcr. The OCR number is the current time in milliseconds.
        PostOcrModel postOcrModel = new PostOcrModel();
        postOcrModel.setOcrNo("" + System.currentTimeMillis());
        postOcrModel.setPicUrl(picUrl);
        postOcrModel.setFacade(imageIndex == -1 || imageIndex == 2 ? 0 : imageIndex);
        postOcrModel.setOcrType(imageIndex != -1 && imageIndex != 2 ? 1 : 3);

        if (imageIndex != -1 && imageIndex != 2) {
            presenter.uploadIdCardOcr(JSON.toJSONString(postOcrModel));
        } else {
            presenter.uploadBankCardOcr(JSON.toJSONString(postOcrModel));
        }
    }

    //监听键盘收起及卡号输入
    public final void registerAccountInputWatchers() {
        // Hiding the keyboard clears focus from the account field, and the focus listener from
        // setupAccountInput then runs checkAccountNumber. Closing the keyboard is therefore what
        // triggers the card check.
        KeyboardHeightHelper.with(activity).setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden() {
                clearAccountFocus();
            }

            @Override
            public void onKeyboardShown() {
            }
        });
        if (accountType == 1) {
            openAnAccount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When the field gains text while the keyboard is hidden, the keyboard is
                    // brought back. Text set from code into this field reopens the keyboard as
                    // well.
                    if (s.length() > 0 && !KeyboardUtils.isSoftInputVisible(activity)) {
                        LogUtils.info("onTextChanged");
                        KeyboardUtils.with(activity).showSoftInput();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            openAnAccount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0 && !KeyboardUtils.isSoftInputVisible(activity)) {
                        LogUtils.info("onTextChanged");
                        KeyboardUtils.with(activity).showSoftInput();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    //识别失败后改为手动输入卡号
    public final void setupAccountInput() {
        // Any type other than 1 unlocks the non-legal account field. Unlocking restores
        // focusability that confirmBankAccountInput turned off.
        registerAccountInputWatchers();
        if (accountType == 1) {
            openAnAccount.setHint("请输入银行卡号");
            openAnAccount.setFocusable(true);
            openAnAccount.setFocusableInTouchMode(true);
            openAnAccount.setOnFocusChangeListener((v, hasFocus) -> onAccountFieldFocusChanged(v, hasFocus));
        } else {
            openAnAccount2.setHint("请输入银行卡号");
            openAnAccount2.setFocusable(true);
            openAnAccount2.setFocusableInTouchMode(true);
            openAnAccount2.setOnFocusChangeListener((v, hasFocus) -> onAccountField2FocusChanged(v, hasFocus));
        }
    }

    /**
     * Clearing focus fires the focus listener set in setupAccountInput, which is how a hidden
     * keyboard leads to validation.
     */
    public final void clearAccountFocus() {//更改为未获取焦点状态
        if (accountType == 1) {
            openAnAccount.clearFocus();
        } else if (accountType == 2) {
            openAnAccount2.clearFocus();
        }
    }

    private void onAccountFieldFocusChanged(View v, boolean hasFocus) {
        LogUtils.info("bb=" + hasFocus);
        // Only focus loss validates, so the card is checked once the user leaves the field rather
        // than on every keystroke.
        if (!hasFocus) {
            checkAccountNumber();
        }
    }

    private void onAccountField2FocusChanged(View v, boolean hasFocus) {
        LogUtils.info("bb2=" + hasFocus);
        if (!hasFocus) {
            checkAccountNumber();
        }
    }

    /**
     * Reads the account field of the current private type and requires at least 16 characters. A
     * 15-digit entry only gets the toast; a 16-digit entry reaches presenter.checkBankCard.
     */
    public final void checkAccountNumber() {
        if (accountType == 1) {
            openAnAccount.clearFocus();
            account_number = openAnAccount.getText().toString();
            if (account_number.length() < 16) {
                ToastUtils2.showToast("请输入正确的卡号！", ToastUtils2.ToastType.POINT);
                return;
            }
        } else if (accountType == 2) {
            openAnAccount2.clearFocus();
            account_number = openAnAccount2.getText().toString();
            if (account_number.length() < 16) {
                ToastUtils2.showToast("请输入正确的卡号！", ToastUtils2.ToastType.POINT);
                return;
            }
        }

        presenter.checkBankCard(account_number);
    }

    public final void showExampleImage(int index) {
        ImageUtils.showExample(index, activity);
    }

    public final void previewImage(String objectKey) {
        ImageUtils.preview(objectKey, activity);
    }

    public final void showImageSourceDialog() {
        // 如果对话框已经显示，则先关闭它
        if (imageSourceDialog != null) {
            // A sheet already open is dismissed before a new one is built and shown.
            imageSourceDialog.dismissDialog();
        }

        imageSourceDialog = new BottomMenuDialog(getActivity());
        imageSourceDialog.setOnBtnOnClickListener(new BottomMenuDialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                PictureHelper.openCamera(activity, this::onPhotoTaken);
            }

            @Override
            public void onCancelClick(View v) {

                PictureHelper.openAlbum(activity, this::onImagePicked);

            }

            // Same hand-off as the OCR sheet: the path goes to ossObjectKey and
            // submitPendingImage. The routing flag set by the caller then decides where the upload
            // is stored.
            private void onPhotoTaken(String path) {
                ossObjectKey = path;
                submitPendingImage();
            }

            private void onImagePicked(String path) {
                ossObjectKey = path;
                submitPendingImage();
            }

        });
        imageSourceDialog.showDialog();
    }

    public final void showMessageDialog(String title, String message) {
        if (messageDialog != null) {
            messageDialog.dismissDialog();
        }

        // Both buttons are no-ops, so the dialog only informs. The cancel label becomes the single
        // dismiss text.
        messageDialog = new ConfirmDialog2(getActivity(), title, message, true, true);
        messageDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
            }
        });
        messageDialog.setCancelText("我知道了");
        messageDialog.setMessageGravity(Gravity.CENTER);
        messageDialog.showDialog();
    }

    public final void showAuthBookDialog(String title, String content, String contentPre, boolean isBank) {
        if (authBookDialog != null) {
            authBookDialog.dismiss();
        }

        // The dialog is built from the preview URL, and the first button downloads that same URL.
        // The second button only shows a not-ready toast.
        authBookDialog = new ImageTipDialog(getActivity(), title, contentPre, isBank);
        authBookDialog.setOnBtnOnClickListener(new ImageTipDialog.ImageTipListener() {
            @Override
            public void onFirstClick(String text) {
                downloadStatementImage(contentPre);
            }

            @Override
            public void onSecondClick(String text) {
                ToastUtils2.showShortToast("功能正在完善中");
            }

        });
        authBookDialog.show();
    }

    @Override
    public MerchantPresenter3 createPresenter() {
        return new MerchantPresenter3();
    }

    @Override
    public int getLayoutId() {
        return 2131558627;
    }

    @Override
    public void initData() {
        super.initData();
    }


    //日期选择器
    @SuppressLint("NewApi")
    public final void showDatePicker(TextView targetView, String date, boolean isEnd) {
        // Starts from today and tries to parse the field's "yyyy-MM-dd" text. An empty or
        // malformed value throws inside the try, and the picker simply opens on today.
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (isEnd) {
                if (date.equals("长期")) {//日历显示长期情况
                    // The long-term marker has no real date, so the end picker opens in 2099.
                    // Month index 1 is February because Calendar months start at 0.
                    selectedDate.set(2099, 1, 1);
                } else {
                    // The month is reduced by one for Calendar, so a parsed month of 5 is stored
                    // as index 4.
                    selectedDate.set(
                            Integer.parseInt(date.split("-")[0]),
                            Integer.parseInt(date.split("-")[1]) - 1,
                            Integer.parseInt(date.split("-")[2])
                    );
                }
            } else {
                selectedDate.set(
                        Integer.parseInt(date.split("-")[0]),
                        Integer.parseInt(date.split("-")[1]) - 1,
                        Integer.parseInt(date.split("-")[2])
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only year, month and day wheels are shown, and the long-term button is visible only when
        // picking an end date. The picker is attached to the activity's content view as a dialog.
        new TimePickerBuilder(activity, (date1, v) -> {

            onDatePicked(isEnd, targetView, date1, v);
        }, () -> {
            onLongTermPicked(targetView);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定").setLongTermVisible(isEnd).setTitleSize(18)
                .setTitleText("日期选择").setOutSideCancelable(false).isCyclic(false).setLineSpacingMultiplier(2.5F)
                .setItemVisibleCount(3).setDate(selectedDate).
                setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true).setDecorView((ViewGroup) activity
                        .
                        getWindow()
                        .
                        getDecorView()
                        .
                        findViewById(android.R.id.content))
                .build().show();
    }

    //日历时间回调
    private void onDatePicked(boolean isEnd, TextView targetView, Date date, View v) {
        // The picked date is formatted as yyyy-MM-dd into the tapped view. confirmCardValidity
        // later reads the view text, not cardValidEnd.
        if (isEnd) {
            cardValidEnd = DateUtils2.formatDate(date, "yyyy-MM-dd");
            targetView.setText(DateUtils2.formatDate(date, "yyyy-MM-dd"));
        } else {
            cardValidEnd = DateUtils2.formatDate(date, "yyyy-MM-dd");
            targetView.setText(DateUtils2.formatDate(date, "yyyy-MM-dd"));
        }
    }

    //选择长期
    private void onLongTermPicked(TextView targetView) {
        // Writes the long-term marker as the end date. showDatePicker maps this text back to a
        // 2099 date when the picker is reopened.
        cardValidEnd = "长期";
        targetView.setText("长期");
    }

    @Override
    public void showBanks(List<BankModel> bankList) {
        // An empty list gets a different message depending on whether a search keyword was used,
        // and no picker is opened.
        if (bankList.size() == 0) {
            if (TextUtils.isEmpty(bankSearchKeyword)) {
                ToastUtils.showToast(activity, "请核对开户银行或者开户省市是否正确！");
            } else {
                ToastUtils.showToast(activity, "暂未搜索到银行数据！");
            }
            return;
        }
        showBankPicker("开户银行", bankList);
    }

    public final void showBankPicker(String title, List<BankModel> bankList) {
        // While a picker is open, a new result only replaces its list. This is how search results
        // from onSearch reach the open dialog.
        if (bankPicker != null) {
            bankPicker.setBanks(bankList);
            return;
        }
        bankPicker = new BankPickerDialog2(getActivity(), title, bankList);
        bankPicker.setOnBtnOnClickListener(new BankPickerDialog2.OnBankPickListener() {
            @Override
            public void onSearch(String name) {
                bankSearchKeyword = name;
                presenter.loadBanks(bankSearchKeyword, XIaoWeiModel.getInstance().getChannelCode());
            }

            @Override
            public void onSelect(String bankName) {
                bankSearchKeyword="";
                // Bank lookups start only from the public panel's bank field and arrow, so the
                // chosen name goes to that panel alone.
                depositaryBank3.setText(bankName);//对公开户银行
                bankPicker=null;
            }

            @Override
            public void cancel() {
                bankPicker=null;
            }
        });
        bankPicker.showDialog();
    }

    @Override
    public void showBankInfos(List<BankInfoModel> bankInfoList) {
        // With no branch search text, an empty result points the user to the bank and
        // province-city inputs. With search text it only says nothing matched.
        if (bankInfoList.size()==0&&TextUtils.isEmpty(subbranchName)){
            ToastUtils.showToast( activity,"请核对开户银行或者开户省市是否正确！");
            return;
        }
        if (bankInfoList.size()==0) {
            ToastUtils.showToast(activity,"暂未搜索到支行数据！");
            return;
        }
        showBankInfoPicker("开户支行", bankInfoList);
    }

    public final void showBankInfoPicker(String title, List<BankInfoModel> bankList) {
        // As with the bank picker, an open branch dialog only gets its list replaced. This lets
        // searches refine results in place.
        if (bankInfoPicker != null) {
            bankInfoPicker.setBanks(bankList);
            return;
        }
        bankInfoPicker = new BankPickerDialog(getActivity(), title, bankList);
        bankInfoPicker.setOnBtnOnClickListener(new BankPickerDialog.BankCallback() {

            @Override
            public void onSearch(String name) {
                subbranchName = name;
                submitBankInfo();
            }

            @Override
            public void onSelect(String bankName, String codeName) {

                // The branch code is kept in the shared subbranchCode field, which
                // saveSettlementLocally stores for whichever type is current.
                subbranchName = "";
                subbranchCode = codeName;
                if (accountType == 1) {//法人对私
                    accountBank.setText(bankName);
                } else if (accountType == 2) {
                    accountBank2.setText(bankName);//非法人对私
                } else if (accountType == 3) { //对公
                    accountBank3.setText(bankName);
                }
                bankInfoPicker = null;
            }

            @Override
            public void cancel() {
                bankInfoPicker = null;
            }

        });
        bankInfoPicker.show();
    }

    /**
     * Each panel must have both a bank name and a province-city text before a lookup is sent. For
     * types 1 and 2, an empty bank points the user to the card photo, whose OCR fills it. The
     * request carries the bank name, the shared province and city names and the channel code.
     */
    public final void submitBankInfo() {
        if (accountType==1){
            if (TextUtils.isEmpty(depositaryBank.getText().toString())){
                ToastUtils.showToast(activity,"未识别到开户银行，请上传银行卡正面照");
                return;
            }else if (TextUtils.isEmpty(accountCity.getText().toString())){
                ToastUtils.showToast(activity,"请选择开户省市");
                return;
            }
            bank_name=depositaryBank.getText().toString();
        }

        if (accountType==2){
            if (TextUtils.isEmpty(depositaryBank2.getText().toString())){
                ToastUtils.showToast(activity,"未识别到开户银行，请上传银行卡正面照");
                return;
            }else if (TextUtils.isEmpty(accountCity2.getText().toString())){
                ToastUtils.showToast(activity,"请选择开户省市");
                return;
            }
            bank_name=depositaryBank2.getText().toString();
        }
        if (accountType==3){
            if (TextUtils.isEmpty(depositaryBank3.getText().toString())){
                ToastUtils.showToast(activity,"请选择开户银行");
                return;
            }else if (TextUtils.isEmpty(accountCity3.getText().toString())){
                ToastUtils.showToast(activity,"请选择开户省市");
                return;
            }
            bank_name=depositaryBank3.getText().toString();
        }

        postBankInfo=new PostBankInfoModel();
        postBankInfo.setBankName(bank_name);
        postBankInfo.setCity(cityName);
        postBankInfo.setProvince(provinceName);
        postBankInfo.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());

        // The branch name is only added while a search is active, so the first lookup asks for
        // every branch of the bank in that city.
        if (!TextUtils.isEmpty(subbranchName)) {
            postBankInfo.setSubbranchName(subbranchName);
        }
        presenter.loadBankInfo(JSON.toJSONString(postBankInfo));
    }

    @Override
    public void showAddresses(List<AddressModel> addressList) {

        // An empty address list gets a toast and no picker is opened.
        if (addressList.size() == 0) {
            ToastUtils.showToast( activity,"暂未获取到地址数据！");
            return;
        }
        showAddressPicker("开户省市", addressList);

    }

    /**
     * 更新地址数据
     */
    public final void showAddressPicker(String title, List<AddressModel> addressList) {

        // Unlike the bank pickers, this dialog is always rebuilt, so each call shows the newest
        // address list.
        if (addressPicker != null) {
            addressPicker.dismiss();
            addressPicker = null;
        }

        addressPicker = new AddressPickerDialog(getActivity(), title, addressList);
        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressCallback() {
            @Override
            public void onConfirm(String provinceNameP, String cityNameP, String provinceCodeP, String cityCodeP) {

                // The codes and names are stored in the shared location fields, and only the
                // current type's panel text is updated. Other panels pick up these values only
                // through a later save.
                provinceCode = provinceCodeP;
                cityCode = cityCodeP;
                provinceName = provinceNameP;
                cityName = cityNameP;
                if (accountType == 1) {//法人对私
                    accountCity.setText(provinceNameP + "-" + cityNameP);
                }else if(accountType == 2){//非法人
                    accountCity2.setText(provinceNameP + "-" + cityNameP);
                } else if(accountType == 3) {
                    accountCity3.setText(provinceNameP + "-" + cityNameP);
                }


            }

            @Override
            public void cancel() {
            }
        });
        addressPicker.show();

    }

}
