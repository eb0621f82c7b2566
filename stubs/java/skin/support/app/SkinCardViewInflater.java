// Stand-in for skin-support's SkinCardViewInflater (library not served here): the inflater for
// CardView (no skinnable CardView exists in this stand-in, so it handles no tag).
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinCardViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Handles no tag here; skin-support's creates a skinnable CardView.
        return null;
    }
}
