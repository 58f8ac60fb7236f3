/*
 * Error listener that only logs each throwable's message with Timber under the Catch-Error tag.
 */
package com.cyvitec.online_store.app;

import android.content.Context;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").e(t.getMessage());
    }
}
