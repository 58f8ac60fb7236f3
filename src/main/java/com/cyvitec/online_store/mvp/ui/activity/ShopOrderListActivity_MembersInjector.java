/*
 * Connects a ShopOrderListActivity to its ShopOrderListPresenter through Dagger's MembersInjector.
 * The static create factory and the constructor both only store the Provider. injectMembers
 * fetches the presenter and passes it to the base-activity helper.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.ShopOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopOrderListActivity_MembersInjector implements MembersInjector<ShopOrderListActivity> {
  private final Provider<ShopOrderListPresenter> mPresenterProvider;

  public ShopOrderListActivity_MembersInjector(Provider<ShopOrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopOrderListActivity> create(
      Provider<ShopOrderListPresenter> mPresenterProvider) {
    return new ShopOrderListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopOrderListActivity instance) {
    // The presenter is resolved only here, when an activity instance is actually being injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
