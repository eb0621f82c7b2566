/*
 * Runs a Callable on a given executor and exposes its outcome as a Task.
 */
package task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public final class TaskFactory {
    public final <TResult> Task<TResult> callOnExecutor(final Executor executor, final Callable<TResult> callable) {
        final TaskCompletionSource<TResult> task = new TaskCompletionSource<TResult>();
        try {
            executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        // The callable's return value completes the task, and any exception it
                        // throws fails it instead.
                        task.setResult(callable.call());
                    } catch (Exception e) {
                        task.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            // If the executor refuses the runnable, the task fails at once with that exception
            // rather than the call throwing.
            task.setException(e);
        }
        return task.getTask();
    }
}
