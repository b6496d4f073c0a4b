/*
 * Sets a fragment's mPresenter from the presenter provider on each injectMembers call; create
 * wraps a provider in an injector. A null fragment is rejected with a NullPointerException before
 * any field is written.
 */
package com.xx.yy.m.main.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> mPresenterProvider;

  public MeFragment_MembersInjector(Provider<MePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> mPresenterProvider) {
    return new MeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
