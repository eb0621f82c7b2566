/*
 * Downloads a url into a file on a new thread and posts every callback to the main looper. start
 * records the instance as the static current download and launches download(), which streams the
 * body into the file chosen by getTargetFile and deletes it on failure or cancel. Only the latest
 * started instance is tracked: start and cancel set the volatile cancelled flag of the current
 * one, and its read loop checks that flag once per block. installApk works apart from all this and
 * hands a finished apk to the system installer.
 */
package download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file (a picture to save, or an update apk) on a background thread and reports on
 * the main thread; also starts the installer for a downloaded apk. One download runs at a time:
 * cancel() (or release()/finish()) stops the current one.
 */
public class ImageDownloader {

    /**
     * What a download reports. onFinish comes last, after onComplete, onFail or onCancel.
     */
    public static abstract class DownloadCallback {
        public void onStart() {
        }

        public void onProgress(long total, long progress) {
        }

        public void onComplete(String path) {
        }

        public void onFail(Exception e) {
        }

        public void onCancel() {
        }

        public void onFinish() {
        }
    }

    public interface ApkInstallListener {
        void onSuccess();

        void onFail(Exception e);
    }

    /**
     * Tied to the main looper, so the worker thread's posts reach the callback on the UI thread in
     * the order they were made.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only under the class lock, by start, cancel and download's finally block.
     */
    private static ImageDownloader current;

    public final Context context;
    public String url;
    public String fileName;
    public String savePath;
    public DownloadCallback callback;
    public volatile boolean cancelled;

    public ImageDownloader(Context context) {
        // Keeping the application context means a download that outlives its screen does not hold
        // on to the Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageDownloader with(Activity activity) {
        return new ImageDownloader(activity);
    }

    public ImageDownloader url(String url) {
        this.url = url;
        return this;
    }

    public ImageDownloader setUrl(String url) {
        return url(url);
    }

    /**
     * The name to save under in the app's download folder (when no savePath is given).
     */
    public ImageDownloader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageDownloader setFileName(String fileName) {
        return fileName(fileName);
    }

    /**
     * The absolute path to save to.
     */
    public ImageDownloader savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public ImageDownloader callback(DownloadCallback callback) {
        this.callback = callback;
        return this;
    }

    public ImageDownloader setCallback(DownloadCallback callback) {
        return callback(callback);
    }

    public ImageDownloader setListener(DownloadCallback callback) {
        return callback(callback);
    }

    /**
     * Where the file goes: savePath, else fileName (or the url's last part) in the app's download
     * folder.
     */
    public File getTargetFile() {
        if (!TextUtils.isEmpty(savePath)) {
            return new File(savePath);
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        String name = fileName;
        if (TextUtils.isEmpty(name)) {
            // For ".../files/b.png" the last segment is "b.png"; a url with no path gives none,
            // which falls through to the timestamp name below.
            name = Uri.parse(url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "download_" + System.currentTimeMillis();
        }
        return new File(dir, name);
    }

    /**
     * Starts the download, stopping one still running.
     */
    public void start() {
        synchronized (ImageDownloader.class) {
            if (current != null) {
                // The older download is only flagged here; its thread keeps running until its loop
                // next checks the flag.
                current.cancelled = true;
            }
            current = this;
        }
        // This is posted before the thread starts, so it sits in the queue ahead of every callback
        // the worker posts, and onStart arrives first.
        post(() -> {
            if (callback != null) callback.onStart();
        });
        new Thread(this::download, "ImageDownloader").start();
    }

    /**
     * Blocks on the network for the whole transfer; start() runs it on its own thread.
     */
    public final void download() {
        HttpURLConnection connection = null;
        File target = getTargetFile();
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                // The result of mkdirs is not checked; a folder that could not be made surfaces
                // when FileOutputStream opens the file, and lands in the catch as onFail.
                parent.mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            // Any status outside 200 to 299 fails, for example 404 gives 404 / 100 = 4; the
            // exception goes to the catch, which reports onFail.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // This is -1 when the server sends no length.
            final long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                // A cancel is noticed before the next block is written; one made after the last
                // block (e.g. from onProgress at 100%) lets the download complete.
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    // done keeps changing, so the lambda gets a final copy of its current value.
                    final long progress = done;
                    post(() -> {
                        // With an unknown length, the total reported is the bytes read so far:
                        // after 16384 bytes it sends (16384, 16384).
                        if (callback != null) callback.onProgress(total > 0 ? total : progress, progress);
                    });
                }
            }
            if (cancelled) {
                // Removes the partly written file, so a cancelled download leaves no truncated
                // file behind.
                target.delete();
                post(() -> {
                    if (callback != null) {
                        callback.onCancel();
                        callback.onFinish();
                    }
                });
                return;
            }
            final String path = target.getAbsolutePath();
            post(() -> {
                if (callback != null) {
                    callback.onComplete(path);
                    callback.onFinish();
                }
            });
        } catch (final Exception e) {
            // Also runs when the failure came before any byte was written, such as an HTTP error,
            // in which case there may be no file to delete.
            target.delete();
            post(() -> {
                if (callback != null) {
                    callback.onFail(e);
                    callback.onFinish();
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Only clears current if no newer start has replaced it, so the newer download can
            // still be cancelled.
            synchronized (ImageDownloader.class) {
                if (current == this) {
                    current = null;
                }
            }
        }
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * Stops the current download, if any.
     */
    public static void cancel() {
        // Only sets the flag; onCancel and onFinish arrive later, once the worker's loop has
        // stopped.
        synchronized (ImageDownloader.class) {
            if (current != null) {
                current.cancelled = true;
            }
        }
    }

    public static void release() {
        cancel();
    }

    public static void finish() {
        cancel();
    }

    /**
     * Opens the system installer for the apk at path (through the app's FileProvider,
     * "<package>.fileprovider", from Android 7).
     */
    public static void installApk(Activity activity, String path, ApkInstallListener listener) {
        try {
            File apk = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
            // Means the installer screen was started, not that the apk was installed.
            if (listener != null) listener.onSuccess();
        } catch (Exception e) {
            // For example, getUriForFile throws IllegalArgumentException for a path the provider
            // does not cover, and startActivity fails when no app can handle the intent.
            if (listener != null) listener.onFail(e);
        }
    }

    public static void install(Activity activity, String path, ApkInstallListener listener) {
        installApk(activity, path, listener);
    }
}
