/*
 * Sets a TpaperActivity's mPresenter from the provider. create and the constructor only store the
 * provider, and each injectMembers call asks it again, throwing NullPointerException for a null
 * activity.
 */
package com.xx.yy.m.toex.tpaper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TpaperActivity_MembersInjector implements MembersInjector<TpaperActivity> {
  private final Provider<TpaperPresenter> mPresenterProvider;

  public TpaperActivity_MembersInjector(Provider<TpaperPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TpaperActivity> create(
      Provider<TpaperPresenter> mPresenterProvider) {
    return new TpaperActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TpaperActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated calls get the same presenter depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
