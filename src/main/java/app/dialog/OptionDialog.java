/*
 * Shows a full-width sheet pinned to the bottom of the screen with two check boxes that act as one
 * single choice. Clicking a box records its index in selectedIndex and restyles both boxes.
 * Confirm reports that index to the OptionListener and closes; cancel, the back key or an outside
 * touch closes without reporting.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;

public class OptionDialog implements View.OnClickListener {


    public Dialog dialog;
    public OptionListener listener;
    public TextView tvConfirm, tvCancel;
    public CheckBox cbOption1, cbOption2;
    /**
     * -1 means no option picked; it is not reset on dismiss, so a reused dialog keeps its last
     * choice.
     */
    public int selectedIndex = -1;


    public OptionDialog(Context context) {
        dialog = new Dialog(context, R.style.Common_Dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_option);

        WindowManager.LayoutParams params = window.getAttributes();
        // Spans the screen width and sits at the bottom edge.
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        tvCancel = (TextView) window.findViewById(R.id.cancel_btn);
        tvConfirm = (TextView) window.findViewById(R.id.confirm_btn);
        cbOption1 = (CheckBox) window.findViewById(R.id.dialog_option_first);
        cbOption2 = (CheckBox) window.findViewById(R.id.dialog_option_second);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        cbOption1.setOnClickListener(this);
        cbOption2.setOnClickListener(this);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // Closes without calling the listener.
                dismiss();
                break;
            case R.id.confirm_btn:
                if (listener != null) {
                    // Reports the index even if it is still -1, then closes; with no listener
                    // registered confirm does nothing.
                    listener.onOptionSelected(selectedIndex);
                    dismiss();
                }
                break;
            case R.id.dialog_option_first:
            case R.id.dialog_option_second:
                // Both boxes are first cleared and unstyled, so exactly the clicked box ends up
                // checked. Clicking an already checked box toggles it off, and this code checks it
                // again, so the index stays the same, e.g. 0 for the first box.
                selectedIndex = -1;
                cbOption1.setTextAppearance(R.style.unselected);
                cbOption2.setTextAppearance(R.style.unselected);
                cbOption1.setChecked(false);
                cbOption2.setChecked(false);
                if (v.getId() == R.id.dialog_option_first) {
                    selectedIndex = 0;
                    cbOption1.setTextAppearance(R.style.selected);
                    cbOption1.setChecked(true);
                } else if (v.getId() == R.id.dialog_option_second) {
                    selectedIndex = 1;
                    cbOption2.setChecked(true);
                    cbOption2.setTextAppearance(R.style.selected);
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(OptionListener listener) {
        this.listener = listener;
    }

    public interface OptionListener {
        public void onOptionSelected(int index);
    }

}
