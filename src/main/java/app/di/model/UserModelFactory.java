/*
 * Creates UserModel instances for Dagger. Each get passes the repository manager to the
 * constructor and then sets the Gson and Application fields through UserModelInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.UserModel;

import javax.inject.Provider;

public final class UserModelFactory implements dagger.internal.Factory<UserModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public UserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserModel get() {
    // A new model is built on each call. The fields are injected after the constructor returns, so
    // the constructor cannot rely on them.
    UserModel instance = new UserModel(repositoryManagerProvider.get());
    UserModelInjector.injectGson(instance, gsonProvider.get());
    UserModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static creation method equivalent to the constructor.
   */
  public static UserModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
