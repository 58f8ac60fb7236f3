package app.store.module.common.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传（multipart/form-data，文件字段名 file）。
 * upload 会阻塞当前线程直到服务器应答，调用方应在工作线程里调用；结果通过 UploadCallback 在主线程逐个回调，多个上传并发时也不会同时回调。
 */
public class UploadUtils {

    /**
     * Every callback goes through this one main-thread queue; that is what keeps answers from
     * overlapping when uploads run in parallel.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface UploadCallback {
        /** The upload with this tag is about to be sent. */
        void onStart(int position);

        /**
         * The server's answer body for this tag. A failure before any answer (missing file,
         * network error, empty body) comes here too, as {"success":false}.
         */
        void onResponse(int position, String response);

        /** The upload with this tag is over (after onResponse). */
        void onFinish(int position);
    }

    private static final MediaType IMAGE = MediaType.parse("image/*");
    private static final String FAILURE = "{\"success\":false}";
    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * object.
     */
    private static volatile UploadUtils instance;

    private volatile UploadCallback uploadCallback;
    /**
     * Each setter replaces the client with a rebuilt copy, so a call already executing keeps its
     * old timeouts.
     */
    private OkHttpClient client = new OkHttpClient();

    private UploadUtils() {
    }

    public static UploadUtils getInstance() {
        if (instance == null) {
            synchronized (UploadUtils.class) {
                if (instance == null) {
                    instance = new UploadUtils();
                }
            }
        }
        return instance;
    }

    /** Milliseconds. */
    public void setConnectTimeout(int connectTimeout) {
        client = client.newBuilder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).build();
    }

    /** Milliseconds; the write timeout too. */
    public void setReadTimeout(int readTimeout) {
        // One value sets both timeouts, e.g. 30000 gives 30 s for reading and 30 s for writing.
        client = client.newBuilder().readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(readTimeout, TimeUnit.MILLISECONDS).build();
    }

    /**
     * The callback that every later answer goes to (one shared callback, as the screens set it
     * once per batch).
     */
    public void setUploadCallback(UploadCallback callback) {
        // Read when an answer is delivered, not when the upload starts, so a late answer reaches
        // whichever callback is set at that moment.
        this.uploadCallback = callback;
    }

    /**
     * Posts the file to url as the "file" part, with params (may be null) as extra form fields.
     * tag is handed back in the callbacks (the screens pass the picture's index).
     */
    public void upload(String filePath, String tag, String url, Map<String, String> params) {
        // tag must be a decimal integer; other text throws NumberFormatException here, before
        // onStart is posted.
        int position = Integer.parseInt(tag);
        // Posted before the blocking call, so onStart always comes before onResponse for the same
        // position.
        notifyStart(position);
        String answer;
        try {
            File file = filePath == null ? null : new File(filePath);
            if (file == null || !file.isFile()) {
                answer = FAILURE;
            } else {
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Entries with a null key or value are skipped instead of failing the
                        // upload.
                        if (entry.getKey() != null && entry.getValue() != null) {
                            body.addFormDataPart(entry.getKey(), entry.getValue());
                        }
                    }
                }
                body.addFormDataPart("file", file.getName(), RequestBody.create(IMAGE, file));
                Request request = new Request.Builder().url(url).post(body.build()).build();
                // execute blocks this thread; try-with-resources closes the response on every
                // path.
                try (Response response = client.newCall(request).execute()) {
                    String text = response.body() == null ? null : response.body().string();
                    // An error status, a missing body or an empty body all become FAILURE, so
                    // onResponse never gets an empty string.
                    if (!response.isSuccessful() || text == null || text.isEmpty()) {
                        answer = FAILURE;
                    } else {
                        answer = text;
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException covers a url that Request.Builder rejects.
            answer = FAILURE;
        }
        // The lambda needs an effectively final copy of answer.
        String result = answer;
        mainHandler.post(() -> {
            // Read once so onResponse and onFinish always go to the same callback; with none set
            // the answer is dropped.
            UploadCallback callback = uploadCallback;
            if (callback != null) {
                callback.onResponse(position, result);
                callback.onFinish(position);
            }
        });
    }

    private void notifyStart(int position) {
        mainHandler.post(() -> {
            UploadCallback callback = uploadCallback;
            if (callback != null) {
                callback.onStart(position);
            }
        });
    }
}
