/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.http.log;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Logs http traffic to logcat as far as its {@link Level} says. */
public class RequestInterceptor implements Interceptor {
    public static final String TAG = "RequestInterceptor";
    private static final long MAX_BODY = 64 * 1024;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        /** Nothing is logged. */
        NONE,
        /** Only requests: method, url, headers, body. */
        REQUEST,
        /** Only responses: code, url, time taken, headers, body. */
        RESPONSE,
        /** Requests and responses. */
        ALL
    }

    private final Level level;

    public RequestInterceptor(Level level) {
        this.level = level == null ? Level.NONE : level;
    }

    public Level getLevel() {
        return level;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        boolean logRequest = level == Level.REQUEST || level == Level.ALL;
        boolean logResponse = level == Level.RESPONSE || level == Level.ALL;
        if (logRequest) {
            StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url()).append('\n');
            sb.append(request.headers());
            RequestBody body = request.body();
            if (body != null && isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append(buffer.readString(charset(body.contentType())));
            } else if (body != null) {
                sb.append("(").append(body.contentLength()).append("-byte body)");
            }
            Log.d(TAG, sb.toString());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            if (logResponse) {
                Log.d(TAG, "<-- HTTP FAILED: " + request.url() + " " + e);
            }
            throw e;
        }
        if (logResponse) {
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            StringBuilder sb = new StringBuilder("<-- ").append(response.code()).append(' ')
                    .append(response.request().url()).append(" (").append(tookMs).append("ms)\n");
            sb.append(response.headers());
            ResponseBody body = response.body();
            if (body != null && isText(body.contentType())) {
                sb.append(response.peekBody(MAX_BODY).string());
            } else if (body != null) {
                sb.append("(").append(body.contentLength()).append("-byte body)");
            }
            Log.d(TAG, sb.toString());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String sub = type.subtype().toLowerCase();
        return "text".equals(type.type()) || sub.contains("json") || sub.contains("xml")
                || sub.contains("html") || sub.contains("x-www-form-urlencoded") || sub.contains("plain");
    }

    private static Charset charset(MediaType type) {
        Charset charset = type == null ? null : type.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }
}
