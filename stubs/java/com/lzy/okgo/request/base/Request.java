// Stand-in for OkGo's com.lzy.okgo.request.base.Request (library not served here): the common
// part of a request. It starts from the url and the common headers/params kept by the client
// singleton (http.CacheManager, the app's name for OkGo), collects the caller's own headers and
// params, and hands the built okhttp3.Request to the configured OkHttpClient. execute() is the
// synchronous call; an I/O failure is retried retryCount times.
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import cache.CacheMode;
import http.CacheManager;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class Request<T, R extends Request<T, R>> {

    /** The url as given; {@link #url} is rebuilt from it when the request is built. */
    protected String baseUrl;
    protected String url;
    protected Object tag;
    protected int retryCount;
    protected CacheMode cacheMode;
    protected long cacheTime;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected OkHttpClient client;

    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
        CacheManager go = CacheManager.getInstance();
        if (go.getCommonParams() != null) {
            params(go.getCommonParams());
        }
        if (go.getCommonHeaders() != null) {
            headers(go.getCommonHeaders());
        }
        retryCount = go.getRetryCount();
        cacheMode = go.getCacheMode();
        cacheTime = go.getCacheTime();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R retryCount(int retryCount) {
        if (retryCount < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        this.retryCount = retryCount;
        return self();
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return self();
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return self();
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return self();
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public abstract HttpMethod getMethod();

    /** The body to send, or null for a request without one. */
    public abstract RequestBody generateRequestBody();

    public abstract okhttp3.Request generateRequest(RequestBody requestBody);

    /** baseUrl with every param appended to its query string. */
    protected String spliceParams(String base, HttpParams p) {
        HttpUrl parsed = HttpUrl.parse(base);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + base);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : p.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                builder.addQueryParameter(e.getKey(), value);
            }
        }
        return builder.build().toString();
    }

    /** A builder carrying every header of this request. */
    protected okhttp3.Request.Builder headersBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    public okhttp3.Request getRequest() {
        return generateRequest(generateRequestBody());
    }

    public Call getRawCall() {
        OkHttpClient c = client != null ? client : CacheManager.getInstance().getOkHttpClient();
        return c.newCall(getRequest());
    }

    /** Sends the request on the calling thread and returns the server's response. */
    public Response execute() throws IOException {
        IOException last = null;
        for (int attempt = 0; attempt <= retryCount; attempt++) {
            try {
                return getRawCall().execute();
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }
}
