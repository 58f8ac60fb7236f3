/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Ties an Rx stream to the lifecycle of a view that is an activity or a fragment (anything with an
 * androidx Lifecycle): the stream ends at the event that closes the state it was bound in
 * (bound while created it ends on destroy, while started on stop, while resumed on pause).
 */
public final class RxLifecycleUtils {
    private static final Map<LifecycleOwner, BehaviorSubject<Lifecycle.Event>> SUBJECTS = new WeakHashMap<>();

    private static final Function<Lifecycle.Event, Lifecycle.Event> CLOSING_EVENT = event -> {
        switch (event) {
            case ON_CREATE:
                return Lifecycle.Event.ON_DESTROY;
            case ON_START:
                return Lifecycle.Event.ON_STOP;
            case ON_RESUME:
                return Lifecycle.Event.ON_PAUSE;
            case ON_PAUSE:
                return Lifecycle.Event.ON_STOP;
            case ON_STOP:
                return Lifecycle.Event.ON_DESTROY;
            default:
                throw new OutsideLifecycleException("Cannot bind to a lifecycle after " + event);
        }
    };

    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof LifecycleOwner) {
            return RxLifecycle.bind(lifecycleOf((LifecycleOwner) view), CLOSING_EVENT);
        }
        // a view without a lifecycle never ends the stream
        return RxLifecycle.bind(Observable.never());
    }

    /** The events of the owner's lifecycle, the latest one replayed to each new subscriber. */
    static synchronized Observable<Lifecycle.Event> lifecycleOf(LifecycleOwner owner) {
        BehaviorSubject<Lifecycle.Event> subject = SUBJECTS.get(owner);
        if (subject == null) {
            final BehaviorSubject<Lifecycle.Event> created = BehaviorSubject.create();
            SUBJECTS.put(owner, created);
            subject = created;
            Runnable observe = () -> {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    // already gone: whatever is bound now ends at once
                    created.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    created.onNext(event);
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        synchronized (RxLifecycleUtils.class) {
                            SUBJECTS.remove(source);
                        }
                    }
                });
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                observe.run();
            } else {
                new Handler(Looper.getMainLooper()).post(observe);
            }
        }
        return subject.hide();
    }
}
