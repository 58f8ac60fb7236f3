/*
 * Hands a SearchShopActivity its SearchShopPresenter under Dagger's MembersInjector interface. The
 * Provider is kept from construction, and injectMembers passes its current value to the
 * base-activity presenter injector.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.SearchShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchShopActivity_MembersInjector implements MembersInjector<SearchShopActivity> {
  private final Provider<SearchShopPresenter> mPresenterProvider;

  public SearchShopActivity_MembersInjector(Provider<SearchShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchShopActivity> create(
      Provider<SearchShopPresenter> mPresenterProvider) {
    return new SearchShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchShopActivity instance) {
    // The provider is queried at injection time, not at construction, so creating this injector
    // never builds a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
