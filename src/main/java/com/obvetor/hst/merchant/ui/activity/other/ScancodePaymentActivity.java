/*
 * Takes a payment amount from an on-screen keypad plus an optional remark, then scans the
 * customer's payment code and collects the money. Submit asks for camera permission and opens the
 * scanner with request code 1. onActivityResult signs the scanned code, amount, timestamp and
 * remark and sends them to the presenter. When showPayScan gets code 10000, it keeps the order
 * number and polls the order status once a second through pollHandler. showPayScanResult, or the
 * 60th poll, stops the polling through stopHandler and opens ScanPaySuccessActivity or shows a
 * timeout toast.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import app.contract.PayScanStatusView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presenter.PaymentPresenter2;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.IntentBuilder;
import app.util.SignUtils;
import app.util.PrefsStore;
import util.LogUtils;
import app.util.NumberFormatUtils;
import app.util.WindowHelper;

import app.inputs.ActionCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.PayScancodeModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.MoneyEditText;
import com.obvetor.hst.merchant.widget.TitlebarView;
import com.obvetor.hst.merchant.zxing.CaptureResultParser;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import manager.ActivityStack;

import skin.support.widget.SkinCompatButton;

/**
 * Acts both as the screen and as the PayScanStatusView that PaymentPresenter2 calls back. The
 * amount text in ed_it, the remark in tv_remake, orderNo and the polling fields are the state
 * shared between the keypad, the scan result, and the polling callbacks.
 */
public class ScancodePaymentActivity extends BaseActivity<PayScanStatusView, PaymentPresenter2> implements PayScanStatusView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_price_0)
    public Button btn_price_0;
    @BindView(R.id.btn_price_1)
    public Button btn_price_1;
    @BindView(R.id.btn_price_2)
    public Button btn_price_2;
    @BindView(R.id.btn_price_3)
    public Button btn_price_3;
    @BindView(R.id.btn_price_4)
    public Button btn_price_4;
    @BindView(R.id.btn_price_5)
    public Button btn_price_5;
    @BindView(R.id.btn_price_6)
    public Button btn_price_6;
    @BindView(R.id.btn_price_7)
    public Button btn_price_7;
    @BindView(R.id.btn_price_8)
    public Button btn_price_8;
    @BindView(R.id.btn_price_9)
    public Button btn_price_9;
    @BindView(R.id.image_delete)
    public ImageView image_delete;
    @BindView(R.id.btn_price_delete)
    public LinearLayout btn_price_delete;
    @BindView(R.id.btn_price_point)
    public Button btn_price_point;
    @BindView(R.id.btn_price_submit)
    public SkinCompatButton btn_price_submit;
    @BindView(R.id.ed_it)
    public MoneyEditText ed_it;
    @BindView(R.id.tv_remake)
    public TextView tv_remake;
    /**
     * Set from tv_remake just before the remark dialog opens; the payment request reads tv_remake
     * directly, not this field.
     */
    public String remark = "";
    /**
     * Replaced by a new Dialog each time showRemarkDialog runs; the click listeners dismiss
     * whichever dialog is currently stored here.
     */
    public Dialog dialog;
    /**
     * Order number from a successful showPayScan; each status poll signs and queries with it.
     */
    public String orderNo;

    /**
     * Latest status response from showPayScanResult, whatever its code. startPolling clears it, so
     * a non-null value at timeout means at least one answer arrived in this round.
     */
    public PayScancodeModel payResult;
    /**
     * With the 60-run limit in startPolling, a round of polling lasts about 60 × 1000 ms, roughly
     * one minute.
     */
    public int pollIntervalMillis = 1000; // 轮询间隔（毫秒）
    /**
     * Created with the no-argument constructor, so it runs its runnables on the looper of the
     * thread that builds the activity. The UI work in the poll callbacks relies on that.
     */
    public Handler pollHandler = new Handler();
    public Runnable pollRunnable;
    /**
     * Counts runs of pollRunnable. startPolling does not reset it; it goes back to 0 only when
     * stopHandler handles a stop message.
     */
    public int pollCount = 0;
    /**
     * These five come from the launching Intent in initData. They are sent and signed only when
     * the stored userType is 3.
     */
    public String merchantInfoId;
    public String cashierNo;
    public String cashierName;
    public String staffNo;
    public String staffName;

    /**
     * 检查相机权限
     */
    public final void checkCameraPermission() {
        // Of the three callbacks, onFirst shows a hint to enable the camera in settings, onSecond
        // opens the scanner, and onThird does nothing.
        PermissionHelper.requestPermissions(this, new ActionCallback() {
            @Override
            public void onFirst() {
                showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                // Request code 1 is the one onActivityResult waits for before it turns the
                // returned data into a payment request.
                IntentBuilder.with(activity).setTargetClass(EasyCaptureActivity.class).putInt2("type", 1).setRequestCode(1).start();
            }

            @Override
            public void onThird() {
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public PaymentPresenter2 createPresenter() {
        return new PaymentPresenter2();
    }

    /**
     * Linear scan over every char. An empty string gives 0. The text watcher uses it to spot more
     * than one decimal point, e.g. "12.3.4" gives 2.
     */
    public final int countChar(String str, char c) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }


    /**
     * Blocks the copy and paste paths on the amount field: it eats long clicks, turns off
     * long-clickability, turns off the editor handles on each touch-down, and refuses the
     * selection action mode. A null view is ignored. Any exception while installing listeners is
     * printed and the rest of the setup is skipped.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupAmountEditText(MoneyEditText amountEditText) {
        if (amountEditText == null) {
            return;
        }
        try {
            // 1. 禁用长按监听器
            amountEditText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long click, so the text-selection start that a
                    // long press would trigger never happens.
                    return true; // 消费事件，阻止默认行为
                }
            });
            // 2. 禁用长按可点击性
            amountEditText.setLongClickable(false);
            // 3. 禁用触摸事件中的复制粘贴
            amountEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Runs on every ACTION_DOWN rather than once, so the reflective flags are set
                    // again before each gesture.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 禁用编辑器控制器
                        disableEditorControllers(amountEditText);
                    }
                    return false; // 不消费事件，让系统继续处理
                }
            });

            // 4. 禁用ActionMode
            amountEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false; // 不显示ActionMode
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shown text, thousands separators included, e.g. "1,234". Callers that need a
     * plain number strip the commas themselves.
     */
    public String getAmountText() {
        return ed_it.getText().toString();
    }

    /**
     * 禁用编辑器控制器（反射方式）
     */
    public final void disableEditorControllers(EditText editText) {
        // Reads TextView's private mEditor field, then sets the Editor's insertion- and
        // selection-controller flags to false, so the cursor and selection handles do not appear.
        // If a field is missing on a platform version, access is refused, or mEditor is null, the
        // exception is caught and printed, and the view keeps its default handles.
        try {
            // 获取Editor对象
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);

            // 获取Editor对象的Class
            Field insertionControllerField = Class.forName("android.widget.Editor")
                    .getDeclaredField("mInsertionControllerEnabled");
            insertionControllerField.setAccessible(true);
            // The insertion flag is set before the selection flag. If looking up the second field
            // fails, the first change stays in place.
            insertionControllerField.set(editor, false);

            Field selectionControllerField = Class.forName("android.widget.Editor")
                    .getDeclaredField("mSelectionControllerEnabled");
            selectionControllerField.setAccessible(true);
            selectionControllerField.set(editor, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a centered dialog prefilled with the current remark. Confirm copies the edited text
     * back into tv_remake, and that text is what the payment request sends. Cancel or back leaves
     * tv_remake as it was.
     */
    public final void showRemarkDialog(String remake) {
        dialog = new Dialog(this, R.style.dialog);
        View view = View.inflate(this, R.layout.layout_remake_dialog, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.mystyle);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 80% of the display width, cut to an int, e.g. a 1080 px wide display
        // gives 864 px.
        params.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(params);
        dialog.show();
        EditText input = view.findViewById(R.id.input);
        // The text is set after show(), so the dialog's view already exists when the remark is
        // placed in it.
        input.setText(remake);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.comfirm);
        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                tv_remake.setText(input.getText().toString());
            }
        });

    }

    /**
     * Schedules the first status query one interval after the call. Each run then re-posts itself
     * until the 60th run, which ends the round.
     */
    public final void startPolling() {
        // Clearing the previous result means the timeout branch only sees a response from this
        // round.
        payResult = null;
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // A fresh timestamp is taken on every run because each query is signed over
                // timestamp and orderNo.
                long timestamp = System.currentTimeMillis();
                pollCount++;
                // Queries go out on runs 1 to 59. The 60th run sends none and ends the round,
                // showing a timeout toast if nothing ever came back, or otherwise opening the
                // success page with the last response's data.
                if (pollCount >= 60) {
                    // 达到60次，停止轮询
                    dismissLoading();
                    // stopPolling only posts a message, so pollCount and pollRunnable are reset a
                    // little later on the looper, not right here.
                    stopPolling();
                    runOnUiThread(() -> {
                        dismissLoading();
                        if (payResult == null) {
                            ToastUtils2.showToast("查询超时，请稍后再次尝试！", ToastUtils2.ToastType.POINT);
                        } else {
                            IntentBuilder.
                                    with(ScancodePaymentActivity.this).
                                    putSerializable2("PayScancodeModel", payResult.getData()).
                                    setTargetClass(ScanPaySuccessActivity.class).
                                    start();
                        }

                    });
                    return;

                } else {
                    // The signed fields, timestamp and orderNo, are the same values passed to
                    // queryOrderStatus, so the server can check the signature against them. The
                    // signature is upper-cased before sending.
                    JSONObject signJson = new JSONObject();
                    signJson.put("timestamp", String.valueOf(timestamp));
                    signJson.put("orderNo", orderNo);
                    String sign = SignUtils.sign(signJson, "SIGN_KEY_PLACEHOLDER");
                    presenter.queryOrderStatus(String.valueOf(timestamp), sign.toUpperCase(), orderNo, pollCount);
                    // Re-posting is what keeps the polling going. The 60th run returns without
                    // re-posting, so the chain ends even before stopHandler removes anything.
                    pollHandler.postDelayed(this, pollIntervalMillis);

                }
            }
        };
        // Keeps a reference in pollRunnable so stopHandler can remove the pending callback later.
        pollHandler.postDelayed(pollRunnable, pollIntervalMillis);
    }

    // 停止轮询
    public final void stopPolling() {
        // Stops polling by sending a message, not by removing the callback at once. stopHandler
        // does the removal and reset when the looper reaches the message, which lets stopPolling
        // be called from inside the runnable itself.
        Message message = new Message();
        message.what = 1;
        stopHandler.sendMessage(message);
    }

    /**
     * Only message what == 1 while a runnable exists has any effect. It resets pollCount to 0,
     * drops any pending poll from pollHandler, and clears pollRunnable. Repeated stop messages
     * after the first do nothing.
     */
    public final Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && pollRunnable != null) {
                pollCount = 0;
                pollHandler.removeCallbacks(pollRunnable);
                pollRunnable = null;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Called by the presenter, this hides the loading indicator rather than showing one.
     */
    @Override
    public void showProgress() {
        dismissLoading();
    }

    /**
     * Shows the loading indicator with the given text rather than a toast.
     */
    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    /**
     * Reads the staff, cashier and merchant extras, styles the title bar, starts with submit
     * disabled, and sets up the amount field. On that field it blocks copy and paste, blocks the
     * soft keyboard, caps input at two decimals, and installs the watcher that enables submit and
     * adds thousands separators.
     */
    @Override
    public void initData() {
        // 把Activity加入栈管理
        ActivityStack.push(this);
        cashierNo = getIntent().getStringExtra("cashierNo");
        cashierName = getIntent().getStringExtra("cashierName");
        merchantInfoId = getIntent().getStringExtra("merchantInfoId");
        staffNo = getIntent().getStringExtra("staffNo");
        staffName = getIntent().getStringExtra("staffName");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.ic_back_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.black));
        titlebarView.setTitle("扫码收款");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Submit starts disabled and grey. Only the text watcher turns it on, once the amount is
        // at least 0.01.
        btn_price_submit.setTextColor(getColor(R.color.gray));
        btn_price_submit.setBackgroundResource(R.drawable.shape_login_not_full);
        btn_price_submit.setEnabled(false);
        setupAmountEditText(ed_it);


        // setCustomInsertionActionModeCallback only exists from API 23, so older devices skip it
        // and keep their default paste menu on the cursor handle.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            ed_it.setCustomInsertionActionModeCallback(new NoOpActionModeCallback());
        }

        // Allows digits with one decimal point and no sign.
        ed_it.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ed_it.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                //source 当前输入内容，dest 之前内容
                String after = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                String[] parts = after.split("\\.");

                if (parts.length > 1) {
                    int i = parts[1].length();
                    int NUMBER = 2;//小数点保留2位

                    if (i > NUMBER) {
                        // Limits the amount to two decimals by checking the text as it would be
                        // after the edit, which also covers setText with the whole amount.
                        // For example, "12.34" gives i = 2 and is accepted. "12.345" gives i = 3,
                        // and the extra char is cut from the end of the source. "12." splits to
                        // ["12"] because Java drops trailing empty strings, so a point is allowed.
                        return source.subSequence(start, Math.max(start, end - (i - NUMBER)));
                    }
                }
                // Returning null tells the framework to accept the source text unchanged.
                return null;
            }
        }});

        // On every touch it switches the input type to TYPE_NULL, so the soft keyboard does not
        // open and the keypad buttons are the only way to type. Returning false still lets the
        // field take the touch for cursor placement.
        ed_it.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                ed_it.setInputType(InputType.TYPE_NULL); // 关闭软键盘
                return false;
            }
        });


        ed_it.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text, for example after the clear key, always disables submit and greys it
                // out.
                if (TextUtils.isEmpty(charSequence)) {
                    btn_price_submit.setBackgroundResource(R.drawable.shape_login_not_full);
                    btn_price_submit.setTextColor(getColor(R.color.gray));
                    btn_price_submit.setEnabled(false);
                } else {
                    // A second point keeps only the text up to and including the first one, e.g.
                    // "12.5." becomes "12.". setText fires this watcher again for the shortened
                    // text.
                    if (countChar(charSequence.toString(), '.') > 1) {
                        int index = charSequence.toString().indexOf('.');
                        String result = String.valueOf(charSequence.subSequence(0, index + 1));
                        ed_it.setText(result);
                    }
                    // Commas are stripped before parsing. Both sides go through double before
                    // BigDecimal, and submit is enabled when the amount is not below 0.01. For
                    // example "0.01" compares equal and enables, while "0." parses to 0.0 and
                    // stays disabled.
                    BigDecimal a = new BigDecimal(Double.valueOf(ed_it.getText().toString().replaceAll(",", "")).doubleValue());
                    BigDecimal b = new BigDecimal(Double.valueOf("0.01").doubleValue());
                    int key = a.compareTo(b);

                    if (key == 1 || key == 0) {
                        btn_price_submit.setBackgroundResource(R.drawable.shape_login_full);
                        btn_price_submit.setEnabled(true);
                        btn_price_submit.setTextColor(getColor(R.color.white));
                    } else {
                        btn_price_submit.setBackgroundResource(R.drawable.shape_login_not_full);
                        btn_price_submit.setEnabled(false);
                        btn_price_submit.setTextColor(getColor(R.color.gray));
                    }

                }
                // Reformats only when the comma-free text differs from
                // NumberFormatUtils.lastInput. Because setText calls this watcher again, the
                // nested call has to find the two equal for the reformatting to stop.
                if (!NumberFormatUtils.lastInput.equals(ed_it.getText().toString().trim().replaceAll(",", ""))) {
                    ed_it.setText(NumberFormatUtils.formatThousands(ed_it.getText().toString().trim().replaceAll(",", ""), ed_it));
                    // Puts the cursor at the end of the newly formatted text, so the next keypad
                    // digit is appended visually where the text is appended.
                    ed_it.setSelection(NumberFormatUtils.formatThousands(ed_it.getText().toString().trim().replaceAll(",", ""), ed_it).length());
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Besides returning the layout, it applies window options and dark status-bar icons each time
     * the layout id is asked for.
     */
    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return R.layout.activity_scancode_payment_layout;
    }


    @Override
    public void getError(String message) {
        // Errors whose text contains "network error" are dropped silently; any other message is
        // shown as a toast.
        if (!message.contains("network error")) {
            ToastUtils2.showToast(message, ToastUtils2.ToastType.POINT);
        }
    }

    /**
     * Response to the scan-and-pay request. Code 10000 starts polling and leaves the loading
     * indicator up for the polling round. Any other code hides it and shows the server message.
     */
    @Override
    public void showPayScan(PayScancodeModel payScanModel) {
        LogUtils.log("onSuccess----=" + JSON.toJSONString(payScanModel));
        if (payScanModel.getCode() == 10000) {
            // orderNo must be set before startPolling, because the first run signs and queries
            // with it.
            orderNo = payScanModel.getData().getOrderNo();
            startPolling();
        } else {
            dismissLoading();
            ToastUtils2.showToast(payScanModel.getMsg(), ToastUtils2.ToastType.POINT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is handled. A cancelled scan or a missing Intent
        // leaves the screen as it was, with no request sent.
        if (resultCode == RESULT_OK && data != null) {
            // 处理扫码结果并发起收款
            if (requestCode == 1) {

                long timestamp = System.currentTimeMillis();
                // The scanned customer code is sent as authCode, both in the signature and in the
                // request.
                String code = CaptureResultParser.parse(data);
                JSONObject signJson = new JSONObject();
                signJson.put("authCode", code);
                signJson.put("transAmount", NumberFormatUtils.removeCommas(ed_it.getText().toString()));
                signJson.put("timestamp", String.valueOf(timestamp));
                signJson.put("remark", tv_remake.getText().toString());
                // Signing happens after the userType check because userType 3 adds staff, merchant
                // and cashier fields to the same JSON. Their signature therefore covers those
                // extra values, and submitPayment sends them all.
                if (PrefsStore.getInt("userType") == 3) {
                    signJson.put("staffNo", staffNo);
                    signJson.put("staffName", staffName);
                    signJson.put("merchantId", merchantInfoId);
                    signJson.put("cashierNo", cashierNo);
                    signJson.put("cashierName", cashierName);
                    String sign = SignUtils.sign(signJson, "SIGN_KEY_PLACEHOLDER");
                    // The amount goes out with commas removed, e.g. "1,234.5" becomes "1234.5".
                    // The timestamp string is the same one that was signed.
                    presenter.submitPayment(code, ed_it.getText().toString().replaceAll(",", ""), String.valueOf(timestamp), sign.toUpperCase(), tv_remake.getText().toString(), staffNo, staffName, merchantInfoId, cashierNo, cashierName);
                } else {
                    // Other user types sign only authCode, transAmount, timestamp and remark, and
                    // use submitScanPay.
                    String sign = SignUtils.sign(signJson, "SIGN_KEY_PLACEHOLDER");
                    presenter.submitScanPay(code, ed_it.getText().toString().replaceAll(",", ""), String.valueOf(timestamp), sign.toUpperCase(), tv_remake.getText().toString());
                }


            }
        }
    }

    /**
     * Keypad handler. Each digit key follows one rule. A lone "0" ignores further digits, so there
     * are no leading zeros like "05". Without a point, the integer part is capped at 6 digits, so
     * the largest whole amount is 999999. After a point, digits are appended and the input filter
     * cuts anything past two decimals.
     */
    @OnClick({R.id.btn_price_1, R.id.btn_price_2, R.id.btn_price_3, R.id.btn_price_4, R.id.btn_price_5, R.id.btn_price_6, R.id.btn_price_7, R.id.btn_price_8, R.id.btn_price_9, R.id.btn_price_0, R.id.image_delete, R.id.btn_price_point, R.id.btn_price_submit, R.id.btn_price_delete, R.id.tv_remake})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_price_1:
                // Text that is exactly "0" is set back unchanged, so pressing 1 after 0 leaves "0"
                // and the user has to press the point next.
                if (!TextUtils.isEmpty(getAmountText()) && getAmountText().substring(0, 1).equals("0") && getAmountText().length() == 1) {
                    ed_it.setText(getAmountText() + "");
                } else if (ed_it.getText().toString().replaceAll(",", "").indexOf(".") == -1) {
                    // Counts the comma-free integer part, e.g. "123,456" is 6 digits, so the key
                    // is ignored and the cursor just moves to the end.
                    if (ed_it.getText().toString().replaceAll(",", "").length() == 6) {
                        ed_it.setText(getAmountText() + "");
                        ed_it.setSelection(getAmountText().length());
                    } else {
                        // The digit is appended to the shown text, commas included, e.g. "1,234"
                        // plus "1" gives "1,2341". The watcher then reformats it.
                        ed_it.setText(getAmountText() + "1");
                        break;
                    }
                } else {
                    ed_it.setText(getAmountText() + "1");
                }
                break;

            case R.id.btn_price_2:
                if (!TextUtils.isEmpty(getAmountText()) && getAmountText().substring(0, 1).equals("0") && getAmountText().length() == 1) {
                    ed_it.setText(getAmountText() + "");
                } else if (ed_it.getText().toString().replaceAll(",", "").indexOf(".") == -1) {
                    if (ed_it.getText().toString().replaceAll(",", "").length() == 6) {
                        ed_it.setText(getAmountText() + "");
                        ed_it.setSelection(getAmountText().length());
                    } else {
                        ed_it.setText(getAmountText() + "2");
                        break;
                    }
                } else {
                    ed_it.setText(getAmountText() + "2");
                }

                break;
            case R.id.btn_price_3:
                if (!TextUtils.isEmpty(getAmountText()) && getAmountText().substring(0, 1).equals("0") && getAmountText().length() == 1) {
                    ed_it.setText(getAmountText() + "");
                } else if (ed_it.getText().toString().replaceAll(",", "").indexOf(".") == -1) {
                    if (ed_it.getText().toString().replaceAll(",", "").length() == 6) {
                        ed_it.setText(getAmountText() + "");
                        ed_it.setSelection(getAmountText().length());
                    } else {
                        ed_it.setText(getAmountText() + "3");
                        break;
                    }
                } else {
                    ed_it.setText(getAmountText() + "3");
                }
                break;
            case R.id.btn_price_4:
                if (!TextUtils.isEmpty(getAmountText()) && getAmountText().substring(0, 1).equals("0") && getAmountText().length() == 1) {
                    ed_it.setText(getAmountText() + "");
                } else if (ed_it.getText().toString().replaceAll(",", "").indexOf(".") == -1) {
                    if (ed_it.getText().toString().replaceAll(",", "").length() == 6) {
                        ed_it.setText(getAmountText() + "");
                        ed_it.setSelection(getAmountText().length());
                    } else {
                        ed_it.setText(getAmountText() + "4");
                        break;
                    }
                } else {
                    ed_it.setText(getAmountText() + "4");
                }
                break;
            case R.id.btn_price_5:
                if (!TextUtils.isEmpty(getAmountText()) && getAmountText().substring(0, 1).equals("0") && getAmountText().length() == 1) {
                    ed_it.setText(getAmountText() + "");
                } else if (ed_it.getText().toString().replaceAll(",", "").indexOf(".") == -1) {
                    if (ed_it.getText().toString().replaceAll(",", "").length() == 6) {
                        ed_it.setText(getAmountText() + "");
                        ed_it.setSelection(getAmountText().length());
                    } else {
                        ed_it.setText(getAmountText() + "5");
                        break;
                    }
                } else {
                    ed_it.setText(getAmountText() + "5");
                }
                break;
            case R.id.btn_price_6:
                if (!TextUtils.isEmpty(getAmountText()) && getAmountText().substring(0, 1).equals("0") && getAmountText().length() == 1) {
                    ed_it.setText(getAmountText() + "");
                } else if (ed_it.getText().toString().replaceAll(",", "").indexOf(".") == -1) {
                    if (ed_it.getText().toString().replaceAll(",", "").length() == 6) {
                        ed_it.setText(getAmountText() + "");
                        ed_it.setSelection(getAmountText().length());
                    } else {
                        ed_it.setText(getAmountText() + "6");
                        break;
                    }
                } else {
                    ed_it.setText(getAmountText() + "6");
                }
                break;
            case R.id.btn_price_7:
                if (!TextUtils.isEmpty(getAmountText()) && getAmountText().substring(0, 1).equals("0") && getAmountText().length() == 1) {
                    ed_it.setText(getAmountText() + "");
                } else if (ed_it.getText().toString().replaceAll(",", "").indexOf(".") == -1) {
                    if (ed_it.getText().toString().replaceAll(",", "").length() == 6) {
                        ed_it.setText(getAmountText() + "");
                        ed_it.setSelection(getAmountText().length());
                    } else {
                        ed_it.setText(getAmountText() + "7");
                        break;
                    }
                } else {
                    ed_it.setText(getAmountText() + "7");
                }
                break;
            case R.id.btn_price_8:
                if (!TextUtils.isEmpty(getAmountText()) && getAmountText().substring(0, 1).equals("0") && getAmountText().length() == 1) {
                    ed_it.setText(getAmountText() + "");
                } else if (ed_it.getText().toString().replaceAll(",", "").indexOf(".") == -1) {
                    if (ed_it.getText().toString().replaceAll(",", "").length() == 6) {
                        ed_it.setText(getAmountText() + "");
                        ed_it.setSelection(getAmountText().length());
                    } else {
                        ed_it.setText(getAmountText() + "8");
                        break;
                    }
                } else {
                    ed_it.setText(getAmountText() + "8");
                }
                break;
            case R.id.btn_price_9:
                if (!TextUtils.isEmpty(getAmountText()) && getAmountText().substring(0, 1).equals("0") && getAmountText().length() == 1) {
                    ed_it.setText(getAmountText() + "");
                } else if (ed_it.getText().toString().replaceAll(",", "").indexOf(".") == -1) {
                    if (ed_it.getText().toString().replaceAll(",", "").length() == 6) {
                        ed_it.setText(getAmountText() + "");
                        ed_it.setSelection(getAmountText().length());
                    } else {
                        ed_it.setText(getAmountText() + "9");
                        break;
                    }
                } else {
                    ed_it.setText(getAmountText() + "9");
                }
                break;
            case R.id.btn_price_0:
                // Zero on an empty field gives "0." rather than "0", which starts a decimal amount
                // directly. The other cases follow the same rules as the digit keys.
                if (TextUtils.isEmpty(getAmountText())) {
                    ed_it.setText(getAmountText() + "0.");
                } else if (!TextUtils.isEmpty(getAmountText()) && getAmountText().substring(0, 1).equals("0") && getAmountText().length() == 1) {
                    ed_it.setText(getAmountText() + "");
                } else if (ed_it.getText().toString().replaceAll(",", "").indexOf(".") == -1) {
                    if (ed_it.getText().toString().replaceAll(",", "").length() == 6) {
                        ed_it.setText(getAmountText() + "");
                        ed_it.setSelection(getAmountText().length());
                    } else {
                        ed_it.setText(getAmountText() + "0");
                        break;
                    }
                } else {
                    ed_it.setText(getAmountText() + "0");
                }
                break;

            case R.id.btn_price_point:
                // The point also turns an empty field into "0.". If a point is already there it
                // does nothing, so there is at most one point from the keypad.
                if (TextUtils.isEmpty(getAmountText())) {
                    ed_it.setText(getAmountText() + "0.");
                } else if (getAmountText().contains(".")) {
                    break;
                } else {
                    ed_it.setText(getAmountText() + ".");
                }
                break;

            case R.id.image_delete:
                ed_it.setText("");
                break;
            case R.id.btn_price_delete:
                if (!TextUtils.isEmpty(getAmountText())) {
                    // Drops the last character of the comma-free text, e.g. "1,234" becomes "123",
                    // and the watcher then adds commas again. Nothing happens on an empty field.
                    ed_it.setText(getAmountText().replaceAll(",", "").substring(0, getAmountText().replaceAll(",", "").length() - 1));
                }
                break;
            case R.id.btn_price_submit:
                // Submit only starts the permission and scan flow. The amount is read later, when
                // the scan result comes back.
                checkCameraPermission();
                break;
            case R.id.tv_remake:
                // Saves the current remark and passes it into the dialog as its starting text.
                remark = tv_remake.getText().toString();
                showRemarkDialog(remark);
                break;

            default:
                break;
        }
    }

    /**
     * An action-mode callback that refuses to create its mode, so the paste menu on the cursor
     * handle never appears. initData registers it as the insertion callback on API 23 and up.
     */
    public class NoOpActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false; // 不显示菜单
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // 不做任何操作
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Stopping polling on destroy keeps pending status queries from running after the screen
        // is gone. The removal itself happens when stopHandler processes the message.
        stopPolling();
    }

    /**
     * Handles each poll response and records it as payResult first. On code 10000, status 4 or 5
     * stops polling and opens the success page. Status 3 does so only if pollCount is 60 when the
     * response arrives; otherwise polling continues. Any other status keeps polling. A code other
     * than 10000 stops polling and shows the server message.
     */
    @Override
    public void showPayScanResult(PayScancodeModel payScanModel) {
        payResult = payScanModel;
        if (payScanModel.getCode() == 10000) {
            if (payScanModel.getData().getStatus() == 3) {
                // The 60th run sends no query and stopHandler then resets pollCount to 0, so this
                // branch only runs if a response lands between those two steps.
                if (pollCount == 60) {
                    stopPolling();
                    IntentBuilder.
                            with(this).
                            setTargetClass(ScanPaySuccessActivity.class).
                            putSerializable2("PayScancodeModel", payScanModel.getData()).
                            start();
                }

            } else if (payScanModel.getData().getStatus() == 4) {
                // Status 4 and status 5 are handled the same way: hide loading, stop polling, and
                // pass the response data to ScanPaySuccessActivity.
                dismissLoading();
                stopPolling();
                IntentBuilder.
                        with(this).
                        setTargetClass(ScanPaySuccessActivity.class).
                        putSerializable2("PayScancodeModel", payScanModel.getData()).
                        start();

            } else if (payScanModel.getData().getStatus() == 5) {
                dismissLoading();
                stopPolling();
                IntentBuilder.
                        with(this).
                        setTargetClass(ScanPaySuccessActivity.class).
                        putSerializable2("PayScancodeModel", payScanModel.getData()).
                        start();

            }


        } else {
            // A failed query ends the whole round, not just that poll, so no further status
            // requests are sent for this order.
            dismissLoading();
            stopPolling();
            ToastUtils2.showToast(payScanModel.getMsg(), ToastUtils2.ToastType.POINT);
        }
    }

    @Override
    public void onEmptyData() {

    }
}
