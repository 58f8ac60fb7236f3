/*
 * Builds the address list for a location picker, from either the user's saved addresses or the
 * shop's possible addresses. Both loaders tag each returned address with delivery flag 2 and put a
 * header entry with item type 1 and delivery flag 5 at the front. They then store the result in
 * addressList and call showEmpty. The view receives no list argument, so addressList is where each
 * load leaves its result. Every load replaces addressList, so whichever request finishes last
 * decides its contents.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.AddressModel;
import app.contract.EmptyView3;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LocationAddressActivityPresenter extends BasePresenter<AddressModel, EmptyView3> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Null until the first successful load; after that it is either empty or a header followed by
     * the fetched addresses.
     */
    public List<Address> addressList;

    @Inject
    public LocationAddressActivityPresenter(AddressModel model, EmptyView3 rootView) {
        super(model, rootView);
    }

    public void loadAddresses() {
        mModel.loadAddressList(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<Address>>(errorHandler) {
                            // A failure only shows the mapped message: addressList keeps its
                            // previous value and showEmpty is not called.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(e);
                                mRootView.showMessage(entity.getMsg());
                            }

                            @Override
                            public void onNext(List<Address> addresses) {
                                // Example: three saved addresses become four entries, with the
                                // header at index 0 (flag 5) and indexes 1 to 3 carrying flag 2. A
                                // null or empty result gives an empty list with no header. The
                                // list from the model is changed in place, so it must support add.
                                if(addresses != null && addresses.size() > 0) {
                                    for (int i = 0; i < addresses.size();i++) {
                                        addresses.get(i).setDeliveryFlag(2);
                                    }
                                    Address address = new Address();
                                    address.setAddress("我的收货地址");
                                    address.setItemType(1);
                                    address.setDeliveryFlag(5);
                                    addresses.add(0, address);
                                    addressList = addresses;
                                } else {
                                    addressList = new ArrayList<>();
                                }
                                mRootView.showEmpty();
                            }
                        }
                );
    }

    /**
     * Asks for the possible addresses of the current shop, sending addressId and userId as empty
     * strings.
     */
    public void loadPossibleAddresses() {
        Map map = new HashMap<>();
        map.put("addressId", "");
        map.put("shopId", App.getApp().getShopId());
        map.put("userId", "");
        mModel.getAddressTo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<AddressToBean>(errorHandler) {
                            @Override
                            public void onNext(AddressToBean addressToBean) {
                                // Same shaping as loadAddresses, applied to the list returned by
                                // getPossibleAddress: the flags are set on its items, the header
                                // is inserted into it, and that same list becomes addressList.
                                if (addressToBean != null && addressToBean.getPossibleAddress() != null && addressToBean.getPossibleAddress().size() > 0) {
                                    for (int i = 0; i < addressToBean.getPossibleAddress().size(); i++) {
                                        addressToBean.getPossibleAddress().get(i).setDeliveryFlag(2);
                                    }
                                    Address address = new Address();
                                    address.setAddress("我的收货地址");
                                    address.setItemType(1);
                                    address.setDeliveryFlag(5);
                                    addressToBean.getPossibleAddress().add(0, address);
                                    addressList = addressToBean.getPossibleAddress();
                                } else {
                                    addressList = new ArrayList<>();
                                }
                                mRootView.showEmpty();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(e);
                                mRootView.showMessage(entity.getMsg());
                            }
                        }
                );
    }

    public void onAddressPicked(String province, String city, Address address) {
    }



    /**
     * After the base teardown, drops the references to the injected error handler, app manager,
     * image loader and application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
