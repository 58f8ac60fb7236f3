/* Stand-in for RxErrorHandler: a small working replacement written from this app's calls, not the library's code. */
package me.jessyan.rxerrorhandler.handler;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * An Observer whose errors go to the app's ResponseErrorListener (through the RxErrorHandler);
 * subclasses write onNext and may extend onError.
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mRxErrorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mRxErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable t) {
        t.printStackTrace();
        // A null handler is skipped; the library's constructor throws instead.
        if (mRxErrorHandler != null) {
            mRxErrorHandler.handleError(t);
        }
    }
}
