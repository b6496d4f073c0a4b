/*
 * Sets an activity's mPresenter field from a provider. create only wraps the constructor, and each
 * injectMembers call asks the provider again, so whether screens share a presenter depends on the
 * provider.
 */
package com.xx.yy.m.toex.col;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColActivity_MembersInjector implements MembersInjector<ColActivity> {
  private final Provider<ColPresenter> mPresenterProvider;

  public ColActivity_MembersInjector(Provider<ColPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ColActivity> create(Provider<ColPresenter> mPresenterProvider) {
    return new ColActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ColActivity instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
