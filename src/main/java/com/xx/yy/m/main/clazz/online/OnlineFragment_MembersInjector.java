/*
 * Supplies an OnlineFragment's mPresenter from a provider. injectMembers throws
 * NullPointerException for a null fragment, and otherwise takes one presenter from the provider on
 * each call.
 */
package com.xx.yy.m.main.clazz.online;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineFragment_MembersInjector implements MembersInjector<OnlineFragment> {
  private final Provider<OnlinePresenter> mPresenterProvider;

  public OnlineFragment_MembersInjector(Provider<OnlinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineFragment> create(
      Provider<OnlinePresenter> mPresenterProvider) {
    return new OnlineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new presenter or a shared one depends on the provider given to create or
    // the constructor.
    instance.mPresenter = mPresenterProvider.get();
  }
}
