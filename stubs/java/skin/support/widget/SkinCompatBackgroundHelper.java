// Stand-in for skin-support's SkinCompatBackgroundHelper (library not served here): remembers the
// android:background resource a view was inflated with and sets it again on applySkin(), keeping
// the view's padding. Skin files' own resources are not read by this stand-in, so the app's
// resource is what is applied.
package skin.support.widget;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class SkinCompatBackgroundHelper {

    private final View view;
    private int backgroundResId;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        try {
            backgroundResId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
        applySkin();
    }

    /** Records a background set in code, so applySkin() sets that one again. */
    public void onSetBackgroundResource(int resId) {
        backgroundResId = resId;
    }

    public void applySkin() {
        if (backgroundResId == 0) {
            return;
        }
        Drawable drawable;
        try {
            // Reads the app's resources here; skin-support takes the drawable from the loaded
            // skin.
            drawable = view.getContext().getDrawable(backgroundResId);
        } catch (RuntimeException e) {
            // A colour or drawable this context cannot resolve: keep the current background.
            return;
        }
        if (drawable == null) {
            return;
        }
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackground(drawable);
        view.setPadding(left, top, right, bottom);
    }
}
