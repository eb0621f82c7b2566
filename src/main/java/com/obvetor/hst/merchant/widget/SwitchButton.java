/*
 * Draws a two-state switch from its checked flag and flips that flag on each tap. onMeasure asks
 * for a 50 by 30 dp area plus padding, and onDraw paints the track and the thumb from the flag.
 * performClick toggles the flag before the base click handling runs the listener. setChecked
 * redraws only when the value really changes, while writing the public field directly skips that
 * redraw.
 */
package com.obvetor.hst.merchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch: a rounded track with a round thumb, on the right and coloured while checked.
 * A tap flips it and then runs the click listener, which may set it back with setChecked.
 */
public class SwitchButton extends View implements Checkable {

    public static final int COLOR_ON = Color.parseColor("#4CD964");
    public static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    public boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this the view's touch handling would not treat a tap as a click, so performClick
        // and the toggle would never run.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 with no padding this asks for 100 by 60 px; an exact spec from the parent
        // overrides it, and an at-most spec caps it.
        int width = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Padding can leave no room to draw, for example a 20 px width with 15 px padding on each
        // side.
        if (right <= left || height <= 0) {
            return;
        }
        track.set(left, top, right, bottom);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        // A corner radius of half the height turns both ends of the track into semicircles.
        canvas.drawRoundRect(track, height / 2f, height / 2f, paint);

        // The thumb is 0.42 of the height in radius, so a 60 px track gives 25.2 and leaves a 4.8
        // px rim of track around it.
        float radius = height / 2f - height * 0.08f;
        // The centre sits half a height in from one end, inside that end's semicircle: on a track
        // from 0 to 100 px, 60 px high, it is at 30 when off and 70 when on.
        float cx = checked ? right - height / 2f : left + height / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + height / 2f, radius, paint);
    }

    @Override
    public boolean performClick() {
        // Toggling first means the click listener reads the new state and can still undo it.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
