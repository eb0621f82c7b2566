// Stand-in for HMS Core's HMF Tasks OnCompleteListener (bundled with the HMS kits, not served here):
// told when a task has completed.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
