/*
 * JUnit rule that wraps each test around StubServer and the app's lifecycle. before routes
 * RxJava's io scheduler to a counted pool, restarts the server and tracks which activities are
 * created, started and resumed. after first waits for io work and main-looper replies. It then
 * pauses, stops and destroys the tracked screens newest first, removes leftover windows, tears
 * down Glide, drops EventBus's default instance and stops the server. Tests can also call
 * awaitAppWork between steps.
 */
package com.obvetor.hst.merchant;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * One test's run of the app: the stand-in server starts from its seed. At the end the replies the app still waits
 * for land while this test's application lives, every screen it opened closes as the system closes it (paused,
 * stopped, destroyed, its windows and dialogs removed) and the server stops, so no screen of one test draws or acts
 * in a later one (the main looper is shared, and a reply that landed after the test would run there).
 */
final class AppRun extends ExternalResource {
    /** The app's io work (its server calls) runs on this pool, counted, so the end of a test can wait for it. */
    private static final AtomicInteger ioTasks = new AtomicInteger();
    private static final ExecutorService ioPool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "app-io");
        // Daemon threads, so idle pool threads never keep the test JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });
    private static final Scheduler io = Schedulers.from(task -> {
        // Counted before the task is handed to the pool and uncounted in finally, so the count
        // never reads 0 between submit and run, and a throwing task still counts down.
        ioTasks.incrementAndGet();
        ioPool.execute(() -> {
            try {
                task.run();
            } finally {
                ioTasks.decrementAndGet();
            }
        });
    });

    /**
     * The callbacks below keep these sets in step with lifecycle state; their insertion order is
     * creation order, which after walks backwards.
     */
    private final Set<Activity> created = new LinkedHashSet<>();
    private final Set<Activity> started = new LinkedHashSet<>();
    private final Set<Activity> resumed = new LinkedHashSet<>();

    @Override
    protected void before() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        StubServer.stop(); // each test starts from the seed
        StubServer.start();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { created.add(activity); }
            @Override public void onActivityStarted(Activity activity) { started.add(activity); }
            @Override public void onActivityResumed(Activity activity) { resumed.add(activity); }
            @Override public void onActivityPaused(Activity activity) { resumed.remove(activity); }
            @Override public void onActivityStopped(Activity activity) { started.remove(activity); }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { created.remove(activity); }
        });
    }

    /** Waits until the app's server calls have ended and their replies have run on the main thread. */
    static void awaitAppWork() {
        // Both conditions must hold in the same check, because a finished server call may still
        // have its reply queued on the main looper.
        Await.until(() -> ioTasks.get() == 0 && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Override
    protected void after() {
        awaitAppWork();
        List<Activity> screens = new ArrayList<>(created);
        for (int i = screens.size() - 1; i >= 0; i--) { // the newest first, as the back stack closes
            Activity screen = screens.get(i);
            Instrumentation instrumentation = ReflectionHelpers.getField(screen, "mInstrumentation");
            // Only a resumed screen is paused and only a started one is stopped, so a screen that
            // already went through those steps does not get them twice.
            if (resumed.contains(screen)) {
                instrumentation.callActivityOnPause(screen);
            }
            if (started.contains(screen)) {
                ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performStop",
                        ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test ended"));
            }
            instrumentation.callActivityOnDestroy(screen);
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Iterates a copy because removeView changes mViews.
        for (View window : new ArrayList<View>(ReflectionHelpers.<List<View>>getField(windows, "mViews"))) {
            windows.removeView(window, true);
        }
        // Runs the messages the teardown above posted before Glide and the bus are reset.
        ShadowLooper.idleMainLooper();
        com.bumptech.glide.Glide.tearDown(); // waits for its loads; the next test's Glide starts with that test's application
        // The next EventBus.getDefault builds a new bus, so subscribers left by this test's
        // screens cannot receive the next test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        StubServer.stop();
    }
}
