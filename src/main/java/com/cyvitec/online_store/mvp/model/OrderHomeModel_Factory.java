/*
 * Builds OrderHomeModel objects for injection. get() feeds the repository manager provider's value
 * to the constructor, then assigns gson and application through OrderHomeModel_MembersInjector, in
 * that order. The static create returns a new factory over the same three providers, and
 * newInstance builds a model by constructor alone.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHomeModel_Factory implements Factory<OrderHomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public OrderHomeModel get() {
        // Because assignment follows construction, the constructor runs before gson and
        // application hold their injected values.
        OrderHomeModel instance = new OrderHomeModel(repositoryManagerProvider.get());
        OrderHomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        OrderHomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static OrderHomeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderHomeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Creates the model by constructor only, so gson and application stay uninjected.
     */
    public static OrderHomeModel newInstance(IRepositoryManager repositoryManager) {
        return new OrderHomeModel(repositoryManager);
    }
}
