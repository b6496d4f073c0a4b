/*
 * Fills the activity's mPresenter field from a presenter provider when injectMembers is called. A
 * null activity raises NullPointerException instead.
 */
package com.xx.yy.m.toex.errorrco;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorRcoActivity_MembersInjector implements MembersInjector<ErrorRcoActivity> {
  private final Provider<ErrorRcoPresenter> mPresenterProvider;

  public ErrorRcoActivity_MembersInjector(Provider<ErrorRcoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ErrorRcoActivity> create(
      Provider<ErrorRcoPresenter> mPresenterProvider) {
    return new ErrorRcoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ErrorRcoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether the presenter is shared depends on that
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
