/*
 * Routes each cart operation of the shopping-cart fragment to one endpoint of the cart Retrofit
 * service. It passes the caller's map or codes through untouched and returns the server's response
 * as an Observable. Interface method names and endpoint names often differ, so the binding inside
 * each method, not its name, decides which request is sent. Only the commodity listing branches,
 * and it picks its endpoint from the app's login state at call time.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ShopCartModel2;
import api.RecipeApi;
import api.ShopCartApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.NullJuanBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ShopCartModel extends BaseModel implements ShopCartModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopCartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }



    @Override
    public Observable<ShopCartInfoEntry> loadCart(String shoppingCartCode, boolean refresh) {

        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).queryCartList(shoppingCartCode);
    }

    @Override
    public Observable<CreateOrderEntity> submitOrder(Map map, boolean refresh) {
        // submitOrder is bound to previewOrder and emits the CreateOrderEntity that endpoint
        // returns.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).previewOrder(map);
    }

    @Override
    public Observable<NullJuanBean> receiveCoupon(String id, String couponTemplateCode, boolean refresh) {
        // id and couponTemplateCode go to drawCoupon by position, in that order.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).drawCoupon(id,couponTemplateCode);
    }

    @Override
    public Observable<ShopCartInfoEntry> loadCartPage(Map map, boolean refresh) {
        // This method is bound to the cart API's addToCart endpoint, while the interface's
        // addToCart below calls minusCartItem; keep the two straight when changing either.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).addToCart(map);
    }

    @Override
    public Observable loadHaveJuan(boolean refresh) {
        // The return type is a raw Observable, so subscribers get an untyped value from
        // queryDrawnCoupons and must cast it themselves.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).queryDrawnCoupons();
    }

    @Override
    public Observable<ShopCartInfoEntry> addToCart(Map map, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).minusCartItem(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> updateCart(Map map, boolean refresh) {
        // updateCart, deleteCart and clearCart map in turn to unselectCart, selectGift and
        // unselectGift, while loadCartStatus further down calls the API's clearCart.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).unselectCart(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> deleteCart(Map map, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).selectGift(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> clearCart(Map map, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).unselectGift(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> checkCart(Map map, boolean refresh) {
        // checkCart sets the item count through setCartNum, whereas loadCartCount calls
        // adjustCart; both emit a ShopCartInfoEntry.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).setCartNum(map);
    }

    @Override
    public Observable<PageInfoObj<List<CategoryCommodity>>> loadCategoryCommodity(Map map, boolean refresh) {
        // Login is checked on every call. For example, a signed-in user's map goes to
        // queryRecommendList and a guest's same map goes to queryRecipeList, so the same page
        // parameters can return different lists after login or logout.
        if (App.getApp().isLoggedIn()){
            return mRepositoryManager.obtainRetrofitService(RecipeApi.class).queryRecommendList(map);
        }
        return mRepositoryManager.obtainRetrofitService(RecipeApi.class).queryRecipeList(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<ShopCartInfoEntry> loadCartSummary(Map map, boolean refresh) {
        // loadCartSummary, loadCartGoods, loadCartCount and loadCartStatus map in that order to
        // selectAllCart, selectCart, adjustCart and clearCart.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).selectAllCart(map);


    }

    @Override
    public Observable<ShopCartInfoEntry> loadCartGoods(Map map, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).selectCart(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> loadCartCount(Map map, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).adjustCart(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> loadCartStatus(Map map, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).clearCart(map);
    }
}
