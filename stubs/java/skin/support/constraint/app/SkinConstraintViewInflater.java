// Stand-in for skin-support's SkinConstraintViewInflater (library not served here): the inflater for
// ConstraintLayout (no skinnable ConstraintLayout exists in this stand-in, so it handles no tag).
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Handles no tag here; skin-support's creates a skinnable ConstraintLayout.
        return null;
    }
}
