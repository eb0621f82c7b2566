// Stand-in for AndroidAutoSize's onAdaptListener (library not served here): told before and after
// a target (activity or fragment) is adapted to the design size.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
