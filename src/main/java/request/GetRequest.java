/*
 * GET request type for the OkGo library; generateRequest builds an OkHttp request with method GET,
 * this request's url and its tag, and getMethod reports GET.
 */
package request;

import com.lzy.okgo.model.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * ================================================
 * 描    述：Get请求
 * ================================================
 */
public class GetRequest<T> extends com.lzy.okgo.request.base.NoBodyRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        return generateRequestBuilder(requestBody).get().url(url).tag(tag).build();
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }
}
