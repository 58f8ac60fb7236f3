/*
 * Produces CancelAccountAgreementModel instances for Dagger. The factory holds providers for the
 * repository manager, Gson and Application. On each get it passes the repository manager to the
 * constructor and then injects the remaining two values as fields through
 * CancelAccountAgreementModelInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.CancelAccountAgreementModel;

import javax.inject.Provider;

public final class CancelAccountAgreementModelFactory implements dagger.internal.Factory<CancelAccountAgreementModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CancelAccountAgreementModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CancelAccountAgreementModel get() {
    // A new model is returned on every call. Field injection follows construction, so gson and
    // application are not set by this factory while the constructor runs.
    CancelAccountAgreementModel instance = new CancelAccountAgreementModel(repositoryManagerProvider.get());
    CancelAccountAgreementModelInjector.injectGson(instance, gsonProvider.get());
    CancelAccountAgreementModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static creation method that is equivalent to the public constructor.
   */
  public static CancelAccountAgreementModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CancelAccountAgreementModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
