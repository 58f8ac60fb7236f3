/*
 * Completes an OrderDPayModel by writing a Gson and an Application into its gson and application
 * fields. OrderDPayModel_Factory.get() calls the two static methods right after constructing the
 * model. injectMembers instead reads from the providers given at construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDPayModel_MembersInjector implements MembersInjector<OrderDPayModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderDPayModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<OrderDPayModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderDPayModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Each call asks both providers again, and an unscoped provider may hand over a new object
     * each time.
     */
    @Override
    public void injectMembers(OrderDPayModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * This is a direct field write, so renaming gson in OrderDPayModel or making it private breaks
     * this method and the factory that calls it.
     */
    public static void injectMGson(OrderDPayModel instance, Gson mGson) {
        instance.gson = mGson;
    }

    public static void injectMApplication(OrderDPayModel instance, Application mApplication) {
        instance.application = mApplication;
    }

}
