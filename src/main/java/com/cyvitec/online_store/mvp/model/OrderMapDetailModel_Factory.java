/*
 * Provides OrderMapDetailModel objects: get() constructs one with an IRepositoryManager, then sets
 * gson and application through OrderMapDetailModel_MembersInjector, so each returned model has all
 * three dependencies. The providers are captured once in the constructor and asked for a value on
 * every get(). newInstance returns a model that has gone through the constructor only.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderMapDetailModel_Factory implements Factory<OrderMapDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderMapDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public OrderMapDetailModel get() {
        // The constructor sees only the repository manager, because gson and application are
        // written after it returns.
        OrderMapDetailModel instance = new OrderMapDetailModel(repositoryManagerProvider.get());
        OrderMapDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        OrderMapDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static OrderMapDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderMapDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Callers of this path must supply gson and application themselves, for example through
     * OrderMapDetailModel_MembersInjector.
     */
    public static OrderMapDetailModel newInstance(IRepositoryManager repositoryManager) {
        return new OrderMapDetailModel(repositoryManager);
    }
}
