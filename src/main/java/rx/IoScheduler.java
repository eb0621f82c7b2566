package rx;

import com.obvetor.hst.merchant.model.ResponseData;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the envelope {code, msg, data}: code 0 emits data, any other code fails with an
 * ApiException carrying msg (ApiObserver hands it to onError as the message). A reply without data
 * emits "" since RxJava does not carry null; observers of such calls are typed String or Object.
 */
public final class IoScheduler {

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<ResponseData<T>, T> create() {
        return upstream -> upstream.flatMap(response -> {
            // Any non-zero code fails the stream, even when data is present.
            if (response.getCode() != 0) {
                return Observable.<T>error(new ApiException(response.getCode(), response.getMsg()));
            }
            T data = response.getData();
            // The unchecked "" reaches the observer as is; an observer typed other than String or
            // Object would fail to cast it.
            return Observable.just(data != null ? data : (T) "");
        });
    }

    /**
     * A reply whose envelope code is not 0.
     */
    public static class ApiException extends RuntimeException {

        /**
         * The envelope's code, for callers that act on it; the server's msg is the exception
         * message.
         */
        private final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
