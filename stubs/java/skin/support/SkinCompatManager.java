// Stand-in for skin-support's SkinCompatManager (library not served here): keeps the loader
// strategies (by getType()) and layout inflaters it is given, loads a skin by asking the strategy
// of the requested type (SkinLoaderStrategy.loadSkinInBackground returns the loaded skin's name,
// or null when it cannot load it), remembers the current skin name and strategy in the
// preferences "skin-support" so loadSkin() can load it again at the next start, and then calls
// applySkin() on every SkinCompatSupportable view of the live activities. Loading runs on the
// calling thread. Skin files' resources are not swapped in by this stand-in: views keep the app's
// resources.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.utils.Slog;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatManager {

    /** Told when a skin load starts, succeeds or fails. */
    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    /** A way of loading skins, registered under its type number. */
    public interface SkinLoaderStrategy {
        /** Loads the named skin; returns the loaded skin's name, or null if it cannot be loaded. */
        String loadSkinInBackground(Context context, String skinName);

        /** The type number loadSkin(name, listener, type) selects this strategy by. */
        int getType();
    }

    private static final String PREFS = "skin-support";
    private static final String KEY_NAME = "skin-name";
    private static final String KEY_STRATEGY = "skin-strategy";

    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private final List<SkinLoaderStrategy> mStrategies = new ArrayList<>();
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();
    private boolean mSkinStatusBarColorEnable = true;

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(context);
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    /** Starts the manager for the application and follows its activities from then on. */
    public static SkinCompatManager withoutActivity(Application application) {
        SkinCompatManager manager = init(application);
        application.registerActivityLifecycleCallbacks(manager.new ActivityTracker());
        return manager;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        for (int i = 0; i < mStrategies.size(); i++) {
            if (mStrategies.get(i).getType() == strategy.getType()) {
                mStrategies.set(i, strategy);
                return this;
            }
        }
        mStrategies.add(strategy);
        return this;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return mInflaters;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        mSkinStatusBarColorEnable = enable;
        return this;
    }

    public boolean isSkinStatusBarColorEnable() {
        return mSkinStatusBarColorEnable;
    }

    private SharedPreferences prefs() {
        return mAppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The name of the loaded skin; "" while the app's own resources are in use. */
    public String getCurSkinName() {
        return prefs().getString(KEY_NAME, "");
    }

    /** Loads the skin saved by the last successful load again, if there is one. */
    public void loadSkin() {
        String name = getCurSkinName();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        loadSkin(name, null, prefs().getInt(KEY_STRATEGY, -1));
    }

    /**
     * This runs on the calling thread in this stub. skin-support loads in an AsyncTask and calls
     * the listener when that finishes.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        SkinLoaderStrategy loader = null;
        for (SkinLoaderStrategy s : mStrategies) {
            if (s.getType() == strategy) {
                loader = s;
            }
        }
        String loaded = null;
        String error = "no skin loader strategy of type " + strategy;
        if (loader != null) {
            try {
                loaded = loader.loadSkinInBackground(mAppContext, skinName);
                error = "skin not found: " + skinName;
            } catch (RuntimeException e) {
                error = "skin load failed: " + e;
            }
        }
        if (loaded == null) {
            Slog.i("loadSkin " + skinName + " failed: " + error);
            if (listener != null) {
                listener.onFailed(error);
            }
            return;
        }
        prefs().edit().putString(KEY_NAME, loaded).putInt(KEY_STRATEGY, strategy).apply();
        Slog.i("loadSkin " + loaded + " (strategy " + strategy + ")");
        applySkinToActivities();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private void applySkinToActivities() {
        for (WeakReference<Activity> ref : new ArrayList<>(mActivities)) {
            Activity activity = ref.get();
            if (activity != null && activity.getWindow() != null) {
                applySkin(activity.getWindow().peekDecorView());
            }
        }
    }

    private static void applySkin(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mActivities.add(new WeakReference<>(activity));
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
            for (int i = mActivities.size() - 1; i >= 0; i--) {
                Activity a = mActivities.get(i).get();
                if (a == null || a == activity) {
                    mActivities.remove(i);
                }
            }
        }
    }
}
