package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversions and the screen width, from the context's display metrics.
 */
public class DensityUtils {

    public static float dp2pxFloat(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp to whole pixels, rounded to the nearest.
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 is 27.5, giving 28.
        return (int) (dp2pxFloat(context, dpValue) + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Follows the current orientation.
        return metrics.widthPixels;
    }
}
