// Stand-in for EasyRollingNumber's ScrollingDigitalAnimation (library not served here): a TextView that counts its
// number up (or down) from one value to another over the set duration, keeping the target's decimals and grouping.
package com.newcaoguo.easyrollingnumber.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ScrollingDigitalAnimation extends AppCompatTextView {

    private long duration = 1000;
    private ValueAnimator animator;

    public ScrollingDigitalAnimation(Context context) {
        this(context, null);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (animator != null && animator.isRunning()) {
            animator.setDuration(duration);
        }
    }

    /** Shows numberStart, then rolls to numberEnd; text that is not a number is shown as it is. */
    public void setNumberString(String numberStart, String numberEnd) {
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal from;
        final BigDecimal to;
        try {
            from = new BigDecimal(numberStart.replace(",", ""));
            to = new BigDecimal(numberEnd.replace(",", ""));
        } catch (RuntimeException e) {
            setText(numberEnd);
            return;
        }
        int dot = numberEnd.indexOf('.');
        int decimals = dot < 0 ? 0 : numberEnd.length() - dot - 1;
        StringBuilder pattern = new StringBuilder(numberEnd.contains(",") ? "#,##0" : "0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        final DecimalFormat format = new DecimalFormat(pattern.toString());
        final String end = numberEnd;
        setText(numberStart);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            if (f >= 1f) {
                setText(end);
            } else {
                BigDecimal value = from.add(to.subtract(from).multiply(BigDecimal.valueOf(f)))
                        .setScale(decimals, RoundingMode.HALF_UP);
                setText(format.format(value));
            }
        });
        animator.start();
    }
}
