package com.obvetor.hst.merchant.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span that keeps the link colour but draws no underline.
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Must come after super, which sets the link colour and turns underlining on.
        ds.setUnderlineText(false);
    }
}
