/*
 * Makes InvoiceProduceModel instances for Dagger. The IRepositoryManager from the first provider
 * goes to the constructor, and then the Gson and Application from the other two providers are
 * placed on the new object by InvoiceProduceModelMembersInjector. The injection steps follow
 * construction because they write onto the instance. Each get() call creates a separate model and
 * reads all three providers again.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.InvoiceProduceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceProduceModelFactory implements Factory<InvoiceProduceModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public InvoiceProduceModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvoiceProduceModel get() {
    InvoiceProduceModel instance = new InvoiceProduceModel(repositoryManagerProvider.get());
    InvoiceProduceModelMembersInjector.injectGson(instance, gsonProvider.get());
    InvoiceProduceModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor; it calls none of the providers, so their values are fetched later,
   * inside get().
   */
  public static InvoiceProduceModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InvoiceProduceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
