/*
 * Fills SolveFragment's mPresenter field from a provider of SolvePresenter, with one
 * provider.get() per injectMembers call.
 */
package com.xx.yy.m.ask.solve;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolveFragment_MembersInjector implements MembersInjector<SolveFragment> {
  private final Provider<SolvePresenter> mPresenterProvider;

  public SolveFragment_MembersInjector(Provider<SolvePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SolveFragment> create(Provider<SolvePresenter> mPresenterProvider) {
    return new SolveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SolveFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
