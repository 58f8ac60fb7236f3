/*
 * Supplies OrderDetailModel instances through the Dagger Factory interface. get() constructs the
 * model with an IRepositoryManager, then fills gson and application using the static helpers of
 * OrderDetailModel_MembersInjector, reading all three providers on each call. newInstance makes
 * only the constructor call and returns a model without those two fields set.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public OrderDetailModel get() {
        // The repository manager goes in through the constructor, while Gson and Application
        // arrive afterwards by field assignment, so the constructor cannot use them.
        OrderDetailModel instance = new OrderDetailModel(repositoryManagerProvider.get());
        OrderDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        OrderDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static OrderDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model whose gson and application have not been injected, so set them before any
     * code reads them.
     */
    public static OrderDetailModel newInstance(IRepositoryManager repositoryManager) {
        return new OrderDetailModel(repositoryManager);
    }
}
