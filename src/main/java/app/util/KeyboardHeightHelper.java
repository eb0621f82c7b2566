package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of an activity opens or closes, by watching how much of the
 * window's content the keyboard covers after each layout.
 */
public class KeyboardHeightHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardVisibilityListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public final View rootView;
    public KeyboardVisibilityListener listener;
    public boolean keyboardShown;

    public KeyboardHeightHelper(Activity activity) {
        // The decor view spans the whole window, so its visible frame shows what the keyboard
        // covers.
        this.rootView = activity.getWindow().getDecorView();
    }

    /**
     * Each call returns a new helper; nothing is shared between calls.
     */
    public static KeyboardHeightHelper with(Activity activity) {
        return new KeyboardHeightHelper(activity);
    }

    public static KeyboardHeightHelper get(Activity activity) {
        return with(activity);
    }

    public static KeyboardHeightHelper getInstance(Activity activity) {
        return with(activity);
    }

    /**
     * Starts watching; the listener hears each change between shown and hidden.
     */
    public void setKeyboardVisibilityListener(KeyboardVisibilityListener listener) {
        // The layout listener is added only once: a second call just swaps the listener. After
        // release the listener is null, so the next call adds it again.
        if (this.listener == null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        this.listener = listener;
    }

    /**
     * Stops watching.
     */
    public void release() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
    }

    /**
     * Pixels of the window hidden under the keyboard.
     */
    public int getKeyboardHeight() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // A screen 2400 high with a visible bottom of 1500 gives 900.
        return Math.max(0, screenHeight - visible.bottom);
    }

    @Override
    public void onGlobalLayout() {
        int screenHeight = rootView.getRootView().getHeight();
        // More than 15% of the screen covered is taken as the keyboard; less is a navigation bar.
        boolean shown = screenHeight > 0 && getKeyboardHeight() > screenHeight * 0.15;
        // Only changes are reported. The start state is hidden, so nothing is heard until the
        // keyboard first opens.
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        if (listener != null) {
            if (shown) {
                listener.onKeyboardShown();
            } else {
                listener.onKeyboardHidden();
            }
        }
    }
}
