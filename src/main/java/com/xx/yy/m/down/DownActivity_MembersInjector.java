/*
 * Sets the activity's presenter field from a provider, so each injection gets whatever the
 * provider returns at that moment. A null activity is rejected with a NullPointerException before
 * the provider is asked.
 */
package com.xx.yy.m.down;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownActivity_MembersInjector implements MembersInjector<DownActivity> {
  private final Provider<DownPresenter> mPresenterProvider;

  public DownActivity_MembersInjector(Provider<DownPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DownActivity> create(Provider<DownPresenter> mPresenterProvider) {
    return new DownActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DownActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
