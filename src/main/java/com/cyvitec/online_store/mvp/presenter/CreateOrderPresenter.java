/*
 * Backs order confirmation. It fetches the address and shop and the delivery time slots, creates
 * and submits an order, verifies the pay password and queries the payment status. Each method
 * sends one model request on the IO scheduler, delivers on the main thread and is bound to the
 * view lifecycle. Errors are handled by a StoreErrorSubscriber around the injected RxErrorHandler.
 * Error routing differs by method: showError, showMessage, showPayInfo or showPayQueryError, so
 * the view can place each failure separately. The methods share only the injected fields, which
 * onDestroy clears.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.CreateOrderModel2;
import app.contract.OrderConfirmView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.TimesListEntity;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CreateOrderPresenter extends BasePresenter<CreateOrderModel2, OrderConfirmView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CreateOrderPresenter(CreateOrderModel2 model, OrderConfirmView rootView) {
        super(model, rootView);
    }

    public void loadCreateOrder(Map map) {
        // The caller's map goes to createOrder unchanged, with the flag fixed to false. Failures
        // here go to showError, not showMessage.
        mModel.createOrder(map, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<CreateOrderEntity>(errorHandler) {

                    @Override
                    public void onNext(CreateOrderEntity createOrderEntity) {
                        mRootView.showCreateOrder(createOrderEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void loadAddressAndShop() {
        // Both coordinates start empty, so with no stored address the request carries empty
        // longitude and latitude strings.
        String longitude = "";
        String latitude = "";
        if (App.getApp().getDataManager().getAddress() != null) {
            // Appending with += to an empty String turns each coordinate into its text form
            // whatever its type; a value of 116.4 becomes "116.4".
            longitude += App.getApp().getDataManager().getAddress().getBaiduLongitude();
            latitude += App.getApp().getDataManager().getAddress().getBaiduLatitude();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        mModel.fetchAddressShop(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<AddressAndShop>(errorHandler) {

                    @Override
                    public void onNext(AddressAndShop addressAndShop) {
                        mRootView.showAddress(addressAndShop);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    public void submitOrder(Map map) {
        mModel.submitNewOrder(map, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NewOrderBean>(errorHandler) {

                    @Override
                    public void onNext(NewOrderBean newOrderBean) {
                        mRootView.showNewOrder(newOrderBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // showPayInfo receives both the mapped message and the mapped code.
                        // toErrorEntity runs twice on the same throwable, once for each value.
                        mRootView.showPayInfo(ApiErrorMapper.toErrorEntity(t).getMsg(),ApiErrorMapper.toErrorEntity(t).getCode());
                    }
                });
    }

    /**
     * Checks pay status by order code. Its errors use showPayQueryError, which is kept apart from the
     * other messages.
     */
    public void loadNullPay(String orderCode) {
        mModel.fetchPayStatus(orderCode, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullPayBean>(errorHandler) {

                    @Override
                    public void onNext(NullPayBean nullPayBean) {
                        mRootView.showPayResult(nullPayBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showPayQueryError(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown. loadDeliveryTimes and
        // verifyPayPassword, declared below, also read errorHandler when they subscribe, so they
        // need to run before this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadDeliveryTimes(String storeId,String date){
        // The store id and date go to fetchTimes as given, with no map and no shop id from App.
        // Declaring onError before onNext has no effect on when each is called.
        mModel.fetchTimes(storeId,date).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<TimesListEntity>>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<TimesListEntity> list) {
                        mRootView.showTimes(list);
                    }
                });
    }

    public void verifyPayPassword(String password){
        mModel.verifyPayPwd(password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<VerifyPayPwdBean>(errorHandler) {
                    @Override
                    public void onNext(VerifyPayPwdBean verifyPayPwdBean) {
                        mRootView.showVerifyResult(verifyPayPwdBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The mapping and the view calls sit inside try/catch. If any of them
                        // throws, the stack trace is printed and the later view calls in the block
                        // do not run.
                        try {
                            ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                            mRootView.showMessage(entity.getMsg());
                            // After the message, showVerifyResult(null) reports the failed check
                            // through the same callback as a success, so the view must accept a
                            // null result.
                            mRootView.showVerifyResult(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
