/*
 * Sends an invoice request built by the caller and reports the text the model returns.
 * produceInvoice passes the map and false to fetchStringResult. On success the returned String
 * goes to showErrorMessage; on failure the mapped message goes to showMessage.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.ResultStringModel;
import app.contract.ErrorView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InvoiceProducePresenter extends BasePresenter<ResultStringModel, ErrorView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public InvoiceProducePresenter(ResultStringModel model, ErrorView rootView) {
        super(model, rootView);
    }

    /**
     * The raw map is forwarded as given; this presenter adds no keys of its own.
     */
    public void produceInvoice(Map map) {
        mModel.fetchStringResult(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String result) {
                        // The result string is handed to showErrorMessage unchanged, since that is
                        // the result method this presenter calls on the view.
                        mRootView.showErrorMessage(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                    }
                });

    }



    /**
     * After the base teardown, drops the references to the injected error handler, app manager,
     * image loader and application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
