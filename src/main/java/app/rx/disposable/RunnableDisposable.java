/*
 * Disposable whose dispose runs the wrapped Runnable, at most once, because the base class hands
 * the value over only on the first dispose.
 */
package app.rx.disposable;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public void onDisposed(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        // After dispose, get() is null, so this prints RunnableDisposable(disposed=true, null).
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ')';
    }
}
