/*
 * Sets the fragment's mPresenter from a Provider. injectMembers throws a NullPointerException for
 * a null fragment and otherwise calls the provider each time, so each fragment gets whatever
 * presenter the provider returns.
 */
package com.xx.yy.m.main.home.asklist.asklist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskListFragment_MembersInjector implements MembersInjector<AskListFragment> {
  private final Provider<AskListPresenter> mPresenterProvider;

  public AskListFragment_MembersInjector(Provider<AskListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AskListFragment> create(Provider<AskListPresenter> mPresenterProvider) {
    return new AskListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AskListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
