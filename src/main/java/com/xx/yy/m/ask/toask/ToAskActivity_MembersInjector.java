/*
 * Fills ToAskActivity's mPresenter field from a provider of ToAskPresenter, calling provider.get()
 * once per injectMembers call. create is a static shortcut for the constructor.
 */
package com.xx.yy.m.ask.toask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToAskActivity_MembersInjector implements MembersInjector<ToAskActivity> {
  private final Provider<ToAskPresenter> mPresenterProvider;

  public ToAskActivity_MembersInjector(Provider<ToAskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToAskActivity> create(
      Provider<ToAskPresenter> mPresenterProvider) {
    return new ToAskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ToAskActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
