/*
 * Fetches the account details for the QmCard screen from the model and passes the
 * QmCardAccountBean straight to the view, or shows the mapped error message on failure. The
 * request runs on the io scheduler, is bound to the view's lifecycle, and delivers on the main
 * thread.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.QmCardAccountModel;
import app.contract.QmCardAccountView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.QmCardAccountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyQmCardPresenter extends BasePresenter<QmCardAccountModel, QmCardAccountView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public MyQmCardPresenter(QmCardAccountModel model, QmCardAccountView rootView) {
        super(model, rootView);
    }

    public void loadQmCardAccount() {
        // There are no parameters: the model decides which account is loaded, and each call makes
        // a new request.
        mModel.getQmCardAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<QmCardAccountBean>(errorHandler) {
                    @Override
                    public void onNext(QmCardAccountBean qmCardAccountBean) {
                        mRootView.showQmCardAccount(qmCardAccountBean);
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
        // The base teardown runs first, then the injected helpers are cleared so the destroyed
        // presenter keeps no reference to them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
