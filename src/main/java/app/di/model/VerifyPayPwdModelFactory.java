/*
 * Supplies VerifyPayPwdModel objects to Dagger. Each get constructs the model from the repository
 * manager provider, then passes the Gson and Application values to
 * VerifyPayPwdModelMembersInjector so they are set as fields on the new instance.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.VerifyPayPwdModel;

import javax.inject.Provider;

public final class VerifyPayPwdModelFactory implements dagger.internal.Factory<VerifyPayPwdModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public VerifyPayPwdModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerifyPayPwdModel get() {
    // Every call returns a distinct model. The two injections run after construction, so the
    // constructor cannot use the Gson or Application supplied here.
    VerifyPayPwdModel instance = new VerifyPayPwdModel(repositoryManagerProvider.get());
    VerifyPayPwdModelMembersInjector.injectGson(instance, gsonProvider.get());
    VerifyPayPwdModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static factory method that does the same thing as the constructor.
   */
  public static VerifyPayPwdModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VerifyPayPwdModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
