/*
 * Sets the gson and application fields on an OrderDAcceptModel that already exists. injectMembers
 * reads one value from each stored provider and passes it to the matching static inject method,
 * which makes the plain field assignment.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDAcceptModel_MembersInjector implements MembersInjector<OrderDAcceptModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderDAcceptModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<OrderDAcceptModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderDAcceptModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(OrderDAcceptModel instance) {
        // The providers are queried on every call, so whether models share one Gson depends on how
        // the supplied provider is scoped.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Being static, this lets code that already holds a Gson set the field without building an
     * injector. The field must stay non-private for this package-level write to compile.
     */
    public static void injectMGson(OrderDAcceptModel instance, Gson mGson) {
        instance.gson = mGson;
    }

    public static void injectMApplication(OrderDAcceptModel instance, Application mApplication) {
        instance.application = mApplication;
    }

}
