package com.obvetor.hst.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The amount field of the payment keypad screen. The screen itself sets its input type, the
 * two-decimal filter, the thousands formatting and the cursor position.
 */
public class MoneyEditText extends AppCompatEditText {

    public MoneyEditText(Context context) {
        super(context);
    }

    /**
     * Calls super directly rather than this(context, attrs, 0), so AppCompatEditText applies its
     * default edit-text style.
     */
    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
