package com.obvetor.hst.merchant.ui.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dialog.ViewPresenter;

/**
 * BaseActivity for the form screens (login, password, device and assistant forms): a touch
 * outside the focused input takes the focus away from it and hides the soft keyboard.
 */
public abstract class BaseNotFocusActivity<V, T extends ViewPresenter<V>> extends BaseActivity<V, T> {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so a drag that starts inside the field and
        // moves out keeps the focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText && isOutside(focused, ev)) {
                // The focus is dropped even when no input method manager is found, so the field
                // always loses it on an outside touch.
                focused.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
            }
        }
        // The event always goes on to the views, so the touch that took the focus away still
        // reaches what was touched.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isOutside(View view, MotionEvent ev) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return !rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /**
     * Same as SingleClickListener (one click per 800 ms), under the name the form screens take.
     */
    public static abstract class NoDoubleClickListener extends SingleClickListener {

        @Override
        public void onSingleClick(View v) {
            onNoDoubleClick(v);
        }

        public abstract void onNoDoubleClick(View v);
    }
}
