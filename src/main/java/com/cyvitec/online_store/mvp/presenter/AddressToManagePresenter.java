/*
 * Loads AddressTo data for a keyword and hands it to the view. The model request runs on the io
 * scheduler and its result arrives on the Android main thread. On failure the throwable is mapped
 * by ApiErrorMapper and only its message reaches the view, with no showAddressTo call.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.AddressToModel;
import app.contract.AddressToView;
import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AddressToManagePresenter extends BasePresenter<AddressToModel, AddressToView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public AddressToManagePresenter(AddressToModel model, AddressToView rootView) {
        super(model, rootView);
    }

    /**
     * The keyword goes to the model as given, with no trimming, empty check or null check here.
     */
    public void loadAddresses(String keyword) {
        mModel.getAddressTo(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<AddressToBean>(errorHandler) {
                    @Override
                    public void onNext(AddressToBean addresses) {
                        // The whole AddressToBean goes to the view in one call; an empty result
                        // gets no special handling in this presenter.
                        mRootView.showAddressTo(addresses);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the four injected references are dropped so the presenter
        // holds none of them afterwards.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
