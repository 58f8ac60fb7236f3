/*
 * Supplies CreateOrderModel objects for Dagger. The repository manager provider feeds the
 * constructor, and the Gson and Application providers are read afterwards and written onto the new
 * object through CreateOrderModelMembersInjector. Field injection has to follow construction
 * because it needs the instance. Each get() call yields a fresh model and queries all three
 * providers again.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.CreateOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderModelFactory implements Factory<CreateOrderModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CreateOrderModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateOrderModel get() {
    CreateOrderModel instance = new CreateOrderModel(repositoryManagerProvider.get());
    CreateOrderModelMembersInjector.injectGson(instance, gsonProvider.get());
    CreateOrderModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is fetched until get() runs.
   */
  public static CreateOrderModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CreateOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
