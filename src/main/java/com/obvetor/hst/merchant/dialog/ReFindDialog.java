/*
 * Bottom sheet dialog with a six-digit PIN pad. Digit keys route through onClick to inputDigit,
 * which writes into the boxes tv1 to tv6 at index i and advances it; delete steps i back, and the
 * submit button joins the six boxes into one string for YesOnClickListener.onSubmit. Clicks on the
 * keys, delete, submit and not_pass are wired by ReFindDialog_ViewBinding when onCreate calls
 * ButterKnife.bind, while cancel and forget_pass are wired by hand. title must be set before the
 * dialog is first shown, since it is applied only in onCreate.
 */
package com.obvetor.hst.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvetor.hst.merchant.R;

import app.util.DensityUtils;
import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class ReFindDialog extends Dialog {
    @BindView(R.id.title)
    public TextView textView;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.forget_pass)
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
    @BindView(R.id.pass_lin)
    public LinearLayout passLin;
    public Context context;
    /**
     * Read once by updateTitle; a null title leaves the layout's own text.
     */
    public String title;
    public YesOnClickListener listener;
    // 0-未设置密码,1-已设置
    public int mode = 0;
    /**
     * Number of digits entered, from 0 to 6, which is also the index of the next empty box.
     */
    public int i = 0;
    /**
     * Filled in onCreate in box order, so position n holds the (n+1)th digit.
     */
    public List<TextView> mNumberDatas = new ArrayList<TextView>();

    public ReFindDialog(Context context, int mode, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, which looks its views up.
        setContentView(2131558587);
        //点击外部不可隐藏
        setCanceledOnTouchOutside(false);
        //这里设置返回键不可用
        setCancelable(false);
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        // Starts from the current window attributes so only gravity, width and height change; 654
        // dp is converted to pixels for the height.
        p.copyFrom(getWindow().getAttributes());
        p.gravity = Gravity.BOTTOM;//设置dialog 在布局中的位置
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = DensityUtils.dpToPx(context, 654.0F);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(p);
        //设置弹出动画
        getWindow().setWindowAnimations(2131952716);

        // Fills the @BindView fields and key listeners; updateTitle and setupListeners come after
        // it because they use those fields.
        ButterKnife.bind(this);
        updateTitle();
        setupListeners();

        mNumberDatas.add(tv1);
        mNumberDatas.add(tv2);
        mNumberDatas.add(tv3);
        mNumberDatas.add(tv4);
        mNumberDatas.add(tv5);
        mNumberDatas.add(tv6);


        // Mode 0 shows the notPass panel; any other mode shows passLin instead.
        notPass.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        passLin.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        //默认不显示
        forgetPass.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);

        int userType = PrefsStore.getInt("userType");
        // Overrides the mode-based visibility just set: user type 3 always hides forgetPass and
        // any other type shows it, so with mode 0 and type 1 the link is visible.
        if (userType == 3) {
            forgetPass.setVisibility(View.GONE);
        } else {
            forgetPass.setVisibility(View.VISIBLE);
        }


    }

    private void updateTitle() {
        if (title != null) {
            textView.setText(title);
        }
    }

    private void setupListeners() {
        forgetPass.setOnClickListener(this::onForgetPassClick);
        cancel.setOnClickListener(this::onCancelClick);
    }

    private void onForgetPassClick(View v) {
        // With no listener set, the tap does nothing.
        if (listener != null) {
            listener.onForgetPasswordClick();
        }
    }

    private void onCancelClick(View v) {
        // Cancel 按钮点击事件处理逻辑
        dismiss();
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_0, R.id.delete, R.id.btn_collection, R.id.not_pass})
    public void onClick(View view) {

        // The digit keys are not listed as cases and fall through to default.
        switch (view.getId()) {
            case R.id.delete:
                // Nothing happens when no digit is entered; otherwise the last box is cleared and
                // the submit button gets the not-complete background.
                if (i != 0) {
                    //删除一个
                    i--;
                    mNumberDatas.get(i).setText("");

                    btnCollection.setBackgroundResource(2131231166);
                }
                break;
            case R.id.btn_collection:
                if (listener != null) {

                    // Submitting needs a listener and all six digits; keys 1,2,3,4,5,6 give
                    // "123456". The boxes and i are left as they were after submitting.
                    if (i < 6) {
                        return;
                    }

                    String password = tv1.getText().toString() +
                            tv2.getText().toString() +
                            tv3.getText().toString() +
                            tv4.getText().toString() +
                            tv5.getText().toString() +
                            tv6.getText().toString();

                    listener.onSubmit(password);
                }
                break;

            case R.id.not_pass:
                // Hands the tap to onNotPassClick on the listener.
                listener.onNotPassClick();
                break;

            default:
                // Every other bound id is a digit key.
                inputDigit(view.getId());
        }
    }

    public final void inputDigit(int viewId) {
        // Stops at six so mNumberDatas, which has six entries, is never indexed past its end.
        if (i == 6) {
            return;
        }

        // An id outside btn_0 to btn_9 writes nothing and leaves i alone, but the background below
        // is still refreshed.
        switch (viewId) {
            case R.id.btn_1:
                mNumberDatas.get(i).setText("1");
                i++;
                break;
            case R.id.btn_2:
                mNumberDatas.get(i).setText("2");
                i++;
                break;
            case R.id.btn_3:
                mNumberDatas.get(i).setText("3");
                i++;
                break;
            case R.id.btn_4:
                mNumberDatas.get(i).setText("4");
                i++;
                break;
            case R.id.btn_5:
                mNumberDatas.get(i).setText("5");
                i++;
                break;
            case R.id.btn_6:
                mNumberDatas.get(i).setText("6");
                i++;
                break;
            case R.id.btn_7:
                mNumberDatas.get(i).setText("7");
                i++;
                break;
            case R.id.btn_8:
                mNumberDatas.get(i).setText("8");
                i++;
                break;
            case R.id.btn_9:
                mNumberDatas.get(i).setText("9");
                i++;
                break;
            case R.id.btn_0:
                mNumberDatas.get(i).setText("0");
                i++;
                break;
        }

        // The submit button shows one background once all six digits are in and the other
        // otherwise.
        btnCollection.setBackgroundResource(i == 6 ? 2131231165 : 2131231166);
    }

    /**
     * Implemented by the caller; onSubmit receives the six-digit string.
     */
    public interface YesOnClickListener {
        public void onForgetPasswordClick(); // 忘记密码点击事件回调

        public void onSubmit(String pass); // 提交按钮点击事件回调

        public void onNotPassClick();
    }

    public interface NoOnClickListener {
    }

    /**
     * Read at click time, so it can be set any time before the user taps.
     */
    public void setYesOnclickListener(ReFindDialog.YesOnClickListener listener) {
        this.listener = listener;
    }

    public void setNoOnclickListener(ReFindDialog.NoOnClickListener listener) {
    }
}
