package rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Threading for a server call: the request runs on the io scheduler and the observer is called on
 * the main thread. Applied alone, the observer receives the whole envelope.
 */
public final class IoScheduler2 {

    public static <T> ObservableTransformer<T, T> create() {
        // subscribeOn sets where the request starts. observeOn moves every callback, errors
        // included, to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
