/*
 * Fluent helper for launching an Activity. with binds the source activity. The setters pick the
 * target class and an optional request code, and the put methods gather extras into a lazily
 * created Bundle. start sends the Intent and reports to one static navigation listener before the
 * launch, after it, or with any Throwable raised along the way, which it swallows.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public class IntentBuilder {
    
    public Activity activity;
    public Class<?> targetClass;
    /**
     * Created once per builder, so calling start again reuses it, and putExtras merges the current
     * extras into those already attached.
     */
    public Intent intent = new Intent();
    public Bundle extras;
    /**
     * A negative value means no result is expected, so start uses startActivity; zero or more uses
     * startActivityForResult.
     */
    public int requestCode = -1;
    /**
     * Copied from TransitionAnim when the builder is created. start applies the pair only if both
     * values are positive.
     */
    public int enterAnim = TransitionAnim.enterAnim;
    public int exitAnim = TransitionAnim.exitAnim;
    /**
     * Static, so a single listener observes the launches of every builder.
     */
    public static ActivityNavigationListener navigationListener;
    
    public static IntentBuilder with(Activity activity) {
        IntentBuilder builder = new IntentBuilder();
        builder.activity = activity;
        return builder;
    }
    
    /**
     * Same as with(Activity).
     */
    public static IntentBuilder Builder(Activity activity) {
        return with(activity);
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }
    
    public IntentBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
    
    /**
     * Created on first use, so start always has a Bundle to attach even when nothing was put.
     */
    public final Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }
    
    public IntentBuilder putBoolean2(String key, boolean value) {
        getExtras().putBoolean(key, value);
        return this;
    }

    public IntentBuilder putInt2(String key, int value) {
        getExtras().putInt(key, value);
        return this;
    }

    public IntentBuilder putDouble2(String key, double value) {
        getExtras().putDouble(key, value);
        return this;
    }

    public IntentBuilder putString2(String key, String value) {
        getExtras().putString(key, value);
        return this;
    }
    
    /**
     * Same as putBoolean2(String, boolean).
     */
    public IntentBuilder putBoolean(String key, boolean value) {
        return putBoolean2(key, value);
    }

    /**
     * Same as putDouble2(String, double).
     */
    public IntentBuilder putDouble(String key, double value) {
        return putDouble2(key, value);
    }

    /**
     * Same as putInt2(String, int).
     */
    public IntentBuilder putInt(String key, int value) {
        return putInt2(key, value);
    }

    /**
     * Same as putString2(String, String).
     */
    public IntentBuilder putString(String key, String value) {
        return putString2(key, value);
    }

    public IntentBuilder putSerializable2(String key, Serializable value) {
        getExtras().putSerializable(key, value);
        return this;
    }
    
    public IntentBuilder putIntegerArrayList2(String key, ArrayList<Integer> value) {
        getExtras().putIntegerArrayList(key, value);
        return this;
    }
    
    public void start() {
        try {
            // A missing activity or target class makes start return silently, with no listener
            // calls.
            if (intent == null || activity == null || targetClass == null) {
                return;
            }
            if (navigationListener != null) {
                navigationListener.onBeforeStart(activity, targetClass);
            }
            intent.setClass(activity, targetClass);
            intent.putExtras(getExtras());
            if (requestCode < 0) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            // Resource ids are positive, so 0 in either field skips the transition override.
            if (enterAnim > 0 && exitAnim > 0) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
            if (navigationListener != null) {
                navigationListener.onAfterStart(activity, targetClass);
            }
        } catch (Throwable th) {
            if (navigationListener != null) {
                navigationListener.onStartError(activity, targetClass, th);
            }
        }
    }
    
}
