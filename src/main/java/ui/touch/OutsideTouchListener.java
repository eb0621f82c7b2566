/*
 * Passes touches that land outside a dialog's content area on to the Dialog, adjusting the event
 * so the Dialog treats it as an outside touch.
 */
package ui.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 将弹窗内容区域之外的触摸事件转交给 Dialog 处理。
 * <p>
 * API版本 28 以下改为在内容区域外的按下事件
 */
public class OutsideTouchListener implements View.OnTouchListener {

    /**
     * 要监听的Dialog
     */
    private final Dialog dialog;

    /**
     * 内部内容区域的坐标
     */
    private final int left, top;

    /**
     * 移动的最小阈值
     */
    private final int touchSlop;

    /**
     * The rect's left and top become fixed offsets for the content bounds; the window touch slop
     * is read once, here.
     */
    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = viewConfiguration.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View view1 = view.findViewById(android.R.id.content);
        // The bounds are recomputed on every touch from the content view's current position plus
        // the fixed offsets; a touch inside them returns false so normal handling continues.
        int left = this.left + view1.getLeft();
        int right = left + view1.getWidth();
        int top = this.top + view1.getTop();
        int bottom = top + view1.getHeight();
        if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent copy = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 this replaces any action with DOWN, including the OUTSIDE set for UP, and
        // moves the point one pixel past the slop margin. For example, a slop of 16 puts the point
        // at (-17, -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            copy.setAction(MotionEvent.ACTION_DOWN);
            copy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // The view's click is reported first; the Dialog's handling of the copy then decides what
        // this method returns.
        view.performClick();
        return dialog.onTouchEvent(copy);
    }
}
