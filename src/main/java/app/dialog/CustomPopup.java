/*
 * Wraps an Android PopupWindow around a content view, with a transparent background so a tap
 * outside closes it. Builder collects the view, size, focus flag and animation style, and build
 * passes them to the constructor. The builder's showAsDropDown and show build the popup and show
 * it under an anchor view in one call. The popup keeps the PopupWindow, and dismiss closes it only
 * while it is showing.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, made with CustomPopup.Builder and shown by the builder's
 * show / showAsDropDown (under an anchor view). A tap outside closes it.
 */
public class CustomPopup {

    public Context context;
    public PopupWindow popupWindow;

    /**
     * focusable goes straight to the PopupWindow constructor, and with the builder's default of
     * true the popup takes input focus from the window under it.
     */
    public CustomPopup(Context context, View contentView, int width, int height, boolean focusable, int animationStyle) {
        this.context = context;
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        // A background is needed for outside touches to close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // An animation style of 0, the builder's default, leaves the PopupWindow's own default
        // animation in place.
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * The check makes dismiss do nothing before the popup is shown or after it has closed, so it
     * can be called more than once.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {
        public Context context;
        public View contentView;
        /**
         * Both sizes default to WRAP_CONTENT, so the popup takes its content view's measured size
         * unless setSize changes them.
         */
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public boolean focusable = true;
        public int animationStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setView(View contentView) {
            return setContentView(contentView);
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Width and height in pixels, or MATCH_PARENT / WRAP_CONTENT.
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder size(int width, int height) {
            return setSize(width, height);
        }

        /**
         * Each call makes a new popup from the builder's current values, so one builder can
         * produce several popups.
         */
        public CustomPopup build() {
            return new CustomPopup(context, contentView, width, height, focusable, animationStyle);
        }

        /**
         * Builds the popup and shows it under the anchor.
         */
        public CustomPopup showAsDropDown(View anchor) {
            CustomPopup popup = build();
            popup.showAsDropDown(anchor);
            return popup;
        }

        public CustomPopup show(View anchor) {
            return showAsDropDown(anchor);
        }
    }
}
