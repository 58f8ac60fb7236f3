/*
 * Feeds the user-centre fragment from the user Retrofit API and the home service: statistics
 * counts, unread-message counts, the user profile, a check-in call and a paged commodity list.
 * Each method returns the service Observable directly. Only the commodity listing looks at app
 * state, picking its endpoint from the login flag at call time.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.UserInfoModel;
import api.HomeService;
import api.UserApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SingUserBean;
import com.cyvitec.online_store.mvp.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class UserModel extends BaseModel implements UserInfoModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<Map<String, Integer>> getCategoryCounts() {
        // Counts come back as a name-to-integer map from queryUserCenterStats; getUserCounts below
        // has the same shape but reads the home service's unread-message endpoint.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).queryUserCenterStats();
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String code,String qrvalue, boolean refresh) {

        // code and qrvalue go to queryUserInfo by position, in that order.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).queryUserInfo(code,qrvalue);
    }

    @Override
    public Observable<Map<String, Integer>> getUserCounts() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getUnreadMsgCount();
    }

    @Override
    public Observable<SingUserBean> getSingUser(String datalogo,String bkcode, boolean refresh) {
        // datalogo and bkcode are sent to the userCheckIn endpoint, which emits a SingUserBean.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).userCheckIn(datalogo,bkcode);
    }

    @Override
    public Observable<PageInfoObj<List<CategoryCommodity>>> getCategoryCommodities(Map<String, String> map, boolean refresh) {
        // Login is checked again on each call: a logged-in user gets queryRecommendList and anyone
        // else gets queryRecipeList, both on UserApi.
        if (App.getApp().isLoggedIn()) {
            return mRepositoryManager.obtainRetrofitService(UserApi.class).queryRecommendList(map);
        }
        return mRepositoryManager.obtainRetrofitService(UserApi.class).queryRecipeList(map);
    }
}
