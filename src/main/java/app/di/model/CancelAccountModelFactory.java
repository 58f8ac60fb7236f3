package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.CancelAccountModel;

import javax.inject.Provider;

/**
 * Supplies CancelAccountModel instances to Dagger. Each get constructs a model with the repository
 * manager from its provider, then hands the Gson and Application values to
 * CancelAccountModelMembersInjector so they are set on the new object.
 */
public final class CancelAccountModelFactory implements dagger.internal.Factory<CancelAccountModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CancelAccountModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CancelAccountModel get() {
    // Every call returns a separate model. Because the two injections run after construction, the
    // constructor cannot see the Gson or Application supplied here.
    CancelAccountModel instance = new CancelAccountModel(repositoryManagerProvider.get());
    CancelAccountModelMembersInjector.injectGson(instance, gsonProvider.get());
    CancelAccountModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static factory method that does the same thing as the constructor.
   */
  public static CancelAccountModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CancelAccountModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
