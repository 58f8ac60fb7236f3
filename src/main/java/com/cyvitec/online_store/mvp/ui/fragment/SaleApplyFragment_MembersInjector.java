/*
 * Sets SaleApplyFragment's presenter. Each injectMembers call takes one SaleApplyPresenter from
 * the stored Provider and passes it to BaseStateFragment_MembersInjector.injectMPresenter, which
 * writes mPresenter.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.cyvitec.online_store.mvp.presenter.SaleApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleApplyFragment_MembersInjector implements MembersInjector<SaleApplyFragment> {
  private final Provider<SaleApplyPresenter> mPresenterProvider;

  public SaleApplyFragment_MembersInjector(Provider<SaleApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleApplyFragment> create(
      Provider<SaleApplyPresenter> mPresenterProvider) {
    // Returns a fresh injector holding the given Provider; nothing is requested from it here.
    return new SaleApplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleApplyFragment instance) {
    BaseStateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
