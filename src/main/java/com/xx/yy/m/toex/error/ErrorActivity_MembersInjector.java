/*
 * Sets an ErrorActivity's presenter field from a provider, so the screen receives whatever
 * mPresenterProvider supplies each time injectMembers runs. create is a static shortcut to the
 * constructor.
 */
package com.xx.yy.m.toex.error;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorActivity_MembersInjector implements MembersInjector<ErrorActivity> {
  private final Provider<ErrorPresenter> mPresenterProvider;

  public ErrorActivity_MembersInjector(Provider<ErrorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ErrorActivity> create(
      Provider<ErrorPresenter> mPresenterProvider) {
    return new ErrorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ErrorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
