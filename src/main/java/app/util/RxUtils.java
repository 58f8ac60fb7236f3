package app.util;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 请求的公共变换：线程切换、加载框与页面生命周期绑定。
 */
public class RxUtils {

    /**
     * Ends the stream when the view's page closes, so results never reach a destroyed page. The
     * caller picks the threads itself.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }

    /**
     * Runs the request on the io thread and delivers on the main thread, with the view's loading
     * state shown from subscribe until the stream ends, and bound to the view's lifecycle.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        // The first subscribeOn puts the source on io. The later subscribeOn(mainThread) moves
        // only doOnSubscribe, so showLoading runs on the main thread. doFinally hides the loading
        // state on complete, on error and on dispose.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
