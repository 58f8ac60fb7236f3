/*
 * Hands DiscoveryFragment a DiscoveryPresenter taken from the stored Provider. injectMembers calls
 * get() once per call and routes the value through BaseFragment_MembersInjector.injectMPresenter
 * instead of writing any field itself.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.DiscoveryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  private final Provider<DiscoveryPresenter> mPresenterProvider;

  public DiscoveryFragment_MembersInjector(Provider<DiscoveryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns a new injector around the given Provider, exactly as the public constructor does; no
   * presenter is requested until injectMembers runs.
   */
  public static MembersInjector<DiscoveryFragment> create(
      Provider<DiscoveryPresenter> mPresenterProvider) {
    return new DiscoveryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
