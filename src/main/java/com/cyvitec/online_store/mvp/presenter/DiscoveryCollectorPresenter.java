/*
 * Pages through discovery results with three request variants: a saved-page query, a category and
 * keyword list, and a category and keyword page with a cache flag. All three share one PageInfo
 * cursor. Each loader resets the cursor on refresh and builds its request from the current page
 * number and size. On success it advances the cursor through updatePageInfo and gives the view the
 * list plus the hasNextPage flag. Because the cursor is shared, mixing loaders makes one continue
 * from a page number another produced. Every failure shows a mapped message and then the empty
 * state.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;
import android.os.Build;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import com.cyvitec.online_store.mvp.cache.StringManager;
import app.contract.DiscoveryModel2;
import app.contract.DiscoveryView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.PageRequest;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <p>Description: 收藏食谱页</p >
 */

@ActivityScope
public class DiscoveryCollectorPresenter extends BasePresenter<DiscoveryModel2, DiscoveryView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * This field holds the paging cursor. It is created lazily by getPageInfo, and setting it to
     * null makes the next getPageInfo call rebuild it at page 1.
     */
    public PageInfo pageInfo;

    @Inject
    public DiscoveryCollectorPresenter(DiscoveryModel2 model, DiscoveryView rootView) {
        super(model, rootView);
    }


    /**
     * Builds the cursor on first use with page size 10 and page number 1, so callers never get
     * null. For example, right after a refresh the request asks for page 1 with 10 items.
     */
    public final PageInfo getPageInfo() {
        if (pageInfo == null) {
            pageInfo = new PageInfo<>();
            pageInfo.setPageSize(10);
            pageInfo.setPageNum(1);
        }
        return pageInfo;
    }

    /**
     * 加载收藏页
     */
    public void loadCollectedPage(boolean isRefresh, boolean useCache) {
        if (isRefresh) {
            // Dropping and recreating the cursor restarts at page 1 before the request below reads
            // the page number and size.
            pageInfo = null;
            getPageInfo();
        }
        // The request carries only the page number and size, plus the caller's useCache flag.
        mModel.getDiscoveryPaged(new PageRequest(getPageInfo().getPageNum(), getPageInfo().getPageSize()), useCache).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<DiscoveryFragmentDataPageInfo>(errorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo discoveryFragmentDataPageInfo) {
                        if (discoveryFragmentDataPageInfo != null) {
                            // Only a load that asked for cache writes "0" under the
                            // string.queryCookbookCollectPage key. It goes through StringManager
                            // with the top activity from appManager as the context.
                            if (useCache) {
                                StringManager.save(appManager.getTopActivity(), "string.queryCookbookCollectPage", "0");
                            }
                            // The cursor is advanced before the view is told, so the next
                            // non-refresh load reads the advanced page number.
                            updatePageInfo(discoveryFragmentDataPageInfo);
                            mRootView.showDiscoveryData(isRefresh, discoveryFragmentDataPageInfo.getList(), discoveryFragmentDataPageInfo.isHasNextPage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the cursor is left as it was, so a later non-refresh call
                        // asks for the same page again.
                        super.onError(throwable);
                        ParseErrorThrowableEntity throwableEntity = ApiErrorMapper.toErrorEntity(throwable);
                        mRootView.showMessage(throwableEntity.getMsg());
                        mRootView.showEmpty();
                    }
                });

    }


    public void loadDiscoveryList(String categoryId, String keyword, boolean refresh) {
        if ("20161010".equals(keyword)) {
            mRootView.showMessage("" + App.getApp().getShopId());
            String deviceModel = Build.BRAND + "/" + Build.MODEL;
        }
        if (refresh) {
            pageInfo = null;
            getPageInfo();
        }
        // The body combines categoryId, keyword and the cursor's page number and size. This call
        // passes no cache flag, unlike loadDiscoveryPage.
        mModel.getDiscoveryPage(new DiscoveryFragmentDataBody(categoryId, keyword, getPageInfo().getPageNum(), getPageInfo().getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<DiscoveryFragmentDataPageInfo>(errorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo pageInfo) {
                        // The parameter named pageInfo shadows the field. updatePageInfo still
                        // writes to the field through getPageInfo.
                        if (pageInfo != null) {
                            updatePageInfo(pageInfo);
                            mRootView.showDiscoveryData(refresh, pageInfo.getList(), pageInfo.isHasNextPage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ParseErrorThrowableEntity throwableEntity = ApiErrorMapper.toErrorEntity(throwable);
                        mRootView.showMessage(throwableEntity.getMsg());
                        mRootView.showEmpty();
                    }
                });
    }


    /**
     * Follows the same refresh and advance steps as loadDiscoveryList, but calls getDiscoveryData
     * with the caller's useCache flag and makes no StringManager write.
     */
    public void loadDiscoveryPage(String categoryId, String keyword, boolean refresh, boolean useCache) {
        if (refresh) {
            pageInfo = null;
            getPageInfo();
        }
        mModel.getDiscoveryData(new DiscoveryFragmentDataBody(categoryId, keyword, getPageInfo().getPageNum(), getPageInfo().getPageSize()), useCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<DiscoveryFragmentDataPageInfo>(errorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo discoveryFragmentDataPageInfo) {
                        if (discoveryFragmentDataPageInfo != null) {
                            updatePageInfo(discoveryFragmentDataPageInfo);
                            mRootView.showDiscoveryData(refresh, discoveryFragmentDataPageInfo.getList(), discoveryFragmentDataPageInfo.isHasNextPage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ParseErrorThrowableEntity throwableEntity = ApiErrorMapper.toErrorEntity(throwable);
                        mRootView.showMessage(throwableEntity.getMsg());
                        mRootView.showEmpty();
                    }
                });
    }


    /**
     * The cursor moves forward only when the response says more pages exist. With currentPage 3
     * and hasNextPage true, pageNum becomes 4. With hasNextPage false it stays 3, so another load
     * asks for the last page again.
     */
    public void updatePageInfo(DiscoveryFragmentDataPageInfo discoveryFragmentDataPageInfo) {
        getPageInfo().setPageNum(discoveryFragmentDataPageInfo.isHasNextPage() ? discoveryFragmentDataPageInfo.getCurrentPage() + 1 : discoveryFragmentDataPageInfo.getCurrentPage());
        getPageInfo().setHasNextPage(discoveryFragmentDataPageInfo.isHasNextPage());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected fields here means a later load would pass a null error handler and
        // a null appManager into the cache branch.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
