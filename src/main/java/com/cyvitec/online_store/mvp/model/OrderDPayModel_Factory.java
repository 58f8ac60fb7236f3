/*
 * Creates OrderDPayModel objects: get() passes the repository manager provider's value to the
 * constructor, then assigns gson and application through OrderDPayModel_MembersInjector. create
 * wraps the constructor. newInstance builds a model without the two field assignments, so only
 * get() returns a fully injected instance.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDPayModel_Factory implements Factory<OrderDPayModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderDPayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public OrderDPayModel get() {
        // The order matters: the constructor runs first and the field writes follow, so the
        // injected Gson and Application are not available during construction.
        OrderDPayModel instance = new OrderDPayModel(repositoryManagerProvider.get());
        OrderDPayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        OrderDPayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static OrderDPayModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderDPayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * This path uses no providers: the caller supplies the repository manager and must set gson
     * and application separately if the model needs them.
     */
    public static OrderDPayModel newInstance(IRepositoryManager repositoryManager) {
        return new OrderDPayModel(repositoryManager);
    }
}
