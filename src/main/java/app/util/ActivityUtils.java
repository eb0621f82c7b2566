/*
 * Decides whether a Context still belongs to a live Activity, looking through one ContextWrapper
 * layer to find one.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {
    
    public static boolean isActivityAlive(Context activity) {
        if (activity instanceof Activity) {
            return !isActivityDestroyed((Activity) activity);
        }
        
        if (activity instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) activity;
            Context baseContext = contextWrapper.getBaseContext();
            if (baseContext instanceof Activity) {
                return !isActivityDestroyed((Activity) baseContext);
            }
        }
        
        // Contexts that neither are an Activity nor directly wrap one, such as the application
        // context, count as alive.
        return true;
    }
    
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        
        // Null counts as destroyed, and so does an activity that is merely finishing.
        return activity.isFinishing() || activity.isDestroyed();
    }
    
}
