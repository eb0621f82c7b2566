/*
 * Shows a bottom-anchored payment dialog that displays the amount and its fee, collects a
 * six-digit PIN from an on-screen keypad, and passes the result to a ReceiptDialogListener.
 * onCreate sets the layout and has ButterKnife fill the view fields and wire the keypad to
 * onClick. It then renders the fee text and fills pinBoxes with the six digit boxes. Digit presses
 * write into pinBoxes at inputCount, and delete steps back one box. The collect button sends the
 * joined digits only once inputCount reaches 6. passMode chooses between the PIN area and a
 * no-password row, and feeType chooses between the old and the new fee layout.
 */
package com.obvetor.hst.merchant.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvetor.hst.merchant.R;

import app.util.CommonUtils;
import app.util.DensityUtils;

import com.obvetor.hst.merchant.widget.IconFontTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReceiptWithPassDialog extends Dialog {


    @BindView(R.id.title)
    public TextView textView;

    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.forgetPass)
    public TextView forgetPass;

    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.btn_collection)
    public Button btnCollection;
    @BindView(R.id.not_pass)
    public LinearLayout notPass;
    @BindView(R.id.pass)
    public LinearLayout passLin;
    @BindView(R.id.withdrawLin)
    public LinearLayout withdrawLin;
    @BindView(R.id.withdrawalAmount)
    public IconFontTextView withdrawalAmount;
    @BindView(R.id.withdrawalFee)
    public TextView withdrawalFee;
    @BindView(R.id.handlingFeeTv)
    public TextView handlingFeeTv;


    @BindView(R.id.ll_older_type)
    public View ll_older_type;

    @BindView(R.id.ll_new_type)
    public View ll_new_type;

    @BindView(R.id.tv_dialog_fl)
    public TextView tv_dialog_fl;
    @BindView(R.id.tv_dialog_sxufei)
    public TextView tv_dialog_sxufei;

    @BindView(R.id.tv_dialog_all_sxufei)
    public TextView tv_dialog_all_sxufei;



    public String title;
    public String amount;

    /**
     * feeRate is a fraction of the amount, shown multiplied by 100 (0.006 shows as 0.600%).
     * feeFixed is in the same unit as amount. It acts as a minimum in the old fee layout and as an
     * add-on for D0 (see showFeeInfo).
     */
    public double feeRate;//费率

    public double feeFixed; //固定费用

    //手续费类型 null 是老的， 1是D0 ，2 是D1
    public Integer feeType;

    public ReceiptDialogListener listener;

    /**
     * Zero shows the no-password row and hides the PIN area and the forgot-password link; any
     * other value does the reverse, as applied at the end of onCreate.
     */
    public int passMode = 0;

    public Context context;

    /**
     * Number of digits entered so far, from 0 to 6; it is also the index of the next box in
     * pinBoxes to fill.
     */
    public int inputCount = 0;


    /**
     * Filled with tv1..tv6 in onCreate in display order, so index i holds the (i+1)th digit of the
     * PIN.
     */
    public List<TextView> pinBoxes = new ArrayList<>();

    /**
     * amount must be a numeric string because showFeeInfo parses it; this constructor leaves
     * feeType null, which selects the old fee layout.
     */
    public ReceiptWithPassDialog(@NonNull Context context, int passMode, String amount,double feeRate,double feeFixed,int theme) {
        super(context, theme);
        this.context = context;
        this.passMode = passMode;
        this.amount = amount;
        this.feeRate=feeRate;
        this.feeFixed=feeFixed;
    }
    /**
     * Same as the other constructor but also sets feeType: null keeps the old layout, while 1 and
     * 2 select the new D0 and D1 displays.
     */
    public ReceiptWithPassDialog(@NonNull Context context, int passMode, String amount,double feeRate,double feeFixed,int theme, Integer feeType) {
        super(context, theme);
        this.context = context;
        this.passMode = passMode;
        this.amount = amount;
        this.feeRate=feeRate;
        this.feeFixed=feeFixed;
        this.feeType=feeType;
    }

    public void setNoOnclickListener(NoClickListener listener) {
    }

    /**
     * bindListeners registers this on the cancel view. onCreate turns off back-press and
     * outside-touch cancelling, so this dismiss is how the user closes the dialog.
     */
    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onForgetPassClick(View view) {
        if(listener != null) {
            listener.onForgetPassClick();
        }
    }

    /**
     * Must run after ButterKnife.bind because it writes to bound views, and it throws if amount is
     * not numeric. It sets only one of the two fee layouts to VISIBLE and never hides the other,
     * so the other's starting visibility comes from the layout file.
     */
    public final void showFeeInfo() {
        if(title != null) {
            textView.setText(title);
        }
       // 手续费，要显示在弹窗上。
        String formattedAmount = CommonUtils.formatAmount(amount);

        withdrawalAmount.setText(formattedAmount);

         if(feeType==null) {//老数据类型
             // In the old layout the rate is shown as feeRate × 100, rounded HALF_UP to 3 places,
             // e.g. 0.006 gives 0.600%.
             ll_older_type.setVisibility(View.VISIBLE);
             //实际输入的费率，页面回显，都是乘以100显示。
             withdrawalFee.setText("提现费率：" + new BigDecimal(feeRate).multiply(new BigDecimal(100)).setScale(3, BigDecimal.ROUND_HALF_UP).toString()+"%");
             // The fee is the larger of amount × feeRate and feeFixed. With feeFixed 2 and rate
             // 0.006, amount 100 gives 0.6 < 2, so fee becomes "2.0" (the double appended to the
             // empty string). Amount 1000 gives 6.0, which goes through formatDecimal with 2
             // places.
             String fee="";
             //小于固定费用则收取固定费用，否则收取费率计算的值
             if (Double.parseDouble(amount) * feeRate < feeFixed ) {
                 fee += feeFixed;
             } else {
                 double amountD = Double.parseDouble(amount) * feeRate;
                 //金额格式化
                 fee= CommonUtils.formatDecimal(amountD, 2);
             }
             //手续费，要显示在弹窗上。
             handlingFeeTv.setText("手续费：" + CommonUtils.formatAmount(fee)+"元");
         }else {//新类型

             ll_new_type.setVisibility(View.VISIBLE);
             //新类型
             try {
                 // Unlike the old path, D0 adds feeFixed on top of the rate part rather than using
                 // it as a minimum. Amount 1000, rate 0.006 and fixed 2 give 6 + 2, shown as 8.00
                 // after HALF_UP to 2 places.
                 if(feeType==1) {//d0，按笔收取固定手续费
                     tv_dialog_fl.setText("提现费率："+ new BigDecimal(feeRate).multiply(new BigDecimal(100)).setScale(3, BigDecimal.ROUND_HALF_UP).toString()+"%");

                     tv_dialog_sxufei.setText("提现手续费："+ feeFixed+"元/笔");


                     BigDecimal feeAmountDec = new BigDecimal(amount).multiply(new BigDecimal(feeRate)).add(new BigDecimal(feeFixed));

                     String feeAmount =feeAmountDec.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

                     tv_dialog_all_sxufei.setText("总手续费："+feeAmount+"元");

                 }else if(feeType==2){//d1，不收手续费

                     // D1 shows zero rate, zero per-transaction fee and zero total without reading
                     // feeRate or feeFixed. A feeType other than 1 or 2 leaves the three
                     // new-layout texts unset.
                     tv_dialog_fl.setText("提现费率："+"0.00%");

                     tv_dialog_sxufei.setText("提现手续费："+"0.00元/笔");

                     tv_dialog_all_sxufei.setText("总手续费："+"0.00元");
                 }

             } catch (Exception e) {
                 // Any failure above, such as a non-numeric amount in new BigDecimal, is rethrown
                 // unchecked and so surfaces out of onCreate.
                 throw new RuntimeException(e);
             }







         }
    }

    @SuppressLint("SetTextI18n")
    public final void onDigitPressed(int id) {
        // With six digits already entered, further presses are ignored, so inputCount never
        // indexes past the last slot (5) of pinBoxes.
        if (inputCount == 6) return;
        // Each case writes its digit into the next empty box and advances inputCount. An id
        // outside the ten keys changes nothing but still reaches the background update below.
        switch (id) {
            case R.id.pwd_1:
                pinBoxes.get(inputCount).setText("1");
                inputCount ++;
                break;
            case R.id.pwd_2:
                pinBoxes.get(inputCount).setText("2");
                inputCount ++;
                break;
            case R.id.pwd_3:
                pinBoxes.get(inputCount).setText("3");
                inputCount ++;
                break;
            case R.id.pwd_4:
                pinBoxes.get(inputCount).setText("4");
                inputCount ++;
                break;
            case R.id.pwd_5:
                pinBoxes.get(inputCount).setText("5");
                inputCount ++;
                break;
            case R.id.pwd_6:
                pinBoxes.get(inputCount).setText("6");
                inputCount ++;
                break;
            case R.id.pwd_7:
                pinBoxes.get(inputCount).setText("7");
                inputCount ++;
                break;
            case R.id.pwd_8:
                pinBoxes.get(inputCount).setText("8");
                inputCount ++;
                break;
            case R.id.pwd_9:
                pinBoxes.get(inputCount).setText("9");
                inputCount ++;
                break;
            case R.id.pwd_0:
                pinBoxes.get(inputCount).setText("0");
                inputCount ++;
                break;
        }

        // The collect button shows shape_800 only when all six boxes are full and shape_f4f4f4
        // otherwise; delete in onClick resets it.
        btnCollection.setBackgroundResource(inputCount == 6 ? R.drawable.shape_800 : R.drawable.shape_f4f4f4);
    }

    /**
     * The generated binding routes all thirteen ids here. The ten digit keys fall through to
     * default and go to onDigitPressed.
     */
    @OnClick({R.id.pwd_1, R.id.pwd_2, R.id.pwd_3, R.id.pwd_4, R.id.pwd_5, R.id.pwd_6,
            R.id.pwd_7, R.id.pwd_8, R.id.pwd_9, R.id.pwd_0, R.id.delete, R.id.btn_collection
            , R.id.not_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Delete does nothing when no digit is entered. Otherwise it steps back first, so
                // inputCount points at the last filled box, then clears that box.
                if (inputCount != 0) {
                    inputCount -= 1;
                    pinBoxes.get(inputCount).setText("");
                    btnCollection.setBackgroundResource(R.drawable.shape_f4f4f4);
                }
                break;
            case R.id.btn_collection:
                if(listener != null) {
                    // Fires only with all six digits. The PIN is read back from the box texts in
                    // order tv1 to tv6, so presses 1,2,3,4,5,6 give "123456".
                    if(inputCount < 6) return;
                    listener.onPasswordEntered(tv1.getText().toString() + tv2.getText().toString() + tv3.getText().toString() +
                            tv4.getText().toString() + tv5.getText().toString() + tv6.getText().toString());
                }
                break;
            case R.id.not_pass:
                listener.onNotPassClick();
                break;
            default:
                onDigitPressed(view.getId());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views inside it.
        setContentView(R.layout.layour_scan_pay_amount_dialog);
        // Both outside touches and back presses are ignored, leaving dismiss, as the cancel view
        // calls it, as the way to close.
        setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        //获取弹窗所在的窗体
        Window dialogWindow = this.getWindow();
        // Copies the current window attributes, then pins the dialog to the bottom at full width
        // and 654dp (converted to px) tall.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height= DensityUtils.dp2px(context,654.0F);


        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.dialog_slide_up_down_style);




        // Binding must come before showFeeInfo and bindListeners, which use the bound fields; the
        // keypad click handlers are attached here as well.
        ButterKnife.bind(this);

        showFeeInfo();

        bindListeners();

        // The order of pinBoxes defines the digit order of the PIN. It is filled after binding
        // because tv1..tv6 are null until then.
        pinBoxes.add(tv1);
        pinBoxes.add(tv2);
        pinBoxes.add(tv3);
        pinBoxes.add(tv4);
        pinBoxes.add(tv5);
        pinBoxes.add(tv6);

        notPass.setVisibility(passMode == 0 ? View.VISIBLE : View.GONE);
        passLin.setVisibility(passMode == 0 ? View.GONE : View.VISIBLE);
        forgetPass.setVisibility(passMode == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Cancel and forgot-password use plain listeners set here rather than through the binding, so
     * the binding's unbind does not remove them.
     */
    public final void bindListeners() {
        forgetPass.setOnClickListener(this::onForgetPassClick);
        cancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * 设置监听
     */
    public void setYesOnclickListener(ReceiptDialogListener listener) {
        // The stored listener receives PIN, forgot-password and no-password events. Without it,
        // the collect button and the forgot link do nothing.
        this.listener = listener;
    }

    /**
     * onPasswordEntered receives the six digits as one string. onNotPassClick fires from the
     * not_pass row, which is shown when passMode is 0.
     */
    public interface ReceiptDialogListener {
        void onPasswordEntered(String password);
        void onForgetPassClick();

        void onNotPassClick();
    }

    public interface NoClickListener {
    }
}
