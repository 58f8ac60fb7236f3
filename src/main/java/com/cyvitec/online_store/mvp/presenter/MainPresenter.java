/*
 * Asks the version model whether an app upgrade is available and passes the resulting VersionBean,
 * or an error message, to the view. Work runs on the io scheduler and results are delivered on the
 * Android main thread.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.VersionModel;
import app.contract.VersionView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<VersionModel, VersionView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public MainPresenter(VersionModel model, VersionView rootView) {
        super(model, rootView);
    }

    public void onAddressChanged(Address addr, boolean interim) {

    }

    /**
     * 检查版本升级
     */
    public void checkVersion(String type) {
        // The false flag is passed to the model as given. Success shows the VersionBean unchanged,
        // and failure shows the message mapped from the error.
        mModel.getVersion(type, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<VersionBean>(errorHandler) {
                    @Override
                    public void onNext(VersionBean checkNew) {
                        mRootView.showVersion(checkNew);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity eventEntity = ApiErrorMapper.toErrorEntity(e);
                        mRootView.showMessage(eventEntity.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected helpers are cleared after the base teardown, so the destroyed presenter
        // keeps no reference to them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
