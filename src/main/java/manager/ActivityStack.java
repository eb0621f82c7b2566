package manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activities of one flow (e.g. changing the login mobile), kept so that finishAll() can close them
 * together when the flow ends. Held weakly, so a screen closed on its own is not kept alive.
 */
public class ActivityStack {
    /**
     * Cleared references stay in the list until finishAll empties it.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void push(Activity activity) {
        if (activity == null) {
            return;
        }
        // Compared by identity, so the same activity is held only once.
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    public static void add(Activity activity) {
        push(activity);
    }

    public static void addActivity(Activity activity) {
        push(activity);
    }

    /**
     * Finishes every activity still held and empties the stack.
     */
    public static synchronized void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            // Screens that are already closing are skipped, so finish is not called on them twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied after finishing, so the next flow starts with no entries.
        activities.clear();
    }
}
