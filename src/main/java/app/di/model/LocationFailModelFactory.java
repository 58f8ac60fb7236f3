/*
 * Creates LocationFailModel objects for Dagger. get() passes the IRepositoryManager from its
 * provider to the constructor, then uses LocationFailModelMembersInjector to set the gson and
 * application fields from their providers. That order is needed because the fields can only be set
 * on an existing instance. Each get() call returns a brand new model and reads all three providers
 * again.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.LocationFailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationFailModelFactory implements Factory<LocationFailModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public LocationFailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationFailModel get() {
    LocationFailModel instance = new LocationFailModel(repositoryManagerProvider.get());
    LocationFailModelMembersInjector.injectGson(instance, gsonProvider.get());
    LocationFailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Builds the factory from the three providers without reading any of them.
   */
  public static LocationFailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LocationFailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
