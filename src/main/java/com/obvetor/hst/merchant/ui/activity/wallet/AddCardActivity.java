/*
 * Collects a settlement bank card: the user photographs the ID card front, ID card back and bank
 * card, each photo is uploaded to object storage and sent to the presenter for OCR, and recognised
 * values are confirmed in a dialog before filling the form. photoType is set when a slot is tapped
 * and decides which slot, OCR request and dialog each later step uses, while uploadFilePath and
 * uploadedUrl carry the current file and its stored URL. If bank card OCR fails, the number is
 * typed and verified when its field loses focus. The next button sends everything as JSON through
 * submitBaseInfo.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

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

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.hst.merchant.utils.ToastUtils2;
import app.util.PictureHelper;
import app.util.FileUtils;
import app.util.GlideUtils;
import app.util.KeyboardUtils;
import app.util.KeyboardHeightHelper;
import util.LogUtils;
import app.util.StatusBarUtils2;

import app.inputs.ActionCallback;
import app.upload.OssUploader;
import app.upload.UploadListener;
import app.presenter.OcrPresenter;
import app.dialog.PhotoDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.BottomDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.GBankCard;
import com.obvetor.hst.merchant.model.OcrCardModel;
import com.obvetor.hst.merchant.model.OssBean;
import com.obvetor.hst.merchant.model.PAddCardModel;
import com.obvetor.hst.merchant.model.PostOcrModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.widget.TitlebarView;

import app.contract.OcrView;

import org.greenrobot.eventbus.EventBus;

import skin.support.widget.SkinCompatLinearLayout;

/**
 * Bound to OcrPresenter through BaseActivity's type parameters and implementing OcrView itself, so
 * the OcrView overrides below are where presenter results are handled.
 */
public class AddCardActivity extends BaseActivity<OcrView, OcrPresenter> implements OcrView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.next)
    public SkinCompatLinearLayout next;
    @BindView(R.id.issuer)
    public TextView issuer;
    @BindView(R.id.settlementCardNumber)
    public EditText settlementCardNumber;
    @BindView(R.id.reserveAMobileNumber)
    public TextView reserveAMobileNumber;
    @BindView(R.id.cardPositiveImg)
    public ImageView cardPositiveImg;
    @BindView(R.id.cardReverseImg)
    public ImageView cardReverseImg;
    @BindView(R.id.bankCard)
    public ImageView bankCard;
    @BindView(R.id.cardName)
    public TextView cardName;
    @BindView(R.id.cardNumber)
    public TextView cardNumber;
    @BindView(R.id.againPhoto_1)
    public LinearLayout againPhoto_1;
    @BindView(R.id.againPhoto_2)
    public LinearLayout againPhoto_2;
    @BindView(R.id.againPhoto_3)
    public LinearLayout againPhoto_3;

    /**
     * Each of these three dialogs is held so that the next call showing it can dismiss the
     * previous instance before creating a new one.
     */
    public ConfirmDialog2 hintDialog;
    public BottomDialog photoSampleDialog;
    public PhotoDialog imagePreviewDialog;

    /**
     * Local path of the photo most recently taken or picked; uploadImage does nothing while it is
     * empty, and refreshSubmitState loads it into the current slot's preview.
     */
    public String uploadFilePath;
    public int photoType; // 0:正面，1：反面，2：银行卡
    /**
     * Gate for the next button, mirroring the last readiness check, which needs the holder name,
     * ID number, issuer, settlement card number and mobile fields all non-empty.
     */
    public boolean nextEnabled;

    public String cardholderName;       // 持卡人姓名
    public String idCardNo;             // 身份证号码
    public String cardPositiveUrl;      // 身份证正面地址
    public String cardReverseUrl;       // 身份证反面地址
    public String bankCardUrl;          // 银行卡照片地址
    public String bankName;             // 开户银行名称
    public String cardNo;               // 结算卡号
    public int bankCardType;            // 结算卡种
    public int pageType = 1;            // 1：添加；其他：修改。默认添加

    /**
     * Stored URL of the last upload with its query string removed; refreshSubmitState copies it
     * into the URL field for the current photoType.
     */
    public String uploadedUrl;


    @Override
    public int getLayoutId() {
        return 2131558432;
    }

    @Override
    public OcrPresenter createPresenter() {
        return new OcrPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        // A missing "type" extra keeps the default 1 (add); the value also picks the title and
        // success toast and is sent as the model's type.
        pageType = getIntent().getIntExtra("type", 1);

        titlebarView.setTitle(pageType ==1 ? "添加银行卡账户" : "修改银行卡账户");
        bindMobileWatcher();

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * Tapping a photo slot previews its image once that slot's URL is set and otherwise starts a
     * capture for it; the againPhoto views always start a new capture for slot 0, 1 or 2.
     */
    @OnClick({R.id.next, R.id.cardPositiveImg, R.id.cardReverseImg, R.id.bankCard,
            R.id.againPhoto_1,R.id.againPhoto_2,R.id.againPhoto_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Silently ignored until the readiness check has passed; the mobile length is then
                // checked on its own, so a 10-character number is rejected with a toast.
                if (!nextEnabled)return;
                if (reserveAMobileNumber.getText().length() != 11) {
                    ToastUtils2.show( "手机号错误，请输入11位数字手机号码！", ToastUtils2.ToastType.POINT);
                    return;
                }
                PAddCardModel addCardModel = new PAddCardModel();
                addCardModel.setBankCardImg(bankCardUrl);
                // Spaces are stripped before sending, so "1234 5678" becomes "12345678".
                addCardModel.setBankCardNo(cardNo.replaceAll(" ",""));
                addCardModel.setBankCardType(bankCardType);
                addCardModel.setBankName(bankName);
                addCardModel.setCardholder(cardholderName);
                addCardModel.setIdCard(idCardNo);
                addCardModel.setIdcardBackPic(cardReverseUrl);
                addCardModel.setIdcardFrontPic(cardPositiveUrl);
                addCardModel.setReserveMobile(reserveAMobileNumber.getText().toString());
                addCardModel.setType(pageType);
                presenter.submitBaseInfo(JSON.toJSONString(addCardModel));
                break;
            case R.id.cardPositiveImg:
                if (!TextUtils.isEmpty(cardPositiveUrl)) {
                    showImagePreview(cardPositiveUrl);
                    return;
                }
                checkCameraPermission(0);
                break;
            case R.id.cardReverseImg:
                if (!TextUtils.isEmpty(cardReverseUrl)) {
                    showImagePreview(cardReverseUrl);
                    return;
                }
                checkCameraPermission(1);
                break;
            case R.id.bankCard:
                if (!TextUtils.isEmpty(bankCardUrl)) {
                    showImagePreview(bankCardUrl);
                    return;
                }
                checkCameraPermission(2);
                break;
            case R.id.againPhoto_1:
                checkCameraPermission(0);
                break;
            case R.id.againPhoto_2:
                checkCameraPermission(1);
                break;
            case R.id.againPhoto_3:
                checkCameraPermission(2);
                break;
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void getError(String msg) {
        // "inputBankCard" marks failed bank card OCR: instead of a toast the user is told to type
        // the number, the photo slot is still updated, and the settlement field is opened for
        // manual entry.
        if (msg.equals("inputBankCard")) {
            showErrorHint("OCR识别失败，请手动输入！");

            refreshSubmitState();
            refreshSettlementCard();
            return;
        }
        ToastUtils2.showToast(App.getContext(), msg);
    }

    @Override
    public void hideLoading(String msg) {
        dismissProgress(msg);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils2.showToast(App.getContext(), msg);
    }

    @Override
    public void onSuccess() {
        ToastUtils2.show(pageType == 1 ? "提交成功！" : "修改成功！",ToastUtils2.ToastType.POINT);
        // Posts the plain string "reflashSettlementCard" on the default EventBus, so subscribers
        // taking String events can refresh before this screen closes.
        EventBus.getDefault().post("reflashSettlementCard");
        finish();
    }

    @Override
    public void getOssInfo(OssBean ossBean) {
        // Builds a client from the OssBean credentials and uploads the file at uploadFilePath,
        // which uploadImage has already checked is non-empty.
        OssUploader uploader = new OssUploader(context, ossBean.getBucketName(), ossBean.getEndpoint(),
                ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        uploader.initClient();
        uploader.upload(uploadFilePath, new UploadListener() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                        LogUtils.log("上传阿里云成功:" + url);
                        // Switches to the UI thread before changing fields and starting OCR, since
                        // the later steps touch views.
                        AddCardActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Keeps only the text before the first '?', dropping any query
                                // parameters from the returned URL; a URL without '?' is kept
                                // whole.
                                uploadedUrl = url.split("\\?")[0];
                                callSubmitOcr(uploadedUrl);
                            }
                        });

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        LogUtils.logError("上传阿里云失败clientExcepion:" + (clientException == null ? null : clientException.getMessage()) + ",serviceException:" + serviceException);
                        // A failed upload only shows a toast; photoType and the slot's URL stay
                        // unchanged, so the user can retry from the same slot.
                        runOnUiThread(() -> ToastUtils2.showToast(context, "上传失败"));
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                    }
                });
    }

    @Override
    public void getOcrResult(String ocr) {
        OcrCardModel cardModel = JSON.parseObject(ocr, OcrCardModel.class);
        // The ID card back (photoType 1) has no values to confirm, so its slot is updated at once;
        // other types show the confirm dialog with the parsed values.
        if (photoType == 1) {
            refreshSubmitState();
            return;
        }
        showOcrResultDialog(cardModel);
    }

    @Override
    public void getCardNo(String name) {
        // Parses the bank lookup result, keeps its bank name and type for submission and shows the
        // name in the issuer field.
        againPhoto_3.setVisibility(View.VISIBLE);
        GBankCard bankCard = JSON.parseObject(name, GBankCard.class);
        bankName = bankCard.getBank();
        bankCardType = bankCard.getBankType();
        issuer.setText(bankName);
    }

    /**
     * Builds the OCR request for the current photoType: 0 gives facade 0 and ocrType 1, 1 gives
     * facade 1 and ocrType 1, and 2 gives facade 0 and ocrType 3 and goes to recognizeBankCard;
     * every other value goes to recognizeIdCard. The ocrNo is the current time in milliseconds as
     * a string.
     */
    public final void callSubmitOcr(String url) {
        PostOcrModel postOcrModel = new PostOcrModel();
        postOcrModel.setOcrNo("" + System.currentTimeMillis());
        postOcrModel.setPicUrl(url);
        postOcrModel.setFacade(photoType == -1 || photoType == 2 ? 0 : photoType);
        postOcrModel.setOcrType(photoType == -1 || photoType == 2 ? 3 : 1);
        if (photoType == 2) {
            presenter.recognizeBankCard(JSON.toJSONString(postOcrModel));
        } else {
            presenter.recognizeIdCard(JSON.toJSONString(postOcrModel));
        }
    }

    public final void showOcrResultDialog(OcrCardModel cardModel) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() comes first because an AlertDialog installs its own content when first shown; a
        // custom layout set before that would be replaced.
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(photoType == 2 ? 2131558566 : 2131558569);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131951897);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // An AlertDialog can block the soft keyboard for its window; clearing this flag lets
            // the EditTexts in the custom layout bring it up.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 92% of the screen width, truncated to an int: a 1080-pixel screen gives
            // 993.
            layoutParams.width = (int) (FileUtils.getScreenWidth(context) * 0.92f);
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            if (photoType == 2) {
                showBankCardDialog(window, cardModel, dialog);
            } else {
                showIdCardDialog(window, cardModel, dialog);
            }
        }
    }

    /**
     * Prefills the editable bank name and number from OCR, with spaces removed from the number,
     * and wires cancel to close and confirm to validate and store them.
     */
    public final void showBankCardDialog(Window window, OcrCardModel cardModel, AlertDialog dialog) {
        final EditText bankName = window.findViewById(2131362856);
        final EditText cardNumber = window.findViewById(2131362889);
        final TextView defaultButton = window.findViewById(2131362063);
        final TextView cancel = window.findViewById(R.id.cancel_download);
        bankName.setText(cardModel.getCardName());
        cardNumber.setText(cardModel.getCardNum().replaceAll(" ",""));
        cancel.setOnClickListener(view -> dismissBankDialog(dialog, view));
        defaultButton.setOnClickListener(view -> confirmBankCard(bankName, cardNumber, cardModel, dialog, view));
    }

    /**
     * Only photoType 0 fills and wires this dialog; getOcrResult never reaches here with 1, and 2
     * takes the bank card dialog instead.
     */
    public final void showIdCardDialog(Window window, OcrCardModel cardModel, AlertDialog dialog) {
        if (photoType == 0) {
            final EditText cardName = window.findViewById(2131362856);
            final EditText cardNo = window.findViewById(2131362889);
            final TextView defaultButton = window.findViewById(2131362063);
            final TextView cancel = window.findViewById(R.id.cancel_download);
            cardName.setText(cardModel.getName());
            cardNo.setText(cardModel.getCardNum());
            cancel.setOnClickListener(view -> dismissIdDialog(dialog, view));
            defaultButton.setOnClickListener(view -> confirmIdCard(cardName, cardNo, dialog, view));
        }
    }

    /**
     * Recomputes readiness on every change to the mobile field, so typing its last digit can
     * enable next without another OCR step.
     */
    public final void bindMobileWatcher() {
        reserveAMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // True only when all five fields hold text; it selects one of two backgrounds for
                // next and becomes nextEnabled.
                boolean empty = !TextUtils.isEmpty(cardName.getText()) &&
                        !TextUtils.isEmpty(cardNumber.getText()) &&
                        !TextUtils.isEmpty(issuer.getText()) &&
                        !TextUtils.isEmpty(settlementCardNumber.getText()) &&
                        !TextUtils.isEmpty(reserveAMobileNumber.getText());
                if (empty) {
                    next.setBackgroundResource(2131230963);
                } else {
                    next.setBackgroundResource(2131230967);
                }
                nextEnabled = empty;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Finishes a capture for the current photoType: reveals the slot's retake view, loads the
     * local file into its preview and copies uploadedUrl into that slot's URL field, after which
     * tapping the slot previews instead of capturing. Readiness is then recomputed the same way as
     * in the mobile watcher.
     */
    public final void refreshSubmitState() {
        if (photoType == 0) {
            againPhoto_1.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFromActivityDirect(context, uploadFilePath, cardPositiveImg);
        } else if (photoType == 1) {
            againPhoto_2.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFromActivityDirect(context, uploadFilePath, cardReverseImg);
        } else if (photoType == 2) {
            againPhoto_3.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFromActivityDirect(context, uploadFilePath, bankCard);
        }
        if (photoType == 2) {
            bankCardUrl = uploadedUrl;
        } else if (photoType == 0) {
            cardPositiveUrl = uploadedUrl;
        } else if (photoType == 1) {
            cardReverseUrl = uploadedUrl;
        }
        boolean empty = !TextUtils.isEmpty(cardName.getText()) &&
                !TextUtils.isEmpty(cardNumber.getText()) &&
                !TextUtils.isEmpty(issuer.getText()) &&
                !TextUtils.isEmpty(settlementCardNumber.getText()) &&
                !TextUtils.isEmpty(reserveAMobileNumber.getText());
        if (empty) {
            next.setBackgroundResource(2131230963);
        } else {
            next.setBackgroundResource(2131230967);
        }
        nextEnabled = empty;
    }

    /**
     * Replaces any open sample dialog with one showing the slot's sample image; its positive
     * button takes a photo and its negative button picks an existing image, and either result is
     * stored and uploaded.
     */
    public final void showPhotoPicker(String sampleTitle, int sampleRes) {
        if (photoSampleDialog != null) {
            photoSampleDialog.dismissDialog();
            photoSampleDialog = null;
        }
        photoSampleDialog = new BottomDialog(context, sampleTitle, sampleRes);
        photoSampleDialog.setOnBtnOnClickListener(new BottomDialog.BottomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                PictureHelper.takePhoto(context, file -> {
                    uploadFilePath = file;
                    uploadImage();
                });
            }

            @Override
            public void onNegativeClick(View v) {
                PictureHelper.pickImage(context, file -> {
                    uploadFilePath = file;
                    uploadImage();
                });
            }
        });
        photoSampleDialog.showDialog();
    }

    public final void checkCameraPermission(final int type) {
        // photoType is set before permissions are requested, so every later step of this capture
        // uses this slot even when the request shows the settings tip instead.
        photoType = type;
        PermissionHelper.requestPermissions((FragmentActivity) context, new ActionCallback() {
            @Override
            public void onFirst() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                // Slots 0 and 1 get their ID card sample; any other type gets the bank card
                // sample, and callers here pass only 0, 1 or 2.
                if (type == 0) {
                    showPhotoPicker("身份证人像面示例", 2131689553);
                } else if (type == 1) {
                    showPhotoPicker("身份证国徽面示例", 2131689554);
                } else {
                    showPhotoPicker("银行卡正面", 2131689551);
                }
            }

            @Override
            public void onThird() {

            }
        },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Replaces any earlier hint with a centred message whose cancel button acts as an
     * acknowledgement; neither button handler adds work of its own.
     */
    public final void showErrorHint(String tips) {
        if (hintDialog != null) {
            hintDialog.dismissDialog();
        }

        hintDialog = new ConfirmDialog2(context, "", tips, true, true);
        hintDialog.setMessageGravity(Gravity.CENTER);
        hintDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onCancelClick(View v) {
            }

            @Override
            public void onConfirmClick(View v) {
            }
        });

        hintDialog.setCancelText("我知道了");
        hintDialog.setMessageGravity(Gravity.CENTER);
        hintDialog.showDialog();
    }

    /**
     * Closes any earlier preview and opens one for the given stored URL.
     */
    public final void showImagePreview(String imageUrl) {
        if (imagePreviewDialog != null) {
            imagePreviewDialog.dismiss();
        }

        imagePreviewDialog = new PhotoDialog(context, imageUrl);
        imagePreviewDialog.setOnBtnOnClickListener(new PhotoDialog.PhotoDialogListener() {
            @Override
            public void onFirstClick(View v) {

            }

            @Override
            public void onSecondClick(View v) {

            }
        });
        imagePreviewDialog.show();
    }

    /**
     * Switches the settlement field to manual entry after bank card OCR fails: the keyboard
     * listeners are set up, the field becomes focusable again after confirmBankCard locked it, and
     * losing focus triggers verification.
     */
    public final void refreshSettlementCard() {
        setupKeyboardListener();
        settlementCardNumber.setHint("请输入结算卡号");
        settlementCardNumber.setFocusable(true);
        settlementCardNumber.setFocusableInTouchMode(true);
        settlementCardNumber.setOnFocusChangeListener(this::onSettlementFocusChanged);
    }

    private void confirmBankCard(EditText bankName, EditText cardNumber, OcrCardModel ocr,
                                 AlertDialog dialog, View v) {
        // A blank bank name or number keeps the dialog open with a toast.
        if (TextUtils.isEmpty(bankName.getText().toString())) {
            ToastUtils2.showToast(context, "请输入开户银行！");
            return;
        }

        if (TextUtils.isEmpty(cardNumber.getText().toString())) {
            ToastUtils2.showToast(context, "请输入开户账号！");
            return;
        }

        // The confirmed OCR number is shown read-only; refreshSettlementCard is the path that
        // makes the field editable again.
        settlementCardNumber.setFocusable(false);
        settlementCardNumber.setFocusableInTouchMode(false);

        AddCardActivity.this.bankName = bankName.getText().toString();
        AddCardActivity.this.cardNo = cardNumber.getText().toString();
        // The card type comes from the OCR result, not from the edited dialog.
        AddCardActivity.this.bankCardType = ocr.getCardType();
        settlementCardNumber.setText(AddCardActivity.this.cardNo);
        issuer.setText(AddCardActivity.this.bankName);
        // Called after bankName and cardNo are updated, so the fields it checks hold the new
        // values.
        refreshSubmitState();
        dialog.dismiss();
    }

    /**
     * Hiding the keyboard clears focus from the settlement field, which makes
     * onSettlementFocusChanged run verification, so the number is checked when the user dismisses
     * the keyboard.
     */
    public final void setupKeyboardListener() {
        KeyboardHeightHelper.get(context)
                .setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShown() {
                    }

                    @Override
                    public void onKeyboardHidden() {
                        settlementCardNumber.clearFocus();
                    }
                });
        settlementCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field has text but the keyboard is not showing, the keyboard is toggled
                // open.
                if (s.length() > 0 && !KeyboardUtils.isKeyboardShowing(context)) {
                    LogUtils.log("onTextChanged");
                    KeyboardUtils.getInstance(context).toggleKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onSettlementFocusChanged(View view, boolean value) {
        LogUtils.log("bb=" + value);
        // Gaining focus does nothing; only losing it verifies.
        if (value) {
            return;
        }
        settlementCardNumberVerify();
    }

    /**
     * Stores the typed number as cardNo, then sends it to the presenter only when it has at least
     * 16 characters: 15 shows a toast, 16 is sent.
     */
    public final void settlementCardNumberVerify() {
        settlementCardNumber.clearFocus();
        cardNo = settlementCardNumber.getText().toString();
        if (cardNo.length() < 16) {
            ToastUtils2.show("请输入正确的卡号！", ToastUtils2.ToastType.POINT);
            return;
        }
        presenter.verifyIdCard(cardNo);
    }

    public static void dismissIdDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void confirmIdCard(EditText cardName, EditText cardNumber, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(cardName.getText().toString())) {
            ToastUtils2.showToast(context, "请输入身份证姓名！");
            return;
        }
        // The trimmed name must have at least two characters, so " A " is rejected, while the
        // stored name is the untrimmed text.
        if (cardName.getText().toString().trim().length() < 2) {
            ToastUtils2.showToast(context, "身份证姓名必须2-45位");
            return;
        }

        // The ID number is checked only for being non-empty.
        if (TextUtils.isEmpty(cardNumber.getText().toString())) {
            ToastUtils2.showToast(context, "请输入身份证号！");
            return;
        }


        // Values go to both the submission fields and the form views that the readiness check
        // reads, before refreshSubmitState runs.
        AddCardActivity.this.cardholderName = cardName.getText().toString();
        AddCardActivity.this.idCardNo = cardNumber.getText().toString();
        AddCardActivity.this.cardName.setText(AddCardActivity.this.cardholderName);
        AddCardActivity.this.cardNumber.setText(AddCardActivity.this.idCardNo);
        refreshSubmitState();
        dialog.dismiss();
    }

    public static void dismissBankDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * An empty path stops here; otherwise the presenter is asked for storage config, and the
     * upload itself happens in getOssInfo.
     */
    public final void uploadImage() {
        if (TextUtils.isEmpty(uploadFilePath)) {
            return;
        }
        presenter.loadOssConfig();
    }
}
