package app.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * 同步 JSON POST（不经过 Retrofit 和全局拦截器），用于在拦截器里获取 token。
 */
public class JsonHttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Each call's client is derived from this one, so all calls share its connection pool and
     * threads.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    /**
     * Blocks the calling thread. timeoutMillis applies to connecting, writing and reading each.
     * Returns the response body as text, whatever the HTTP status; a failed connection or an
     * empty body gives "".
     */
    public static String doJsonPost(String url, String json, int timeoutMillis) {
        OkHttpClient client = BASE_CLIENT.newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json == null ? "" : json))
                .build();
        // try-with-resources closes the response, which frees its connection even when reading
        // fails.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        } catch (IOException | IllegalArgumentException e) {
            Timber.e(e, "doJsonPost failed: %s", url);
            return "";
        }
    }
}
