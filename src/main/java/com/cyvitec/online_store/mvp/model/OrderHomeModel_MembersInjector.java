/*
 * Fills the gson and application fields of an OrderHomeModel. injectMembers reads both providers
 * and hands their values to the static methods. OrderHomeModel_Factory.get() also uses those
 * methods directly on models it has just built.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHomeModel_MembersInjector implements MembersInjector<OrderHomeModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public OrderHomeModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<OrderHomeModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new OrderHomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(OrderHomeModel instance) {
        // Gson is set first, then Application. Each static method writes a separate field, so
        // neither write affects the other.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * A plain assignment that replaces any previous gson value on the instance.
     */
    public static void injectMGson(OrderHomeModel instance, Gson mGson) {
        instance.gson = mGson;
    }

    public static void injectMApplication(OrderHomeModel instance, Application mApplication) {
        instance.application = mApplication;
    }

}
