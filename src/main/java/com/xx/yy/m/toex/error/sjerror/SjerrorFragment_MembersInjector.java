/*
 * Sets a SjerrorFragment's presenter field from a provider. injectMembers rejects null and
 * otherwise assigns what mPresenterProvider.get returns, so each injection asks the provider anew.
 * create is a static shortcut to the constructor.
 */
package com.xx.yy.m.toex.error.sjerror;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SjerrorFragment_MembersInjector implements MembersInjector<SjerrorFragment> {
  private final Provider<SjerrorPresenter> mPresenterProvider;

  public SjerrorFragment_MembersInjector(Provider<SjerrorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SjerrorFragment> create(
      Provider<SjerrorPresenter> mPresenterProvider) {
    return new SjerrorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SjerrorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
