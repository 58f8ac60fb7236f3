/*
 * Fetches the invoice details for one id and shows them in the view. loadInvoice passes the id and
 * false to the model and runs the request on the io scheduler. On the main thread it then delivers
 * either the InvoiceBean to showInvoice or the mapped error message to showMessage.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.InvoiceModel;
import app.contract.InvoiceView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.InvoiceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InvoiceInfoPresenter extends BasePresenter<InvoiceModel, InvoiceView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    @Inject
    public InvoiceInfoPresenter(InvoiceModel model, InvoiceView rootView) {
        super(model, rootView);
    }

    /**
     * The id is passed on to the model without any check here.
     */
    public void loadInvoice(String id) {
        mModel.fetchInvoice(id,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<InvoiceBean>(errorHandler) {
                    @Override
                    public void onNext(InvoiceBean orderInvoiceInfoVO) {
                        mRootView.showInvoice(orderInvoiceInfoVO);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber built with errorHandler
                        // receives the error before the view shows the message.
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
