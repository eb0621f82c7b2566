// Stand-in for OkGo's com.lzy.okgo.request.base.BodyRequest (library not served here): a request
// with a body (POST, PUT). The body is the one given by upJson/upString/upRequestBody; without
// one, the params are sent as a form body. With an explicit body the params (for example the
// common "appversion") go into the url's query string instead, so none are dropped.
package com.lzy.okgo.request.base;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest<T, R>> extends Request<T, R> {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    protected RequestBody requestBody;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R upJson(String json) {
        requestBody = RequestBody.create(MEDIA_TYPE_JSON, json);
        return self();
    }

    public R upString(String string) {
        requestBody = RequestBody.create(MEDIA_TYPE_PLAIN, string);
        return self();
    }

    public R upRequestBody(RequestBody body) {
        requestBody = body;
        return self();
    }

    @Override
    public RequestBody generateRequestBody() {
        if (requestBody != null) {
            return requestBody;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                form.add(e.getKey(), value);
            }
        }
        return form.build();
    }

    /** Sets {@link #url} for this body request and returns a builder with the headers. */
    public okhttp3.Request.Builder generateRequestBuilder(RequestBody body) {
        url = requestBody != null ? spliceParams(baseUrl, params) : baseUrl;
        return headersBuilder();
    }
}
