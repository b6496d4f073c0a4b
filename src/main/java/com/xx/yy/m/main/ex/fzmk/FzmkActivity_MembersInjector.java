/*
 * Sets the activity's presenter field from a provider: injectMembers rejects a null instance with
 * NullPointerException, then stores mPresenterProvider.get() in mPresenter on each call.
 */
package com.xx.yy.m.main.ex.fzmk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FzmkActivity_MembersInjector implements MembersInjector<FzmkActivity> {
  private final Provider<FzmkPresenter> mPresenterProvider;

  public FzmkActivity_MembersInjector(Provider<FzmkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FzmkActivity> create(Provider<FzmkPresenter> mPresenterProvider) {
    return new FzmkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FzmkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
