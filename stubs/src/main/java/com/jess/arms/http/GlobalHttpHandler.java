/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sees every http request before it is sent and every response before Retrofit parses it.
 * The framework's client calls these from an interceptor.
 */
public interface GlobalHttpHandler {
    /** Returns the request to send (the given one, or a changed copy). */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);

    /** Returns the response to hand on; {@code httpResult} is the body as text (null if it had none). */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);
}
