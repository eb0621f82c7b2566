/*
 * Draws a 2dp line in a fixed blue across the padded area of the view, moved downward by a
 * repeating linear ValueAnimator. Each animator update stores its value in fraction, and onDraw
 * reads fraction to place the line. Detaching from the window stops the animation.
 */
package com.obvetor.hst.merchant.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The scan box's moving line: play() sweeps a line from the top of the view to the bottom over and
 * over, stop() ends the sweep and hides the line.
 */
public class ScanView extends View {

    public static final long SWEEP_MILLIS = 2000;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    // Position of the line from 0 (top) to 1 (bottom); negative while stopped.
    private float fraction = -1f;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.parseColor("#3D7EFF"));
        // The stroke is 2dp converted to pixels, e.g. 6px at density 3.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void play() {
        // Cancelling any earlier animator first means repeated play() calls never leave two
        // animators updating fraction.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_MILLIS);
        // Each repeat restarts at 0, so the line jumps back to the top instead of moving back up.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // A negative fraction plus the invalidate makes the next onDraw skip the line.
        fraction = -1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the infinite animator would keep running and invalidating a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fraction < 0) {
            return;
        }
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // E.g. height 400, top and bottom padding 20, and fraction 0.5 give top 20, bottom 380 and
        // y 200.
        float y = top + (bottom - top) * fraction;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, linePaint);
    }
}
