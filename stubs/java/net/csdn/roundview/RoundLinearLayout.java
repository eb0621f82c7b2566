// Stand-in for roundview's RoundLinearLayout (library not served here): a LinearLayout drawn on a rounded background
// with a coloured stroke; the fill is the background colour the view was given.
package net.csdn.roundview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    private final GradientDrawable shape = new GradientDrawable();
    private int strokeColor = 0xFFD5D5D5;
    private int strokeWidth;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = Math.max(1, Math.round(density));
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        Drawable old = getBackground();
        shape.setColor(old instanceof ColorDrawable ? ((ColorDrawable) old).getColor() : 0x00000000);
        shape.setStroke(strokeWidth, strokeColor);
        setBackground(shape);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        shape.setStroke(strokeWidth, strokeColor);
        invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
