// Stand-in for AndroidAutoSize's AutoSize entry point (library not served here):
// initCompatMultiProcess records the application in AutoSizeConfig and, for every activity
// created from then on, tells the configured onAdaptListener before and after the (here empty)
// adaptation step. No screen-density scaling is done.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class AutoSize {

    private static boolean initialized;

    private AutoSize() {
    }

    public static synchronized void initCompatMultiProcess(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!(app instanceof Application)) {
            return;
        }
        AutoSizeConfig.getInstance().init((Application) app);
        if (initialized) {
            return;
        }
        initialized = true;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only activities are reported here, with the activity as the target. Fragments
                // are never passed, even with custom-fragment support on.
                onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
                if (listener != null) {
                    listener.onAdaptBefore(activity, activity);
                    listener.onAdaptAfter(activity, activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
