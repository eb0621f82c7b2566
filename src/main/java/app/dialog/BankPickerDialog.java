/*
 * Shows a bottom-anchored list of bank branches with a search box; the caller does the searching
 * and the dialog handles picking. search passes a non-empty keyword to BankCallback.onSearch, and
 * setBanks replaces the list contents, for example with search results, and refreshes the adapter.
 * Tapping a row marks it and stores its branch name and code, and confirm sends those through
 * onSelect once a row has been picked. The context is cast to Activity for keyboard checks, so it
 * has to be an Activity.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.KeyboardUtils;

import com.luck.picture.lib.utils.ToastUtils;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.BankInfoModel;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

public class BankPickerDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView cancelButton, confirmButton, searchButton;
    public EditText searchInput;
    public RecyclerView bankList;
    public TextView title;
    public BaseRecyclerAdapter adapter;
    /**
     * Position of the picked row, or -1 until a row is tapped; submit refuses to report while it
     * is -1.
     */
    public int selectedIndex = -1;
    public String subbranchName, subbranchCode;
    public BankCallback callback;
    public Context context;
    public List<BankInfoModel> banks = new ArrayList<>();

    public BankPickerDialog(Context context, String title, List<BankInfoModel> banks) {
        this.context = context;
        this.dialog = new Dialog(context, R.style.bottom_sheet_dialog);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bank_picker);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        this.title = window.findViewById(R.id.title);
        cancelButton = window.findViewById(R.id.cancelButton);
        confirmButton = window.findViewById(R.id.confirmButton);
        searchButton = window.findViewById(R.id.searchButton);
        searchInput = window.findViewById(R.id.searchInput);
        bankList = window.findViewById(R.id.bankList);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
        // Banks are copied in before initBankList, so the adapter is created over a filled list.
        this.banks.addAll(banks);
        initBankList();
        // The keyboard's search action, or an unspecified action such as Enter, runs the same
        // search as the button. Returning true marks the action as handled.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A null event means the action came from the IME rather than from a key event.
                // For key events only the down press searches, so the search runs only once per Enter press.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
                search();
                return true;
            }
            return false;
        });
        // Hides a keyboard that is already up when the dialog is built; the cast throws
        // ClassCastException if context is not an Activity.
        if (KeyboardUtils.isKeyboardShowing((Activity) context)) {
            KeyboardUtils.getInstance(context).hideKeyboard(searchInput);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Builds the single adapter over banks. Rows show the branch name, and only the row whose
     * select flag is set gets the select icon and theme color.
     */
    public final void initBankList() {
        bankList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseRecyclerAdapter<BankInfoModel>(context, R.layout.item_address, banks) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void convert(ViewHolder holder, BankInfoModel model, int position) {
                TextView nameText = holder.getView(R.id.name);
                ImageView selectIcon = holder.getView(R.id.selectIcon);
                nameText.setText(model.getSubbranchName());
                selectIcon.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                nameText.setTextColor(context.getResources().getColor(model.isSelect() ? R.color.themeColor : R.color.text_color_33));
                holder.itemView.setOnClickListener(view -> {
                    selectBank(position, model, view);
                });
            }

            // Clears every select flag and sets it on the tapped row, so at most one row is
            // marked. It then records the bound model's name and code and hides the keyboard if it
            // is showing.
            @SuppressLint("NotifyDataSetChanged")
            private void selectBank(int position, BankInfoModel model, View view) {
                selectedIndex = position;
                for (int i = 0; i < banks.size(); i++) {
                    banks.get(i).setSelect(false);
                }
                subbranchName = model.getSubbranchName();
                subbranchCode = model.getSubbranchCode();
                banks.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                if (KeyboardUtils.isKeyboardShowing((Activity) context)) {
                    KeyboardUtils.getInstance(context).hideKeyboard(searchInput);
                }
            }
        };
        bankList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Cancel and confirm do nothing unless a callback is set; search does its own callback
        // check.
        int viewId = view.getId();
        if (viewId == R.id.cancelButton) {
            if (callback != null) {
                this.callback.cancel();
                dismiss();
            }
        } else if (viewId == R.id.confirmButton) {
            if (callback != null) submit();
        } else if (viewId == R.id.searchButton) {
            search();
        }
    }

    /**
     * Does nothing without a callback. An empty box shows a toast instead of searching, so
     * onSearch never receives an empty keyword.
     */
    public final void search() {
        if (callback != null) {
            if (TextUtils.isEmpty(searchInput.getText().toString())) {
                ToastUtils.showToast(context, "请输入关键字搜索！");
                return;
            }
            this.callback.onSearch(searchInput.getText().toString());
        }
    }

    public void show() {
        dialog.show();
    }

    public void setOnBtnOnClickListener(BankCallback callback) {
        this.callback = callback;
    }

    /**
     * With no row picked, it only shows a toast and leaves the dialog open. Otherwise it reports
     * the stored branch name and code and closes. callback must be non-null, which onClick checks.
     */
    public final void submit() {
        if (selectedIndex == -1) {
            ToastUtils2.showToast("请选择开户支行！", ToastUtils2.ToastType.POINT);
        } else {
            callback.onSelect(subbranchName, subbranchCode);
            dismiss();
        }
    }

    /**
     * Replaces the contents of banks in place and refreshes the adapter built over it; the refresh
     * is skipped if the list has no adapter.
     */
    public void setBanks(List<BankInfoModel> list) {
        banks.clear();
        banks.addAll(list);
        if (bankList != null && bankList.getAdapter() != null) {
            bankList.getAdapter().notifyDataSetChanged();
        }
    }

    public interface BankCallback {
        void onSearch(String keyword);
        void onSelect(String name, String code);
        void cancel();
    }
}
