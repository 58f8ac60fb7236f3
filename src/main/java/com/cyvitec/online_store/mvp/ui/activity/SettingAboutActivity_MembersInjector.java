/*
 * Injects a SettingAboutPresenter into a SettingAboutActivity through Dagger's MembersInjector.
 * Each call to injectMembers reads one presenter from the stored Provider and passes it to the
 * common base-activity injection routine.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.SettingAboutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingAboutActivity_MembersInjector implements MembersInjector<SettingAboutActivity> {
  private final Provider<SettingAboutPresenter> mPresenterProvider;

  public SettingAboutActivity_MembersInjector(Provider<SettingAboutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingAboutActivity> create(
      Provider<SettingAboutPresenter> mPresenterProvider) {
    return new SettingAboutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingAboutActivity instance) {
    // Must run before the activity uses its presenter, since this is the only place it receives
    // one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
