/* Stand-in for RxErrorHandler: a small working replacement written from this app's calls, not the library's code. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

import androidx.annotation.NonNull;

/** Gets every error that reaches an ErrorHandleSubscriber. */
public interface ResponseErrorListener {
    void handleResponseError(@NonNull Context context, @NonNull Throwable t);

    /** A listener that ignores errors. */
    ResponseErrorListener EMPTY = (context, t) -> {
    };
}
