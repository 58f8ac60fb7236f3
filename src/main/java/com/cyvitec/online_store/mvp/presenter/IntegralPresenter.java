/*
 * Loads one page of integral records and hands only the page's list to the view. The caller builds
 * the query map, which is passed unchanged to fetchIntegralPage along with false. Results and
 * errors are both delivered on the main thread.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.IntegralModel2;
import app.contract.IntegralView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.IntegralBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class IntegralPresenter extends BasePresenter<IntegralModel2, IntegralView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public IntegralPresenter(IntegralModel2 model, IntegralView rootView) {
        super(model, rootView);
    }

    /**
     * The raw map goes to the model as given; no paging or shop keys are added here.
     */
    public void loadIntegrals(Map map) {
        mModel.fetchIntegralPage(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfo<IntegralBean>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<IntegralBean> pageInfo) {
                        // Only getList reaches the view; any other data the PageInfo carries is
                        // not passed on.
                        mRootView.showIntegrals(pageInfo.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                        // On failure the same mapped message goes both to showMessage and to
                        // showIntegralError, after super.onError has seen the error.
                        mRootView.showIntegralError(ApiErrorMapper.toErrorEntity(e).getMsg());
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
