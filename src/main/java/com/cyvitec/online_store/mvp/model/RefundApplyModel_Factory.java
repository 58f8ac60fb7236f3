/*
 * Creates RefundApplyModel objects: get() constructs one with the repository manager provider's
 * value, then sets gson and application through RefundApplyModel_MembersInjector and returns a
 * fully injected model. The providers are held from construction and called on every get().
 * newInstance makes only the constructor call and leaves the two fields to the caller.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundApplyModel_Factory implements Factory<RefundApplyModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RefundApplyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public RefundApplyModel get() {
        // The constructor runs first and the field writes second, so code in the constructor runs
        // before gson and application are injected.
        RefundApplyModel instance = new RefundApplyModel(repositoryManagerProvider.get());
        RefundApplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        RefundApplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static RefundApplyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RefundApplyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model without injected gson or application, so callers that rely on those fields
     * must set them.
     */
    public static RefundApplyModel newInstance(IRepositoryManager repositoryManager) {
        return new RefundApplyModel(repositoryManager);
    }
}
