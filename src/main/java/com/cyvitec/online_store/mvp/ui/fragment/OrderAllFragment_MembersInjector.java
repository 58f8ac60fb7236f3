/*
 * Gives OrderAllFragment an OrderAllPresenter. injectMembers pulls it from the Provider and
 * forwards it to BaseStateFragment_MembersInjector.injectMPresenter, which writes the fragment's
 * mPresenter field.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.cyvitec.online_store.mvp.presenter.OrderAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderAllFragment_MembersInjector implements MembersInjector<OrderAllFragment> {
  private final Provider<OrderAllPresenter> mPresenterProvider;

  public OrderAllFragment_MembersInjector(Provider<OrderAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderAllFragment> create(
      Provider<OrderAllPresenter> mPresenterProvider) {
    return new OrderAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderAllFragment instance) {
    // Accepted only because OrderAllFragment extends BaseStateFragment, whose type argument must
    // match OrderAllPresenter.
    BaseStateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
