/*
 * Writes a Gson and an Application into the gson and application fields of a RefundApplyModel.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * method. RefundApplyModel_Factory.get() reuses those static methods after building a model.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundApplyModel_MembersInjector implements MembersInjector<RefundApplyModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RefundApplyModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<RefundApplyModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RefundApplyModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(RefundApplyModel instance) {
        // The providers are read on each call, so two injected models share a Gson only if the
        // provider returns the same one.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(RefundApplyModel instance, Gson mGson) {
        instance.gson = mGson;
    }

    /**
     * Replaces any earlier application value with the argument, null included.
     */
    public static void injectMApplication(RefundApplyModel instance, Application mApplication) {
        instance.application = mApplication;
    }

}
