/*
 * Injects an OrderDEvaluatePresenter into OrderDEvaluateFragment. The stored Provider is asked
 * once per injectMembers call, and the value lands in the fragment's mPresenter through
 * BaseStateFragment_MembersInjector.injectMPresenter.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.cyvitec.online_store.mvp.presenter.OrderDEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDEvaluateFragment_MembersInjector implements MembersInjector<OrderDEvaluateFragment> {
  private final Provider<OrderDEvaluatePresenter> mPresenterProvider;

  public OrderDEvaluateFragment_MembersInjector(
      Provider<OrderDEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDEvaluateFragment> create(
      Provider<OrderDEvaluatePresenter> mPresenterProvider) {
    return new OrderDEvaluateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDEvaluateFragment instance) {
    // Relies on OrderDEvaluateFragment being a BaseStateFragment subclass, since the static method
    // accepts only that type.
    BaseStateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
