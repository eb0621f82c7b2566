/*
 * PUT request type for OkGo: the given body is sent with PUT to the request's url under its tag,
 * and getMethod reports PUT.
 */
package request;

import com.lzy.okgo.model.HttpMethod;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PutRequest<T> extends com.lzy.okgo.request.base.BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        return generateRequestBuilder(requestBody).put(requestBody).url(url).tag(tag).build();
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.PUT;
    }

}
