/*
 * OkHttp hooks for the framework. Before each request it makes sure a token exists, fetching one
 * from the auth endpoint if needed, then rebuilds the request with token, timestamp, signature,
 * app version and an escaped User-Agent. After a response from the main server it reads the result
 * envelope, turns a failure into an IllegalStateException carrying an error JSON, and replaces the
 * body with just the data part, or with morePage holding the data under list for paged replies.
 * The token lives in App, and all request threads share it.
 */
package com.cyvitec.online_store.app;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import app.util.ApiErrorMapper;
import app.util.DigestUtils;
import app.util.JsonHttpClient;
import app.util.SystemUtils;
import app.event.ServerUrls;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.cyvitec.online_store.mvp.model.entity.AuthEntity;
import com.cyvitec.online_store.mvp.model.entity.TokenInfoEntity;

import timber.log.Timber;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    public Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * Locks on the class, so requests that find no token queue here; each one checks the token
     * again first, so after one call succeeds the later callers return true without a network
     * call.
     */
    public static synchronized boolean fetchToken() {
        long myTid = Thread.currentThread().getId();
        String log1 = "getToken--mytid;" + myTid;
        if (App.getApp().getToken() != null && !"".equals(App.getApp().getToken())) {
            return true;
        } else {
            try {
                Gson gson = new Gson();
                AuthEntity authEntity = new AuthEntity();
                authEntity = authEntity.initAuthEntity(App.getApp().getApplicationContext());
                String jObject = gson.toJson(authEntity);
                // Posts the serialized AuthEntity as JSON to the auth path on the current base URL
                // and waits for the reply on the calling thread.
                String result = JsonHttpClient.doJsonPost(ServerUrls.baseUrl + "/gateXdApi/auth", jObject, 10000);
                JSONObject jsonObject = new JSONObject(result);
                String log = "getToken--jsonObject:" + jsonObject.toString();
                // A successful reply saves the returned token; a reply with success false saves an
                // empty token, so the next request tries again, while an unparsable reply returns
                // false and leaves the token unchanged.
                if (jsonObject.getJSONObject("result").getBoolean("success")) {
                    JSONObject jo = jsonObject.getJSONObject("data");
                    TokenInfoEntity tokenInfoEntity = gson.fromJson(jo.toString(), TokenInfoEntity.class);
                    App.getApp().saveToken(tokenInfoEntity.getToken());
                    return true;
                } else {
                    App.getApp().saveToken("");
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // The result of fetchToken is not checked, so the request goes out even when fetching
        // failed, carrying whatever token App then holds; the request argument is unused and
        // buildRequest starts from chain.request().
        if (App.getApp().getToken() == null || "".equals(App.getApp().getToken()))
            fetchToken();
        return buildRequest(chain);
    }

    public Request buildRequest(Interceptor.Chain chain) {
        String timeStamp = "" + System.currentTimeMillis();
        String token = App.getApp().getToken();
        // The signature digests the fixed salt, the millisecond timestamp and the token joined as
        // one string, e.g. salt + 1234 + abc becomes salt1234abc before hashing.
        String signature = DigestUtils.digest("YOUR_SIGNATURE_SALT" + timeStamp + token);

        // Sending Accept-Encoding identity asks for an uncompressed body, which
        // onHttpResultResponse reads directly as text; the old User-Agent is removed first, so
        // only the escaped one is sent.
        Request original = chain.request();
        //添加ua（对http.agent中的非ASCII字符进行转义）
        Request newRequest = original.newBuilder()
                .header("token", token)
                .header("timestamp", timeStamp)
                .header("signature", signature)
                .header("Accept-Encoding", "identity")
                .header("appVersion", SystemUtils.getVersionName(context))
                .removeHeader("User-Agent")
                .addHeader("User-Agent", buildUserAgent()).build();
        return newRequest;
    }

    /**
     * Prefers the WebView default user agent and falls back to the http.agent system property if
     * that throws or on API levels below 17.
     */
    public final String buildUserAgent() {
        String userAgent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        //先于调用方拿到每一次http请求的结果,解析外层json并取出data

        HttpUrl url = response.request().url();
        // Only responses whose URL contains the current base URL are unwrapped; any other response
        // is returned unchanged.
        if (url.toString().contains(ServerUrls.baseUrl)) {
            JSONObject jsonObject = null;
            boolean success = false;
            byte[] bytes;
            String dataJson = "";
            try {
                // Reading bytes consumes the original body, so on success a new body is always
                // built below; the text is decoded with the platform default charset, UTF-8 on
                // Android.
                bytes = response.body().bytes();
                dataJson = new String(bytes);
                jsonObject = new JSONObject(dataJson);
                success = jsonObject.getJSONObject("result").getBoolean("success");
            } catch (JSONException ex) {
                Timber.e("数据第一层解析错误");
                throw new IllegalStateException(ApiErrorMapper.buildErrorJson("J1001", "返回数据错误1！"));
            } catch (IOException e) {
                Timber.e("数据第一层解析错误");
                throw new IllegalStateException(ApiErrorMapper.buildErrorJson("J1001", "返回数据错误1！"));
            }

            // When success is false, result.code and result.msg go into the error JSON, each left
            // empty when it is absent or null.
            if (!success) {
                try {
                    JSONObject result = jsonObject.getJSONObject("result");
                    String errorCode = "";
                    String errorMsg = "";
                    if (!result.isNull("code")) {
                        errorCode = result.getString("code");
                    }
                    if (!result.isNull("msg")) {
                        errorMsg = result.getString("msg");
                    }
                    // An IllegalStateException is not a JSONException, so it leaves the method
                    // past the catch below and keeps the server's code and message.
                    throw new IllegalStateException(ApiErrorMapper.buildErrorJson(errorCode, errorMsg));
                } catch (JSONException e) {
                    Timber.e("解析code错误");
                    throw new IllegalStateException(ApiErrorMapper.buildErrorJson("J1001", "返回数据错误3！"));
                }
            }
            try {
                // Without morePage, the new body is the text of data alone; with it, data is
                // parsed and set under list inside morePage, e.g. {morePage:{page:1},data:[a,b]}
                // becomes {page:1,list:[a,b]}.
                if (jsonObject.isNull("morePage")) {
                    dataJson = jsonObject.getString("data");
                } else {

                    //分页对象
                    JSONObject morePage = jsonObject.getJSONObject("morePage");
                    // If data is a JSON array or object it becomes list; any other value, such as
                    // a plain string, leaves morePage without a list entry.
                    Object json = new JSONTokener(jsonObject.getString("data")).nextValue();
                    if (json instanceof JSONArray) {//列表数据
                        morePage.put("list", (JSONArray) json);
                    } else if (json instanceof JSONObject) {//单个对象
                        morePage.put("list", (JSONObject) json);
                    }
                    dataJson = morePage.toString();
                }
                bytes = dataJson.getBytes();
                MediaType contentType = response.body().contentType();
                // The replacement body keeps the original response's content type.
                response = response.newBuilder()
                        .body(ResponseBody.create(contentType, bytes))
                        .build();

            } catch (JSONException e) {
                Timber.e("数据解析错误2");
                throw new IllegalStateException(ApiErrorMapper.buildErrorJson("J1001", "返回数据错误2！"));
            }
        }
        return response;
    }
}
