/*
 * A bottom-anchored, full-width dialog lists banks in a RecyclerView and lets the user mark one of
 * them. Tapping a row records its index and name and sets the select flag on that row's model
 * only. Confirm passes the recorded name to the listener and closes the dialog. Search does not
 * filter here: it hands a non-empty keyword to the listener, which can push new rows through
 * setBanks. The adapter and setBanks share the one banks list, so refilling it in place changes
 * what the list shows.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;

import app.util.KeyboardUtils;

import com.luck.picture.lib.utils.ToastUtils;
import com.obvetor.hst.merchant.model.BankModel;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

public class BankPickerDialog2 implements View.OnClickListener {
    public Context context;
    public Dialog dialog;
    public TextView title, cancel, confirm, search;
    public OnBankPickListener listener;

    public RecyclerView bankList;
    public BaseRecyclerAdapter bankAdapter;
    /**
     * The adapter is built over this same list object, so it must be refilled in place (as
     * setBanks does) and never reassigned.
     */
    public List<BankModel> banks = new ArrayList<>();

    /**
     * -1 means nothing has been picked yet, and confirm refuses to proceed while it holds that
     * value.
     */
    public int selectedIndex = -1;
    public EditText searchEdit;
    public String selectedBankName;

    /**
     * onSelect fires from confirm with the picked name, onSearch fires with a non-empty keyword,
     * and cancel fires from the cancel button.
     */
    public interface OnBankPickListener {
        void onSelect(String bankName);
        void onSearch(String keyword);
        void cancel();
    }

    public BankPickerDialog2(Context context, String titleStr, List<BankModel> bankList) {
        this.context = context;
        dialog = new Dialog(context, 2131951897);
        dialog.setCanceledOnTouchOutside(true);
        // This is called after setCanceledOnTouchOutside(true), which itself turns cancelable on,
        // so the dialog ends up not cancelable and neither the back key nor an outside tap closes
        // it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(2131558561);

        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and gravity BOTTOM make the window sit as a sheet along the bottom edge.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        title = window.findViewById(R.id.title);
        cancel = window.findViewById(R.id.cancel);
        confirm = window.findViewById(R.id.confirm);
        search = window.findViewById(R.id.search);
        searchEdit = window.findViewById(R.id.et_search);
        this.bankList = window.findViewById(R.id.bank_list);

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        search.setOnClickListener(this);

        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }

        // The caller's rows are copied into the adapter's list rather than kept by reference, so
        // later changes have to come through setBanks.
        banks.addAll(bankList);
        initBankList();

        // IME_ACTION_UNSPECIFIED is included so that a plain enter key, and not just the
        // keyboard's search action, also runs a search.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // The IME action (null event) or a key press triggers a search; the matching
                // key release is consumed without searching again.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 点击了回车键
                    search();
                }
                return true;
            }
            return false;
        });

        // The context is cast to Activity here and in row clicks, so the dialog must be created
        // with an Activity context.
        if (KeyboardUtils.isKeyboardShowing((Activity) context)) {
            KeyboardUtils.getInstance(context).hideKeyboard(searchEdit);
        }
    }

    public final void initBankList() {
        bankList.setLayoutManager(new LinearLayoutManager(context));

        // convert runs on every bind and attaches a fresh click listener that captures that row's
        // index.
        bankAdapter = new BaseRecyclerAdapter<BankModel>(context, 2131558705, banks) {
            @Override
            public void convert(ViewHolder holder, BankModel model, int index) {
                TextView name = (TextView) holder.getView(R.id.name);
                ImageView selected = (ImageView) holder.getView(R.id.selected);
                name.setText(model.getBankName());
                selected.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                name.setTextColor(model.isSelect() ? context.getResources().getColor(2131099767)
                        : context.getResources().getColor(2131100455));

                holder.itemView.setOnClickListener(v -> {
                    selectedIndex = index;
                    //先讲所有银行都设为未选中
                    for (int i=0;i<banks.size();i++) {
                        banks.get(i).setSelect(false);
                    }
                    selectedBankName = model.getBankName();
                    banks.get(index).setSelect(true);
                    bankAdapter.notifyDataSetChanged();
                    if (KeyboardUtils.isKeyboardShowing((Activity) context)) {
                        KeyboardUtils.getInstance(context).hideKeyboard(searchEdit);
                    }
                });
            }
        };

        bankList.setAdapter(bankAdapter);

    }

    /**
     * With no listener set this does nothing; with an empty box it only shows a toast.
     */
    public final void search() {
        if (listener != null) {
            if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                ToastUtils.showToast(context, "请输入关键字搜索！");
                return;
            }
            listener.onSearch(searchEdit.getText().toString());
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void showDialog() {
        dialog.show();
    }

    public final void confirm() {
        if (selectedIndex == -1) {
            ToastUtils2.showToast("请选择开户银行！", ToastUtils2.ToastType.POINT);
            return;
        }
        // onClick calls this only when a listener is set, so listener is not null here.
        listener.onSelect(selectedBankName);
        dismissDialog();
    }

    /**
     * This swaps the contents of the shared list and refreshes the adapter, guarding against the
     * case where no adapter is attached yet.
     */
    public void setBanks(List<BankModel> banks) {
        this.banks.clear();
        this.banks.addAll(banks);
        if (this.bankList != null && this.bankList.getAdapter() != null) {
            this.bankList.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel: {
                // If no listener is set, tapping cancel neither notifies anyone nor closes the
                // dialog.
                if (listener != null) {
                    listener.cancel();
                    dismissDialog();
                }
            }
            break;

            case R.id.confirm: {
                if (listener != null) {
                    confirm();
                }
            }
            break;
            case R.id.search: {
                search();
                break;
            }


            default:
                break;

        }
    }

    public void setOnBtnOnClickListener(OnBankPickListener listener) {
        this.listener = listener;
    }
}
