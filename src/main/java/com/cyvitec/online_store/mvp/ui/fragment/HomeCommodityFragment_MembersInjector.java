/*
 * Supplies HomeCommodityFragment with a HomeCommodityPresenter. The Provider kept by the
 * constructor is asked once per injectMembers call, and the result goes, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter from the library.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.cyvitec.online_store.mvp.presenter.HomeCommodityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCommodityFragment_MembersInjector implements MembersInjector<HomeCommodityFragment> {
  private final Provider<HomeCommodityPresenter> mPresenterProvider;

  public HomeCommodityFragment_MembersInjector(Provider<HomeCommodityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeCommodityFragment> create(
      Provider<HomeCommodityPresenter> mPresenterProvider) {
    return new HomeCommodityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeCommodityFragment instance) {
    // Both the instance and the presenter go to the library method as given, with no null check in
    // this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
