/*
 * Loads category lists and paged category commodities for a category-list view. It has two
 * category loaders and two commodity loaders. Within each pair the loaders call different model
 * methods but report to the same view callbacks, so the view cannot tell which source a result
 * came from. Every request takes the caller's map unchanged, runs on the IO scheduler, delivers on
 * the main thread and is bound to the view lifecycle. On failure the category loaders show the
 * message and then the empty category state; the commodity loaders show the message and then end
 * the refresh.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.CategoryListModel;
import app.contract.CategoryListView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.Category;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CouponUsePresenter extends BasePresenter<CategoryListModel, CategoryListView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CouponUsePresenter(CategoryListModel model, CategoryListView rootView) {
        super(model, rootView);
    }

    /**
     * Asks the model's fetchCategoryGroups. loadCouponCategoriesAlt asks fetchCategories instead,
     * and both feed showCategories.
     */
    public void loadCouponCategories(Map<String, Object> entryMap) {
        mModel.fetchCategoryGroups(entryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<Category>>(errorHandler) {

                    @Override
                    public void onNext(List<Category> data) {
                        mRootView.showCategories(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        // The message comes first and showCategoryEmpty second, so a failed load
                        // ends with the view in its empty-category state.
                        mRootView.showCategoryEmpty();
                    }
                });
    }

    /**
     * Results arrive as a PageInfo of CategoryCommodity. loadCouponCommodityPage delivers the same
     * type, taken from fetchCommodityPage, to the same callbacks.
     */
    public void loadCouponCommodities(Map<String, Object> entryMap) {
        mModel.fetchCategoryCommodities(entryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfo<CategoryCommodity>>(errorHandler) {

                    @Override
                    public void onNext(PageInfo<CategoryCommodity> data) {
                        mRootView.showCategoryCommodities(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        // onCategoryRefreshEnd is called here only on error; on success the view
                        // gets only showCategoryCommodities.
                        mRootView.onCategoryRefreshEnd();
                    }
                });
    }


    public void loadCouponCategoriesAlt(Map<String, Object> entryMap) {
        mModel.fetchCategories(entryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<Category>>(errorHandler) {

                    @Override
                    public void onNext(List<Category> data) {
                        mRootView.showCategories(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.showCategoryEmpty();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after teardown. loadCouponCommodityPage, declared below,
        // also reads errorHandler when it subscribes, so it too needs to run before this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadCouponCommodityPage(Map<String, Object> entryMap) {
        mModel.fetchCommodityPage(entryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfo<CategoryCommodity>>(errorHandler) {

                    @Override
                    public void onNext(PageInfo<CategoryCommodity> o) {
                        mRootView.showCategoryCommodities(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.onCategoryRefreshEnd();
                    }
                });
    }
}
