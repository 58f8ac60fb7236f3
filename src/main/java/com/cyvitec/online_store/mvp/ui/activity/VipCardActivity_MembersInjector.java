/*
 * Injects a VipCardPresenter into a VipCardActivity via Dagger's MembersInjector. The Provider is
 * held unchanged, and every injectMembers call fetches one presenter and forwards it to the
 * base-activity injection helper.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.VipCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipCardActivity_MembersInjector implements MembersInjector<VipCardActivity> {
  private final Provider<VipCardPresenter> mPresenterProvider;

  public VipCardActivity_MembersInjector(Provider<VipCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipCardActivity> create(
      Provider<VipCardPresenter> mPresenterProvider) {
    return new VipCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipCardActivity instance) {
    // The activity sees no presenter until this call runs.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
