/*
 * Fills the fragment's presenter field from a provider, so each call assigns whatever the provider
 * returns at that moment. A null fragment is rejected with a NullPointerException before the
 * provider is touched.
 */
package com.xx.yy.m.toex.col.sjcol;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SjColFragment_MembersInjector implements MembersInjector<SjColFragment> {
  private final Provider<SjColPresenter> mPresenterProvider;

  public SjColFragment_MembersInjector(Provider<SjColPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SjColFragment> create(
      Provider<SjColPresenter> mPresenterProvider) {
    return new SjColFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SjColFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
