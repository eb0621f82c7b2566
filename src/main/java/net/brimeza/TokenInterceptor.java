/*
 * Inspects every API response for session error codes in its JSON body and reacts before the
 * caller sees it. intercept buffers the body without consuming it. For four codes it tells the app
 * to restart login and returns a copy whose msg is blanked. For code 30006 it calls refreshToken,
 * which posts to the refresh endpoint, saves the new tokens in PrefsStore and lets intercept retry
 * the original request with the new Authorization header. onLoginExpired posts the restart event
 * only once while App.debugMode stays true.
 */
package net.brimeza;

import android.content.Context;
import android.text.TextUtils;

import app.util.PrefsStore;
import util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.BaseModel;
import com.obvetor.hst.merchant.model.GLoginModel;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import api.ApiService;

public class TokenInterceptor implements Interceptor {
    public Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    // Reads the body from a clone of the buffer so the response stays readable.
    public static String readResponseBody(okhttp3.Response response) {
        Charset charset = Charset.forName("UTF-8");
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        try {
            // Asks the source to buffer the entire body; an IOException here is only printed, and
            // whatever was buffered is still read.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        MediaType mediaType = responseBody.contentType();
        if (mediaType != null) {
            try {
                // Uses the charset named in Content-Type, and keeps UTF-8 when none is given or
                // the named one is unsupported.
                charset = mediaType.charset(charset);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        return buffer.clone().readString(charset);
    }

    public final Response rewriteResponseBody(Response response) {
        try {
            ResponseBody responseBody = response.body();
            // string() consumes the body, which readResponseBody left intact by reading a clone,
            // so a new body is built from the cleaned text with the original content type.
            String returnstr = clearErrorMessage(responseBody.string());
            Response build = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), returnstr)).build();
            return build;
        } catch (Exception e) {
            LogUtils.log("getNewResponse e=" + e.getMessage());
            // On any failure the response is passed on as received.
            return response;
        }
    }

    public final String refreshToken() throws IOException {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, "");

        // A new client with no interceptors, so the refresh call does not pass through this
        // interceptor again.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
        // Sends the current token pair: the access token as Authorization and the refresh token as
        // a query parameter, with an empty JSON body.
        final Request request = new Request.Builder()
                .header("Authorization", PrefsStore.getString("tokenType") + " " + PrefsStore.getString("accessToken"))
                .url(ApiService.refreshTokenUrl + "?refreshToken=" + PrefsStore.getString("refreshToken"))
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        String authorization = "";
        LogUtils.error("flog", "getNewToken requestBody=" + JSON.toJSONString(body));
        LogUtils.error("flog", "getNewToken2 request=" + request.url().encodedPath());

        try {
            String json = call.execute().body().string();
            JSONObject jsonObject = new JSONObject(json);
            GLoginModel model = JSON.parseObject(jsonObject.getString("data"), GLoginModel.class);
            int code = Integer.valueOf(jsonObject.getInt("code"));
            // Only code 0 counts as success; any other code, or any exception while reading or
            // parsing, leaves authorization empty, which intercept treats as an expired login.
            if (code != 0) {
                LogUtils.error("flog", "getNewToken失败");
            } else {
                authorization = model.getTokenType() + " " + model.getAccessToken().getTokenValue();
                LogUtils.debug("flog", "getNewToken成功");
                // Stores the expiry as absolute epoch seconds: at 1,000 s with expiresIn 7,200 the
                // saved value is 8,200.
                PrefsStore.putLong("expiresIn", System.currentTimeMillis() / 1000 + model.getAccessToken().getExpiresIn());
                PrefsStore.putString("accessToken", model.getAccessToken().getTokenValue());
                PrefsStore.putString("refreshToken", model.getRefreshToken().getTokenValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("flog", "getNewTokene=" + e);
        }
        return authorization;
    }

    public final boolean isHttpOk(Response response) {
        return response.code() == 200;
    }

    // Blanks the message for the session error codes handled by this interceptor.
    public final String clearErrorMessage(String json) {
        try {
            BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
            int code = baseModel.getCode();
            // Only msg is cleared for these five codes; the parsed model is then serialised back
            // to JSON.
            if (code == 30022 || code == 30002 || code == 30001 || code == 30024 || code == 30006) {
                baseModel.setMsg("");
            }
            return JSON.toJSONString(baseModel);
        } catch (Exception e) {

        }
        // Reached only when parsing or serialising fails, so the body is returned unchanged.
        return json;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // This response is returned as is unless its body carries one of the handled codes.
        Response response = chain.proceed(chain.request());
        try {
            // Reads a clone of the buffered body so the original response can still be returned
            // and read downstream.
            String result = readResponseBody(response);
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
            if (isHttpOk(response)) {
                // A body that is not JSON or has no code field throws here and falls through to
                // returning the original response.
                int code = jsonObject.getInteger("code");
                if (code == 30022 || code == 30002 || code == 30001 || code == 30024) {
                    onLoginExpired("您的登录状态已失效，请重新登录！");
                    return rewriteResponseBody(response);
                }
                if (code == 30006) {
                    // Blocks this call while the refresh request runs synchronously.
                    String s = refreshToken();
                    if (TextUtils.isEmpty(s)) {
                        onLoginExpired("您的登录状态已失效，请重新登录！");
                        return rewriteResponseBody(response);
                    } else {
                        LogUtils.error("flog", "intercept:新的请求头");
                        Request request = chain.request().newBuilder().header("Authorization", s).build();
                        // The retried response is returned without being inspected again by this
                        // method.
                        return chain.proceed(request);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while inspecting or refreshing is only logged.
            LogUtils.debug("flog", "提示token1 " + e);
        }
        return response;
    }

    public void onLoginExpired(String msg) {
        LogUtils.debug("flog", "isLogOut=" + App.debugMode);
        // App.debugMode works as a once-only latch here: the first expiry sets it and posts the
        // restart event, and later calls only log until it is set back to false.
        if (!App.debugMode) {
            App.debugMode = true;
            LogUtils.debug("flog", "跳转..." + this.context);
            org.greenrobot.eventbus.EventBus.getDefault().post("reStartLogin");
        }
    }
}
