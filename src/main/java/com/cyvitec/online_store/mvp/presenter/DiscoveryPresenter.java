/*
 * Loads recipe categories and then the paged recipe list filtered by the current category.
 * loadCategories puts a synthetic "全部" entry first, makes it current through setCategory, and
 * gives the list to the view. Depending on fromPage, it then starts a refreshed, uncached list
 * load. loadDiscoveryPage builds its request from the current category id and a shared PageInfo
 * cursor, and updatePageInfo advances that cursor from each response.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.DiscoveryListModel;
import app.contract.DiscoveryListView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <p>Description: 食谱presenter</p >
 */
@FragmentScope
public class DiscoveryPresenter extends BasePresenter<DiscoveryListModel, DiscoveryListView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * This field is the current filter. It is created lazily and changed in place: setCategory
     * copies fields into it rather than keeping the caller's object.
     */
    public DiscoveryCategory category;

    public PageInfo pageInfo;


    @Inject
    public DiscoveryPresenter(DiscoveryListModel discoveryModel, DiscoveryListView rootView) {
        super(discoveryModel, rootView);
    }


    /**
     * Lazy creation means loadDiscoveryPage can read a category id even if no category was ever
     * set. In that case it sends whatever a new DiscoveryCategory holds by default.
     */
    public DiscoveryCategory getCategory() {
        if (category == null) {
            category = new DiscoveryCategory();
        }
        return category;
    }


    /**
     * On first use the cursor starts at page 1 with 10 items per page.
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
     * 请求食谱分类
     */
    public void loadCategories(final int fromPage, boolean useCache) {
        // The caller's useCache flag applies only to the category request. The list load that may
        // follow always passes useCache false.
        mModel.getDiscoveryCategories(useCache).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<DiscoveryCategory>>(errorHandler) {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ParseErrorThrowableEntity throwableEntity = ApiErrorMapper.toErrorEntity(throwable);
                        mRootView.showMessage(throwableEntity.getMsg());
                    }

                    @Override
                    public void onNext(List<DiscoveryCategory> discoveryCategories) {
                        if (discoveryCategories != null) {
                            // The synthetic entry has only its name and selected flag set. Copying
                            // it through setCategory makes the first list load use a default
                            // category id.
                            DiscoveryCategory mainCategory = new DiscoveryCategory();
                            mainCategory.setCategoryName("全部");
                            mainCategory.setSelected(true);
                            // The entry is inserted at index 0 of the list the model returned, so
                            // that list must be mutable.
                            discoveryCategories.add(0, mainCategory);
                            setCategory(mainCategory);
                            mRootView.showCategories(discoveryCategories);
                            // For example, fromPage 1 calls showCategories, then showCategoryList,
                            // then loadDiscoveryPage(true, false). fromPage 2 calls only
                            // showCategories. Any other value calls showCategories and then the
                            // list load.
                            if (fromPage == 1) {
                                mRootView.showCategoryList(discoveryCategories);
                            }
                            if (fromPage != 2) {
                                loadDiscoveryPage(true, false);
                            }
                        }
                    }
                });

    }

    /**
     * 请求食谱列表
     */
    public void loadDiscoveryPage(boolean isRefresh, boolean useCache) {
        if (isRefresh) {
            pageInfo = null;
            getPageInfo();
        }
        // The keyword is always null here, so the list is filtered only by the current category
        // id.
        mModel.getDiscoveryData(new DiscoveryFragmentDataBody(getCategory().getCategoryId(), null, getPageInfo().getPageNum(), getPageInfo().getPageSize()), useCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<DiscoveryFragmentDataPageInfo>(errorHandler) {
                    @Override
                    public void onNext(DiscoveryFragmentDataPageInfo pageInfo) {
                        if (pageInfo != null) {
                            pageInfo.getList().toString();
                            updatePageInfo(pageInfo);
                            mRootView.showDiscoveryData(isRefresh, pageInfo.getList(), pageInfo.isHasNextPage());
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
     * Example: currentPage 2 with hasNextPage true sets pageNum to 3. With hasNextPage false
     * pageNum stays 2.
     */
    public void updatePageInfo(DiscoveryFragmentDataPageInfo pageInfo) {
        getPageInfo().setPageNum(pageInfo.isHasNextPage() ? pageInfo.getCurrentPage() + 1 : pageInfo.getCurrentPage());
        getPageInfo().setHasNextPage(pageInfo.isHasNextPage());
    }

    /**
     * Copies the id, name and code only. The selected flag on the passed category is not carried
     * over to the current filter.
     */
    public void setCategory(DiscoveryCategory category) {
        getCategory().setCategoryId(category.getCategoryId());
        getCategory().setCategoryName(category.getCategoryName());
        getCategory().setCategoryCode(category.getCategoryCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown. Loads started afterwards would
        // build subscribers with a null error handler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
