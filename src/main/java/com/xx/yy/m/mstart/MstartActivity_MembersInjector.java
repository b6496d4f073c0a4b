/*
 * A Dagger member injector that sets MstartActivity's mPresenter. It calls the provider once for
 * each injectMembers call.
 */
package com.xx.yy.m.mstart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MstartActivity_MembersInjector implements MembersInjector<MstartActivity> {
  private final Provider<MstartPresenter> mPresenterProvider;

  public MstartActivity_MembersInjector(Provider<MstartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MstartActivity> create(
      Provider<MstartPresenter> mPresenterProvider) {
    return new MstartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MstartActivity instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
