/*
 * Assigns SaleCancelFragment its SaleCancelPresenter. injectMembers pulls one presenter from the
 * Provider on every call and hands it to BaseStateFragment_MembersInjector.injectMPresenter, which
 * stores it in mPresenter.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.cyvitec.online_store.mvp.presenter.SaleCancelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleCancelFragment_MembersInjector implements MembersInjector<SaleCancelFragment> {
  private final Provider<SaleCancelPresenter> mPresenterProvider;

  public SaleCancelFragment_MembersInjector(Provider<SaleCancelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleCancelFragment> create(
      Provider<SaleCancelPresenter> mPresenterProvider) {
    return new SaleCancelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleCancelFragment instance) {
    // The fragment must be a BaseStateFragment subtype for this call to compile.
    BaseStateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
