package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.PayBillsModel;

import javax.inject.Provider;

/**
 * Builds a PayBillsModel from three providers. Every get() call makes a new instance; nothing here
 * caches it.
 */
public final class PayBillsModelFactory implements dagger.internal.Factory<PayBillsModel> {
  /**
   * Held as providers and resolved on each get(), so each new model asks them again.
   */
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  /**
   * No null checks; a null provider fails only when get() runs.
   */
  public PayBillsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PayBillsModel get() {
    // The repository manager goes in through the constructor; gson and application are the
    // model's injected fields, set right after.
    PayBillsModel instance = new PayBillsModel(repositoryManagerProvider.get());
    // These writes follow the constructor, so the model's constructor cannot rely on gson or
    // application.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Same as calling the constructor; nothing is wrapped.
   */
  public static PayBillsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PayBillsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
