/*
 * Supplies MyCouponModel objects to Dagger. The repository manager is passed as the constructor
 * argument, and then the Gson and Application values are injected as fields by
 * MyCouponModelInjector on each get call.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.MyCouponModel;

import javax.inject.Provider;

public final class MyCouponModelFactory implements dagger.internal.Factory<MyCouponModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public MyCouponModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyCouponModel get() {
    // Every call constructs a separate model. The two fields are set afterwards, so the
    // constructor sees neither value from this factory.
    MyCouponModel instance = new MyCouponModel(repositoryManagerProvider.get());
    MyCouponModelInjector.injectGson(instance, gsonProvider.get());
    MyCouponModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static method with the same effect as the constructor.
   */
  public static MyCouponModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyCouponModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
