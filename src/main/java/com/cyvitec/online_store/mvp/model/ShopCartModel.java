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

/**
 * Fragment-scoped cart model. Each cart mutation is named after the ShopCartApi endpoint it calls.
 */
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

        // The refresh flag is ignored in every method of this class; each call goes straight to
        // the network.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).queryCartList(shoppingCartCode);
    }

    @Override
    public Observable<CreateOrderEntity> submitOrder(Map map, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).previewOrder(map);
    }

    @Override
    public Observable<NullJuanBean> receiveCoupon(String id, String couponTemplateCode, boolean refresh) {
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).drawCoupon(id,couponTemplateCode);
    }

    @Override
    public Observable<ShopCartInfoEntry> minusCartItem(Map map, boolean refresh) {
        // 删除购物项或减数量 (minus).
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).minusCartItem(map);
    }

    @Override
    public Observable loadHaveJuan(boolean refresh) {
        // The Observable is raw, so subscribers have to cast the coupon result themselves.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).queryDrawnCoupons();
    }

    @Override
    public Observable<ShopCartInfoEntry> addToCart(Map map, boolean refresh) {
        // addToCart adds an item (or raises its quantity) through ShopCartApi.addToCart.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).addToCart(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> unselectCart(Map map, boolean refresh) {
        // Deselects cart items.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).unselectCart(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> selectGift(Map map, boolean refresh) {
        // Selects gift items.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).selectGift(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> clearCart(Map map, boolean refresh) {
        // Removes the given cart items (shoppingCartIds) through clearCart.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).clearCart(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> setCartNum(Map map, boolean refresh) {
        // Writes the item quantity.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).setCartNum(map);
    }

    @Override
    public Observable<PageInfoObj<List<CategoryCommodity>>> loadCategoryCommodity(Map map, boolean refresh) {
        // Login state is read when the Observable is built, so a session change later picks the
        // other list only on the next call.
        if (App.getApp().isLoggedIn()){
            // Logged-in users receive the recommendation list.
            return mRepositoryManager.obtainRetrofitService(RecipeApi.class).queryRecommendList(map);
        }
        // Guests are served the recipe list with the same query map.
        return mRepositoryManager.obtainRetrofitService(RecipeApi.class).queryRecipeList(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<ShopCartInfoEntry> selectAllCart(Map map, boolean refresh) {
        // Selects (checkStatus 1) or deselects (0) every cart item.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).selectAllCart(map);


    }

    @Override
    public Observable<ShopCartInfoEntry> selectCart(Map map, boolean refresh) {
        // Selects cart items.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).selectCart(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> adjustCart(Map map, boolean refresh) {
        // Adjusts lines the order preview reported (stock, minimum quantity).
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).adjustCart(map);
    }

    @Override
    public Observable<ShopCartInfoEntry> unselectGift(Map map, boolean refresh) {
        // Deselects gift items.
        return mRepositoryManager.obtainRetrofitService(ShopCartApi.class).unselectGift(map);
    }
}
