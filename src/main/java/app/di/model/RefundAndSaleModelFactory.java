/*
 * Supplies RefundAndSaleModel objects to Dagger. After constructing the model with the repository
 * manager, it injects fields through RefundAndSaleModel_MembersInjector from the model package,
 * using injectMGson and injectMApplication rather than a helper from this package.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.RefundAndSaleModel;
import com.cyvitec.online_store.mvp.model.RefundAndSaleModel_MembersInjector;

import javax.inject.Provider;

public final class RefundAndSaleModelFactory implements dagger.internal.Factory<RefundAndSaleModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public RefundAndSaleModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RefundAndSaleModel get() {
    // Each call builds a new model. Gson and Application are set only after the constructor
    // returns, so the constructor cannot depend on either value.
    RefundAndSaleModel instance = new RefundAndSaleModel(repositoryManagerProvider.get());
    RefundAndSaleModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    RefundAndSaleModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static method that has the same effect as the constructor.
   */
  public static RefundAndSaleModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RefundAndSaleModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
