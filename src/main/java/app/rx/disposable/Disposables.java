/*
 * Static factories for Disposables: empty returns RxJava's shared EmptyDisposable, and
 * fromRunnable wraps a non-null Runnable so that it runs on the first dispose.
 */
package app.rx.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

public final class Disposables {

    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

}
