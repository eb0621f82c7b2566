// Stand-in for skin-support's SkinLayoutInflater (library not served here): turns a view tag met
// during inflation into a skinnable view, or returns null when it does not handle that tag.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {

    View createView(Context context, String name, AttributeSet attrs);
}
