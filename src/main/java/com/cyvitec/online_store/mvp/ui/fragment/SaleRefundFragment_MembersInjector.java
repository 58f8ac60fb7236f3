/*
 * Injects a SaleRefundPresenter into SaleRefundFragment. injectMembers asks the Provider once per
 * call and routes the value through BaseStateFragment_MembersInjector.injectMPresenter, which sets
 * the fragment's mPresenter.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.cyvitec.online_store.mvp.presenter.SaleRefundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleRefundFragment_MembersInjector implements MembersInjector<SaleRefundFragment> {
  private final Provider<SaleRefundPresenter> mPresenterProvider;

  public SaleRefundFragment_MembersInjector(Provider<SaleRefundPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleRefundFragment> create(
      Provider<SaleRefundPresenter> mPresenterProvider) {
    return new SaleRefundFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleRefundFragment instance) {
    // A second injectMembers call on the same fragment replaces mPresenter with whatever the
    // Provider returns next.
    BaseStateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
