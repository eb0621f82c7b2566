// Host part of the HMS Scan Kit stand-in (there is no camera here): whoever runs the app hands
// the scanner the codes "in front of the camera". offerScanResult(value) queues a code; the
// RemoteView that is resumed (now, or the next one to resume) takes the queued codes one by one
// and reports each to the app's OnResultCallback on the main thread.
package com.huawei.hms.hmsscankit;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class ScanHost {

    private static final ArrayDeque<String> pending = new ArrayDeque<>();
    private static WeakReference<RemoteView> resumed = new WeakReference<>(null);

    private ScanHost() {
    }

    /** Queues a code for the scanner to read; it is reported as soon as a scan view is resumed. */
    public static void offerScanResult(String value) {
        synchronized (ScanHost.class) {
            pending.add(value);
        }
        new Handler(Looper.getMainLooper()).post(ScanHost::drain);
    }

    /** The codes offered and not read yet. */
    public static synchronized List<String> pendingResults() {
        return new ArrayList<>(pending);
    }

    public static synchronized void clear() {
        pending.clear();
    }

    static void resumed(RemoteView view) {
        synchronized (ScanHost.class) {
            resumed = new WeakReference<>(view);
        }
        drain();
    }

    static synchronized void paused(RemoteView view) {
        if (resumed.get() == view) {
            resumed = new WeakReference<>(null);
        }
    }

    private static void drain() {
        while (true) {
            RemoteView view;
            String value;
            synchronized (ScanHost.class) {
                view = resumed.get();
                if (view == null || pending.isEmpty()) {
                    return;
                }
                value = pending.poll();
            }
            view.deliver(value);
        }
    }
}
