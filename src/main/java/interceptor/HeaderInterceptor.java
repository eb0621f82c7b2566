/*
 * OkHttp interceptor that reads the stored token on each request and attaches it as the
 * Authorization header.
 */
package interceptor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import app.util.PrefsStore;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session's "Authorization: tokenType accessToken" header, as stored at login, to every request.
 */
public class HeaderInterceptor implements Interceptor {
    public Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken = PrefsStore.getString("accessToken");
        // The request passes through unchanged when no token is stored or the caller already set
        // Authorization, so a header set by the caller wins.
        if (TextUtils.isEmpty(accessToken) || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        // Reading the token on every call means a token saved at login applies at once, without
        // rebuilding the client.
        String authorization = PrefsStore.getString("tokenType") + " " + accessToken;
        return chain.proceed(request.newBuilder().header("Authorization", authorization).build());
    }
}
