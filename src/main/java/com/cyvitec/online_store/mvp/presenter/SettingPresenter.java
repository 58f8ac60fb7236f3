/*
 * Activity-scoped presenter for a settings screen that asks the model for version data and for a
 * status text and passes each result to the view. Both requests subscribe on the io scheduler,
 * deliver on the Android main thread and are composed with RxUtils.bindToLifecycle on the root
 * view, so the view is only called on the main thread. A failure first goes through the
 * StoreErrorSubscriber base, which was built with the injected error handler. The view then gets
 * the message that ApiErrorMapper extracts, through showMessage.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.VersionModel2;
import app.contract.VersionView2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettingPresenter extends BasePresenter<VersionModel2, VersionView2> {

    /**
     * Set by field injection after construction and handed to every StoreErrorSubscriber, so the
     * request methods must not run before injection completes.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * The version string goes to fetchVersion unchanged, with false as the second argument; a
     * successful VersionBean is passed whole to showVersion.
     */
    public void checkVersion(String ver) {
        mModel.fetchVersion(ver, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<VersionBean>(errorHandler) {
                    @Override
                    public void onNext(VersionBean versionBean) {
                        mRootView.showVersion(versionBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the throwable before the mapped message
                        // reaches the view.
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * This method follows the same threading and error path as checkVersion. The string emitted by
     * fetchStatusText goes unchanged to the view's showVersionError.
     */
    public void loadAccountInfo() {
        mModel.fetchStatusText(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String ravatar) {
                        mRootView.showVersionError(ravatar);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    @Inject
    public SettingPresenter(VersionModel2 model, VersionView2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected helpers are nulled out.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
