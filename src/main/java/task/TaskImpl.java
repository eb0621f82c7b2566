/*
 * A Task whose outcome is set once, by either setResult or setError, under one lock; the first
 * call wins and later ones are ignored. Completing wakes threads waiting on the lock and then runs
 * the registered listeners in order.
 */
package task;

import java.util.ArrayList;
import java.util.List;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

public final class TaskImpl<TResult> extends Task<TResult> {
    public boolean completed;
    public List<OnCompleteListener<TResult>> continuations;
    public final Object lock;
    public TResult result;
    public Exception exception;

    public final void setError(Exception error) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            this.exception = error;
            lock.notifyAll();
            // Listeners run while the lock is held, so one that blocks delays every other thread
            // using this task.
            runContinuations();
        }
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
        }
    }

    public final void runContinuations() {
        synchronized (lock) {
            for (OnCompleteListener<TResult> continuation : continuations) {
                try {
                    continuation.onComplete(this);
                } catch (RuntimeException e) {
                    // A listener's exception stops the remaining listeners and propagates out of
                    // setResult or setError, though the task stays completed.
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            continuations = null;
        }
    }

    public TaskImpl() {
        lock = new Object();
        continuations = new ArrayList();
    }
}
