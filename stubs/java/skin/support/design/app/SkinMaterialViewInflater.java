// Stand-in for skin-support's SkinMaterialViewInflater (library not served here): the inflater for
// the Material Components views (no skinnable Material views exist in this stand-in, so it handles no tag).
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Handles no tag here; skin-support's creates skinnable Material views.
        return null;
    }
}
