/*
 * Builds OrderDPayModel instances for Dagger. The repository manager provider feeds the
 * constructor, after which OrderDPayModelMembersInjector sets the gson and application fields from
 * the other two providers. Construction comes before injection because the injector writes onto
 * the new object. Every get() call makes a separate model and calls each provider again.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.OrderDPayModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDPayModelFactory implements Factory<OrderDPayModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public OrderDPayModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderDPayModel get() {
    OrderDPayModel instance = new OrderDPayModel(repositoryManagerProvider.get());
    OrderDPayModelMembersInjector.injectGson(instance, gsonProvider.get());
    OrderDPayModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the providers are only read later, in get().
   */
  public static OrderDPayModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderDPayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
