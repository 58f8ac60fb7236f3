/*
 * Builds SelectAddressModel instances for Dagger. The repository manager goes into the
 * constructor, and then SelectAddressModelInjector sets the Gson and Application fields, with each
 * provider read once per get call.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SelectAddressModel;

import javax.inject.Provider;

public final class SelectAddressModelFactory implements dagger.internal.Factory<SelectAddressModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SelectAddressModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectAddressModel get() {
    // Every call yields a new model. The two fields are assigned after construction, so the
    // constructor cannot use the values this factory supplies.
    SelectAddressModel instance = new SelectAddressModel(repositoryManagerProvider.get());
    SelectAddressModelInjector.injectGson(instance, gsonProvider.get());
    SelectAddressModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static creation method equivalent to the constructor.
   */
  public static SelectAddressModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectAddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
