/*
 * Completes a RefundAndSaleModel by writing a Gson and an Application into its gson and
 * application fields. The static inject methods do the writes. injectMembers supplies them with
 * values from the providers held here, and RefundAndSaleModel_Factory.get() calls them directly
 * with values from its own providers.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundAndSaleModel_MembersInjector implements MembersInjector<RefundAndSaleModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RefundAndSaleModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<RefundAndSaleModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RefundAndSaleModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(RefundAndSaleModel instance) {
        // Each call reads both providers again, so injecting twice may replace the fields with
        // different objects.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writing the field directly requires gson to be accessible from this package.
     */
    public static void injectMGson(RefundAndSaleModel instance, Gson mGson) {
        instance.gson = mGson;
    }

    public static void injectMApplication(RefundAndSaleModel instance, Application mApplication) {
        instance.application = mApplication;
    }

}
