/*
 * Gives HomeFragment its HomePresenter. create or the constructor stores a Provider, and
 * injectMembers later pulls one presenter from it and forwards it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Held for the injector's whole lifetime and queried again on every injectMembers call, not once
   * at construction.
   */
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
