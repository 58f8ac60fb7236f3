/*
 * Holds the injected dependencies for a card list screen. It defines no request methods, so
 * QmCardListModel and the ViewStub3 view only reach BasePresenter. onDestroy clears the four
 * injected fields after the base teardown.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import com.cyvitec.online_store.mvp.model.QmCardListModel;
import app.contract.ViewStub3;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class QmCardListPresenter extends BasePresenter<QmCardListModel, ViewStub3> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public QmCardListPresenter(QmCardListModel model, ViewStub3 rootView) {
        super(model, rootView);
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
