/*
 * CountDownTimer bound to a verification-code TextView: each tick disables clicks and shows a
 * retry label with the remaining whole seconds in full-width parentheses, and finish restores the
 * prompt text and clickability. With flatStyle false the background swaps between disabled and
 * enabled drawables and the text turns green at finish; with flatStyle true the tick hint color
 * remains.
 */
package app.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;

public class VerifyCodeTimer extends CountDownTimer {

    //动态绑定该倒计时到TextView上
    public TextView textView;

    public boolean flatStyle;


    /**
     * The only constructor, so every caller chooses flatStyle explicitly.
     */
    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval, boolean flatStyle) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.flatStyle = flatStyle;
    }



    /**
     * Seconds are truncated by integer division, e.g. 30,999 ms left shows 30 inside the
     * parentheses.
     */
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onTick(long millisUntilFinished) {

        textView.setClickable(false);

        //设置正在发送验证码时显示的内容
        textView.setText("重新获取（" + millisUntilFinished / 1000 + "s）");

        //设置正在发送验证码时字体的颜色
        textView.setTextColor(App.getAppContext().getColor(R.color.primary_text_hint_color));
        if (!flatStyle){
            //发送验证码时样式
            textView.setBackgroundResource(R.drawable.base_shape_sms_code_disable);
            SpannableString spannableString = new SpannableString(textView.getText().toString());
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }


    @Override
    public void onFinish() {

        textView.setText("获取验证码");
        textView.setClickable(true);

        if (!flatStyle){
            //倒计时结束后恢复可获取样式
            textView.setBackgroundResource(R.drawable.base_shape_sms_code_enable);
            //倒计时结束后字体的颜色
            textView.setTextColor(App.getAppContext().getColor(R.color.text_green_57C08D));
        }
    }
}
