// Stand-in for HMS Core's HMF Tasks Task (bundled with the HMS kits, not served here): the outcome of
// an asynchronous operation. The tree's task.TaskImpl extends it and TaskCompletionSource hands one out.
package com.huawei.hmf.tasks;

/**
 * Empty here; the library's Task offers result getters and listener hooks.
 */
public abstract class Task<TResult> {
}
