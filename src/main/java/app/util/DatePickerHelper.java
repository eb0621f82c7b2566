/*
 * Shows a date-time wheel as a bottom-anchored dialog built from a caller-supplied layout, either
 * unrestricted or limited to a date range, and reports the choice to one listener held in a static
 * field. Each show method first dismisses any previous picker, then builds a new one. Its bind
 * method wires the layout's finish and cancel views. It then styles the dialog window and shows
 * the picker. Confirm calls onCancel, dismisses, then calls returnData, which fires the builder
 * callback and so onDateSelected. Cancel calls onCancel and dismisses. A listener must be set
 * before any button is pressed, because every path calls it directly.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.obvetor.hst.merchant.R;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class DatePickerHelper {
    /**
     * The most recently built picker; the button handlers always act on this one.
     */
    public TimePickerView picker;
    /**
     * Static, so setListener on any instance replaces the listener for every instance and for both
     * picker modes.
     */
    public static DateSelectListener listener;

    public interface DateSelectListener {
        void onDateSelected(Date date, View v);

        void onCancel();
    }

    public void setListener(DateSelectListener CallBackListener) {
        this.listener = CallBackListener;
    }

    /**
     * Delivery path of the unrestricted picker; it throws if no listener was ever set.
     */
    public static void notifyDateSelected(Date date, View v) {
        listener.onDateSelected(date, v);
    }

    public void showDatePicker(Activity activity, int layoutRes) {
        // Dismissing first keeps a second call from stacking another picker dialog on top of the
        // old one.
        if (picker != null) {
            picker.dismiss();
        }
        // Six true flags in setType show year, month, day, hour, minute and second wheels.
        // Scrolling is not cyclic, and touching outside closes the dialog.
        picker = new TimePickerBuilder(activity, (date, v) -> {
            notifyDateSelected(date, v);
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setDividerColor(activity.getResources().getColor(R.color.pagerdi))
                .setTextColorCenter(activity.getResources().getColor(R.color.white))
                .setSubmitColor(activity.getResources().getColor(2131100460))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleSize(16)
                .setContentTextSize(16)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.6f)
                .setLayoutRes(layoutRes, (v) -> {
                    // Runs once the custom layout is inflated, so its tv_finish and tv_cancel
                    // views exist and can be bound.
                    bindFirstButtons(v);
                })
                .build();
        // Styling is applied only when the picker returns a dialog; otherwise it is shown as
        // built.
        Dialog mDialog = picker.getDialog();
        if (mDialog != null) {
            // Full width, wrapped height, pinned to the bottom, so the wheel sits like a bottom
            // sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                // A dim amount of 0.1 darkens the screen behind only slightly.
                dialogWindow.setDimAmount(0.1f);
            }
        }
        picker.show();
    }

    /**
     * Both ids must exist in layoutRes; otherwise findViewById returns null and setting the click
     * listener throws.
     */
    private void bindFirstButtons(View v) {
        TextView btnSubmit = v.findViewById(R.id.tv_finish);
        TextView btnCancel = v.findViewById(R.id.tv_cancel);
        btnSubmit.setOnClickListener(v1 -> {
            onFirstButtonClick(v1);
        });
        btnCancel.setOnClickListener(v1 -> {
            onSecondButtonClick(v1);
        });
    }

    private void onFirstButtonClick(View v) {
        // onCancel fires before returnData, so listeners see a cancel even on confirm.
        DatePickerHelper.this.listener.onCancel();
        DatePickerHelper.this.picker.dismiss();
        // returnData runs after dismiss and delivers the date through the builder callback.
        DatePickerHelper.this.picker.returnData();
    }

    /**
     * Cancel path: notifies, then closes without delivering a date.
     */
    private void onSecondButtonClick(View v) {
        DatePickerHelper.this.listener.onCancel();
        DatePickerHelper.this.picker.dismiss();
    }

    /**
     * Date strings are read by fixed positions: characters 0 to 3 give the year, 5 to 6 the month,
     * 8 to 9 the day. A string shorter than 10 characters throws StringIndexOutOfBoundsException,
     * and non-digits throw NumberFormatException.
     */
    public void showDateRangePicker(Activity activity, String startDateStr, String endDateStr, boolean cancelable, int layoutRes) {
        if (picker != null) {
            picker.dismiss();
        }

        Calendar startDateCalendar = Calendar.getInstance();
        Calendar endDateCalendar = Calendar.getInstance();
        // Month digits "04" become Calendar index 3, because Calendar months start at 0.
        // Calendar.getInstance starts at the current time and set changes only year, month and
        // day, so both ends keep the current hour, minute and second.
        startDateCalendar.set(Integer.parseInt(startDateStr.substring(0, 4)), Integer.parseInt(startDateStr.substring(5, 7)) - 1, Integer.parseInt(startDateStr.substring(8, 10)));
        endDateCalendar.set(Integer.parseInt(endDateStr.substring(0, 4)), Integer.parseInt(endDateStr.substring(5, 7)) - 1, Integer.parseInt(endDateStr.substring(8, 10)));

        // The wheel opens on the end date and cannot scroll outside the start to end range. The
        // cancelable flag decides whether touching outside closes it.
        this.picker = new TimePickerBuilder(activity, (date, v) -> {
            dispatchDateSelected(date, v);
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setDividerColor(activity.getResources().getColor(R.color.pagerdi))
                .setTextColorCenter(activity.getResources().getColor(R.color.white))
                .setSubmitColor(activity.getResources().getColor(2131100460))
                .setDate(endDateCalendar)
                .setRangDate(startDateCalendar, endDateCalendar)
                .setOutSideCancelable(cancelable)
                .isCyclic(false)
                .setTitleSize(16)
                .setContentTextSize(16)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.6f)
                .setLayoutRes(layoutRes, (v) -> bindSecondButtons(v))
                .build();

        Dialog mDialog = this.picker.getDialog();
        FrameLayout.LayoutParams params;

        if (mDialog != null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            this.picker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);  //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);  //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        this.picker.show();
    }

    /**
     * Delivery path of the range picker; it behaves the same as notifyDateSelected.
     */
    public static void dispatchDateSelected(Date date, View v) {
        listener.onDateSelected(date, v);
    }

    private void bindSecondButtons(View v) {
        TextView btnSubmit = v.findViewById(R.id.tv_finish);
        TextView btnCancel = v.findViewById(R.id.tv_cancel);
        btnSubmit.setOnClickListener(v1 -> onThirdButtonClick(v1));
        btnCancel.setOnClickListener(v1 -> onFourthButtonClick(v1));
    }

    private void onThirdButtonClick(View v) {
        // As in the single picker, onCancel fires first and returnData then delivers the
        // selection.
        DatePickerHelper.this.listener.onCancel();
        DatePickerHelper.this.picker.dismiss();
        DatePickerHelper.this.picker.returnData();

    }

    /**
     * Range picker's cancel: notifies, then closes without delivering a date.
     */
    private void onFourthButtonClick(View v) {
        DatePickerHelper.this.listener.onCancel();
        DatePickerHelper.this.picker.dismiss();
    }

}
