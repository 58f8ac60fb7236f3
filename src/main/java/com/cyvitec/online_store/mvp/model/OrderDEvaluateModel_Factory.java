/*
 * Produces ready OrderDEvaluateModel objects in two steps: get() calls the constructor with an
 * IRepositoryManager from its provider, then fills gson and application through the static methods
 * of OrderDEvaluateModel_MembersInjector. All three providers are kept from construction and
 * queried again on each get(). newInstance covers only the constructor step.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDEvaluateModel_Factory implements Factory<OrderDEvaluateModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderDEvaluateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public OrderDEvaluateModel get() {
        // The constructor runs before either field write, so code inside it runs before gson and
        // application receive their injected values.
        OrderDEvaluateModel instance = new OrderDEvaluateModel(repositoryManagerProvider.get());
        OrderDEvaluateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        OrderDEvaluateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static OrderDEvaluateModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderDEvaluateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection, so a model made here keeps whatever gson and application the
     * constructor left until something injects them.
     */
    public static OrderDEvaluateModel newInstance(IRepositoryManager repositoryManager) {
        return new OrderDEvaluateModel(repositoryManager);
    }
}
