/*
 * Injects the gson and application fields of an OrderMapDetailModel after it exists. Each static
 * method writes one field. injectMembers gets a value from each stored provider and passes it to
 * them, and OrderMapDetailModel_Factory calls the same static methods from its get().
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderMapDetailModel_MembersInjector implements MembersInjector<OrderMapDetailModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderMapDetailModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<OrderMapDetailModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderMapDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(OrderMapDetailModel instance) {
        // Repeated calls overwrite both fields with whatever the providers return at that moment.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(OrderMapDetailModel instance, Gson mGson) {
        instance.gson = mGson;
    }

    /**
     * A direct write to application, which requires the field to be reachable from this package.
     */
    public static void injectMApplication(OrderMapDetailModel instance, Application mApplication) {
        instance.application = mApplication;
    }

}
