/*
 * Injects a Gson and an Application into the gson and application fields of an existing
 * OrderDEvaluateModel. OrderDEvaluateModel_Factory calls the two static methods directly after
 * construction. injectMembers does the same work by pulling values from the providers stored here.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDEvaluateModel_MembersInjector implements MembersInjector<OrderDEvaluateModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderDEvaluateModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<OrderDEvaluateModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderDEvaluateModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(OrderDEvaluateModel instance) {
        // Gson is set before Application. Each injection calls get() on both providers, so the
        // provider decides whether values are shared.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(OrderDEvaluateModel instance, Gson mGson) {
        instance.gson = mGson;
    }

    /**
     * Overwrites any existing value in application without checks, including with null if a caller
     * passes one.
     */
    public static void injectMApplication(OrderDEvaluateModel instance, Application mApplication) {
        instance.application = mApplication;
    }

}
