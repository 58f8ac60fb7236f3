/*
 * Fills a fragment's mPresenter field: injectMembers takes one presenter from the Provider on each
 * call and hands it to the static injectMPresenter. Sibling injectors in this package call that
 * static method directly for their BaseStateFragment subclasses.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseStateFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseStateFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseStateFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseStateFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseStateFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseStateFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A plain field write, so mPresenter must stay reachable from this package, and every injector
   * that calls this method depends on that.
   */
  public static <P extends IPresenter> void injectMPresenter(
      BaseStateFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
