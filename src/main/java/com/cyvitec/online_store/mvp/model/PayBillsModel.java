/*
 * Activity-scoped model for gift card bills. getCardBills passes the caller's map to
 * GiftCardService.getGiftCardBills and returns a PageInfo of QmCardBillsBean. Any paging or filter
 * keys must therefore already be in that map, because nothing is added here.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.CardBillsModel;
import api.GiftCardService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.QmCardBillsBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PayBillsModel extends BaseModel implements CardBillsModel {
	@Inject
	public Gson gson;
	@Inject
	public Application application;

	@Inject
	public PayBillsModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After this line both injected fields read null.
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<PageInfo<QmCardBillsBean>> getCardBills(Map param) {
		return mRepositoryManager.obtainRetrofitService(GiftCardService.class)
				.getGiftCardBills(param);
	}
}
