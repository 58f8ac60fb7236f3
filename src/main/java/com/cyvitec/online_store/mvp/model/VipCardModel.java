/*
 * Fetches QR-code data from the user API's queryUserQrCode endpoint as a loose string-to-object
 * map and leaves field parsing to the caller. The injected Gson and Application are released in
 * onDestroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ConfigModel;
import api.UserApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class VipCardModel extends BaseModel implements ConfigModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public VipCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
  public void onDestroy() {
   super.onDestroy();
   this.gson = null;
   this.application = null;
  }

    @Override
    public Observable<Map<String,Object>> fetchDataMap() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).queryUserQrCode();
    }
}
