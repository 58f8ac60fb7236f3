/*
 * Creates EvaluationOrderModel objects in two steps: the constructor receives the repository
 * manager from its provider, and then gson and application are assigned through
 * EvaluationOrderModel_MembersInjector's static setters. The providers are stored once and queried
 * on each get(), so every call returns a separate model.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationOrderModel_Factory implements Factory<EvaluationOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EvaluationOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Fields are set only after construction, so code in the EvaluationOrderModel constructor cannot
   * yet see the values injected here.
   */
  @Override
  public EvaluationOrderModel get() {
    EvaluationOrderModel instance = new EvaluationOrderModel(repositoryManagerProvider.get());
    EvaluationOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EvaluationOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EvaluationOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EvaluationOrderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so a caller using this must set gson and application itself.
   */
  public static EvaluationOrderModel newInstance(IRepositoryManager repositoryManager) {
    return new EvaluationOrderModel(repositoryManager);
  }
}
