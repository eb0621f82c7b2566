/*
 * Resolves colors and strings through the application context from App, so callers need no Context
 * of their own; getColor and getColor2 return the same value.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import com.obvetor.hst.merchant.app.App;

public class ResUtils {

    public static Context getAppContext() {
        return App.getAppContext();
    }

    public static Resources getResources2() {
        return getAppContext().getResources();
    }


    public static int getColor2(int id) {
        return getResources2().getColor(id);
    }

    public static int getColor(int id) {
        return getColor2(id);
    }

    public static String getString2(int id) {
        return getResources2().getString(id);
    }

}
