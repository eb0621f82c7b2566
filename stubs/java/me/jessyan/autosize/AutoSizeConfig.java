// Stand-in for AndroidAutoSize's AutoSizeConfig (library not served here): the one configuration
// object. It keeps what the app sets (custom-fragment support, the adapt listener) and the
// external adapt manager; this stand-in does no density scaling.
package me.jessyan.autosize;

import android.app.Application;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private boolean customFragment;
    private onAdaptListener onAdaptListener;
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    AutoSizeConfig init(Application application) {
        this.application = application;
        return this;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Only stored here; no fragment is adapted or reported, unlike the library.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}
