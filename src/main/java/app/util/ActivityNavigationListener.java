/*
 * Callbacks that IntentBuilder.start invokes before a launch, after it succeeds, or when it fails.
 */
package app.util;

import android.app.Activity;

public interface ActivityNavigationListener {
    
    void onBeforeStart(Activity activity, Class<?> target);
    
    void onStartError(Activity activity, Class<?> target, Throwable th);
    
    void onAfterStart(Activity activity, Class<?> target);
}
