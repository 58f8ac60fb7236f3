/*
 * Loads a cookbook's details and toggles whether the user has collected it. loadCookbookInfo has
 * two modes: it can repaint the page from the response, or only fetch, which refreshes the model's
 * cache without touching the view. toggleCollect sends the opposite collect state, updates the
 * local entity and the view on success, reloads in fetch-only mode, and saves a flag asking the
 * collection list to refresh. Calls are bound to the view's lifecycle and deliver on the main
 * thread.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.contract.CookbookModel;
import app.contract.CookbookView;
import com.cyvitec.online_store.mvp.cache.StringManager;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.online_store.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MenuForDetailsPresenter extends BasePresenter<CookbookModel, CookbookView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public MenuForDetailsPresenter(CookbookModel model, CookbookView rootView) {
        super(model, rootView);
    }


    /*
     * 加载菜谱详情，根据参数确定是否填充到页面
     * refreshCache 刷新缓存
     * showLoading 根据接口返回填充页面
     */
    public void loadCookbookInfo(String cookbookId, boolean refreshCache, boolean showLoading) {
        // With showLoading, the view is switched to its empty state first and filled in when the
        // data arrives. Without it the view is left alone.
        if (showLoading) {
            mRootView.showCookbookEmpty();
        }
        mModel.getCookbookInfo(cookbookId, refreshCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<CookbookInfoEntry>(errorHandler) {
                    @Override
                    public void onNext(CookbookInfoEntry cookbookInfo) {
                        // In fetch-only mode the response is dropped here. Only the model's copy
                        // is updated.
                        if (showLoading) {
                            mRootView.showCookbookInfo(cookbookInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity eventEntity = ApiErrorMapper.toErrorEntity(e);
                        mRootView.showMessage(eventEntity.getMsg());
                        // On any load failure the view also receives a count of 1, after the
                        // message is shown.
                        mRootView.showCookbookCount(1);
                    }
                });
    }


    /**
     * 点击收藏
     *
     * @param cookbookInfo 菜谱详情
     */
    public void toggleCollect(CookbookInfoEntry cookbookInfo) {
        // 收藏类型：1：收藏  0：取消收藏
        final int collect = cookbookInfo.getIsCollect() == 1 ? 0 : 1;
        // Any current value other than 1 counts as not collected. For example, isCollect 1 sends 0
        // (uncollect), while 0 sends 1 (collect).
        mModel.updateCookbook(cookbookInfo.getCookbookId(), collect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer cnt) {
                        // A null count leaves the entity and the view unchanged. Otherwise the
                        // local state is changed only after the server confirms.
                        if (cnt != null) {
                            cookbookInfo.setIsCollect(collect);
                            // The reload passes refreshCache true and showLoading false, so the
                            // cache is refreshed without repainting the details just updated.
                            mRootView.showCookbookUpdate(cookbookInfo);
                            // 刷新详情页面
                            loadCookbookInfo(cookbookInfo.getCookbookId(), true, false);
                            // 标记收藏列表需要刷新
                            StringManager.save(appManager.getTopActivity(), "string.queryCookbookCollectPage", "1");
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(
                                collect == 1 ? // the state asked for: 1 collect, 0 uncollect
                                "收藏失败！" :
                                "取消收藏失败！");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
