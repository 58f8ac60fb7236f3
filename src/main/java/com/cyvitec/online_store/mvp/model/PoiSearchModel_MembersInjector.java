/*
 * Assigns a Gson and an Application to the gson and application fields of a PoiSearchModel.
 * injectMembers reads both stored providers on each call and forwards the values to the static
 * setters. PoiSearchModel_Factory.get() invokes those setters directly after construction.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiSearchModel_MembersInjector implements MembersInjector<PoiSearchModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PoiSearchModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PoiSearchModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PoiSearchModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(PoiSearchModel instance) {
        // A scoped provider yields the same object to every model, while an unscoped one may yield
        // a new one per call.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(PoiSearchModel instance, Gson mGson) {
        instance.gson = mGson;
    }

    /**
     * Stores the argument without checking it, so a null Application is kept.
     */
    public static void injectMApplication(PoiSearchModel instance, Application mApplication) {
        instance.application = mApplication;
    }

}
