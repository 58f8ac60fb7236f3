/*
 * Makes PoiSearchModel instances: get() calls the constructor with the repository manager
 * provider's value, then writes gson and application through PoiSearchModel_MembersInjector. The
 * three providers are stored at construction and queried on each get(). newInstance makes the same
 * constructor call without the field writes.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoiSearchModel_Factory implements Factory<PoiSearchModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PoiSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PoiSearchModel get() {
        // The field writes come after the constructor returns, so constructor code cannot read the
        // injected Gson or Application.
        PoiSearchModel instance = new PoiSearchModel(repositoryManagerProvider.get());
        PoiSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PoiSearchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static PoiSearchModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PoiSearchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips gson and application, which must be set afterwards before use.
     */
    public static PoiSearchModel newInstance(IRepositoryManager repositoryManager) {
        return new PoiSearchModel(repositoryManager);
    }
}
