/*
 * Delivers a MyCouponPresenter to MyCouponFragment. Each injectMembers call takes one presenter
 * from the stored Provider and forwards it, together with the fragment, to the library's
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.MyCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponFragment_MembersInjector implements MembersInjector<MyCouponFragment> {
  private final Provider<MyCouponPresenter> mPresenterProvider;

  public MyCouponFragment_MembersInjector(Provider<MyCouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCouponFragment> create(
      Provider<MyCouponPresenter> mPresenterProvider) {
    return new MyCouponFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCouponFragment instance) {
    // Calling injectMembers twice on one fragment asks the Provider twice and passes the second
    // result along as well.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
