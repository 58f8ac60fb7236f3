/*
 * Fills a RefundApplyActivity's presenter slot using Dagger's MembersInjector. The stored Provider
 * is asked for a RefundApplyPresenter on every injectMembers call, and the result goes through the
 * base activity's injection helper.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.RefundApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundApplyActivity_MembersInjector implements MembersInjector<RefundApplyActivity> {
  private final Provider<RefundApplyPresenter> mPresenterProvider;

  public RefundApplyActivity_MembersInjector(Provider<RefundApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundApplyActivity> create(
      Provider<RefundApplyPresenter> mPresenterProvider) {
    return new RefundApplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundApplyActivity instance) {
    // One get() per call, so injecting the same activity twice replaces its presenter with
    // whatever the provider then returns.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
