package rx;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.rx.disposable.Disposable;
import io.reactivex.Observer;

/**
 * The observer every server call subscribes with. Subclasses get the app's Disposable in
 * onSubscribe, the payload (or the whole envelope, for chains without IoScheduler) in onNext, any
 * failure as a message in onError(String), and onComplete after a success. onFinish runs once at
 * the end of every call, after a success or a failure (unless onComplete is overridden).
 * Network failures give a message containing "network error"; a non-zero envelope code gives the
 * server's msg.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable d) {
        // Passes both calls straight through to RxJava's d.
        onSubscribe(new Disposable() {
            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }

            @Override
            public void dispose() {
                d.dispose();
            }
        });
    }

    @Override
    public final void onError(Throwable e) {
        // The message is delivered before onFinish, so cleanup code runs after the error has been
        // handled.
        onError(getErrorMessage(e));
        onFinish();
    }

    @Override
    public void onComplete() {
        // An override that does not call super skips onFinish after a success.
        onFinish();
    }

    /** The end of the call, whether it succeeded or failed. */
    public void onFinish() {
    }

    public abstract void onSubscribe(Disposable d);

    public abstract void onError(String msg);

    /**
     * The text shown for a failure: the server's msg for a non-zero code, else a description of
     * the network or processing error.
     */
    public static String getErrorMessage(Throwable e) {
        if (e instanceof IoScheduler.ApiException) {
            String msg = e.getMessage();
            // A null server msg becomes an empty string, so this never returns null.
            return msg == null ? "" : msg;
        }
        // Order matters: the timeout, connect and unknown-host exceptions are all IOExceptions, so
        // they must be checked before the plain IOException case.
        if (e instanceof SocketTimeoutException) {
            return "network error: request timed out";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "network error: cannot reach the server";
        }
        if (e instanceof IOException) {
            return "network error: " + e.getMessage();
        }
        // Falls back to toString, which names the exception class, when there is no message.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
