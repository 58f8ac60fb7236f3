/*
 * Fragment-scoped presenter that loads user-related data through the model: category and account
 * counts, a page of category commodities, user info and sign-in data. Every request runs on the IO
 * scheduler, delivers on the Android main thread and is composed with RxUtils.bindToLifecycle
 * using the view. fetchUserInfo also writes the user name and pay-password flag into the user
 * object held by App's data manager, so other code that reads that object sees the new values.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.RxUtils;
import app.contract.UserInfoModel;
import app.contract.UserInfoView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SingUserBean;
import com.cyvitec.online_store.mvp.model.entity.UserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class UserPresenter extends BasePresenter<UserInfoModel, UserInfoView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public UserPresenter(UserInfoModel model, UserInfoView rootView) {
        super(model, rootView);
    }

    /**
     * Fetches category counts and shows them through showUserCounts; on error only the base
     * subscriber reacts, and the view gets no callback.
     */
    public void loadUserMap() {
        mModel.getCategoryCounts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new StoreErrorSubscriber<Map>(mErrorHandler) {
            @Override
            public void onNext(Map map) {
                mRootView.showUserCounts(map);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

        });
    }

    /**
     * Requests one page of 50 commodities for the shop id held by App; every value is a string, so
     * page 3 is sent as "3".
     */
    public void loadCommodityPage(int pageNo) {
        Map params = new HashMap();
        params.put("ui", "2");
        params.put("chanl", "0");
        params.put("lid", App.getApp().getShopId());
        params.put("p", "" + pageNo);
        params.put("ps", "50");
        mModel.getCategoryCommodities(params, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PageInfoObj<List<CategoryCommodity>>>(mErrorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<CategoryCommodity>> obj) {
                        mRootView.showCategoryCommodities(obj);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showEmpty();
                    }

                });
    }

    /**
     * Fetches user counts into showCounts; on error the only view call is hideLoading6, with no
     * message shown.
     */
    public void loadAccount() {
        mModel.getUserCounts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new StoreErrorSubscriber<Map>(mErrorHandler) {
            @Override
            public void onNext(Map map) {
                mRootView.showCounts(map);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading6();
            }

        });
    }

    public void fetchUserInfo(String userId, String userType) {
        mModel.getUserInfo(userId, userType, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new StoreErrorSubscriber<UserInfoBean>(mErrorHandler) {
            @Override
            public void onNext(UserInfoBean bean) {
                // The shared user object is updated before the view is told, so showUserInfo and
                // later readers see the same name and pay-password flag; this assumes getUser()
                // returns a user.
                App.getApp().getDataManager().getUser().setUserName(bean.getUserName());
                App.getApp().getDataManager().getUser().setHasPayPwd(bean.isPayPassword());
                mRootView.showUserInfo(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // fetchUserInfo and signIn both show this same fixed error text on failure.
                mRootView.showError("请求失败");
            }

        });
    }

    /**
     * Fetches sign-in data for the given user id and type and passes it unchanged to showSingUser;
     * nothing is stored locally.
     */
    public void signIn(String userId, String userType) {
        mModel.getSingUser(userId, userType, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new StoreErrorSubscriber<SingUserBean>(mErrorHandler) {
            @Override
            public void onNext(SingUserBean bean) {
                mRootView.showSingUser(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.showError("请求失败");
            }

        });
    }

    @Override
    public void onDestroy() {
        // After the base teardown the injected references are cleared; a load method called after
        // this would pass a null error handler to its subscriber.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
