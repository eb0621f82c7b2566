// Stand-in for OkGo's HTTP logging interceptor (OkGo is not served here), under the name the app imports.
// Logs each request and, at BODY level, each response body through java.util.logging.
package logging;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggerInterceptor implements Interceptor {
    public enum LogLevel { NONE, BASIC, HEADERS, BODY }

    private final Logger logger;
    private LogLevel level = LogLevel.NONE;
    private Level colorLevel = Level.INFO;

    public LoggerInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setColorLevel(Level level) {
        this.colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == LogLevel.NONE) {
            return chain.proceed(request);
        }
        logger.log(colorLevel, "--> " + request.method() + " " + request.url()
                + (level.compareTo(LogLevel.HEADERS) >= 0 ? "\n" + request.headers() : ""));
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + " " + request.url());
        // At BODY level, unlike OkGo's logging interceptor, this stub logs no request body or
        // response headers and reads every response body as text, whatever its content type.
        if (level == LogLevel.BODY && response.body() != null) {
            MediaType type = response.body().contentType();
            String body = response.body().string();
            logger.log(colorLevel, body);
            return response.newBuilder().body(ResponseBody.create(type, body)).build();
        }
        return response;
    }
}
