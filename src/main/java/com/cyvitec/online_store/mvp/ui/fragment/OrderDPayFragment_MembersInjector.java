/*
 * Supplies OrderDPayFragment with an OrderDPayPresenter. injectMembers calls get() on the Provider
 * and hands the result to BaseStateFragment_MembersInjector.injectMPresenter, which sets
 * mPresenter.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.cyvitec.online_store.mvp.presenter.OrderDPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDPayFragment_MembersInjector implements MembersInjector<OrderDPayFragment> {
  private final Provider<OrderDPayPresenter> mPresenterProvider;

  public OrderDPayFragment_MembersInjector(Provider<OrderDPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDPayFragment> create(
      Provider<OrderDPayPresenter> mPresenterProvider) {
    return new OrderDPayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDPayFragment instance) {
    // If get() throws, the exception leaves injectMembers before any field of the fragment is
    // written.
    BaseStateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
