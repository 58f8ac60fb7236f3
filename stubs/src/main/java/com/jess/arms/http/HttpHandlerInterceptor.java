/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the app's {@link GlobalHttpHandler} around every call: the request it returns from
 * onHttpRequestBefore is the one sent, and the response it returns from onHttpResultResponse
 * (given a copy of the body as text; the response's own body is still unread) is the one Retrofit parses.
 */
public class HttpHandlerInterceptor implements Interceptor {
    private final GlobalHttpHandler handler;

    public HttpHandlerInterceptor(GlobalHttpHandler handler) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = handler.onHttpRequestBefore(chain, chain.request());
        Response response = chain.proceed(request);
        // Copies any body whole; MVPArms passes text only for parseable types.
        String httpResult = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
        return handler.onHttpResultResponse(httpResult, chain, response);
    }
}
