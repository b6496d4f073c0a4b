/*
 * Fills the fragment's mPresenter field from a presenter provider when injectMembers is called. A
 * null fragment raises NullPointerException instead.
 */
package com.xx.yy.m.toex.error.zjerror;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZjerrorFragment_MembersInjector implements MembersInjector<ZjerrorFragment> {
  private final Provider<ZjerrorPresenter> mPresenterProvider;

  public ZjerrorFragment_MembersInjector(Provider<ZjerrorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZjerrorFragment> create(
      Provider<ZjerrorPresenter> mPresenterProvider) {
    return new ZjerrorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZjerrorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether the presenter is shared depends on that
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
