/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.http;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the app's {@link GlobalHttpHandler} around every call: the request it returns from
 * onHttpRequestBefore is the one sent, and the response it returns from onHttpResultResponse
 * (given the body as text and a response whose body can still be read) is the one Retrofit parses.
 */
public class HttpHandlerInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final GlobalHttpHandler handler;

    public HttpHandlerInterceptor(GlobalHttpHandler handler) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = handler.onHttpRequestBefore(chain, chain.request());
        if (request == null) {
            request = chain.request();
        }
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        String httpResult = null;
        if (body != null) {
            MediaType contentType = body.contentType();
            byte[] bytes = body.bytes();
            String encoding = response.header("Content-Encoding");
            byte[] plain = bytes;
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                plain = gunzip(bytes);
            }
            Charset charset = contentType == null ? UTF8 : contentType.charset(UTF8);
            httpResult = new String(plain, charset == null ? UTF8 : charset);
            response = response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
        }
        Response handled = handler.onHttpResultResponse(httpResult, chain, response);
        return handled == null ? response : handled;
    }

    private static byte[] gunzip(byte[] bytes) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
