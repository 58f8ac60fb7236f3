/*
 * Drives adding, updating and deleting an Address for a view that can refresh and show messages.
 * Each method sends one model request on the io scheduler and receives the result on the Android
 * main thread. On success it asks the view to refresh; on failure it maps the throwable through
 * ApiErrorMapper and shows its message. Update and delete also compare the address id with the
 * default address cached on the app's current user, and clear that default when the two match.
 * Delete also posts a MessageEvent under the LOCATION_ADDRESS_ACTIVITY tag.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.contract.AddressModel;
import app.contract.ReloadView;
import app.event.MessageEvent;
import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * Activity-scoped, so one instance serves one screen; Dagger sets the four injected fields after
 * the constructor runs, and onDestroy drops them again.
 */
@ActivityScope
public class AddAddressPresenter extends BasePresenter<AddressModel, ReloadView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Model and view arrive through the constructor, and every request method below reaches them
     * through BasePresenter as mModel and mRootView.
     */
    @Inject
    public AddAddressPresenter(AddressModel model, ReloadView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the address through the model's addAddress call; on success the view is only asked
     * to refresh, and the cached default address is left untouched.
     */
    public void saveAddress(Address address) {
        // The Integer the model emits is never read; any onNext counts as success.
        mModel.addAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        mRootView.refreshView();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The parent handler runs first, then the same throwable is turned into an
                        // entity whose message goes to the view.
                        super.onError(t);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    public void deleteAddress(final Address address) {
        // A null address makes no request and gives the view no callback at all.
        if (address == null) {
            return;
        }
        mModel.deleteAddress(address.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        // Every link of the chain is null-checked because the data manager, user,
                        // default address and its id may each be absent. The default is cleared
                        // only when its id equals the deleted id: a default id 12 with deleted id
                        // 12 clears it, while deleted id 13 leaves it.
                        if (App.getApp().getDataManager() != null && App.getApp().getDataManager().getUser() != null && App.getApp().getDataManager().getUser().getDefaultAddress() != null && App.getApp().getDataManager().getUser().getDefaultAddress().getId() != null
                                && App.getApp().getDataManager().getUser().getDefaultAddress().getId().equals(address.getId())) {
                            App.getApp().getDataManager().getUser().setDefaultAddress(null);
                        }
                        // Posted after the cached default is cleared and before the view
                        // refreshes; subscribers to the LOCATION_ADDRESS_ACTIVITY tag receive code
                        // 6007 together with the deleted id.
                        EventBus.getDefault().post(new MessageEvent(6007, address.getId()), "LOCATION_ADDRESS_ACTIVITY");
                        mRootView.refreshView();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    /**
     * Sends the address through the model's updateAddress call. A null id skips the default-address
     * check, so a brand-new address never clears the cached default.
     */
    public void updateAddress(final Address address) {
        // address is read again inside onNext, hence final; callers must pass a non-null address,
        // because unlike deleteAddress no early return guards it.
        mModel.updateAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        // A match clears the cached default rather than replacing it with the
                        // updated address, so the user's default reads as null until something
                        // sets it again.
                        if (address.getId() != null && App.getApp().getDataManager() != null && App.getApp().getDataManager().getUser() != null && App.getApp().getDataManager().getUser().getDefaultAddress() != null && App.getApp().getDataManager().getUser().getDefaultAddress().getId() != null
                                && App.getApp().getDataManager().getUser().getDefaultAddress().getId().equals(address.getId())) {
                            App.getApp().getDataManager().getUser().setDefaultAddress(null);
                        }
                        mRootView.refreshView();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity e = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(e.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected references are released; subscribers already
        // built keep the handler they were given at subscribe time.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
