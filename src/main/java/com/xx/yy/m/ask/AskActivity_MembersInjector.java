/*
 * Dagger members injector that sets mPresenter on an existing AskActivity from a provider, and it
 * rejects a null activity.
 */
package com.xx.yy.m.ask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskActivity_MembersInjector implements MembersInjector<AskActivity> {
  private final Provider<AskPresenter> mPresenterProvider;

  public AskActivity_MembersInjector(Provider<AskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AskActivity> create(Provider<AskPresenter> mPresenterProvider) {
    return new AskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
