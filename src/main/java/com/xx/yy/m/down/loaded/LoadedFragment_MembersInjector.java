/*
 * Sets the fragment's presenter field from a provider, so each injection gets whatever the
 * provider returns at that moment. A null fragment is rejected with a NullPointerException before
 * the provider is asked.
 */
package com.xx.yy.m.down.loaded;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadedFragment_MembersInjector implements MembersInjector<LoadedFragment> {
  private final Provider<LoadedPresenter> mPresenterProvider;

  public LoadedFragment_MembersInjector(Provider<LoadedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoadedFragment> create(
      Provider<LoadedPresenter> mPresenterProvider) {
    return new LoadedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoadedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
