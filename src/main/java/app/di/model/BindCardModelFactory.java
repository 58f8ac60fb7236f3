/*
 * Builds BindCardModel objects for Dagger. It keeps three providers, and each get call constructs
 * a new model from the repository manager, then fills its Gson and Application fields through
 * BindCardModelInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.BindCardModel;

import javax.inject.Provider;

public final class BindCardModelFactory implements dagger.internal.Factory<BindCardModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public BindCardModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BindCardModel get() {
    // Each get builds a new model and asks every provider again. The two fields are set only after
    // the constructor returns, so the constructor body cannot rely on values from this factory.
    BindCardModel instance = new BindCardModel(repositoryManagerProvider.get());
    BindCardModelInjector.injectGson(instance, gsonProvider.get());
    BindCardModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that has the same effect as calling the constructor.
   */
  public static BindCardModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindCardModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
