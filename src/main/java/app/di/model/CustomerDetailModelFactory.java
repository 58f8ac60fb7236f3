/*
 * Produces CustomerDetailModel objects for Dagger. get() builds the model from the
 * IRepositoryManager its provider returns, then hands the Gson and the Application to
 * CustomerDetailModelMembersInjector, which assigns them to the new object's fields. The
 * constructor runs before either assignment because both need the instance. No result is kept, so
 * each call gives a new model and reads every provider anew.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.CustomerDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerDetailModelFactory implements Factory<CustomerDetailModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CustomerDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerDetailModel get() {
    CustomerDetailModel instance = new CustomerDetailModel(repositoryManagerProvider.get());
    CustomerDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    CustomerDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor; the providers are kept but not called here.
   */
  public static CustomerDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CustomerDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
