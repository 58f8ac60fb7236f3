/*
 * Loads the flash-sale tabs for an activity view from a request map and passes the list to
 * showFlashTabs. Like the flash list presenter, it uses the library's ErrorHandleSubscriber rather
 * than StoreErrorSubscriber. Requests run on the IO scheduler and results arrive on the main
 * thread. A failure reports the mapped message to the view twice, as a message and as the error
 * state.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.FlashSaleView;
import app.contract.FlashTabModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.FlashTabBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FlashSalePresenter extends BasePresenter<FlashTabModel, FlashSaleView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public FlashSalePresenter(FlashTabModel model, FlashSaleView rootView) {
        super(model, rootView);
    }

    /**
     * 获取秒杀条目
     */
    public void loadFlashTabs(Map map) {
        // The caller's map goes to getFlashTabs unchanged, with the model's flag set to false.
        mModel.getFlashTabs(map, false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<FlashTabBean>>(errorHandler) {
                    @Override
                    public void onNext(List<FlashTabBean> flashTabBeen) {
                        // The list is passed through as received, with no filtering or reordering.
                        mRootView.showFlashTabs(flashTabBeen);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base ErrorHandleSubscriber runs first. Then the same mapped text
                        // feeds both showMessage and showError, so the view both notifies the user
                        // and switches to its error state.
                        super.onError(throwable);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(throwable).getMsg());
                        mRootView.showError(ApiErrorMapper.toErrorEntity(throwable).getMsg());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the base teardown, so loadFlashTabs must run
        // before this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
