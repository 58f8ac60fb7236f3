/*
 * Sets FlashListFragment's presenter. injectMembers takes one FlashListPresenter from the Provider
 * per call and passes it to BaseStateFragment_MembersInjector.injectMPresenter, which assigns
 * mPresenter directly.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.cyvitec.online_store.mvp.presenter.FlashListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashListFragment_MembersInjector implements MembersInjector<FlashListFragment> {
  private final Provider<FlashListPresenter> mPresenterProvider;

  public FlashListFragment_MembersInjector(Provider<FlashListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FlashListFragment> create(
      Provider<FlashListPresenter> mPresenterProvider) {
    return new FlashListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FlashListFragment instance) {
    // This call compiles only because FlashListFragment is a BaseStateFragment subtype, so
    // changing that superclass breaks this line.
    BaseStateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
