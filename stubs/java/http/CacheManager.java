// Stand-in for OkGo's client/config singleton com.lzy.okgo.OkGo (library not served here; the app
// imports it as http.CacheManager): keeps the application, the OkHttpClient requests run on, the
// cache mode and time, the retry count and the common headers/params that every request made
// after this point starts with (see com.lzy.okgo.request.base.Request).
package http;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import cache.CacheMode;
import okhttp3.OkHttpClient;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    /**
     * Starts at 0 here, so a request is sent once unless this is set. OkGo starts with 3 retries.
     */
    private int retryCount = 0;
    private HttpHeaders commonHeaders;
    private HttpParams commonParams;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public CacheManager init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public CacheManager setOkHttpClient(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("okHttpClient == null");
        }
        okHttpClient = client;
        return this;
    }

    /** The configured client; a plain default client until setOkHttpClient is called. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public CacheManager setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Cache lifetime in milliseconds; -1 means entries never expire. */
    public CacheManager setCacheTime(long time) {
        cacheTime = time < -1 ? -1 : time;
        return this;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /** How many times a request is sent again after an I/O failure (0: only once). */
    public CacheManager setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public CacheManager addCommonHeaders(HttpHeaders headers) {
        if (commonHeaders == null) {
            commonHeaders = new HttpHeaders();
        }
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public CacheManager addCommonParams(HttpParams params) {
        if (commonParams == null) {
            commonParams = new HttpParams();
        }
        commonParams.put(params);
        return this;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }
}
