/*
 * Dagger member injector that sets ExFragment's mPresenter from a provider.
 */
package com.xx.yy.m.main.ex;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExFragment_MembersInjector implements MembersInjector<ExFragment> {
  private final Provider<ExPresenter> mPresenterProvider;

  public ExFragment_MembersInjector(Provider<ExPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExFragment> create(Provider<ExPresenter> mPresenterProvider) {
    return new ExFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from the provider, so whether fragments share a presenter
    // depends on that provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
