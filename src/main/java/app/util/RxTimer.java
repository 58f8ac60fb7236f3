/*
 * Wraps RxJava timers that deliver ticks to a TickListener on the Android main thread. startTimer
 * and startInterval both store their subscription in the shared disposable field, which dispose
 * and isRunning read. Starting a second timer overwrites that field, so only the latest one can
 * then be cancelled or checked here.
 */
package app.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    /**
     * Null until a timer starts; it is set in onSubscribe before any tick arrives.
     */
    public Disposable disposable;

    // Fires once after the delay, then disposes itself
    public void startTimer(long duration, final RxTimer.TickListener listener) {
        Observable.timer(duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        RxTimer.this.disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (listener != null) {
                            // Observable.timer emits a single 0.
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /**
     * Ticks on the main thread after the initial delay and then once per period.
     */
    public void startInterval(long duration, final long totalDuration, final RxTimer.TickListener listener) {
        // duration is the initial delay and totalDuration is the period. Ticks count up from 0, so
        // 1000 and 500 fire at 1000 ms, 1500 ms and 2000 ms with values 0, 1 and 2.
        Observable.interval(duration, totalDuration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        RxTimer.this.disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This is the only way to stop an interval, which never completes by itself.
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * True while the latest subscription exists and has not been disposed. A finished startTimer
     * reports false because onComplete disposes it.
     */
    public boolean isRunning() {
        if (disposable != null && !disposable.isDisposed()) {
            return true;
        } else {
            return false;
        }
    }


    public interface TickListener {
        void onTick(long times);
    }
}
