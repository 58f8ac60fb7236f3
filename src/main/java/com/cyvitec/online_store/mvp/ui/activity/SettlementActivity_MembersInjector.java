/*
 * Provides a SettlementActivity with its SettlementPresenter via Dagger's MembersInjector. The
 * constructor keeps the Provider, and injectMembers pulls a presenter and delegates the assignment
 * to the base activity's injector.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.SettlementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettlementActivity_MembersInjector implements MembersInjector<SettlementActivity> {
  private final Provider<SettlementPresenter> mPresenterProvider;

  public SettlementActivity_MembersInjector(Provider<SettlementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettlementActivity> create(
      Provider<SettlementPresenter> mPresenterProvider) {
    return new SettlementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettlementActivity instance) {
    // A single get() per injection: the provider's own scoping decides whether presenters are
    // reused between activities.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
