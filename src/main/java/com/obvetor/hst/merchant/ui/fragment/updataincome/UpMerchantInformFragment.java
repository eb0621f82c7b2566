/*
 * Runs the business-licence step of a merchant sign-up form. It gathers the licence image and text
 * fields, the document type, the enterprise subtype and a grid of up to six permit photos, and
 * mirrors them into the XIaoWeiModel singleton. Values come in from that singleton through
 * restoreFromModel and go back through saveLicenseInfoToModel, which the navigation buttons and
 * the commit2 event trigger. A licence image goes through a permission check, a source menu, a
 * credential request, an object-storage upload and then handlePicUploaded, which either sends it
 * for OCR or keeps it directly; permit photos upload one at a time through uploadPhotosRecursive.
 * Presenter answers arrive through the UploadView callbacks, and layout and rules depend on
 * channelCode (one channel code, called the special channel below, adds subtype, document-type and
 * special-activity rows) and on the activity's static merchantType and isOnlyRead.
 */
package com.obvetor.hst.merchant.ui.fragment.updataincome;

import app.contract.UploadView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.MerchantPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import app.util.ToastUtils2;
import app.util.PictureHelper;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import app.util.GlideUtils;
import app.util.NumberFormatUtils;
import app.util.ImageUtils;
import app.util.ClickUtils;
import app.util.FileUtils;
import app.util.GlideImageEngine;
import util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.EventMessage;
import com.obvetor.hst.merchant.model.GIndustryTypeModel;
import com.obvetor.hst.merchant.model.GIndustrysModel;
import com.obvetor.hst.merchant.model.GScopByMccModel;
import com.obvetor.hst.merchant.model.OcrModel;
import com.obvetor.hst.merchant.model.OssBean;
import com.obvetor.hst.merchant.model.PicModel;
import com.obvetor.hst.merchant.model.PostOcrModel;
import com.obvetor.hst.merchant.model.XIaoWeiModel;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.SpecialtradesLiveActivity;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.widget.FullyGridLayoutManager;

import app.upload.UploadListener;
import app.upload.OssUploader;
import app.inputs.ActionCallback;
import app.adapter.order.ImageGridAdapter;
import app.dialog.ConfirmDialog2;
import app.dialog.BottomMenuDialog;
import app.dialog.ConfirmDialog;
import app.dialog.BusinessLicenseDialog;
import app.model.ImageUrls;
import permission.PermissionTip;
import dialog.MvpFragment;
import com.obvetor.hst.merchant.utils.DateUtils2;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本界面使用channelCode区分渠道的主体信息，不要混了
 */
public class UpMerchantInformFragment extends MvpFragment<UploadView, MerchantPresenter> implements UploadView {
    //执照图片
    @BindView(R.id.businessLicense)
    public ImageView businessLicense;
    @BindView(R.id.licenceLin)
    public LinearLayout licenceLin;
    @BindView(R.id.licenceTv)
    public TextView licenceTv;
    //照片集合
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    //经营许可证描述
    @BindView(R.id.licenceDesc)
    public TextView licenceDesc;
    //经营许可证示例
    @BindView(R.id.licenceExample)
    public TextView licenceExample;
    @BindView(R.id.licenseName)
    public EditText licenseName;
    @BindView(R.id.licenseNumber)
    public EditText licenseNumber;
    @BindView(R.id.licenseStime)
    public TextView licenseStime;
    @BindView(R.id.licenseEtime)
    public TextView licenseEtime;
    @BindView(R.id.licenseAddress)
    public EditText licenseAddress;
    @BindView(R.id.typeOfLicense)
    public TextView typeOfLicense;
    @BindView(R.id.specialIndustry)
    public TextView specialIndustry;
    @BindView(R.id.businessLicenseUmPay)
    public ImageView businessLicenseUmPay;
    //乐刷隐藏
    @BindView(R.id.leshuaRel)
    public LinearLayout leshuaRel;
    @BindView(R.id.nestScrollview)
    public NestedScrollView nestScrollview;
    @BindView(R.id.right)
    public ImageView right;
    @BindView(R.id.right2)
    public ImageView right2;
    @BindView(R.id.right3)
    public ImageView right3;
    @BindView(R.id.umPayLin)
    public LinearLayout umPayLin;
    @BindView(R.id.enterpriseSubtypeRel)
    public RelativeLayout enterpriseSubtypeRel;
    @BindView(R.id.enterpriseSubtype)
    public TextView enterpriseSubtype;
    @BindView(R.id.individualTitle)
    public TextView individualTitle;
    @BindView(R.id.specialIndustryRel)
    public RelativeLayout specialIndustryRel;
    @BindView(R.id.typeOfLicenseRel)
    public RelativeLayout typeOfLicenseRel;
    //再次拍照图标
    @BindView(R.id.againPhoto_1UmPay)
    public LinearLayout againPhoto_1UmPay;
    @BindView(R.id.againPhoto_1)
    public LinearLayout againPhoto_1;
    @BindView(R.id.unitProofLetterImg)
    public ImageView unitProofLetterImg;
    @BindView(R.id.unitProofLetterLin)
    public LinearLayout unitProofLetterLin;
    @BindView(R.id.againPhoto_unitProofLetterImg)
    public LinearLayout againPhoto_unitProofLetterImg;

    //经营许可证照片适配器
    public ImageGridAdapter photoAdapter;
    public ConfirmDialog alertDialog = null;//权限弹框
    /**
     * After an upload succeeds, onLicenseUrlUploaded replaces this local path with the remote
     * address.
     */
    public String localPicUrl = "";//待上传的执照图片路径
    public String licensePicUrl = "";//执照上传成功图片地址
    public List<String> industryNames = new ArrayList<>();//选择器选项名称
    public String documentType = "";//执照证件类型
    public String channelCode;//渠道编码
    public String wechatSpecialIndustry = "";//微信:特殊经营活动
    public List<GIndustrysModel> industryInfos = new ArrayList<>();//行业信息
    public OptionsPickerView industryPicker;//行业选择器
    public String selectedDate = "";//选中的日期
    public ConfirmDialog2 tipDialog;//提示框
    public BusinessLicenseDialog ocrResultDialog;//执照识别结果
    public BottomMenuDialog picSelectDialog;//图片来源选择
    public int clickedViewId; //记录点击的 View ID
    public int enterpriseType = 0;//0 普通企业 1 事业单位 2 其他组织 3 政府机构
    //照片集合
    public List<PicModel> picModels = new ArrayList<>();
    /**
     * Also the one-based position of the next grid item that uploadPhotosRecursive handles;
     * handleFailure and showProgress set it to 0.
     */
    public int uploadIndex;//剩余待上传的照片数
    public List<GIndustryTypeModel> industryTypes;//行业分类
    public boolean pendingIndustryTypeLoad;//加载完执照类型后是否预览示例
    public String institutionPicUrl;//单位证明文件
    /**
     * 添加图片回调
     */
    public ImageGridAdapter.OnAddClickListener addPicCallback = this::requestGalleryPermission;
    /**
     * 删除图片回调
     */
    public ImageGridAdapter.OnCheckItemClickListener deletePicCallback = this::onPhotoRemoveConfirmed;

    /**
     * Delete callback from the photo grid. Removal only happens when count is not -1 and ids holds
     * more entries than count: count 2 with three ids removes the photo at index, while count 2
     * with two ids does nothing.
     */
    private void onPhotoRemoveConfirmed(int count, List<LocalMedia> ids, int index) {
        if (count == -1 || ids.size() <= count) {
            return;
        }
        removePhotoAt(index);
    }

    /**
     * Removes one permit photo from both the grid and picModels, then refreshes the counter label.
     * It returns quietly if initPhotoRecycler has not yet created the adapter.
     */
    public final void removePhotoAt(final int selectePosition) {
        if (photoAdapter == null) {
            return;
        }
        // picModels can be shorter than the adapter list (photos not yet uploaded) and is not in
        // adapter order, so the entry is matched by its path.
        String removedPath = photoAdapter.getData().get(selectePosition).getRealPath();
        // A local match covers photos picked in this session. A cloud match covers photos restored
        // in showPairResult, whose grid entry uses the remote address as its real path. Only the
        // first matching record is removed.
        Iterator<PicModel> picIterator = picModels.iterator();
        while (picIterator.hasNext()) {
            PicModel model = picIterator.next();
            if (removedPath.equals(model.getLocalityPath()) || removedPath.equals(model.getCloudPath())) {
                picIterator.remove();
                break;
            }
        }
        // The grid item is removed after the search because the path is read from the item at
        // selectePosition before it goes.
        photoAdapter.removeItem(selectePosition);
        photoAdapter.notifyDataSetChanged();
        licenceTv.setText("经营许可证(" + (photoAdapter.getItemCount() - 1) + "/6)");
    }

    public final void initLicenseDefaults() {
    }

    /**
     * Builds a three-column grid with 8 dp spacing and a limit of six images. Adds go to
     * addPicCallback, deletes to deletePicCallback and taps to previewPhotos.
     */
    public final void initPhotoRecycler() {
        FullyGridLayoutManager mLayoutManager =
                new FullyGridLayoutManager(activity, 3,
                        RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(mLayoutManager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(activity, 8.0F), false));
        photoAdapter = new ImageGridAdapter(activity, addPicCallback, deletePicCallback);
        photoAdapter.setMaxCount(6);
        recycler.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(this::previewPhotos);
    }

    /**
     * Previews every grid image, opening at the tapped position. The list is built from real
     * paths, so local files and restored remote addresses are shown alike; an empty grid shows
     * nothing.
     */
    private void previewPhotos(View v, int position) {
        List<LocalMedia> sanitizedImages = photoAdapter.getData();
        if (sanitizedImages.size() > 0) {
            List<ImageUrls> selectList = new ArrayList<>();
            for (LocalMedia localMedia : sanitizedImages) {
                ImageUrls imageInfo = new ImageUrls();
                imageInfo.setOriginUrl(localMedia.getRealPath());
                selectList.add(imageInfo);
            }
            //预览图片
            ImagePreview.getInstance()
                    .setContext(activity)
                    .setShowDownButton(false)
                    .setLoadStrategy(ImagePreview.LoadStrategy.Auto)
                    .setShowCloseButton(false)
                    .setEnableClickClose(true)
                    .setIndex(position) //指定开启哪一页
                    .setImageInfoList(selectList)//图片列表
                    .start();
        }
    }

    /**
     * Asks for storage and camera permissions before the permit-photo gallery opens. onFirst shows
     * the go-to-settings prompt, onSecond opens the gallery and onThird only logs.
     */
    private void requestGalleryPermission() {
        PermissionHelper.requestPermissions(getActivity(),
                new ActionCallback() {
                    @Override
                    public void onFirst() {
                        LogUtils.log("noAsk");
                        showPrompt("在设置-应用中开启存储空间、相机应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onSecond() {
                        openPhotoGallery();
                    }

                    @Override
                    public void onThird() {
                        LogUtils.log("refuse");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA);
    }

    private void onPickerDismiss(View v) {
        industryPicker.dismiss();
    }

    private void onPickerConfirm(View v) {
        //回调选中项后隐藏选择器
        industryPicker.returnData();
        industryPicker.dismiss();
    }

    /**
     * 绑定布局（根据类型显示标题）
     */
    private void bindIndustryPickerView(int tag, View v) {
        TextView tvSubmit = v.findViewById(R.id.tv_finish);
        TextView ivCancel = v.findViewById(R.id.iv_cancel);
        TextView title = v.findViewById(R.id.title);
        // Tag values match showIndustryPicker: 0 and 1 give fixed titles, and any other value
        // gives the special-activity title.
        String sTitle = tag == 0 ? "企业子类型" : (tag == 1 ? "执照证件类型" : "特殊行业活动");
        title.setText(sTitle);
        tvSubmit.setOnClickListener(this::onPickerConfirm);
        ivCancel.setOnClickListener(this::onPickerDismiss);
    }

    /**
     * Only the first wheel index is used, because every picker built here has a single column.
     */
    private void onIndustryPicked(int tag, int options1, int option2, int options3, View view) {
        onIndustryItemSelected(options1, tag);
    }

    /**
     * 行业选择
     *
     * @param tag 0 企业子类型 1 执照证件类型 2 特殊行业活动
     */
    public final void showIndustryPicker(int tag) {
        // Names are rebuilt on every open, so the index passed back to onIndustryItemSelected
        // lines up with the list prepared below for the same tag.
        industryNames.clear();
        // Any picker that is already open is dismissed before a new one replaces the field, so
        // only one picker is held.
        if (industryPicker != null) {
            industryPicker.dismiss();
        }
        // The tag is captured in both lambdas, so the confirm callback and the title both know
        // which list is shown.
        industryPicker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) ->  onIndustryPicked(tag, options1, option2, options3, v))
                .setItemVisibleCount(4)
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .setTextColorOut(this.getResources().getColor(R.color.dialog_dis_text))
                .setTextColorCenter(this.getResources().getColor(R.color.white_txt))
                .setLineSpacingMultiplier(2.5F)
                .setDividerColor(this.getResources().getColor(R.color.dialog_line_bg))
                .setLayoutRes(R.layout.library_pickerview_custom_lunar, v -> bindIndustryPickerView(tag, v))
                .build();
        // Pins the picker dialog to the bottom at full width, with a slide animation and a light
        // dim. This is skipped when the picker returns no dialog.
        Dialog mD2Dialog = industryPicker.getDialog();
        if (mD2Dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            industryPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mD2Dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // The order of these four names is the enterpriseType code: index 0 is 普通企业 and so on up
        // to 3. onIndustryItemSelected stores that index directly.
        if (tag == 0) {
            industryNames.add("普通企业");
            industryNames.add("事业单位");
            industryNames.add("其他组织");
            industryNames.add("政府机构");
        } else if (tag == 1) {
            // An ordinary enterprise gets only the one combined-licence entry. Other types list
            // names from industryTypes, falling back to the same single entry when the list has
            // not been loaded.
            if(enterpriseType == 0){
                industryNames.add("营业执照多证合一");
            }else {
                if(industryTypes !=null) {
                    for (GIndustryTypeModel model : industryTypes) {
                        industryNames.add(model.getIndustryTypeName());
                    }
                }else{
                    industryNames.add("营业执照多证合一");
                }
            }
        } else {
            // Special-activity entries come from industryInfos, which showPair fills.
            for (GIndustrysModel model : industryInfos) {
                industryNames.add(model.getIndustryDesc());
            }
        }

        industryPicker.setPicker(industryNames);
        industryPicker.show();
    }

    /**
     * Applies a picker choice: tag 0 changes enterpriseType, tag 1 changes documentType and any
     * other tag sets the special activity. Choosing the value already in place for tags 0 and 1
     * leaves the form untouched.
     */
    public final void onIndustryItemSelected(int options1, int tag) {
        if (tag == 0) {
            if (enterpriseType == options1) {
                return;
            }
            // A new subtype wipes licence data and photos, then asks the server again which permit
            // scope applies to the new type.
            resetLicenseFields(options1, true);
            queryScopeByMcc();
        } else if (tag == 1) {
            // Without a loaded industryTypes list the pick is ignored. This includes the fixed
            // single entry shown when the list was never loaded.
            if (industryTypes == null || industryTypes.size() == 0) {
                return;
            }
            // The comparison uses the type code, not the display name, so reselecting the same
            // type keeps what was typed.
            if(documentType.equals(industryTypes.get(options1).getIndustryType())){
                return;
            }
            documentType = industryTypes.get(options1).getIndustryType();
            typeOfLicense.setText(industryNames.get(options1));
            // Passing false keeps the subtype and the photo grid and only clears licence fields
            // and the licence image.
            resetLicenseFields(options1, false);
        } else {
            // wechatSpecialIndustry keeps the industry name for submission while the view shows
            // the description. The specificActivity event sets the same pair.
            wechatSpecialIndustry = industryInfos.get(options1).getIndustryName();
            specialIndustry.setText(industryInfos.get(options1).getIndustryDesc());
        }
    }

    /**
     * Clears the licence fields and image. With isEnterprise true it also stores options1 as the
     * new enterpriseType and clears the unit proof letter and all permit photos, both here and in
     * the singleton's list.
     */
    public final void resetLicenseFields(int options1, boolean isEnterprise) {
        licenseName.setText("");
        licenseNumber.setText("");
        licenseStime.setText("");
        licenseEtime.setText("");
        licenseAddress.setText("");
        againPhoto_1UmPay.setVisibility(View.GONE);
        licensePicUrl = "";
        businessLicenseUmPay.setImageResource(R.mipmap.demo_business_licence);
        if (isEnterprise) {
            enterpriseType = options1;
            enterpriseSubtype.setText(industryNames.get(options1));
            // documentType is reset because each enterprise type has its own document types. The
            // ordinary type shows the combined-licence name but leaves the code empty.
            documentType = "";
            typeOfLicense.setText(enterpriseType == 0 ? "营业执照多证合一" : "");
            if (enterpriseType == 1 && UpdataIncomeingActivity.merchantType == 3) {//事业单位且商户类型为3时显示
                unitProofLetterLin.setVisibility(View.VISIBLE);
            } else {
                unitProofLetterLin.setVisibility(View.GONE);
            }
            againPhoto_unitProofLetterImg.setVisibility(View.GONE);
            institutionPicUrl = "";
            // The singleton list is cleared explicitly because saveLicenseInfoToModel only writes
            // photos when picModels is non-empty; otherwise the old list would stay.
            XIaoWeiModel.getInstance().getBusinessLicensePics().clear();
            picModels.clear();
            // Clearing the adapter's own list keeps the grid and picModels empty together.
            photoAdapter.getData().clear();
            photoAdapter.notifyDataSetChanged();
            unitProofLetterImg.setImageResource(R.mipmap.unit_proof_placeholder);
        }
        // Hints and editability are refreshed only after enterpriseType and documentType hold
        // their new values.
        refreshLicenseHints();
        licensePicUrl = "";
        // Saved at once, so the singleton and any reflashLicenseName listener see the cleared
        // values.
        saveLicenseInfoToModel();
        EventBus.getDefault().post("reflashLicenseName");
    }

    /**
     * Switches the licence block between recognition mode and manual mode. Recognition mode covers
     * an ordinary enterprise or the NATIONAL_LEGAL_MERGE type, and read-only view also gets its
     * hints; there the text fields take no focus because OCR fills them. Manual mode shows input
     * prompts, the second sample image and editable fields.
     */
    public final void refreshLicenseHints() {
        if (enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE") || UpdataIncomeingActivity.isOnlyRead) {
            licenseName.setHint("自动识别显示营业执照名称");
            licenseNumber.setHint("自动识别");
            licenseStime.setHint("自动识别");
            licenseEtime.setHint("自动识别");
            licenseAddress.setHint("自动识别");
        } else {
            licenseName.setHint("请输入商户全称");
            licenseNumber.setHint("请输入执照注册号");
            licenseStime.setHint("请选择经营期限始");
            licenseEtime.setHint("请选择经营期期限");
            licenseAddress.setHint("请输入执照地址");
        }

        // The sample image ignores read-only and depends only on the type.
        if (enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE")) {
            businessLicenseUmPay.setImageResource(R.mipmap.demo_business_licence);
        } else {
            businessLicenseUmPay.setImageResource(R.mipmap.demo_business_licence2);
        }
        //编辑状态启用禁用
        if (!UpdataIncomeingActivity.isOnlyRead) {
            if (enterpriseType != 0 && !documentType.equals("NATIONAL_LEGAL_MERGE")) {
                setEditTextEditable(true, licenseName);
                setEditTextEditable(true, licenseNumber);
                setEditTextEditable(true, licenseAddress);
            } else {
                setEditTextEditable(false, licenseName);
                setEditTextEditable(false, licenseNumber);
                setEditTextEditable(false, licenseAddress);
            }
        } else {
            setEditTextEditable(false, licenseName);
            setEditTextEditable(false, licenseNumber);
            setEditTextEditable(false, licenseAddress);
        }
    }

    /**
     * Editing is switched through focusability only. Text can still be set from code, which is how
     * OCR and restore fill locked fields.
     */
    public final void setEditTextEditable(boolean editable, EditText editText) {
        if (editable) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    /**
     * is true means the end date. Both branches format as yyyy-MM-dd and remember the value in
     * selectedDate.
     */
    private void onDatePicked(boolean is, Date date, View view) {
        if (is) {
            selectedDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            licenseEtime.setText(selectedDate);
        } else {
            selectedDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            licenseStime.setText(selectedDate);
        }
    }

    @Override
    public void showFailure(String error) {
        ToastUtils2.showToast(App.getAppContext(), error);
    }

    /**
     * Routes two presenter answers by key. typeOfLicense fills industryTypes; any other key is
     * read as the special-activity list and opens picker 2.
     */
    @Override
    public void showPair(String what, String jsonData) {
        if (what.equals("typeOfLicense")) {
            this.industryTypes = JSON.parseArray(jsonData, GIndustryTypeModel.class);
            // One loaded list serves two rows. The sample row sets pendingIndustryTypeLoad to true
            // so examples are previewed; the document-type row sets it to false so the picker
            // opens.
            if (pendingIndustryTypeLoad) {
                previewIndustrySamples(industryTypes);
            } else {
                showIndustryPicker(1);
            }
            return;
        }

        this.industryInfos = JSON.parseArray(jsonData, GIndustrysModel.class);
        showIndustryPicker(2);
    }

    /**
     * 展示日期选择器
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(String dateText, boolean is) {
        // Fast repeated taps are dropped, so only one picker opens.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // In recognition mode dates come from OCR, so the picker never opens then; onClick checks
        // this as well.
        if (enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE")) {
            return;
        }

        //获取当前年月日
        Calendar startDate = Calendar.getInstance();
        try {
            if (is) {
                // For the end date, the long-term text 长期 maps to a far-future default instead of
                // being parsed.
                if (dateText.equals("长期")) {
                    startDate.set(2099, 0, 1);
                } else {
                    // dateText is split on '-' into year, month and day. The month drops by one
                    // because Calendar months start at 0, so a month part of 12 becomes 11.
                    int year = Integer.parseInt(dateText.split("-")[0]);
                    int month = Integer.parseInt(dateText.split("-")[1]) - 1;
                    int day = Integer.parseInt(dateText.split("-")[2]);
                    startDate.set(year, month, day);
                }
            } else {
                int year = Integer.parseInt(dateText.split("-")[0]);
                int month = Integer.parseInt(dateText.split("-")[1]) - 1;
                int day = Integer.parseInt(dateText.split("-")[2]);
                startDate.set(year, month, day);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Confirm goes to onDatePicked. The second callback fires for the long-term choice, which
        // is offered only when picking the end date.
        new TimePickerBuilder(activity, (date, view) -> onDatePicked(is, date, view), this::setLongTermEnd)
                //年月日时分秒的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongTermVisible(is)
                .setTitleSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(startDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();

    }

    /**
     * The long-term end date is stored as the text 长期, which showDatePicker recognizes on the next
     * open.
     */
    private void setLongTermEnd() {
        selectedDate = "长期";
        licenseEtime.setText(selectedDate);
    }

    @Override
    public void showOssResult(OssBean getOssBean) {
        OssUploader uploader = new OssUploader(
                getActivity(),
                getOssBean.getBucketName(),
                getOssBean.getEndpoint(),
                getOssBean.getAccessKeyId(),
                getOssBean.getAccessKeySecret(),
                getOssBean.getSecurityToken()
        );
        uploader.initClient();
        uploadIndex = photoAdapter.getData().size();
        LogUtils.log("businessLicensePics size=" + picModels.size() + " licensePicsSize=" + uploadIndex);
        uploadPhotosRecursive(uploader);
    }

    /**
     * Handles one grid item per call and moves to the next only after that item finishes, so
     * uploads run one at a time from the last photo to the first. Recorded items and remote
     * addresses are skipped; each new upload adds a PicModel on success. When uploadIndex reaches
     * 0, finishPhotoUpload ends the loading state.
     */
    public final void uploadPhotosRecursive(OssUploader uploader) {
        if (photoAdapter == null) {
            return;
        }
        //获取照片的本地地址
        String path = photoAdapter.getData().get(uploadIndex - 1).getRealPath();
        LogUtils.log("upLoad---" + uploadIndex + " path=" + path);
        //判断是否已经存在于集合中了
        if (picModels.size() > uploadIndex - 1) {
            boolean isSaved = false;
            for (int i = 0; i < picModels.size(); i++) {
                if (picModels.get(i).getLocalityPath().equals(path) || picModels.get(i).equals("cloud")) {
                    isSaved = true;
                    break;
                }
            }
            if (isSaved) {
                uploadIndex--;
                if (uploadIndex <= 0) {
                    LogUtils.log("已经存在 end");
                    finishPhotoUpload();
                } else {
                    LogUtils.log("已经存在 next");
                    uploadPhotosRecursive(uploader);
                }
                return;
            }
        }
        // An http or https path is a photo restored from the server and already stored remotely,
        // so it is counted off without an upload.
        if (path.startsWith("https:") || path.startsWith("http:")) {
            uploadIndex--;
            if (uploadIndex <= 0) {
                finishPhotoUpload();
            } else {
                uploadPhotosRecursive(uploader);
            }
            return;
        }
        uploader.upload(path, new UploadListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientExcepion, com.alibaba.sdk.android.oss.ServiceException serviceException) {
                dismissLoading();
                LogUtils.log("uploadFile onError");
                LogUtils.logError("上传阿里云失败clientExcepion:" + clientExcepion + ",serviceException:" + serviceException);
                // Upload callbacks are handled through runOnUiThread before any view work; if the
                // fragment has no activity, the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(this::handleFailure);
            }

            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result, String getUrl) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> handleSuccess(path, getUrl, uploader));
            }

            private void handleFailure() {
                dismissLoading();
                // Setting uploadIndex to 0 ends the chain, so no further photos are tried after a
                // failure.
                uploadIndex = 0;
                ToastUtils2.showToast(getActivity(), "上传失败");
            }

            private void handleSuccess(String path, String getUrl, OssUploader uploader) {
                // Keeps the local path and the address cut at the first '?'. For example,
                // name.jpg?sig=1 is stored as name.jpg.
                picModels.add(new PicModel(path, getUrl.split("\\?")[0]));
                uploadIndex--;
                if (uploadIndex <= 0) {
                    finishPhotoUpload();
                    return;
                }
                uploadPhotosRecursive(uploader);
            }
        });
    }

    /**
     * Shared end of every finished upload chain, including a chain where every photo was skipped.
     */
    public final void finishPhotoUpload() {
        dismissLoading();
        ToastUtils2.showToast(activity, "上传完成！");
    }

    /**
     * Copies every licence field from the views into the XIaoWeiModel singleton. Display texts are
     * saved next to their codes, so restoreFromModel can show names without reloading any list.
     */
    public void saveLicenseInfoToModel() {
        XIaoWeiModel.getInstance().setLicenseAddress(licenseAddress.getText().toString());
        XIaoWeiModel.getInstance().setLicenseCode(licenseNumber.getText().toString());
        XIaoWeiModel.getInstance().setLicenseEndDate(licenseEtime.getText().toString());
        XIaoWeiModel.getInstance().setLicenseName(licenseName.getText().toString());
        XIaoWeiModel.getInstance().setLicensePic(licensePicUrl);
        XIaoWeiModel.getInstance().setLicenseStartDate(licenseStime.getText().toString());
        XIaoWeiModel.getInstance().setDocumentType(documentType);
        XIaoWeiModel.getInstance().setEnterpriseType(enterpriseType);
        XIaoWeiModel.getInstance().setWechatSpecialIndustry(wechatSpecialIndustry);
        XIaoWeiModel.getInstance().setDocumentTypeEnum(typeOfLicense.getText().toString());
        XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum(specialIndustry.getText().toString());
        XIaoWeiModel.getInstance().setInstitutionProvePic(institutionPicUrl);
        // Photos are written only when at least one record exists, so an empty picModels leaves
        // the singleton's earlier list as it was. Only cloud paths are saved, in picModels order.
        if (picModels.size() > 0) {
            List<String> pics = new ArrayList<>();
            for (PicModel model : picModels) {
                pics.add(model.getCloudPath());
            }
            XIaoWeiModel.getInstance().setBusinessLicensePics(pics);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewBound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void showProgress() {
        // Besides hiding the loading view, this resets uploadIndex to 0.
        uploadIndex = 0;
        dismissLoading();
    }

    @Override
    public MerchantPresenter createPresenter() {
        return new MerchantPresenter();
    }

    /**
     * Opens the multi-image selector with the grid's current items preselected, so the result is
     * the full new selection rather than only additions. Read-only mode returns before anything
     * opens.
     */
    public final void openPhotoGallery() {
        if (UpdataIncomeingActivity.isOnlyRead) {
            return;
        }
        LogUtils.log("onAddPicClick");
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(PictureHelper.createCompressEngine())
                .setMaxSelectNum(6)
                .setSelectedData(photoAdapter.getData())
                .setImageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The grid is replaced by the result. syncPicModels then drops records of
                        // photos no longer selected, before a new token is requested for the
                        // upload.
                        photoAdapter.setData(result, UpdataIncomeingActivity.isOnlyRead);
                        photoAdapter.notifyDataSetChanged();
                        licenceTv.setText("经营许可证(" + result.size() + "/6)");
                        syncPicModels(result);
                        presenter.fetchOssToken();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void showOss(OssBean getOssBean) {
        LogUtils.log("getOssSuccess:" + localPicUrl + " ");
        OssUploader uploader = new OssUploader(getActivity(), getOssBean.getBucketName(), getOssBean.getEndpoint(), getOssBean.getAccessKeyId(), getOssBean.getAccessKeySecret(), getOssBean.getSecurityToken());
        uploader.initClient();
        uploader.upload(localPicUrl, new UploadListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientExcepion, com.alibaba.sdk.android.oss.ServiceException serviceException) {
                LogUtils.logError("上传阿里云失败clientExcepion:" + clientExcepion + ",serviceException:" + serviceException);
                activity.runOnUiThread(() -> ToastUtils2.showToast(activity, "上传失败"));
            }

            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result, String getUrl) {
                LogUtils.log("上传阿里云成功:" + getUrl);
                // The query string is cut off before the address is used, as with the grid
                // uploads.
                onLicenseUrlUploaded(getUrl.split("\\?")[0]);
            }
        });
    }

    public final void onLicenseUrlUploaded(String getUrl) {
        // localPicUrl is overwritten with the remote address before the UI hop. fillLicenseFromOcr
        // later copies this remote address into licensePicUrl.
        localPicUrl = getUrl;
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> handlePicUploaded(getUrl));
    }

    /**
     * Reconciles picModels with a new selection. Each record is marked unsaved, then marked saved
     * if its local path is in the result or it is a cloud record; the rest are removed. Records
     * for A and cloud X with result A, B keep both, and B is uploaded later; with an empty result
     * the inner loop never runs, so cloud records go too.
     */
    public final void syncPicModels(ArrayList<LocalMedia> result) {
        for (int i = 0; i < picModels.size(); i++) {
            picModels.get(i).setSaved(false);
        }
        for (int i = 0; i < picModels.size(); i++) {
            for (int j = 0; j < result.size(); j++) {
                if (result.get(j).getRealPath().equals(picModels.get(i).getLocalityPath())) {
                    picModels.get(i).setSaved(true);
                }
                if (picModels.get(i).getLocalityPath().equals("cloud")) {
                    picModels.get(i).setSaved(true);
                }
            }
        }
        Iterator<PicModel> iterator = picModels.iterator();
        while (iterator.hasNext()) {
            PicModel model = iterator.next();
            if (!model.isSaved()) {
                iterator.remove();
            }
        }
    }

    /**
     * One upload path serves three targets, chosen by state at completion time: the unit proof
     * letter (only when that view or its "again" button was the last clicked and the entity is type 1 with merchant type
     * 3), OCR for a combined business licence, or a plain licence image for other document types.
     */
    private void handlePicUploaded(String getUrl) {
        // clickedViewId is read only when the upload completes, so a click made while the upload
        // ran decides which branch applies.
        if (enterpriseType == 1 && UpdataIncomeingActivity.merchantType == 3 && (clickedViewId == R.id.unitProofLetterImg || clickedViewId == R.id.againPhoto_unitProofLetterImg)) {
            againPhoto_unitProofLetterImg.setVisibility(View.VISIBLE);
            institutionPicUrl = getUrl;
            GlideUtils.loadImageFromActivityDirect(getActivity(), institutionPicUrl, unitProofLetterImg);
            return;
        }
        if (enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE")) {
            PostOcrModel postOcrModel = new PostOcrModel();
            // The current time in milliseconds is used as the request number.
            postOcrModel.setOcrNo(System.currentTimeMillis() + "");
            postOcrModel.setPicUrl(getUrl);
            postOcrModel.setFacade(0);
            postOcrModel.setOcrType(2);
            // Here the image is only sent for recognition. licensePicUrl stays unchanged until
            // fillLicenseFromOcr copies localPicUrl into it.
            presenter.recognizeOcr(JSON.toJSONString(postOcrModel));
            return;
        }
        // Manual-entry types keep the uploaded address at once and show the retake button.
        againPhoto_1UmPay.setVisibility(View.VISIBLE);
        licensePicUrl = getUrl;
        GlideUtils.loadImageFromActivityDirect(getActivity(), licensePicUrl, businessLicenseUmPay);
    }

    /**
     * 营业执照识别
     *
     * @param getPostOcrModel 识别结果json
     */
    @Override
    public void showNotice(String getPostOcrModel) {
        // Parses the recognition JSON into an OcrModel and shows the result dialog; that dialog's
        // button feeds fillLicenseFromOcr.
        OcrModel ocrModel = JSON.parseObject(getPostOcrModel, OcrModel.class);
        showOcrResultDialog(ocrModel);
    }

    @Override
    public void showPairResult(String tag, String jsonData) {
        // scopByMcc answers decide whether the permit block is needed. An empty prompt means no
        // permit, so the block is hidden and photos are cleared in the grid, picModels and the
        // singleton.
        if (tag.equals("scopByMcc")) {
            GScopByMccModel getScopByMccModel = JSON.parseObject(jsonData, GScopByMccModel.class);
            if (TextUtils.isEmpty(getScopByMccModel.getPrompt())) {
                XIaoWeiModel.getInstance().setNeedLicence(false);
                XIaoWeiModel.getInstance().setBusinessLicensePics(new ArrayList<>());
                licenceLin.setVisibility(View.GONE);
                licenceDesc.setText("");
                picModels.clear();
                if (photoAdapter != null) {
                    photoAdapter.setData(new ArrayList<>(), UpdataIncomeingActivity.isOnlyRead);
                    photoAdapter.notifyDataSetChanged();
                }
                return;
            }
            XIaoWeiModel.getInstance().setNeedLicence(true);
            licenceLin.setVisibility(View.VISIBLE);
            licenceDesc.setText(getScopByMccModel.getPrompt());
            // Otherwise picModels is rebuilt from the singleton's saved addresses, each as a
            // record with local path cloud. The grid gets matching entries whose paths are the
            // remote address, which uploadPhotosRecursive later skips by their http prefix.
            picModels.clear();
            ArrayList<LocalMedia> medias = new ArrayList<>();
            for (int i = 0; i < XIaoWeiModel.getInstance().getBusinessLicensePics().size(); i++) {
                String urlStr = XIaoWeiModel.getInstance().getBusinessLicensePics().get(i);
                picModels.add(new PicModel("cloud", urlStr));

                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urlStr);
                localMedia.setCutPath(urlStr);
                localMedia.setRealPath(urlStr);
                medias.add(localMedia);
            }
            licenceTv.setText("经营许可证(" + medias.size() + "/6)");
            if (photoAdapter != null) {
                photoAdapter.setData(medias, UpdataIncomeingActivity.isOnlyRead);
                photoAdapter.notifyDataSetChanged();
            }
        } else {
            // Any other tag carries a single image address in jsonData, which is shown in the
            // previewer.
            List<ImageUrls> selectList = new ArrayList<>();
            ImageUrls imageInfo2 = new ImageUrls();
            imageInfo2.setOriginUrl(jsonData);
            selectList.add(imageInfo2);
            //预览图片
            ImagePreview.getInstance()
                    .setContext(activity)
                    .setShowDownButton(false)
                    .setLoadStrategy(ImagePreview.LoadStrategy.Auto)
                    .setShowCloseButton(false)
                    .setEnableClickClose(true)
                    .setImageInfoList(selectList)//图片列表
                    .start();
        }
    }

    /**
     * Needs an MCC code in the singleton; without one no request is sent. The request carries the
     * current enterpriseType, so it is sent again whenever the subtype changes.
     */
    public final void queryScopeByMcc() {
        if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getMccCode())) {
            LogUtils.log("没有选择经营范围，不去查");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("businessCode", XIaoWeiModel.getInstance().getMccCode(), new boolean[0]);
        params.put("channelCode", channelCode, new boolean[0]);
        params.put("enterpriseType", enterpriseType, new boolean[0]);
        params.put("merchantType", UpdataIncomeingActivity.merchantType.intValue(), new boolean[0]);
        presenter.loadScopeByMcc(params);
    }

    /**
     * Asks for camera and storage before showPicSourceDialog offers gallery or camera. The licence
     * image and the unit proof letter both start here.
     */
    public final void requestCameraPermission() {
        PermissionHelper.requestPermissions(getActivity(),
                new ActionCallback() {
                    @Override
                    public void onFirst() {
                        showPrompt("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onSecond() {
                        showPicSourceDialog();
                    }

                    @Override
                    public void onThird() {
                    }
                }, Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Keeps only one source menu at a time. Its cancel button picks from the gallery and its
     * confirm button takes a photo; both store the file path and start the upload.
     */
    public final void showPicSourceDialog() {
        if (picSelectDialog != null) {
            picSelectDialog.dismissDialog();
        }
        picSelectDialog = new BottomMenuDialog(getActivity());
        picSelectDialog.setOnBtnOnClickListener(new BottomMenuDialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
                PictureHelper.pickImage(activity, path -> {
                    localPicUrl = path;
                    submitLicenseIfReady();
                });
            }

            @Override
            public void onConfirmClick(View view) {
                PictureHelper.takePhoto(activity, path -> {
                    localPicUrl = path;
                    submitLicenseIfReady();
                });
            }
        });
        picSelectDialog.showDialog();
    }

    public final void submitLicenseIfReady() {
        // An empty path stops here with a toast. Otherwise the presenter is asked for upload
        // credentials.
        if (TextUtils.isEmpty(localPicUrl)) {
            ToastUtils2.showToast(App.getAppContext(), "获取图片地址异常！");
            return;
        }
        presenter.fetchOssInfo();
    }

    /**
     * Reuses one ConfirmDialog: an existing one is dismissed and given the new message, otherwise
     * one is created. Confirm opens the app settings, and both buttons dismiss the permission tip
     * after a delay.
     */
    @Override
    public void showPrompt(String error) {
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
        if (this.alertDialog != null) {
            this.alertDialog.setMessage(error);
        } else {
            this.alertDialog = new ConfirmDialog(this.getActivity(), error);
        }
        this.alertDialog.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onConfirm(View v) {
                PermissionTip.dismissTipDelayed();
                FileUtils.openAppSettings(UpMerchantInformFragment.this.getActivity());
            }

            @Override
            public void onCancel(View v) {
                PermissionTip.dismissTipDelayed();
            }
        });
        this.alertDialog.show();
    }

    /**
     * Once storage permission is granted, the bundled unit proof example is decoded and passed to
     * saveAndShowBitmap under the name example_merchant.
     */
    public final void requestSampleSavePermission() {
        PermissionHelper.requestPermissions((FragmentActivity) activity,
                new ActionCallback() {
                    @Override
                    public void onFirst() {
                        showPrompt("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onSecond() {
                        Glide.with(activity).asBitmap().load(R.mipmap.unit_proof_example)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        ImageUtils.saveAndShowBitmap(resource, "example_merchant", activity);
                                    }
                                });
                    }

                    @Override
                    public void onThird() {
                    }
                }, android.Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 显示ocr结果dialog
     */
    public void showOcrResultDialog(OcrModel ocrModel) {
        // Dismisses any earlier dialog, so only the newest recognition result is on screen.
        if (ocrResultDialog != null) {
            ocrResultDialog.dismiss();
            ocrResultDialog = null;
        }
        ocrResultDialog = new BusinessLicenseDialog(getActivity(), ocrModel);
        ocrResultDialog.setOnBtnOnClickListener(this::fillLicenseFromOcr);
        ocrResultDialog.show();
    }

    /**
     * Applies confirmed recognition values. localPicUrl, which by now holds the remote address,
     * becomes the licence image, and channelCode picks which image view and retake button appear.
     * The values are then saved and reflashLicenseName is posted, as after a reset.
     */
    private void fillLicenseFromOcr(View v, String idName, String idNumber, String idStart, String idEnd, String idAddress) {
        licensePicUrl = localPicUrl;
        if (channelCode.equals("UMPAY")) {
            againPhoto_1UmPay.setVisibility(View.VISIBLE);
        } else {
            againPhoto_1.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageFromActivityDirect(getActivity(), localPicUrl, channelCode.equals("UMPAY") ? businessLicenseUmPay : businessLicense);
        licenseName.setText(idName);
        licenseNumber.setText(idNumber);
        licenseStime.setText(idStart);
        licenseEtime.setText(idEnd);
        licenseAddress.setText(idAddress);

        saveLicenseInfoToModel();
        EventBus.getDefault().post("reflashLicenseName");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_merchant_inform;
    }

    /**
     * Returns true at the first missing item, checked in order: image, name, number, both dates
     * and address. Then three special-channel rules follow: a document type for non-ordinary
     * types, permit photos when the singleton says they are needed, and the proof letter for type
     * 1 with merchant type 3.
     */
    public final boolean isLicenseInfoIncomplete() {
        if (TextUtils.isEmpty(licensePicUrl)) {
            return true;
        }
        if (TextUtils.isEmpty(licenseName.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(licenseNumber.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(licenseStime.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(licenseEtime.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(licenseAddress.getText().toString())) {
            return true;
        }
        if (channelCode.equals("UMPAY") && TextUtils.isEmpty(documentType) && enterpriseType != 0) {
            return true;
        }
        if (channelCode.equals("UMPAY") && XIaoWeiModel.getInstance().isNeedLicence() && picModels.size() == 0) {
            return true;
        }
        if (channelCode.equals("UMPAY") && enterpriseType == 1 && UpdataIncomeingActivity.merchantType == 3 && TextUtils.isEmpty(institutionPicUrl)) {
            return true;
        }

        return false;
    }

    /**
     * The labels are swapped relative to the listener names. The confirm button reads 取消 and does
     * nothing; the cancel button reads 暂时跳过 and still moves on with changeTo3Item.
     */
    public final void showIncompleteInfoTip() {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        tipDialog = new ConfirmDialog2(getActivity(), "",
                "商户入驻信息填写不完整", false, true);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {

            }

            @Override
            public void onCancelClick(View view) {
                EventBus.getDefault().post("changeTo3Item");
            }
        });
        tipDialog.setMessageGravity(Gravity.CENTER);
        tipDialog.setConfirmButtonText("取消");
        tipDialog.setCancelText("暂时跳过");
        tipDialog.showDialog();
    }

    /**
     * Loads the bundled ordinary-enterprise sample, saves it to a file and previews that file. The
     * loading view is dismissed on success and on failure.
     */
    public final void loadSampleLicense() {
        showLoading("加载中...");
        List<ImageUrls> selectList = new ArrayList<>();
        Glide.with(activity).asBitmap().load(R.mipmap.samplelicense_example_mcchst)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        String path = ImageUtils.saveBitmap(resource, "samplelicense_example_mcchst", activity);
                        ImageUrls imageInfo = new ImageUrls();
                        imageInfo.setOriginUrl(path);
                        selectList.add(imageInfo);
                        ImagePreview.getInstance()
                                .setContext(activity)
                                .setShowDownButton(false)
                                .setLoadStrategy(ImagePreview.LoadStrategy.Auto)
                                .setShowCloseButton(false)
                                .setEnableClickClose(true)
                                .setImageInfoList(selectList)
                                .start();
                        dismissLoading();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        dismissLoading();
                    }
                });
    }

    /**
     * Previews the demo picture of each loaded document type, leaving out ELSE_CTF entries. A null
     * list shows nothing.
     */
    public final void previewIndustrySamples(List<GIndustryTypeModel> industryTypes) {
        if (industryTypes == null) return;
        List<ImageUrls> selectList = new ArrayList<>();
        for (GIndustryTypeModel model : industryTypes) {
            if (model.getIndustryType().equals("ELSE_CTF")) {
                continue;
            }
            ImageUrls imageInfo = new ImageUrls();
            imageInfo.setOriginUrl(model.getIndustryTypeDemoPic());
            selectList.add(imageInfo);
        }
        ImagePreview.getInstance()
                .setContext(activity)
                .setShowDownButton(false)
                .setLoadStrategy(ImagePreview.LoadStrategy.Auto)
                .setShowCloseButton(false)
                .setEnableClickClose(true)
                .setImageInfoList(selectList)
                .start();
    }

    /**
     * Shows a title and message in one replaceable ConfirmDialog2 whose button handlers are empty.
     */
    public final void showLicenseTipDialog(String title, String message, boolean single) {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        tipDialog = new ConfirmDialog2(getActivity(), title, message, true, single);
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

    public final void previewLicenseImage(String url) {
        ImageUtils.previewImage(url, activity);
    }

    @Override
    public void onViewBound(View view) {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // channelCode must be set before updateEnterpriseViews and restoreFromModel, because both
        // compare it.
        channelCode = getArguments().getString("channelCode");

        // Passing true sends the scope query once; restoreFromModel passes false, so no second
        // request follows.
        updateEnterpriseViews(true);
        restoreFromModel();
        initLicenseDefaults();
        // The photo grid is created last, so the steps above must not touch photoAdapter;
        // showPairResult null-checks it.
        initPhotoRecycler();
        super.onViewBound(view);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String messageEvent) {
        // commit2 saves the form, except for merchant types 2 and 3.
        if (messageEvent.equals("commit2")) {
            if (UpdataIncomeingActivity.merchantType == 2 || UpdataIncomeingActivity.merchantType == 3) {
                LogUtils.log("企业或个体切换到小微，不需要保存商户数据");
                return;
            }
            saveLicenseInfoToModel();
        }
        if (messageEvent.equals("refreshModifiedInput")) {
            // The other channel's licence image is reset to its sample first, because
            // restoreFromModel only loads an image when the saved address is non-empty.
            businessLicense.setImageResource(R.mipmap.demo_business_licence);
            restoreFromModel();
        }
        if (messageEvent.equals("reflashScopeByMcc")) {
            queryScopeByMcc();
        }
        // reflashMerInfo reapplies visibility and repeats the scope query, then sets the
        // proof-letter row for the current type.
        if (messageEvent.equals("reflashMerInfo")) {
            updateEnterpriseViews(true);
            if (enterpriseType == 1 && UpdataIncomeingActivity.merchantType == 3) {//事业单位且商户类型为3时显示
                unitProofLetterLin.setVisibility(View.VISIBLE);
            } else {
                unitProofLetterLin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets visibility from channelCode, merchantType and isOnlyRead. Only the special channel goes
     * on to the subtype and type rows and the optional scope query; merchant type 2 hides those
     * rows and shows the individual title.
     */
    public final void updateEnterpriseViews(boolean reflashScopeByMcc) {

        leshuaRel.setVisibility(channelCode.equals("UMPAY") ? View.GONE : View.VISIBLE);
        umPayLin.setVisibility(channelCode.equals("UMPAY") ? View.VISIBLE : View.GONE);
        specialIndustryRel.setVisibility(channelCode.equals("UMPAY") ? View.VISIBLE : View.GONE);
        if (UpdataIncomeingActivity.isOnlyRead) {
            right.setVisibility(View.GONE);
            right2.setVisibility(View.GONE);
            right3.setVisibility(View.GONE);
        }
        if (!channelCode.equals("UMPAY")) {
            return;
        }
        enterpriseSubtypeRel.setVisibility(UpdataIncomeingActivity.merchantType == 2 ? View.GONE : View.VISIBLE);
        typeOfLicenseRel.setVisibility(UpdataIncomeingActivity.merchantType == 2 ? View.GONE : View.VISIBLE);
        individualTitle.setVisibility(UpdataIncomeingActivity.merchantType == 2 ? View.VISIBLE : View.GONE);
        licenceExample.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);

        if (reflashScopeByMcc) {
            queryScopeByMcc();
        }
    }

    /**
     * Copies saved values from the singleton into the fields and views, then rebuilds
     * channel-dependent labels and images. Document type and special-activity names come from
     * saved text, while NumberFormatUtils derives the subtype name from enterpriseType.
     */
    public final void restoreFromModel() {
        licenseName.setText(XIaoWeiModel.getInstance().getLicenseName());
        licenseAddress.setText(XIaoWeiModel.getInstance().getLicenseAddress());
        licenseNumber.setText(XIaoWeiModel.getInstance().getLicenseCode());
        licenseEtime.setText(XIaoWeiModel.getInstance().getLicenseEndDate());
        licenseStime.setText(XIaoWeiModel.getInstance().getLicenseStartDate());
        licensePicUrl = XIaoWeiModel.getInstance().getLicensePic();
        enterpriseType = XIaoWeiModel.getInstance().getEnterpriseType();
        documentType = XIaoWeiModel.getInstance().getDocumentType();
        wechatSpecialIndustry = XIaoWeiModel.getInstance().getWechatSpecialIndustry();
        updateEnterpriseViews(false);

        if (channelCode.equals("UMPAY")) {
            enterpriseSubtype.setText(NumberFormatUtils.getOrgTypeName(enterpriseType));
            if (enterpriseType != 0) {
                typeOfLicense.setText(XIaoWeiModel.getInstance().getDocumentTypeEnum());
            }
            if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getWechatSpecialIndustryEnum())) {
                specialIndustry.setText(XIaoWeiModel.getInstance().getWechatSpecialIndustryEnum());
            }
            refreshLicenseHints();
            if (enterpriseType == 1 && UpdataIncomeingActivity.merchantType == 3) {//事业单位且商户类型为3时显示
                unitProofLetterLin.setVisibility(View.VISIBLE);
            } else {
                unitProofLetterLin.setVisibility(View.GONE);
            }
            // The proof letter is only loaded for type 1 with merchant type 3; otherwise
            // institutionPicUrl keeps its current value.
            if (UpdataIncomeingActivity.merchantType == 3 && enterpriseType == 1) {
                institutionPicUrl = XIaoWeiModel.getInstance().getInstitutionProvePic();
                againPhoto_unitProofLetterImg.setVisibility(TextUtils.isEmpty(institutionPicUrl) || UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(institutionPicUrl)) {
                    GlideUtils.loadImageFromActivityDirect(getActivity(), institutionPicUrl, unitProofLetterImg);
                } else {
                    unitProofLetterImg.setImageResource(R.mipmap.unit_proof_placeholder);
                }
            }
        }
        // The licence image goes to the current channel's view, and the retake button stays hidden
        // in read-only mode.
        if (!TextUtils.isEmpty(licensePicUrl)) {
            if (channelCode.equals("UMPAY")) {
                againPhoto_1UmPay.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                GlideUtils.loadImageFromActivity(activity, licensePicUrl, businessLicenseUmPay);
            } else {
                againPhoto_1.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                GlideUtils.loadImageFromActivity(activity, licensePicUrl, businessLicense);
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.next, R.id.up_settlement_view_04ba, R.id.businessLicense,
            R.id.up_merchant_inform_view_0355,
            R.id.againPhoto_1,
            R.id.enterpriseSubtypeRel,
            R.id.up_merchant_inform_view_0226,
            R.id.typeOfLicenseRel,
            R.id.specialIndustryRel,
            R.id.up_merchant_inform_view_0581,
            R.id.businessLicenseUmPay,
            R.id.againPhoto_1UmPay,
            R.id.licenseStime,
            R.id.licenseEtime,
            R.id.licenceExample,
            R.id.up_merchant_inform_view_077d,
            R.id.unitProofLetterImg,
            R.id.againPhoto_unitProofLetterImg
    })
    public void onClick(View view) {
        // Stored before the switch, so handlePicUploaded can tell after the upload whether the
        // image was meant for the unit proof letter.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.up_merchant_inform_view_077d:
                requestSampleSavePermission();
                break;
            case R.id.next:
                // Saves first, so the singleton holds the current values whether the step is
                // complete or skipped.
                saveLicenseInfoToModel();
                if (isLicenseInfoIncomplete()) {
                    showIncompleteInfoTip();
                } else {
                    EventBus.getDefault().post("changeTo3Item");
                }
                break;
            case R.id.up_settlement_view_04ba:
                saveLicenseInfoToModel();
                EventBus.getDefault().post("changeTo1Item");
                break;
            case R.id.licenceExample:
                presenter.uploadLicenseDemo(XIaoWeiModel.getInstance().getMccCode());
                break;
            case R.id.up_merchant_inform_view_0581:
                // The ordinary type uses the bundled sample. Other types need the document-type
                // list, which is loaded on first use with pendingIndustryTypeLoad set, so showPair
                // previews instead of opening the picker.
                if (enterpriseType == 0) {
                    loadSampleLicense();
                    return;
                }
                if (industryTypes == null) {
                    pendingIndustryTypeLoad = true;
                    presenter.loadIndustryTypes(enterpriseType);
                    return;
                }
                previewIndustrySamples(industryTypes);
                break;
            case R.id.businessLicense:
            case R.id.businessLicenseUmPay:
                // With an image present, a tap previews it, even in read-only mode. Otherwise a
                // non-ordinary type needs a document type before a picture can be taken.
                if (!TextUtils.isEmpty(licensePicUrl)) {
                    previewLicenseImage(licensePicUrl);
                    return;
                }
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                if (TextUtils.isEmpty(documentType) && enterpriseType != 0) {
                    ToastUtils2.showToast(activity, "请选择执照证件类型！");
                    return;
                }
                requestCameraPermission();
                break;
            case R.id.up_merchant_inform_view_0355:
                showLicenseTipDialog("商户全称", UpdataIncomeingActivity.merchantType == 2 ? "商户全称必须与营业执照上的名称一致，若营业执照没有商家名称或者名称为“*”或者“***”，则商户名称应填 “个体户XXX”（XXX为营业执照上经营者姓名）" : "商户全称必须与营业执照上的名称一致", false);
                break;
            case R.id.up_merchant_inform_view_0226:
                showLicenseTipDialog("企业子类型", "普通企业需上传营业执照；事业单位、其他组织需上传对应的执照照片！", false);
                break;
            case R.id.againPhoto_1:
            case R.id.againPhoto_1UmPay:
            // Retake buttons skip the preview and go straight to the permission request.
            case R.id.againPhoto_unitProofLetterImg:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                requestCameraPermission();
                break;
            case R.id.licenseStime:
                if (enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE")) {
                    return;
                }
                showDatePicker(licenseStime.getText().toString(), false);
                break;
            case R.id.licenseEtime:
                if (enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE")) {
                    return;
                }
                showDatePicker(licenseEtime.getText().toString(), true);
                break;
            case R.id.enterpriseSubtypeRel:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                showIndustryPicker(0);
                break;
            case R.id.typeOfLicenseRel:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                // The ordinary type opens its fixed list directly. Other types reload the list on
                // each tap, and showPair opens the picker.
                if (enterpriseType == 0) {
                    showIndustryPicker(1);
                    return;
                }
                pendingIndustryTypeLoad = false;
                presenter.loadIndustryTypes(enterpriseType);
                break;
            case R.id.unitProofLetterImg:
                if (!TextUtils.isEmpty(institutionPicUrl)) {
                    previewLicenseImage(institutionPicUrl);
                    return;
                }
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                requestCameraPermission();
                break;
            case R.id.specialIndustryRel:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                IntentBuilder.with(activity).setTargetClass(SpecialtradesLiveActivity.class).setRequestCode(101).start();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage messageEvent) {
        // specificActivity events set both the special activity's name and its display text; other
        // event types are ignored.
        if (messageEvent.getType().equals("specificActivity")) {
            wechatSpecialIndustry = messageEvent.getIndustryName();
            String info = messageEvent.getIndustryDesc();
            specialIndustry.setText(info);
        }
    }

}
