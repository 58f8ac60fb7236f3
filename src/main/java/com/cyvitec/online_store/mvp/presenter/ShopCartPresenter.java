/*
 * Fragment-scoped cart presenter whose public methods each forward the caller's parameters to
 * exactly one model call and route the result to a view method. All requests run on the io
 * scheduler, deliver on the Android main thread and are composed with RxUtils.bindToLifecycle on
 * the root view. Cart results go to showCart and cart failures to showLoadError. Coupon claims
 * report errors as a whole entity through showParseError, and order submission reports errors as
 * message plus code through showCouponDialog. The only cross-call is the W0022 recovery in
 * addCartItem. That recovery reads the current shop id from the App singleton and calls
 * getShoppingCart again.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.CouponView2;
import app.contract.ShopCartModel2;

import common.log.LogUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.online_store.mvp.model.entity.NullJuanBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment-scoped presenter for the cart. Every cart operation sends its parameter map to a model
 * call and, on success, redraws the whole cart through showCart, so the view always shows the
 * state returned by the server. The model's method names do not match the endpoints they call
 * (for example loadCartPage adds and addToCart subtracts); check the model method before changing
 * either side.
 */
@FragmentScope
public class ShopCartPresenter extends BasePresenter<ShopCartModel2, CouponView2> {

    /**
     * Passed to every StoreErrorSubscriber; it is filled by field injection after the constructor
     * runs and is nulled in onDestroy.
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
     * This is the plain cart load that the W0022 recovery in addCartItem reuses. A failure here
     * only shows the mapped message; it never retries.
     */
    public void getShoppingCart(String shopId) {
        mModel.loadCart(shopId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * The raw Map goes to loadCartPage unchanged and the presenter adds no keys. The caller
     * therefore has to supply every parameter the request needs.
     */
    public void addCartItem(Map prms) {
        mModel.loadCartPage(prms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On code W0022 no message is shown to the user; the message is only
                        // logged and the cart for the current shop id is requested again. That
                        // reload goes through getShoppingCart, so a failure there is reported through
                        // showLoadError as usual.
                        ParseErrorThrowableEntity parseErrorThrowableEntity = ApiErrorMapper.toErrorEntity(t);
                        // On error code W0022 the message is passed on and the cart of the current shop is reloaded
                        if ("W0022".equals(parseErrorThrowableEntity.getCode())) {
                            LogUtils.log(parseErrorThrowableEntity.getMsg());
                            // ShopCartPresenter.this is needed because a bare getShoppingCart inside the
                            // anonymous subscriber would not refer to the presenter.
                            ShopCartPresenter.this.getShoppingCart(App.getApp().getShopId());
                        } else {
                            // A code other than W0022 lands here, and so does a null code, since
                            // "W0022".equals(null) is false. The message comes from calling the
                            // mapper again on the same throwable.
                            mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                    .getMsg());
                        }
                    }
                });
    }

    /**
     * Parameters pass straight to loadCartStatus. On success the returned cart replaces what the
     * view shows; on failure the view keeps its previous cart and shows only the message.
     */
    public void deleteCartItems(Map prms) {
        mModel.loadCartStatus(prms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * Forwards the caller's map to loadCartCount without validation. Any quantity limits are left
     * to the model and server, and a rejected change surfaces only as the showLoadError message.
     */
    public void adjustShoppingCart(Map prms) {
        mModel.loadCartCount(prms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * Delegates to loadCartGoods. Check state is not kept in the presenter; the view learns the
     * resulting selection only from the cart entry returned on success.
     */
    public void checkCartItems(Map prms) {
        mModel.loadCartGoods(prms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * Delegates to loadCartSummary with the caller's map. The result takes the same showCart path
     * as single-item changes, so select-all needs no separate view method.
     */
    public void checkAll(Map prms) {
        mModel.loadCartSummary(prms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * Delegates to updateCart. Like the other cart calls, two quick calls are not ordered or
     * cancelled against each other, and each successful reply redraws the cart when it arrives.
     */
    public void uncheckCartItems(Map prms) {
        mModel.updateCart(prms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * Delegates to clearCart and redraws the cart from the reply; a failure shows only the mapped
     * message.
     */
    public void uncheckCoupon(Map prms) {
        mModel.clearCart(prms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * Sends both coupon id and coupon code with false as the last argument. The result is a
     * NullJuanBean handed to showReceiveCoupon rather than a redrawn cart.
     */
    public void applyJuan(String juanId, String juanCode) {
        mModel.receiveCoupon(juanId, juanCode, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<NullJuanBean>(errorHandler) {
                    @Override
                    public void onNext(NullJuanBean nullJuanBean) {
                        mRootView.showReceiveCoupon(nullJuanBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Unlike the cart methods, the whole mapped entity goes to the view, so it
                        // receives the error code as well as the message.
                        mRootView.showParseError(ApiErrorMapper.toErrorEntity(t));
                    }
                });
    }

    /**
     * The order parameter map is forwarded unchanged to the model's submitOrder. The created order
     * entity goes to showSubmitOrder.
     */
    public void submitOrder(Map composeOrderPrms) {
        mModel.submitOrder(composeOrderPrms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<CreateOrderEntity>(errorHandler) {
                    @Override
                    public void onNext(CreateOrderEntity entity) {
                        mRootView.showSubmitOrder(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The view gets both the message and the code of the mapped error. The
                        // mapper runs once for each of the two values, both times on the same
                        // throwable.
                        mRootView.showCouponDialog(ApiErrorMapper.toErrorEntity(t).getMsg(),ApiErrorMapper.toErrorEntity(t).getCode());
                    }
                });
    }

    /**
     * Takes no parameters; the model call receives only false. The subscriber declares onError
     * before onNext, which has no effect on which callback runs.
     */
    public void getCoupons() {
        mModel.loadHaveJuan(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<HaveJuanEntity>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }

                    @Override
                    public void onNext(List<HaveJuanEntity> haveJuanEntities) {
                        // The coupon list is handed over as returned; an empty list is passed
                        // through like any other.
                        mRootView.showHaveJuan(haveJuanEntities);
                    }
                });
    }

    /**
     * The query map goes unchanged to loadCategoryCommodity. The paged wrapper is passed whole to
     * showCategoryCommodity, so the paging data reaches the view intact.
     */
    public void getRecommendCommodities(Map queryPrms) {
        mModel.loadCategoryCommodity(queryPrms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfoObj<List<CategoryCommodity>>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<CategoryCommodity>> pageInfoObj) {
                        mRootView.showCategoryCommodity(pageInfoObj);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * Delegates to the model's deleteCart and redraws from the returned cart, with the usual
     * showLoadError path on failure.
     */
    public void checkCoupon(Map prms) {
        mModel.deleteCart(prms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * Delegates to checkCart; the new count is visible only once the server's cart comes back
     * through showCart.
     */
    public void updateCartNum(Map prms) {
        mModel.checkCart(prms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    /**
     * Delegates to the model's addToCart with the caller's map. The reply redraws the whole cart,
     * so the view does no local arithmetic on counts.
     */
    public void subtractCartItem(Map prms) {
        mModel.addToCart(prms, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(ShopCartInfoEntry entry) {
                        mRootView.showCart(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoadError(ApiErrorMapper.toErrorEntity(t)
                                .getMsg());
                    }
                });
    }

    @Inject
    public ShopCartPresenter(ShopCartModel2 model, CouponView2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; the helper fields are cleared afterwards.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
