/*
 * Gives SaleAllFragment a SaleAllPresenter. injectMembers asks the Provider for one per call and
 * forwards it to BaseStateFragment_MembersInjector.injectMPresenter, which assigns the fragment's
 * mPresenter.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.cyvitec.online_store.mvp.presenter.SaleAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleAllFragment_MembersInjector implements MembersInjector<SaleAllFragment> {
  private final Provider<SaleAllPresenter> mPresenterProvider;

  public SaleAllFragment_MembersInjector(Provider<SaleAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleAllFragment> create(
      Provider<SaleAllPresenter> mPresenterProvider) {
    return new SaleAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleAllFragment instance) {
    // Works only while SaleAllFragment remains a BaseStateFragment subtype.
    BaseStateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
