package app.util;

import android.text.TextUtils;

import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 把请求异常转换成 ParseErrorThrowableEntity（code + msg）。
 * Errors come in three shapes: the JSON text that GlobalHttpHandlerImpl puts in an
 * IllegalStateException when the envelope says success=false (buildErrorJson), an HTTP error whose
 * body may hold the envelope {"result":{"success","code","msg"},"data"}, and plain network or
 * parsing failures.
 */
public class ApiErrorMapper {
    /**
     * Local codes carry a letter prefix; HTTP failures use the bare status number, e.g. "500".
     */
    public static final String CODE_NETWORK = "N1001";
    public static final String CODE_TIMEOUT = "N1002";
    public static final String CODE_PARSE = "J1002";
    public static final String CODE_UNKNOWN = "E0000";

    /**
     * An HTTP error body can be read only once, so each throwable's result is remembered.
     */
    private static final Map<Throwable, ParseErrorThrowableEntity> RESULTS =
            Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * The JSON text carried as an exception message, e.g. {"code":"W0001","msg":"..."}; null
     * parts are written as "".
     */
    public static String buildErrorJson(String code, String msg) {
        JSONObject json = new JSONObject();
        try {
            // Null parts become "" so the text always has both keys and fromErrorJson can read it
            // back.
            json.put("code", code == null ? "" : code);
            json.put("msg", msg == null ? "" : msg);
        } catch (JSONException e) {
            // put only fails for non-finite numbers, never for strings
        }
        return json.toString();
    }

    /**
     * Never returns null, so callers can read getMsg() directly. Each call returns a new entity.
     */
    public static ParseErrorThrowableEntity toErrorEntity(Throwable throwable) {
        if (throwable == null) {
            return entity(CODE_UNKNOWN, "未知错误");
        }
        // A second call for the same throwable reuses the first result, since an HTTP error body
        // cannot be read again.
        ParseErrorThrowableEntity known = RESULTS.get(throwable);
        if (known == null) {
            known = map(throwable);
            RESULTS.put(throwable, known);
        }
        // A copy is returned so a caller changing it cannot alter the remembered result.
        return entity(known.getCode(), known.getMsg());
    }

    private static ParseErrorThrowableEntity map(Throwable throwable) {
        // The server error may be wrapped by Rx or OkHttp, so the causes are searched too.
        Throwable t = throwable;
        // At most 10 levels, which also ends a cause chain that loops back on itself.
        for (int depth = 0; t != null && depth < 10; depth++, t = t.getCause()) {
            // The message is checked before the type, so a server error wrapped in an IOException
            // keeps the server's code and msg.
            ParseErrorThrowableEntity fromMessage = fromErrorJson(t.getMessage());
            if (fromMessage != null) {
                return fromMessage;
            }
            // An HTTP error ends the search here, even when its body holds no usable error.
            if (t instanceof HttpException) {
                return fromHttpException((HttpException) t);
            }
            // Tested before IOException, which it extends, so a timeout gets its own code.
            if (t instanceof SocketTimeoutException) {
                return entity(CODE_TIMEOUT, "网络连接超时，请稍后重试");
            }
            if (t instanceof UnknownHostException || t instanceof ConnectException) {
                return entity(CODE_NETWORK, "网络连接失败，请检查网络");
            }
            if (t instanceof JsonParseException || t instanceof JSONException) {
                return entity(CODE_PARSE, "数据解析错误");
            }
            if (t instanceof IOException) {
                return entity(CODE_NETWORK, "网络异常，请稍后重试");
            }
        }
        // Also reached when the chain is deeper than 10.
        return entity(CODE_UNKNOWN, "未知错误");
    }

    /**
     * Reads {"code","msg"} (the buildErrorJson shape) or the server envelope's "result" object;
     * anything else gives null.
     */
    private static ParseErrorThrowableEntity fromErrorJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String trimmed = text.trim();
        // Keeps ordinary exception messages from being parsed as JSON.
        if (!trimmed.startsWith("{")) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(trimmed);
            // When the envelope's result object is present, a top-level code or msg is ignored.
            JSONObject result = json.optJSONObject("result");
            if (result != null) {
                json = result;
            }
            // At least one key is needed, e.g. {"data":1} gives null while {"code":"W0001"} gives
            // that code with msg "".
            if (!json.has("code") && !json.has("msg")) {
                return null;
            }
            // A JSON null becomes "" rather than the text "null" that optString would return.
            String code = json.isNull("code") ? "" : json.optString("code", "");
            String msg = json.isNull("msg") ? "" : json.optString("msg", "");
            return entity(code, msg);
        } catch (JSONException e) {
            return null;
        }
    }

    private static ParseErrorThrowableEntity fromHttpException(HttpException e) {
        String body = null;
        try {
            // string() consumes the body, so it is read only on the first mapping of this
            // throwable.
            ResponseBody errorBody = e.response() == null ? null : e.response().errorBody();
            if (errorBody != null) {
                body = errorBody.string();
            }
        } catch (IOException | IllegalStateException ignored) {
            // an unreadable body falls back to the status text below
        }
        ParseErrorThrowableEntity fromBody = fromErrorJson(body);
        // A body with an empty msg falls back to the status text, so the user never sees a blank
        // message.
        if (fromBody != null && !TextUtils.isEmpty(fromBody.getMsg())) {
            return fromBody;
        }
        // e.g. status 502 gives code "502" and msg 服务器错误(502).
        return entity(String.valueOf(e.code()), "服务器错误(" + e.code() + ")");
    }

    private static ParseErrorThrowableEntity entity(String code, String msg) {
        ParseErrorThrowableEntity entity = new ParseErrorThrowableEntity();
        entity.setCode(code);
        entity.setMsg(msg);
        return entity;
    }
}
