/*
 * Assigns OrderDAcceptFragment its OrderDAcceptPresenter. injectMembers takes one value from the
 * Provider per call and passes it to BaseStateFragment_MembersInjector.injectMPresenter, which
 * stores it in mPresenter.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.cyvitec.online_store.mvp.presenter.OrderDAcceptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDAcceptFragment_MembersInjector implements MembersInjector<OrderDAcceptFragment> {
  private final Provider<OrderDAcceptPresenter> mPresenterProvider;

  public OrderDAcceptFragment_MembersInjector(Provider<OrderDAcceptPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDAcceptFragment> create(
      Provider<OrderDAcceptPresenter> mPresenterProvider) {
    // Wraps the Provider in a new injector without calling get(), so the presenter is built only
    // at injection time.
    return new OrderDAcceptFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDAcceptFragment instance) {
    BaseStateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
