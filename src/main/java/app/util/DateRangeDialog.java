/*
 * Builds and shows a wheel date picker with a custom layout for choosing a start and an end date,
 * either as full date-times or as year-months. The wheel's change callback writes each scrolled
 * value into startDate or endDate, chosen by startSelecting, and copies both into the two text
 * views that bindViews looked up. The tab handlers flip startSelecting and dayMode, and a mode
 * switch empties both dates through clearSelection. confirmRange checks that both dates are set,
 * ordered and at most 180 days apart, then passes them to the static listener and dismisses the
 * picker.
 */
package app.util;

import util.LogUtils;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.luck.picture.lib.utils.ToastUtils;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.contrarywind.view.WheelView;

import java.util.Date;

import net.csdn.roundview.RoundLinearLayout;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

public class DateRangeDialog {
    public interface DateRangeListener {
        void onRangeConfirmed(String startDate, String endDate, boolean isDayMode, View v);

        void reset();
    }

    public RoundLinearLayout startTab, endTab;
    public TextView dayTab, monthTab;
    public TextView startDateView, endDateView;

    /**
     * Each is formatted with the pattern of the mode it was picked in; an empty string means not
     * chosen yet, which confirmRange rejects with a toast.
     */
    public String startDate, endDate;
    public boolean startSelecting = true;   // 当前操作到底是“开始”还是“结束”
    public boolean dayMode = true;          // 天/月 的选择器切换（默认天）

    public TimePickerView picker;

    /**
     * Static, so every DateRangeDialog shares one listener and the last setListener call wins;
     * onResetClicked and confirmRange call it directly, so it must be set before the user taps
     * either.
     */
    public static DateRangeListener listener;

    public void show(Activity context, int res, int type) {
        // Showing again dismisses the previous picker before the state is reset and a new picker
        // is built.
        if (picker != null) {
            picker.dismiss();
        }
        // These defaults do not last: the performClick at the end of show runs a tab handler that
        // calls clearSelection, so both dates start empty.
        startDate = DateUtils2.getCurrentDate();
        endDate = "";
        dayMode = true;
        startSelecting = true;

        // The submit callback goes to confirmRange. The type array's third flag takes dayMode,
        // which was set to true just above, so the day column is built shown. The layout callback
        // runs bindViews, which fills the tab and text view fields that the end of show relies on.
        picker = new TimePickerBuilder(context,
                (date, v) -> confirmRange(context, date, v))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // The two modes produce strings of different patterns, which is why a mode
                        // switch clears both dates before confirmRange can compare them.
                        String selectDate = DateUtils2.formatDateByPattern(date, dayMode ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM");

                        if (startSelecting) {
                            startDate = selectDate;
                        } else {
                            endDate = selectDate;
                        }

                        if (startDateView != null) startDateView.setText(startDate);
                        if (endDateView != null) endDateView.setText(endDate);
                    }
                })
                .setBgColor(context.getResources().getColor(2131100454))
                .setSubmitColor(context.getResources().getColor(2131099713))
                .setDividerColor(context.getResources().getColor(2131099884))
                .setTextColorCenter(context.getResources().getColor(2131100452))
                .setCancelColor(context.getResources().getColor(2131100460))
                .setTitleBgColor(context.getResources().getColor(2131100495))
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, dayMode, true, true, true})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(false)
                .setTitleSize(15)
                .setTitleText("选择日期")
                .isCyclic(false)
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content))
                .setLayoutRes(res, rootView -> bindViews(context, rootView)) // 绑定自定义视图
                .build();

        // Only adjusted when the picker produced a Dialog: the container is stretched to full
        // width and pinned to the bottom, and the window gets bottom gravity, an animation style
        // and a light 0.1 dim.
        Dialog dlg = picker.getDialog();
        if (dlg != null) {
            // 设置底部对齐
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            picker.getDialogContainerLayout().setLayoutParams(lp);

            // Dialog 行为：底部弹出 + 动画 + 遮罩
            Window window = dlg.getWindow();
            if (window != null) {
                window.setWindowAnimations(2131952716);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }

        }

        picker.show();
        // performClick runs the handler set in bindViews, so type 1 opens in day mode and any
        // other value opens in month mode; either way both dates are cleared.
        if (type == 1) {
            dayTab.performClick();
        } else {
            monthTab.performClick();
        }
    }


    /**
     * 绑定选择器里“切换天/月”和“双日期”的自定义视图
     */
    private void bindViews(Activity activity, View rootView) {
        // Each id must exist in the layout passed to show as res, otherwise its field stays null
        // and the setText or setOnClickListener calls below throw.
        startTab = rootView.findViewById(R.id.startTab);
        endTab = rootView.findViewById(R.id.endTab);
        startDateView = rootView.findViewById(R.id.startDate);
        endDateView = rootView.findViewById(R.id.endDate);
        dayTab = rootView.findViewById(R.id.dayTab);
        monthTab = rootView.findViewById(R.id.monthTab);
        WheelView wheelView = rootView.findViewById(R.id.wheel_day_month);
        TextView cancel = rootView.findViewById(R.id.cancel);
        TextView resetText = rootView.findViewById(R.id.confirm);
        startDateView.setText(startDate);
        // Going by the handlers, the view with id cancel submits through onCancelClicked and the
        // view with id confirm resets through onResetClicked.
        cancel.setOnClickListener(this::onCancelClicked);
        resetText.setOnClickListener(this::onResetClicked);

        startTab.setOnClickListener(v -> onStartTabClicked(activity, v));
        endTab.setOnClickListener(v -> onEndTabClicked(activity, v));
        dayTab.setOnClickListener(v -> onDayTabClicked(activity, wheelView, v));
        monthTab.setOnClickListener(v -> onMonthTabClicked(activity, wheelView, v));
    }

    /**
     * 取消按钮点击事件
     */
    private void onCancelClicked(View v) {
        // returnData hands the wheel's current date to the builder's submit callback, so this runs
        // confirmRange with all its checks instead of simply closing.
        picker.returnData();
    }

    /**
     * 重置按钮点击事件
     */
    private void onResetClicked(View v) {
        // Closes the picker and calls the listener's reset; this dialog's own date fields are not
        // changed here.
        picker.dismiss();
        listener.reset();
    }

    /**
     * 开始 Tab 点击事件（切换选择“开始日期”）
     */
    private void onStartTabClicked(Activity activity, View v) {
        // Later wheel changes now write to startDate, and the two stroke colors mark the start tab
        // as active.
        startSelecting = true;

        startTab.setStrokeColor(activity.getResources().getColor(2131099713));
        endTab.setStrokeColor(activity.getResources().getColor(2131099872));
    }

    /**
     * 结束 Tab 点击事件（切换选择“结束日期”）
     */
    private void onEndTabClicked(Activity activity, View v) {
        // 如果结束日期为空，用开始日期填充
        if (TextUtils.isEmpty(endDate)) {
            // Seeding the end from the start lets a confirm without scrolling pass the empty-end
            // check as a zero-day range.
            endDateView.setText(endDate = startDate);
        }
        startSelecting = false;
        startTab.setStrokeColor(activity.getResources().getColor(2131099872));
        endTab.setStrokeColor(activity.getResources().getColor(2131099713));
    }

    /**
     * 天选择模式（按天筛选）
     */
    private void onDayTabClicked(Activity activity, WheelView wheelView, View v) {
        dayMode = true;
        // Clearing is needed because dates kept from the other mode use a different pattern from
        // new picks.
        clearSelection();
        dayTab.setBackgroundColor(activity.getResources().getColor(2131099763));
        monthTab.setBackgroundColor(activity.getResources().getColor(2131099732));

        dayTab.setTextColor(activity.getResources().getColor(2131099713));
        monthTab.setTextColor(activity.getResources().getColor(2131100453));

        wheelView.setVisibility(View.VISIBLE);

    }

    /**
     * 月选择模式（按月筛选）
     */
    private void onMonthTabClicked(Activity activity, WheelView wheelView, View v) {
        // Mirrors onDayTabClicked with the tab colors swapped and wheelView hidden.
        dayMode = false;
        clearSelection();

        monthTab.setBackgroundColor(activity.getResources().getColor(2131099763));
        dayTab.setBackgroundColor(activity.getResources().getColor(2131099732));

        monthTab.setTextColor(activity.getResources().getColor(2131099713));
        dayTab.setTextColor(activity.getResources().getColor(2131100453));

        wheelView.setVisibility(View.GONE); // 月模式下可以隐藏单选区

    }

    /**
     * 清空选择结果
     */
    public final void clearSelection() {
        // The null checks let this run before bindViews has found the views.
        if (startDateView != null) startDateView.setText("");
        if (endDateView != null) endDateView.setText("");
        startDate = "";
        endDate = "";
    }


    /**
     * The checks run in order, and each failure shows a toast and returns with the picker still
     * open. The wheel's date argument is not used; only the fields filled by the change callback
     * are read.
     */
    private void confirmRange(Activity activity, Date date, View v) {
        if (TextUtils.isEmpty(startDate)) {
            ToastUtils.showToast(activity, "请选择开始时间！");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            ToastUtils.showToast(activity, "请选择结束时间！");
            return;
        }
        // Both strings share one pattern because a mode switch empties them and the end tab copies
        // the start, which keeps the two stripped numbers comparable.
        long startCompare = Long.parseLong(DateUtils2.stripDateSeparatorsSimple(startDate));
        long endCompare = Long.parseLong(DateUtils2.stripDateSeparatorsSimple(endDate));
        if (startCompare > endCompare) {
            ToastUtils.showToast(activity, "开始时间不能大于结束时间！");
            return;
        }
        long day = DateUtils2.daysBetween(startDate, endDate);
        LogUtils.log("day=" + day);
        // Exactly 180 days is accepted; 181 or more is rejected.
        if (day > 180) {
            ToastUtils.showToast(activity, "最大时间选择区间为180天！");
            return;
        }
        // The listener is told before dismiss, and dayMode tells it which pattern the two strings
        // use.
        listener.onRangeConfirmed(startDate, endDate, dayMode, v);
        picker.dismiss();
    }

    public void setListener(DateRangeListener listener2) {
        listener = listener2;
    }
}
