package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.EvaluationOrderModel;

import javax.inject.Provider;

/**
 * Builds EvaluationOrderModel instances on request from Dagger. The repository manager goes into
 * the constructor, and then the Gson and Application values are written into the object as fields
 * by EvaluationOrderModelInjector.
 */
public final class EvaluationOrderModelFactory implements dagger.internal.Factory<EvaluationOrderModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public EvaluationOrderModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EvaluationOrderModel get() {
    // Each get returns a distinct model and asks each provider again. Field injection happens
    // after construction, so these two values are absent from the constructor's point of view.
    EvaluationOrderModel instance = new EvaluationOrderModel(repositoryManagerProvider.get());
    EvaluationOrderModelInjector.injectGson(instance, gsonProvider.get());
    EvaluationOrderModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static creation method that is equivalent to calling new.
   */
  public static EvaluationOrderModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EvaluationOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
