/*
 * Gives ShopCartFragment its ShopCartPresenter. injectMembers takes one from the stored Provider
 * per call and passes it to BaseStateFragment_MembersInjector.injectMPresenter, which assigns
 * mPresenter.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.cyvitec.online_store.mvp.presenter.ShopCartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCartFragment_MembersInjector implements MembersInjector<ShopCartFragment> {
  private final Provider<ShopCartPresenter> mPresenterProvider;

  public ShopCartFragment_MembersInjector(Provider<ShopCartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopCartFragment> create(
      Provider<ShopCartPresenter> mPresenterProvider) {
    return new ShopCartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopCartFragment instance) {
    // Compiles only because ShopCartFragment extends BaseStateFragment parameterised by
    // ShopCartPresenter.
    BaseStateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
