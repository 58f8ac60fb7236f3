/*
 * Supplies a RefundAndSaleActivity with its RefundAndSalePresenter through Dagger's
 * MembersInjector contract. It keeps one presenter Provider, and each injectMembers call hands the
 * provided presenter to the shared base-activity injection step.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.RefundAndSalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundAndSaleActivity_MembersInjector implements MembersInjector<RefundAndSaleActivity> {
  private final Provider<RefundAndSalePresenter> mPresenterProvider;

  public RefundAndSaleActivity_MembersInjector(Provider<RefundAndSalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundAndSaleActivity> create(
      Provider<RefundAndSalePresenter> mPresenterProvider) {
    return new RefundAndSaleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundAndSaleActivity instance) {
    // get() is called once per injection, so the provider's scope decides whether the activity
    // gets a shared or a fresh presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
