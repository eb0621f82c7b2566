// Stand-in for HMS Core's HMF Tasks TaskCompletionSource (bundled with the HMS kits, not served here):
// the producer side of a task; the first setResult or setException completes it, later ones are ignored.
package com.huawei.hmf.tasks;

public class TaskCompletionSource<TResult> {

    private final CompletedTask<TResult> task = new CompletedTask<>();

    public void setResult(TResult result) {
        synchronized (task) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = result;
            task.notifyAll();
        }
    }

    public void setException(Exception exception) {
        synchronized (task) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
            task.notifyAll();
        }
    }

    public Task<TResult> getTask() {
        return task;
    }

    private static final class CompletedTask<TResult> extends Task<TResult> {
        boolean complete;
        TResult result;
        Exception exception;
    }
}
