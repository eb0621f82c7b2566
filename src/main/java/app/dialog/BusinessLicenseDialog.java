/*
 * Shows a centred form for business licence details, 0.92 of the width that
 * FileUtils.getScreenWidth returns, optionally prefilled from an OcrModel. It hands the five field
 * values to a BusinessLicenseListener once all of them are non-empty. Each date field opens a date
 * picker placed inside this dialog, and the end-date picker also offers a long-term choice. Picked
 * dates are written back into the text views, and the confirm handler reads every value straight
 * from the views.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FileUtils;
import util.LogUtils;

import com.obvetor.hst.merchant.R;

import com.obvetor.hst.merchant.model.OcrModel;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * 营业执照填写
 */
public class BusinessLicenseDialog implements View.OnClickListener{
    public Context context;
    public Dialog dialog;

    public TextView titleView;
    public ImageView closeView;
    public EditText companyNameInput,registrationNumberInput;
    public TextView startDateView,endDateView;
    public EditText addressInput;
    public TextView confirmButton;

    public BusinessLicenseListener listener;

    public String title;
    /**
     * Last value written by either picker, start and end alike, or 长期 after the long-term choice;
     * it starts empty.
     */
    public String validDate="";

    /**
     * A null result leaves every field blank. Otherwise 年 and 月 in each OCR date become '-' and 日
     * is dropped, so "2020年5月17日" becomes "2020-5-17", a form that showDatePicker can split back
     * into parts.
     */
    public BusinessLicenseDialog(Context context, OcrModel result) {
        this.context = context;
        dialog = new Dialog(context, R.style.GI_DialogFrameLess);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_business_license);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (FileUtils.getScreenWidth(context)*0.92f);
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);

        titleView = dialogWindow.findViewById(R.id.title);
        closeView = dialogWindow.findViewById(R.id.iv_close);
        companyNameInput = dialogWindow.findViewById(R.id.et_company_name);
        registrationNumberInput = dialogWindow.findViewById(R.id.et_registration_number);
        startDateView = dialogWindow.findViewById(R.id.tv_date_start);
        endDateView = dialogWindow.findViewById(R.id.tv_date_end);
        addressInput = dialogWindow.findViewById(R.id.et_registration_address);
        confirmButton = dialogWindow.findViewById(R.id.btnFirst);

        closeView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if(result==null){
            return;
        }
        companyNameInput.setText(result.getDwmc());
        registrationNumberInput.setText(result.getShxydm());
        String startDate=result.getClrq().replace("年","-").replace("月","-").replace("日","");
        String endDate=result.getYxq().replace("年","-").replace("月","-").replace("日","");
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        addressInput.setText(result.getDz());
    }

    /**
     * isEndDate decides which view receives the date, formatted as yyyy-MM-dd.
     */
    private void setDateText(boolean isEndDate,Date date, View v) {
        if (isEndDate) {
            validDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            endDateView.setText(validDate);
        }else{
            validDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            startDateView.setText(validDate);
        }
    }

    /**
     * Runs from the picker's long-term callback; the end view then shows 长期, which showDatePicker
     * maps back to a date the next time it opens.
     */
    private void setLongTermDate() {
        validDate = "长期";
        endDateView.setText(validDate);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    /**
     * The validDate parameter shadows the field and holds the tapped view's current text in
     * year-month-day form, split on '-'. Example: "2020-5-17" seeds the picker at year 2020,
     * Calendar month index 4, day 17. With hasLongTerm, 长期 seeds 2099-01-01. Any parse failure,
     * such as an empty view, is logged, and the picker starts at the current time.
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(String validDate,boolean hasLongTerm) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (hasLongTerm) {
                if (validDate.equals("长期")) {
                    selectedDate.set(2099,(1-1),1);
                } else {
                    selectedDate.set(Integer.parseInt(validDate.split("-")[0]), (Integer.parseInt(validDate.split("-")[1]) - 1), Integer.parseInt(validDate.split("-")[2]));
                }
            } else {
                selectedDate.set(Integer.parseInt(validDate.split("-")[0]), (Integer.parseInt(validDate.split("-")[1]) - 1), Integer.parseInt(validDate.split("-")[2]));
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("showUpdataTimer e=" + e);
        }

        // The second callback sets the long-term value; only the end date enables it, through
        // setLongTermVisible(hasLongTerm).
        TimePickerBuilder dialog = new TimePickerBuilder(context, (date, v) -> {
            setDateText(hasLongTerm,date, v);

        }, () -> {
            setLongTermDate();
        });

        // The flags show year, month and day and hide hour, minute and second; this dialog's
        // content view is given as the picker's decor view.
        dialog.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongTermVisible(hasLongTerm)
                .setContentTextSize(18)
                .setTitleText("日期选择")
                .isCyclic(false)

                .isCenterLabel(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(false)
                .isDialog(true)
                .setDecorView((ViewGroup) this.dialog.getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_date_start:
                // The tapped view's current text seeds the picker, and only the end date is
                // allowed the long-term option.
                String dateStart=startDateView.getText().toString();
                showDatePicker(dateStart,false);
                break;
            case R.id.tv_date_end:
                String dateEnd=endDateView.getText().toString();
                showDatePicker(dateEnd,true);
                break;
            case R.id.btnFirst:
                // Without a listener, confirm does nothing. Fields are checked in this order:
                // name, number, start, end, address. The first empty one stops with its own toast,
                // and only when all five are filled is the listener called and the dialog closed.
                // Dates are sent as displayed, so the end date may be 长期.
                if (listener != null) {
                    String companyName=companyNameInput.getText().toString();
                    String registrationNumber=registrationNumberInput.getText().toString();
                    String startDate=startDateView.getText().toString();
                    String endDate=endDateView.getText().toString();
                    String registrationAddress=addressInput.getText().toString();
                    if(TextUtils.isEmpty(companyName)){
                        ToastUtils2.showToast("请输入营业执照名称！",ToastUtils2.ToastType.POINT);
                        return;
                    }
                    if(TextUtils.isEmpty(registrationNumber)){
                        ToastUtils2.showToast("请输入营业执照注册号！",ToastUtils2.ToastType.POINT);
                        return;
                    }
                    if(TextUtils.isEmpty(startDate)){
                        ToastUtils2.showToast("请输入营业执照经营期限始！",ToastUtils2.ToastType.POINT);
                        return;
                    }
                    if(TextUtils.isEmpty(endDate)){
                        ToastUtils2.showToast("请输入营业执照经营期限至！",ToastUtils2.ToastType.POINT);
                        return;
                    }
                    if(TextUtils.isEmpty(registrationAddress)){
                        ToastUtils2.showToast("请输入营业执照注册地址！",ToastUtils2.ToastType.POINT);
                        return;
                    }
                    listener.onConfirm(v, companyName,registrationNumber,startDate,endDate,registrationAddress);
                    dismiss();
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(BusinessLicenseListener listener) {
        this.listener = listener;
    }

    public interface BusinessLicenseListener {
        public void onConfirm(View v, String companyName,String registrationNumber,String startDate,String endDate,String registrationAddress);

    }
}
