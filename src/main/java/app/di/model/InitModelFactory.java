/*
 * Creates InitModel objects for injection: get() takes a repository manager, a Gson and an
 * Application from its providers, passes the first to the constructor and sets the other two
 * through InitModelInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.InitModel;

import javax.inject.Provider;

/**
 * Builds an InitModel from three providers. Every get() call makes a new instance; nothing here
 * caches it.
 */
public final class InitModelFactory implements dagger.internal.Factory<InitModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public InitModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InitModel get() {
    InitModel instance = new InitModel(repositoryManagerProvider.get());
    // Gson and application are set only after construction, so the InitModel constructor cannot
    // yet use either field.
    InitModelInjector.injectGson(instance, gsonProvider.get());
    InitModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point for components; it only stores the three providers and calls none of them
   * until get().
   */
  public static InitModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InitModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
