/*
 * Collects the ID card and contact details for one step of a merchant onboarding flow and keeps
 * them in the shared XIaoWeiModel singleton. A card photo goes from startPhotoCapture through a
 * permission check and a gallery or camera choice into imagePath. uploadImageIfSet then asks the
 * presenter for upload credentials, showOss uploads the file, and the stored URL comes back
 * through postOcrOnMainThread as an OCR request. The presenter answers in showNotice, whose dialog
 * lets the user correct the name and number (front) or the validity dates (back) before they are
 * committed to the fields and labels. photoType is set when a capture starts and decides the
 * camera mode, the OCR side and the dialog layout, so it has to stay the same from capture to
 * confirmation. Navigation and saving are coordinated with sibling steps through string events on
 * the default EventBus.
 */
package com.obvetor.hst.merchant.ui.fragment.updataincome;

import app.inputs.ActionCallback;

import app.contract.UploadView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presenter.MerchantPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtils2;
import app.util.PictureHelper;
import app.util.GlideUtils;
import app.util.FileUtils;
import util.LogUtils;
import app.util.ImageUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.OcrCardModel;
import com.obvetor.hst.merchant.model.OssBean;
import com.obvetor.hst.merchant.model.PostOcrModel;
import com.obvetor.hst.merchant.model.XIaoWeiModel;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.obvetor.hst.merchant.ui.activity.other.CameraActivity;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.widget.LimitTextWatcher;

import app.upload.UploadListener;
import app.upload.OssUploader;

import app.dialog.ConfirmDialog;
import app.dialog.OptionDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.BottomDialog;

import permission.PermissionTip;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.MvpFragment;

/**
 * Implements UploadView so the presenter can push loading state, errors, upload credentials and
 * OCR results back into this screen; the pair callbacks are left empty.
 */
public class UplegalpersonFragment extends MvpFragment<UploadView, MerchantPresenter> implements UploadView{
    /**
     * Current gallery/camera chooser; showPhotoPopup dismisses and replaces it, so at most one is
     * open at a time.
     */
    public BottomDialog photoPopup;
    @BindView(R.id.ll_againPhoto_1)
    public LinearLayout againPhoto_1;
    @BindView(R.id.ll_againPhoto_2)
    public LinearLayout againPhoto_2;
    @BindView(R.id.iv_cardPositive)
    public ImageView cardPositive;
    @BindView(R.id.iv_cardReverse)
    public ImageView cardReverse;
    @BindView(R.id.et_idCard)
    public EditText idCard;
    @BindView(R.id.et_name)
    public EditText name;
    @BindView(R.id.et_phone)
    public EditText phone;
    @BindView(R.id.iv_right1)
    public ImageView right1;
    /**
     * Local path of the latest picked or captured photo; showOss uploads whatever it holds when
     * credentials arrive, and the confirm handlers load it into the card preview.
     */
    public String imagePath;
    /**
     * Set by startPhotoCapture; also sent as the OCR facade value and used to choose the front or
     * back result dialog.
     */
    public int photoType;//0正面1反面2手持
    @BindView(R.id.tv_cardName)
    public TextView cardName;
    @BindView(R.id.tv_cardNumber)
    public TextView cardNumber;
    @BindView(R.id.tv_cardsTime)
    public TextView cardsTime;
    @BindView(R.id.tv_cardeTime)
    public TextView cardeTime;
    @BindView(R.id.tv_merchantName)
    public TextView merchantName;

    /**
     * Working copies of the legal-person ID data; restoreSavedInfo fills them from the model and
     * the OCR dialogs overwrite them on confirm.
     */
    public String idcardName;
    public String idcardNo;
    public String idcardStartDate;
    public String idcardEndDate;
    /**
     * Uploaded URLs of the accepted card sides; an empty value means that side still needs
     * capturing, both for the click handlers and for isInfoIncomplete.
     */
    public String idcardFrontPic;
    public String idcardBackPic;

    /**
     * URL of the last finished upload, held until the user confirms the OCR dialog, which then
     * copies it into idcardFrontPic or idcardBackPic.
     */
    public String pendingPicUrl;

    /**
     * Date labels inside the currently open back-side dialog, captured in bindOcrDialog so the
     * picker callbacks and confirmIdcardDates can read and update them.
     */
    public TextView startDateView;
    public TextView endDateView;
    public OptionDialog contactTypePopup;//选择联系人类型
    //0法人1联系人
    public int contactType = 0;
    /**
     * Shared by showTipDialog and showIncompleteInfoTip; each dismisses the previous dialog before
     * replacing it.
     */
    public ConfirmDialog2 tipDialog;
    @Override
    public void showNotice(String msg) {
        // The presenter delivers the OCR response as JSON text, which is parsed into OcrCardModel
        // and shown for confirmation.
        OcrCardModel t = JSON.parseObject(msg, OcrCardModel.class);
        showOcrResultDialog(t);
    }

    @Override
    public void showMessage(String msg) {
        // Maps the presenter's message to the loading overlay; showProgress below closes it again.
        showLoading(msg);
    }

    @Override
    public void showFailure(String e) {
        ToastUtils2.showToast(App.getAppContext(), e);
    }

    @Override
    public void showOss(OssBean ossBean) {
        // A new uploader is built from the temporary credentials in OssBean for each upload, and
        // the file sent is whatever imagePath holds at this moment.
        final OssUploader ossUploader = new OssUploader(getActivity(), ossBean.getBucketName(), ossBean.getEndpoint(), ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        ossUploader.initClient();
        ossUploader.upload(imagePath, new UploadListener() {

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtils.debug("上传阿里云失败clientExcepion:"+(clientExcepion != null ? clientExcepion.getMessage() : null)+",serviceException:"+serviceException);
                // The toast is posted to the UI thread because the upload callback is not assumed
                // to run on it.
                activity.runOnUiThread(() -> ToastUtils2.showToast(activity, "上传失败"));
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String object) {
                LogUtils.log("上传阿里云成功:"+object);
                LogUtils.log("imgPath:" + imagePath);
                // Drops any query string, e.g. "card.jpg?sig=x" becomes "card.jpg", so the plain
                // object address is what gets stored and sent to OCR.
                object = object.split("\\?")[0];


                // Hands the address to postOcrOnMainThread, which continues the chain on the UI
                // thread.
                notifyUploadDone(UplegalpersonFragment.this, object);
            }

            @Override
            public void onProgress(long mprogress, long total) {

            }
        });
    }

    @Override
    public void showPair(String code, String msg) {

    }

    @Override
    public void showOssResult(OssBean ossBean) {

    }

    @Override
    public void showPairResult(String code, String msg) {

    }

    @Override
    public void showProgress() {
        dismissLoading();
    }

    @Override
    public MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_uplegalperson;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraActivity returns resultCode 111 with the saved file path; each listed type (11,
        // 12, 13, 1, 2, 3) is handled the same way, any other type is ignored, and resultCode 0
        // only shows a cancel toast.
        if (resultCode == 111) {
            String realPath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11) {
                imagePath = realPath;
                uploadImageIfSet();

            } else if (type == 12) {
                imagePath = realPath;
                uploadImageIfSet();
            } else if (type == 13) {
                imagePath = realPath;
                uploadImageIfSet();
            }
            else if (type == 1) {
                imagePath = realPath;
                uploadImageIfSet();

            } else if (type == 2) {
                imagePath = realPath;
                uploadImageIfSet();
            } else if (type == 3) {
                imagePath = realPath;
                uploadImageIfSet();
            }

        } else if (resultCode == 0) {
            ToastUtils2.showToast(activity,"取消");
        }
    }

    @OnClick({R.id.up_settlement_view_04ba,R.id.next,R.id.up_store_infomation_view_0196,R.id.uplegalperson_view_013a, R.id.uplegalperson_view_013c,
            R.id.tv_merchantName,R.id.againPhoto_1,R.id.againPhoto_2})
    public void onClick(View view) {
        // The two card tiles preview a side that already has an uploaded picture and otherwise
        // start a capture for it; the againPhoto buttons always recapture.
        switch (view.getId()) {
            case R.id.uplegalperson_view_013a:
                if(!TextUtils.isEmpty(idcardFrontPic)){
                    previewImage(idcardFrontPic);
                }
                else {
                    startPhotoCapture(0);
                }
                break;
            case R.id.uplegalperson_view_013c:
                if(!TextUtils.isEmpty(idcardBackPic)){
                    previewImage(idcardBackPic);
                }
                else {
                    startPhotoCapture(1);
                }
                break;
            case R.id.againPhoto_1:
                startPhotoCapture(0);
                break;
            case R.id.againPhoto_2:
                startPhotoCapture(1);
                break;
            case R.id.up_store_infomation_view_0196:
                showTipDialog("联系人手机号","该手机号将用于商户账户登录和微信认证，微信认证阶段需要由联系人确认商户信息",false);
                break;
            case R.id.tv_merchantName:
                // The contact type cannot be changed in read-only mode.
                if(UpdataIncomeingActivity.isOnlyRead){
                    return;
                }
                showContactTypePopup();
                break;
            case R.id.next:
                // Saved first so the model is current whether or not the step is complete.
                saveFormToModel();
                // Incomplete input shows a tip whose skip button also advances to item 4; complete
                // input advances directly.
                if(isInfoIncomplete()){
                    showIncompleteInfoTip();
                }
                else {
                    EventBus.getDefault().post("changeTo4Item");
                }

                //提交
                EventBus.getDefault().post("commit4");
                break;
            case R.id.up_settlement_view_04ba:
                //上一步
                saveFormToModel();
                // Going back leads to item 1 when merchantType is 1 and to item 2 for any other
                // value.
                if(UpdataIncomeingActivity.merchantType==1){
                    EventBus.getDefault().post("changeTo1Item");
                }
                else {
                    EventBus.getDefault().post("changeTo2Item");
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onViewBound so the fragment stops receiving string
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewBound(View view) {
        super.onViewBound(view);
        EventBus.getDefault().register(this);
        // Registration happens before the restore so a following "refreshModifiedInput" is not
        // missed; the name watcher is attached once per view binding.
        restoreSavedInfo();
        limitNameInput();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {

        // "commit3" only saves the form; "refreshModifiedInput" resets the screen and reloads it
        // from the model.
        if(event.equals("commit3")){
            saveFormToModel();
        }

        else if (event.equals("refreshModifiedInput")) {
            // Resets to legal-person mode and the placeholder card images, then restoreSavedInfo
            // reapplies whatever the model holds, including a stored contact type.
            contactType = 0;
            merchantName.setText("");
            updateContactFields();
            cardPositive.setImageResource(R.mipmap.uploading_legal_person01);
            cardReverse.setImageResource(R.mipmap.uploading_legal_person02);
            restoreSavedInfo();
        }
    }

    /**
     * Copies every value of this step into the singleton. contactType is stored as a string ("0"
     * or "1") that restoreSavedInfo parses back, and the ID values come from the visible labels,
     * not from the idcard fields.
     */
    public final void saveFormToModel() {
        XIaoWeiModel.getInstance().setContactIdcardNo(idCard.getText().toString());
        XIaoWeiModel.getInstance().setContactMobile(phone.getText().toString());
        XIaoWeiModel.getInstance().setContactName(name.getText().toString());
        XIaoWeiModel.getInstance().setContactType(contactType+"");
        XIaoWeiModel.getInstance().setIdcardBackPic(idcardBackPic);
        XIaoWeiModel.getInstance().setIdcardEndDate(cardeTime.getText().toString());
        XIaoWeiModel.getInstance().setIdcardFrontPic(idcardFrontPic);
        //法人身份证对象
        XIaoWeiModel.getInstance().setIdcardName(cardName.getText().toString());
        XIaoWeiModel.getInstance().setIdcardNo(cardNumber.getText().toString());
        XIaoWeiModel.getInstance().setIdcardStartDate(cardsTime.getText().toString());
    }

    public final void limitNameInput() {
        name.addTextChangedListener(new LimitTextWatcher(name));
    }



    /**
     * Shows the example image for the side being captured and offers gallery or camera; either
     * path ends in uploadImageIfSet.
     */
    public final void showPhotoPopup(final String title, int id) {
        if (photoPopup != null) {
            photoPopup.dismissDialog();
            photoPopup = null;
        }

        photoPopup = new BottomDialog(getActivity(), title, id);
        photoPopup.setOnBtnOnClickListener(new BottomDialog.BottomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                PictureHelper.pickImage(getActivityForPickImage(UplegalpersonFragment.this), path -> {
                    onPickedImage(path);
                });

            }

            @Override
            public void onNegativeClick(View v) {
                // Card sides 0 and 1 go to CameraActivity with request code 101 and come back
                // through onActivityResult; type 2 (handheld) uses the generic camera helper
                // instead.
                if(getPhotoType(UplegalpersonFragment.this)!=2){
                    Intent intent = new Intent(getActivityForIntent(UplegalpersonFragment.this), CameraActivity.class);
                    intent.putExtra("code", 101);
                    intent.putExtra("type", getPhotoType(UplegalpersonFragment.this));
                    startActivityForResult(intent, 101);
                    return;
                }

                PictureHelper.takePhoto(getActivityForTakePhoto(UplegalpersonFragment.this), path -> {
                    onCroppedImage(path);
                });

            }

            // Both helpers only store the path and start the upload, so a gallery pick and a
            // helper photo take the same route.
            private void onPickedImage(String path) {
                imagePath = path;
                uploadImageIfSet();
            }

            private void onCroppedImage(String path) {
                imagePath = path;
                uploadImageIfSet();
            }
        });
        photoPopup.showDialog();
    }

    /**
     * Replaces any open chooser; the chosen value goes through setContactType2.
     */
    public final void showContactTypePopup() {
        if (contactTypePopup != null) {
            contactTypePopup.dismiss();
        }
        contactTypePopup = new OptionDialog(activity);
        contactTypePopup.setOnBtnOnClickListener(type -> {
            setContactType2(type);
        });
        contactTypePopup.show();
    }

    private void setContactType2(int type) {
        // Type 0 is shown as "法人"; any other value is shown as "联系人".
        merchantName.setText(type == 0 ? "法人" : "联系人");
        this.contactType = type;
        updateContactFields();
    }

    public final void updateContactFields() {
        // Legal-person mode and read-only mode lock both inputs and mirror the OCR labels into
        // them, so the contact is the person on the card.
        if(contactType==0 || UpdataIncomeingActivity.isOnlyRead){
            name.setFocusable(false);
            name.setFocusableInTouchMode(false);
            idCard.setFocusable(false);
            idCard.setFocusableInTouchMode(false);
            name.setHint("自动识别");
            idCard.setHint("自动识别");
            name.setText(cardName.getText().toString());
            idCard.setText(cardNumber.getText().toString());
        }
        else {
            name.setHint("请输入联系人姓名");
            idCard.setHint("请输入联系人身份证号码");
            // Switching to a separate contact clears the inputs so the card holder's name and
            // number are not submitted as the contact's.
            name.setText("");
            idCard.setText("");
            name.setFocusable(true);
            name.setFocusableInTouchMode(true);
            idCard.setFocusable(true);
            idCard.setFocusableInTouchMode(true);
        }
    }


    public final void uploadImageIfSet() {
        // An empty path means nothing to upload; otherwise only the credentials are requested
        // here, and the upload itself runs in showOss.
        if(TextUtils.isEmpty(imagePath)){
            return;
        }
        presenter.fetchOssInfo();


    }

    public final void startPhotoCapture(final int type) {
        if(UpdataIncomeingActivity.isOnlyRead){
            return;
        }
        // Recorded before the permission request because the popup, the camera intent, the OCR
        // request and the result dialog all read it later.
        photoType = type;
       PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
            @Override
            public void onFirst() {
                // onFirst shows a prompt that leads to the app settings, and onSecond opens the
                // chooser for the requested side.
                showPrompt("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {

                if (type == 0) {
                    showPhotoPopup("身份证人像面示例", R.mipmap.ic_idcard_example1);
                } else if (type == 1) {
                    showPhotoPopup("身份证国徽面示例", R.mipmap.ic_idcard_example2);
                } else {
                    // Any type other than 0 or 1 shows the handheld example.
                    showPhotoPopup("手持身份证人像面", R.mipmap.ic_idcard_example3);
                }
            }

            @Override
            public void onThird() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Information-only dialog; both button handlers are empty.
     */
    public final void showTipDialog(String title,String msg,boolean showCancelBtn) {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }

        tipDialog = new ConfirmDialog2(getActivity(),title, msg, true,showCancelBtn);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View v) {

            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        tipDialog.showDialog();
    }

    public final void previewImage(String imagePath){
        ImageUtils.showImage(imagePath,activity);
    }
    public final void showOcrResultDialog(OcrCardModel model){
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // Shown before the window content is replaced, because an AlertDialog installs its own
        // layout when first shown and would otherwise overwrite the custom one.
        dialog.show();
        // Not cancelable, so only the close icon or a passing confirm closes it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if(window!=null){
            // Front layout for photoType 0; any other type gets the back-side layout.
            window.setContentView(photoType==0? R.layout.dialog_confirm_idcard:R.layout.dialog_confirm_idcardgh);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.DialogTheme);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // AlertDialog sets this flag when it has no editable view; clearing it lets the
            // EditTexts in the custom layout bring up the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a 1080 px wide screen gives 1080 * 0.92 = 993.6, truncated to 993 px.
            params.width = (int)(FileUtils.getScreenWidth(getActivity())*0.92f);// 获取屏幕宽度设置Dialog宽度
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            bindOcrDialog(window,model,dialog);
        }
    }

    public final void showIncompleteInfoTip() {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }

        // Warns that the onboarding data is incomplete and offers a way to move on anyway.
        tipDialog = new ConfirmDialog2(getActivity(),"", "商户入驻信息填写不完整", false,true);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View v) {

            }

            @Override
            public void onCancelClick(View v) {
                EventBus.getDefault().post("changeTo4Item");

            }
        });
        tipDialog.setMessageGravity(Gravity.CENTER);
        // The confirm button is labelled "取消" and its handler is empty, while the cancel button,
        // labelled "暂时跳过", posts "changeTo4Item" so the user can move on anyway.
        tipDialog.setConfirmButtonText("取消");
        tipDialog.setCancelText("暂时跳过");
        tipDialog.showDialog();
    }

    public final void bindOcrDialog(Window window, OcrCardModel model,AlertDialog dialog){
        // Fills the result dialog for the side in photoType and wires its buttons to the matching
        // confirm handler.
        if(photoType==0){//身份证正面
            ImageView closeIv = window.findViewById(R.id.iv_close);
            EditText nameEt = window.findViewById(R.id.et_name);
            EditText cardEt = window.findViewById(R.id.et_cardNo);
            TextView confirmTv = window.findViewById(R.id.tv_confirm);

            nameEt.setText(model.getName());
            cardEt.setText(model.getCardNum());
            closeIv.setOnClickListener((view)->{
                dismissDialog( dialog,  view);
            });

            confirmTv.setOnClickListener((view)->{
                confirmIdcardInput(nameEt, cardEt, dialog, view);
            });
        }else{
            ImageView closeIv = window.findViewById(R.id.iv_close);
            startDateView = window.findViewById(R.id.tv_start_date);
            endDateView = window.findViewById(R.id.tv_end_date);
            TextView confirmTv = window.findViewById(R.id.tv_confirm);

            String issuingDate = model.getIssuingDate();
            String expiryDate = model.getExpiryDate();
            // OCR dates arrive as eight digits, e.g. "20150320" becomes "2015-03-20"; other
            // lengths, such as "长期", are shown unchanged.
            if(issuingDate.length()==8){
                issuingDate = issuingDate.substring(0,4)+"-"+issuingDate.substring(4,6)+"-"+issuingDate.substring(6,8);
            }
            if(expiryDate.length()==8){
                expiryDate = expiryDate.substring(0,4)+"-"+expiryDate.substring(4,6)+"-"+expiryDate.substring(6,8);
            }

            startDateView.setText(issuingDate);
            endDateView.setText(expiryDate);

            // The pickers start from the raw model dates, not from the reformatted label text.
            startDateView.setOnClickListener((view)->{
                pickIssuingDate(model,view);
            });
            endDateView.setOnClickListener((view)->{
                pickExpiryDate(model,view);
            });

            closeIv.setOnClickListener((view)->{
                dismissOcrDialog( dialog,  view);
            });

            confirmTv.setOnClickListener((view)->{
                confirmIdcardDates(dialog,view);
            });
        }
    }

    /**
     * These static accessors let the anonymous listeners reach this fragment's fields through an
     * explicit instance.
     */
    public static Activity getActivityForIntent(UplegalpersonFragment p) {
        return p.activity;
    }

    public static int getPhotoType(UplegalpersonFragment p) {
        return p.photoType;
    }

    public static String getImagePath(UplegalpersonFragment p) {
        return p.imagePath;
    }

    public static Activity getActivityForTakePhoto(UplegalpersonFragment p) {
        return p.activity;
    }

    /**
     * Entry point for a finished upload; it forwards the address to the UI-thread handler.
     */
    public static void notifyUploadDone(UplegalpersonFragment p, String url) {
        p.postOcrOnMainThread(url);
    }

    public static void setImagePath(UplegalpersonFragment p, String v) {
        p.imagePath = v;
    }

    public static void openPhotoPopup(UplegalpersonFragment p, String title, int id) {
        p.showPhotoPopup(title, id);
    }

    public static void uploadPendingImage(UplegalpersonFragment p) {
        p.uploadImageIfSet();
    }

    /**
     * Returns true at the first empty value among nine checks: both card pictures, the four card
     * labels, and the contact name, phone and ID number.
     */
    public final boolean isInfoIncomplete() {
        if(TextUtils.isEmpty(idcardFrontPic)){
            return true;
        }
        if(TextUtils.isEmpty(idcardBackPic)){
            return true;
        }

        if(TextUtils.isEmpty(cardName.getText().toString())){
            return true;
        }
        if(TextUtils.isEmpty(cardNumber.getText().toString())){
            return true;
        }
        if(TextUtils.isEmpty(cardsTime.getText().toString())){
            return true;
        }
        if(TextUtils.isEmpty(cardeTime.getText().toString())){
            return true;
        }
        if(TextUtils.isEmpty(name.getText().toString())){
            return true;
        }
        if(TextUtils.isEmpty(phone.getText().toString())){
            return true;
        }
        if(TextUtils.isEmpty(idCard.getText().toString())){
            return true;
        }
        return false;
    }

    public static Activity getActivityForPickImage(UplegalpersonFragment p) {
        return p.activity;
    }

    /**
     * Closes the front-side dialog; the view argument is not used.
     */
    public static void dismissDialog(AlertDialog dialog, View view){
        dialog.dismiss();
    }

    /**
     * Validates the edited front-side values, then commits the picture, name and number.
     */
    private void confirmIdcardInput(EditText nameEt, EditText cardEt, AlertDialog dialog, View view){
        if(TextUtils.isEmpty(nameEt.getText().toString())){
            ToastUtils2.showToast(getActivity(),"请输入身份证姓名！");
            return;
        }
        // The name must have at least two characters after trimming; " A " trims to "A" and is
        // rejected.
        if(nameEt.getText().toString().trim().length()<2){
            ToastUtils2.showToast(getActivity(),"身份证姓名必须2-45位");

            return;
        }
        if(TextUtils.isEmpty(cardEt.getText().toString())){
            ToastUtils2.showToast(getActivity(),"请输入身份证号！");
            return;
        }

        // The uploaded front picture is accepted only now, after validation passes.
        idcardFrontPic = pendingPicUrl;
        //重复拍照
        againPhoto_1.setVisibility(View.VISIBLE);
        // photoType is 0 on this path, so the photo goes into the front preview.
        GlideUtils.loadImageFromActivityDirect(getActivity(),imagePath,
                photoType==0?cardPositive:cardReverse);
        idcardName = nameEt.getText().toString();
        idcardNo = cardEt.getText().toString();

        cardName.setText(idcardName);
        cardNumber.setText(idcardNo);

        //保存到model中
        saveFormToModel();
        // Posted after the model is saved, so the new name is already in the model;
        // updateContactFields then copies the new labels into the contact inputs in legal-person
        // mode.
        EventBus.getDefault().post("reflashIdcardName");
        updateContactFields();
        dialog.dismiss();
    }

    public static void dismissOcrDialog(AlertDialog dialog, View view){
        dialog.dismiss();
    }

    private void pickIssuingDate(OcrCardModel model,View view){
        showDatePicker(model,false);
    }

    /**
     * Validates the back-side dates, then commits the back picture and the date labels.
     */
    private void confirmIdcardDates(AlertDialog dialog, View view){
        if(TextUtils.isEmpty(startDateView.getText().toString())){
            ToastUtils2.showToast(getActivity(),"请选择身份证有效期始！");
            return;
        }
        if(TextUtils.isEmpty(endDateView.getText().toString())){
            ToastUtils2.showToast(getActivity(),"请选择身份证有效期至！");
            return;
        }
        idcardStartDate = startDateView.getText().toString();
        idcardEndDate = endDateView.getText().toString();


        try {
            // Dates are compared as numbers after removing dashes, e.g. "2015-03-20" gives
            // 20150320 and "2035-03-20" gives 20350320; a start date above the end date is
            // rejected, and an end of "长期" skips the comparison.
            if(!idcardEndDate.equals("长期")
                    && Integer.parseInt(idcardStartDate.replaceAll("-",""))>Integer.parseInt(idcardEndDate.replaceAll("-",""))){
                ToastUtils2.showToast(getActivity(),"身份证有效始不能大于有效至时间！");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils2.showToast(getActivity(),"请重新选择身份证有效期！");
            return;
        }

        // The uploaded back picture is accepted only after the dates pass.
        idcardBackPic = pendingPicUrl;


        //重复拍照
        againPhoto_2.setVisibility(View.VISIBLE);
        GlideUtils.loadImageFromActivityDirect(getActivity(),imagePath,
                photoType==0?cardPositive:cardReverse);

        // The labels change here but the model does not; saveFormToModel picks them up on next,
        // back or "commit3".
        cardsTime.setText(idcardStartDate);
        cardeTime.setText(idcardEndDate);
        dialog.dismiss();
    }
    private void pickExpiryDate(OcrCardModel model,View view){
        showDatePicker(model,true);
    }

    private void onOcrImageReady(String imagePath){
        // The address is kept until a dialog confirms it; for the handheld type (2) no OCR runs,
        // so the chain stops here.
        pendingPicUrl = imagePath;
        //调用OCR
        if(photoType!=2){
            requestOcr(imagePath);
        }
    }

    public final void requestOcr(String storageUrl){
        PostOcrModel postOcrModel = new PostOcrModel();
        // The current millisecond timestamp serves as the request number, photoType is sent as the
        // card side and the OCR type is fixed at 1.
        postOcrModel.setOcrNo(System.currentTimeMillis()+"");
        postOcrModel.setPicUrl(storageUrl);
        postOcrModel.setFacade(photoType);
        postOcrModel.setOcrType(1);
        presenter.recognizeIdCard(JSON.toJSONString(postOcrModel));
    }

    public final void postOcrOnMainThread(String imagePath){
        Activity hostActivity = getActivity();
        // A detached fragment has no activity, so the result is dropped instead of touching views.
        if(hostActivity == null){
            return;
        }
        hostActivity.runOnUiThread(()->{
            onOcrImageReady(imagePath);
        });
    }

    /**
     * Formats the picked date as yyyy-MM-dd, the same form as the OCR display, so
     * confirmIdcardDates can remove the dashes and compare.
     */
    private void onDatePicked(boolean isEnd,Date date,View view){
        if(isEnd){
            idcardEndDate = DateUtils2.formatDate(date,
                    "yyyy-MM-dd");
            endDateView.setText(idcardEndDate);
        }
        else {
            idcardStartDate = DateUtils2.formatDate(date,
                    "yyyy-MM-dd");
            startDateView.setText(idcardStartDate);
        }
    }

    /**
     * Called from the picker's second callback; it sets both the stored end date and the dialog
     * label to "长期".
     */
    private void setLongTermExpiry(){
        idcardEndDate = "长期";
        endDateView.setText("长期");
    }

    /**
     * Opens a year-month-day wheel for the start or end date, preset from the OCR value; the first
     * callback stores a picked date and the second one sets the long-term end date.
     */
    @SuppressLint("NewApi")

    public final void showDatePicker(OcrCardModel model,boolean isEnd){
        Calendar selectedDate = Calendar.getInstance();

        try {
            if(isEnd){
                if(model.getExpiryDate().equals("长期")){
                    // A long-term expiry presets the wheel to a fixed date in 2099.
                    selectedDate.set(2099, 1 , 1);

                }
                else {
                    // Reads yyyyMMdd, subtracting 1 from the month because Calendar months start
                    // at 0; "20350320" becomes 2035, 2, 20. A parse failure is caught and leaves
                    // the wheel at today.
                    selectedDate.set(Integer.parseInt(model.getExpiryDate().substring(0,4)), Integer.parseInt(model.getExpiryDate().substring(4,6))-1 ,
                            Integer.parseInt(model.getExpiryDate().substring(6,8)));
                }
            }
            else{
                selectedDate.set(Integer.parseInt(model.getIssuingDate().substring(0,4)), Integer.parseInt(model.getIssuingDate().substring(4,6))-1 ,
                        Integer.parseInt(model.getIssuingDate().substring(6,8)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // setType below shows only the year, month and day wheels, and the long-term flag follows
        // isEnd.
        new TimePickerBuilder(
                activity,
                (date, v)->{
                    onDatePicked(isEnd, date, v);

                }, ()->{
            setLongTermExpiry();
        })
                .setType(new boolean[]{true, true, true, false, false, false})

                .setCancelText("取消")//取消按钮文字

                .setSubmitText("确定")//确认按钮文字

                .setLongTermVisible(isEnd)

                .setContentTextSize(18)//滚轮文字大小

                .setTitleText("日期选择")//标题文字

                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示

                .isCyclic(false)

                .setLineSpacingMultiplier(2.5f)//行间距
                .setItemVisibleCount(3)//显示的item个数
                .setDate(selectedDate)

                .setLabel("年", "月", "日", "时", "分", "秒")

                .isCenterLabel(false)
                .isDialog(true)


                .setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();

    }

    public final void restoreSavedInfo(){
        // In read-only mode the arrow is hidden; the same flag also hides the retake buttons and
        // locks the phone input below.
        if(UpdataIncomeingActivity.isOnlyRead){
            right1.setVisibility(View.GONE);
        }
        idcardName = XIaoWeiModel.getInstance().getIdcardName();
        idcardNo = XIaoWeiModel.getInstance().getIdcardNo();
        idcardStartDate = XIaoWeiModel.getInstance().getIdcardStartDate();
        idcardEndDate = XIaoWeiModel.getInstance().getIdcardEndDate();
        cardName.setText(idcardName);
        cardNumber.setText(idcardNo);
        cardsTime.setText(idcardStartDate);
        cardeTime.setText(idcardEndDate);

        LogUtils.log("XIaoWeiModel.getInstance().getContactType()="+XIaoWeiModel.getInstance().getContactType());
        if(!TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactType())){
            // An empty stored type leaves contactType and the inputs as they are.
            this.contactType = Integer.parseInt(XIaoWeiModel.getInstance().getContactType());
            merchantName.setText(this.contactType == 0 ? "法人" : "联系人");
            // Must run before the inputs are restored, because in contact mode it clears them.
            updateContactFields();
            if(contactType==1){
                name.setText(XIaoWeiModel.getInstance().getContactName());
                idCard.setText(XIaoWeiModel.getInstance().getContactIdcardNo());
            }
            else {
                name.setText(idcardName);
                idCard.setText(idcardNo);
            }

        }
        phone.setText(XIaoWeiModel.getInstance().getContactMobile());

        idcardFrontPic = XIaoWeiModel.getInstance().getIdcardFrontPic();
        idcardBackPic = XIaoWeiModel.getInstance().getIdcardBackPic();
        // A stored URL shows the retake button (hidden in read-only mode) and loads the saved
        // picture into its tile.
        if(!TextUtils.isEmpty(idcardFrontPic)){
            againPhoto_1.setVisibility(UpdataIncomeingActivity.isOnlyRead?View.GONE:View.VISIBLE);
            GlideUtils.loadImageFromActivity(activity,idcardFrontPic,cardPositive);
        }
        if(!TextUtils.isEmpty(idcardBackPic)){
            againPhoto_2.setVisibility(UpdataIncomeingActivity.isOnlyRead?View.GONE:View.VISIBLE);

            GlideUtils.loadImageFromActivity(activity,idcardBackPic,cardReverse);
        }
        // The phone number stays editable only outside read-only mode.
        phone.setFocusable(!UpdataIncomeingActivity.isOnlyRead);
        phone.setFocusableInTouchMode(!UpdataIncomeingActivity.isOnlyRead);

    }

    /**
     * Permission prompt dialog, created once and reused by showPrompt with a new message.
     */
    public ConfirmDialog loadingDialog4 = null;


    @Override
    public void showPrompt(String tip) {
        // Closes any visible prompt and reuses it with the new text; confirm opens the app
        // settings, and both buttons hide the permission tip after a delay.
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }
        if (loadingDialog4 != null) {
            loadingDialog4.setMessage(tip);
        } else {
            loadingDialog4 = new ConfirmDialog(getActivity(), tip);
        }
        loadingDialog4.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onConfirm(View v) {
                PermissionTip.dismissTipDelayed();
                FileUtils.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View v) {

                PermissionTip.dismissTipDelayed();
            }
        });
        loadingDialog4.show();
    }
}
