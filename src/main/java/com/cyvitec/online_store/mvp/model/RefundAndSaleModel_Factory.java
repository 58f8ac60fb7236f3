/*
 * Produces RefundAndSaleModel instances for Dagger. get() first constructs the model with an
 * IRepositoryManager, then fills gson and application through the static methods of
 * RefundAndSaleModel_MembersInjector, reading all three providers again on each call. create
 * builds a factory from the providers. newInstance returns a model from the constructor only, with
 * neither field injected.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundAndSaleModel_Factory implements Factory<RefundAndSaleModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RefundAndSaleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public RefundAndSaleModel get() {
        // Construction must come first because the static inject methods need an instance, so the
        // constructor runs before gson or application is injected.
        RefundAndSaleModel instance = new RefundAndSaleModel(repositoryManagerProvider.get());
        RefundAndSaleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        RefundAndSaleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static RefundAndSaleModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RefundAndSaleModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * No providers are involved, so this path leaves gson and application unset.
     */
    public static RefundAndSaleModel newInstance(IRepositoryManager repositoryManager) {
        return new RefundAndSaleModel(repositoryManager);
    }
}
