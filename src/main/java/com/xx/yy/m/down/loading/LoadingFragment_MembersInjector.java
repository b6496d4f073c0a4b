/*
 * Sets a LoadingFragment's mPresenter field from mPresenterProvider. Each injectMembers call takes
 * a new value from the provider, and a null fragment is rejected with a NullPointerException
 * before any field is touched.
 */
package com.xx.yy.m.down.loading;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  private final Provider<LoadingPresenter> mPresenterProvider;

  public LoadingFragment_MembersInjector(Provider<LoadingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoadingFragment> create(
      Provider<LoadingPresenter> mPresenterProvider) {
    return new LoadingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
