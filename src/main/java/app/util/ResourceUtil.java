package app.util;

import android.content.Context;

import com.obvetor.hst.merchant.app.App;

/**
 * Resource look-ups through the application context (App.appContext, set in App.onCreate).
 */
public class ResourceUtil {

    public static Context getContext() {
        // This is null until App.onCreate has run, and the look-ups below would then throw.
        return App.appContext;
    }

    /**
     * The text of the resource with this id.
     */
    public static String getString(int id) {
        return getContext().getString(id);
    }

    /**
     * The colour with this id as "#RRGGBB", for chart options and html text.
     */
    public static String getColorString(int colorId) {
        int color = getContext().getResources().getColor(colorId);
        // The alpha byte is dropped: 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * Same as getColorString(int).
     */
    public static String getColor(int colorId) {
        return getColorString(colorId);
    }
}
