/*
 * Supplies the executors the task code runs on: a new thread pool for background work sized from
 * the CPU count, and a shared executor that hands work to the Android main thread.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();
    public final Executor mainThreadExecutor = new MainThreadExecutor();

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * On 4 CPUs corePoolSize is 5 and maxPoolSize is 9.
     */
    public static final int corePoolSize = cpuCount + 1;
    public static final int maxPoolSize = (cpuCount * 2) + 1;

    public static ExecutorService createBackgroundExecutor() {
        // The queue is unbounded, so extra tasks wait in it rather than raising the thread count
        // past corePoolSize; with core timeout allowed, idle threads end after one second.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(TaskExecutors.corePoolSize, TaskExecutors.maxPoolSize, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static Executor getMainThreadExecutor() {
        return instance.mainThreadExecutor;
    }

    public static final class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
