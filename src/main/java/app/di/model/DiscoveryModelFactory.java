/*
 * Creates DiscoveryModel objects for Dagger. The factory takes the repository manager as a
 * constructor argument, then sets the Gson and Application fields through DiscoveryModelInjector,
 * reading each provider once per get call.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.DiscoveryModel;

import javax.inject.Provider;

public final class DiscoveryModelFactory implements dagger.internal.Factory<DiscoveryModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public DiscoveryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiscoveryModel get() {
    // A new model is produced on each call. The fields are assigned after the constructor
    // finishes, so the constructor cannot use them.
    DiscoveryModel instance = new DiscoveryModel(repositoryManagerProvider.get());
    DiscoveryModelInjector.injectGson(instance, gsonProvider.get());
    DiscoveryModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut with the same effect as the constructor.
   */
  public static DiscoveryModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DiscoveryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
