/*
 * Loads the user's coupons of one type page by page and tracks the next page in a PageInfo created
 * lazily. The default is page 1 with 10 items. A reset load starts again from page 1. Each
 * response moves the stored page number forward when more pages exist and passes the list to the
 * view with a flag for whether to replace or append.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.CouponModel;
import app.contract.CouponView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.MyCouponEntity;
import com.cyvitec.online_store.mvp.model.entity.MyCouponPageRequest;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyCouponPresenter extends BasePresenter<CouponModel, CouponView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    public PageInfo pageInfo;

    @Inject
    public MyCouponPresenter(CouponModel model, CouponView rootView) {
        super(model, rootView);
    }

    /**
     * Created on first use with page size 10 and page number 1. Later calls return the same object
     * until a reset load clears it.
     */
    public final PageInfo getPageInfo(){
        if(pageInfo==null){
            pageInfo=new PageInfo<>();
            pageInfo.setPageSize(10);
            pageInfo.setPageNum(1);
        }
        return pageInfo;
    }

    /**
     * A load with reset false reads pageInfo directly. The first load must therefore use reset
     * true, or getPageInfo must have been called before, so that the object exists.
     */
    public void loadCoupons(boolean reset,int couponType) {
        if(reset){
            pageInfo=null;
            getPageInfo();
        }

        MyCouponPageRequest request= new MyCouponPageRequest(couponType,pageInfo.getPageNum(),pageInfo.getPageSize());
        mModel.getMyCoupons(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfo<MyCouponEntity>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<MyCouponEntity> data) {
                        if(data!=null){
                            updatePageInfo(data);

                            mRootView.showCoupons(reset,data.getList(),data.isHasNextPage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ParseErrorThrowableEntity eventEntity = ApiErrorMapper.toErrorEntity(e);
                        mRootView.showMessage(eventEntity.getMsg());
                    }
                });
    }

    /**
     * 更新分页信息
     * @param info 接口返回的分页信息
     * @return 传入的分页信息
     */
    public PageInfo updatePageInfo(PageInfo info){
        // The next page number is set from the server's current page. For example, current page 3
        // with more pages stores 4, and without more pages it stays 3, so a further load asks for
        // page 3 again.
        getPageInfo().setPageNum(info.isHasNextPage()?info.getCurrentPage()+1:info.getCurrentPage());
        getPageInfo().setHasNextPage(info.isHasNextPage());

        return info;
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
