/*
 * Shows a single wheel of list items as a bottom-anchored dialog built from a caller layout, and
 * reports the chosen indices to a listener held in a static field. showPicker builds the picker,
 * wires the layout's finish and cancel views, styles the dialog window, fills the wheel from the
 * list and shows it. Confirm dismisses and then calls returnData, which fires the builder
 * callback; cancel only dismisses and reports nothing.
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

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionPicker<T> {
    
    public OptionsPickerView picker;
    /**
     * Static, so the listener set last by any instance receives the results of every picker.
     */
    public static OptionSelectListener listener;

    public OptionPicker() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
    
    public interface OptionSelectListener {
        void onOptionsSelected(int first, int second, int third);
    }
    
    public void setListener(OptionSelectListener CallBackListener) {
        this.listener = CallBackListener;
    }
    
    /**
     * v is received but not forwarded, so the listener gets only the three indices. A listener
     * must be set before confirm is pressed.
     */
    public static void notifyOptionsSelected(int first, int second, int third, View v) {
        listener.onOptionsSelected(first, second, third);
    }
    
    /**
     * An earlier picker is not dismissed here; the field simply points to the new one, and the
     * buttons act on it. maxT is passed to setItemVisibleCount.
     */
    public void showPicker(Activity activity, int maxT, int layoutRes, List<T> list) {
        
        // maxT sets how many items the wheel shows.
        this.picker = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            notifyOptionsSelected(options1, option2, options3, v);
        })
                .setItemVisibleCount(maxT)
                .setLineSpacingMultiplier(2.2f)
                .setTextColorCenter(activity.getResources().getColor(R.color.pagerd))
                .setLayoutRes(layoutRes, (v) -> bindPickerButtons(v))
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
        
        // The list is set after build, so the wheel is filled from it before show.
        this.picker.setPicker(list);
        this.picker.show();

    }
    
    /**
     * Same as showPicker(Activity, int, int, List).
     */
    public void show(Activity activity, int maxT, int layoutRes, List<T> list) {
        showPicker(activity, maxT, layoutRes, list);
    }

    /**
     * Both ids must exist in layoutRes; otherwise findViewById returns null and setting the click
     * listener throws.
     */
    private void bindPickerButtons(View v) {
        TextView btnSubmit = v.findViewById(R.id.tv_finish);
        TextView btnCancel = v.findViewById(R.id.tv_cancel);
        btnSubmit.setOnClickListener(v1 -> {
            onConfirmClick(v1);
        });
        btnCancel.setOnClickListener(v1 -> {
            onCancelClick(v1);
        });
    }
    
    private void onConfirmClick(View v) {
        this.picker.dismiss();
        // returnData runs after dismiss and reports the chosen indices through the builder
        // callback.
        this.picker.returnData();
    }

    /**
     * Closes without calling returnData, so no indices are reported.
     */
    private void onCancelClick(View v) {
        this.picker.dismiss();
    }

}
