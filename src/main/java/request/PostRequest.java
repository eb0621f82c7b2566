/*
 * POST request type for the OkGo library; generateRequest sends the given body with POST to this
 * request's url, tagged with its tag, and getMethod reports POST.
 */
package request;

import com.lzy.okgo.model.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * ================================================
 * 描    述：Post请求
 * ================================================
 */
public class PostRequest<T> extends com.lzy.okgo.request.base.BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        return generateRequestBuilder(requestBody).post(requestBody).url(url).tag(tag).build();
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }
}
