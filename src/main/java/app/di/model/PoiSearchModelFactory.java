/*
 * Produces PoiSearchModel objects for Dagger. The repository manager is passed to the constructor,
 * and then PoiSearchModelInjector writes the Gson and Application values into the model's fields.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.PoiSearchModel;

import javax.inject.Provider;

public final class PoiSearchModelFactory implements dagger.internal.Factory<PoiSearchModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public PoiSearchModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PoiSearchModel get() {
    // Each get returns its own model and reads each provider once. Field injection runs after the
    // constructor, so the constructor cannot use those two values.
    PoiSearchModel instance = new PoiSearchModel(repositoryManagerProvider.get());
    PoiSearchModelInjector.injectGson(instance, gsonProvider.get());
    PoiSearchModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static method with the same effect as the constructor.
   */
  public static PoiSearchModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PoiSearchModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
