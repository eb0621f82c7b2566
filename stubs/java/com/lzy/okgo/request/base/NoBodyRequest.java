// Stand-in for OkGo's com.lzy.okgo.request.base.NoBodyRequest (library not served here): a
// request without a body (GET); its params go into the url's query string.
package com.lzy.okgo.request.base;

import okhttp3.RequestBody;

public abstract class NoBodyRequest<T, R extends NoBodyRequest<T, R>> extends Request<T, R> {

    public NoBodyRequest(String url) {
        super(url);
    }

    @Override
    public RequestBody generateRequestBody() {
        return null;
    }

    /** Sets {@link #url} to the base url with the params as query and returns a builder with the headers. */
    public okhttp3.Request.Builder generateRequestBuilder(RequestBody requestBody) {
        url = spliceParams(baseUrl, params);
        return headersBuilder();
    }
}
