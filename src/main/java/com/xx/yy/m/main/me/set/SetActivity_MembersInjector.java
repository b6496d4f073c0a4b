/*
 * Injects the presenter into a SetActivity by taking a value from the provider on each call; the
 * provider decides whether that value is a new instance or a shared one.
 */
package com.xx.yy.m.main.me.set;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector
    implements MembersInjector<SetActivity> {
  private final Provider<SetPresenter> mPresenterProvider;

  public SetActivity_MembersInjector(Provider<SetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetActivity> create(
      Provider<SetPresenter> mPresenterProvider) {
    return new SetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    // A null target fails at once with a clear message, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
