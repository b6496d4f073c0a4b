/*
 * Fills the fragment's presenter field from a provider, so each call assigns whatever the provider
 * returns at that moment. A null fragment is rejected with a NullPointerException before the
 * provider is touched.
 */
package com.xx.yy.m.toex.col.zjcol;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZjColFragment_MembersInjector implements MembersInjector<ZjColFragment> {
  private final Provider<ZjColPresenter> mPresenterProvider;

  public ZjColFragment_MembersInjector(Provider<ZjColPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZjColFragment> create(
      Provider<ZjColPresenter> mPresenterProvider) {
    return new ZjColFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZjColFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
