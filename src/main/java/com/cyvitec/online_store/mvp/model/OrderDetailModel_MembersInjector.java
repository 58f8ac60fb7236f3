/*
 * Writes a Gson and an Application into the gson and application fields of an existing
 * OrderDetailModel. injectMembers gets one value from each stored provider and delegates to the
 * static setters. OrderDetailModel_Factory also calls those setters after constructing a model.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailModel_MembersInjector implements MembersInjector<OrderDetailModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderDetailModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<OrderDetailModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(OrderDetailModel instance) {
        // Calling this again on the same model replaces both fields with whatever the providers
        // return at that time.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(OrderDetailModel instance, Gson mGson) {
        instance.gson = mGson;
    }

    /**
     * There is no null check, so a null Application from the caller is stored as is.
     */
    public static void injectMApplication(OrderDetailModel instance, Application mApplication) {
        instance.application = mApplication;
    }

}
