/*
 * Builds CouponUseModel instances for Dagger. get() pulls an IRepositoryManager from its provider
 * to call the constructor, then fills the gson and application fields through
 * CouponUseModelMembersInjector. Construction must come first, since the injector writes onto the
 * finished object. Every get() call makes a new model and asks each provider again, so no instance
 * is cached here.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.CouponUseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponUseModelFactory implements Factory<CouponUseModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CouponUseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CouponUseModel get() {
    CouponUseModel instance = new CouponUseModel(repositoryManagerProvider.get());
    CouponUseModelMembersInjector.injectGson(instance, gsonProvider.get());
    CouponUseModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor; it stores the providers without calling any of
   * them.
   */
  public static CouponUseModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CouponUseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
