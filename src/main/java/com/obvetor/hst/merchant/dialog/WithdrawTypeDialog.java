/*
 * Lets the user pick a manual withdrawal type from a drop-down list and reports its numeric code
 * to a WithdrawTypeListener: 1 for D0, 2 for D1 and 3 for closing. onCreate sets the layout, then
 * initItems fills items and the starting label according to WithdrawMode before the click handlers
 * are attached. Tapping the type row toggles a PopupWindow listing items, and choosing one copies
 * its label into selectedTypeView. Confirm maps that label back to a code, first through items and
 * then through a fixed label table. The displayed text is the state shared between the popup and
 * the confirm step.
 */
package com.obvetor.hst.merchant.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;

import app.util.DensityUtils;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 提现类型弹窗
 */
public class WithdrawTypeDialog extends Dialog {
    public WithdrawTypeListener listener;
    public Context context;
    public WithdrawMode mode;

    /**
     * Holds the options offered in the popup, which confirm checks first. In D0_AND_D1 mode
     * showPopup replaces them on each opening.
     */
    public List<WithdrawItem> items;
    public View anchorView;
    public TextView selectedTypeView;
    public PopupWindow popupWindow;

    /**
     * context is cast to Activity in onCreate, so it must be one.
     */
    public WithdrawTypeDialog(@NonNull Context context, WithdrawTypeListener listener, WithdrawMode mode) {
        super(context, R.style.NyDialog);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        items = new ArrayList<>();
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    private void onPopupCancelClick(View view) {
        dismissPopup();
    }

    private void onTypeClick(View view) {
        showPopup();
    }

    private void onConfirmClick(View view) {
        // With no listener nothing happens and the dialog stays open.
        if(listener != null) {
            // The shown label is matched against the current items, and the first match reports
            // its value and closes the dialog.
            for(WithdrawItem item : items) {
                if(Objects.equals(item.getLabel(), selectedTypeView.getText().toString())) {
                    listener.onTypeSelected(item.getValue());
                    this.dismiss();
                    return;
                }
            }

            // Fallback for labels not in items. D1_AND_CLOSE starts with the D0 label, which is
            // not an item, so confirming unchanged reports 1. A label that matches nothing closes
            // the dialog without a callback.
            String typeText = selectedTypeView.getText().toString();

            if(typeText.equals("D0手动提现")) {
                listener.onTypeSelected(1);
            } else if(typeText.equals("D1手动提现")) {
                listener.onTypeSelected(2);
            } else if(typeText.equals("关闭手动提现")) {
                listener.onTypeSelected(3);
            }

            this.dismiss();
        }
    }

    public final void dismissPopup() {
        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final void bindClickListeners() {
        findViewById(R.id.popupCancel).setOnClickListener(this::onPopupCancelClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCloseClick);
        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
    }

    @SuppressLint("SetTextI18n")
    public final void showPopup () {
        // A fresh list view is inflated on every call, and each opening builds a new adapter, so
        // the popup reflects the current items.
        View v = LayoutInflater.from(context).inflate(R.layout.popup_withdraw_type_list, null);
        // A second tap on the type row while the popup is showing closes it instead of reopening
        // it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            if(popupWindow == null) {
                popupWindow = new PopupWindow(context);
            }
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setContentView(v);
            popupWindow.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.showAsDropDown(anchorView);

            RecyclerView list = v.findViewById(R.id.list);
            list.setLayoutManager(new LinearLayoutManager(context));

            // In D0_AND_D1 the list shows only the option not currently selected. With D1 shown,
            // items becomes just D0 (code 1); any other label leaves items empty.
            if(mode == WithdrawMode.D0_AND_D1) {
                items.clear();
                if(selectedTypeView.getText().toString().equals("D1手动提现")) {
                    items.add(new WithdrawItem("D0手动提现", 1));
                } else if (selectedTypeView.getText().toString().equals("D0手动提现")) {
                    items.add(new WithdrawItem("D1手动提现", 2));
                }
            }

            BaseRecyclerAdapter<WithdrawItem> adapter = new BaseRecyclerAdapter<WithdrawItem>(context, R.layout.item_link_withdraw_type_layout, items) {
                @Override
                public void convert(ViewHolder holder, WithdrawItem item, int position) {
                    holder.setText(R.id.name, item.getLabel());
                    holder.setOnClickListener(R.id.root, view -> onItemClick(position, view));
                }

                // position indexes the same items list the adapter was built on. Picking an entry
                // only changes the displayed label, and the code is resolved at confirm.
                private void onItemClick(int position, View view) {
                    selectedTypeView.setText(items.get(position).getLabel());
                    dismissPopup();
                }
            };

            list.setAdapter(adapter);
        }
    }

    public final void initItems() {
        // Must run after setContentView, since it finds views in the dialog layout.
        anchorView = findViewById(R.id.typeSelect);
        selectedTypeView = findViewById(R.id.selectedType);

        anchorView.setOnClickListener(this::onTypeClick);

        switch (mode){
            case D0_AND_D1:
                items.add(new WithdrawItem("D0手动提现", 1));
                items.add(new WithdrawItem("D1手动提现", 2));
                selectedTypeView.setText("D1手动提现");
                break;
            case D1_AND_CLOSE:
                items.add(new WithdrawItem("D1手动提现", 2));
                items.add(new WithdrawItem("关闭手动提现", 3));
                selectedTypeView.setText("D0手动提现");
                break;
            case D0_AND_CLOSE:
                items.add(new WithdrawItem("D0手动提现", 1));
                items.add(new WithdrawItem("关闭手动提现", 3));
                selectedTypeView.setText("D1手动提现");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_link_withdraw_type_dialog);
        setCancelable(true);

        initItems();
        bindClickListeners();

        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.copyFrom(getWindow().getAttributes());
        // The dialog width is 60% of the screen width, e.g. 1080px gives 648px.
        wl.width = (int) (DensityUtils.getScreenWidth((Activity) context) * 0.6);
        wl.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(wl);
    }

    public interface WithdrawTypeListener {
        void onTypeSelected(Integer type);
    }

    public enum WithdrawMode {
        D0_AND_D1,
        D0_AND_CLOSE,
        D1_AND_CLOSE
    }

    /**
     * This is a non-static inner class, so each item holds a reference to its dialog.
     */
    public class WithdrawItem {
        public String label;
        public Integer value;

        public WithdrawItem(String label, Integer value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public Integer getValue() {
            return value;
        }
    }
}
