package app.rx.disposable;

/**
 * A resource that can be released. dispose is meant to be safe to call more than once. It is an
 * RxJava Disposable, so RxJava code accepts it; ApiObserver hands one to onSubscribe.
 */
public abstract interface Disposable extends io.reactivex.disposables.Disposable {
    /**
     * 判断当前 Disposable 是否已经被 dispose
     */
    boolean isDisposed();

    /**
     * 调用该方法会使当前 Disposable dispose，内部实现应该是幂等的，
     * 也就是说多次调用该方法不会有任何作用
     */
    void dispose();
}
