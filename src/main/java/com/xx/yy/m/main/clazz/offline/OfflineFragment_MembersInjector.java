/*
 * Supplies an OfflineFragment's mPresenter from a provider. injectMembers throws
 * NullPointerException for a null fragment, and otherwise takes one presenter from the provider on
 * each call.
 */
package com.xx.yy.m.main.clazz.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineFragment_MembersInjector implements MembersInjector<OfflineFragment> {
  private final Provider<OfflinePresenter> mPresenterProvider;

  public OfflineFragment_MembersInjector(Provider<OfflinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfflineFragment> create(
      Provider<OfflinePresenter> mPresenterProvider) {
    return new OfflineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfflineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new presenter or a shared one depends on the provider given to create or
    // the constructor.
    instance.mPresenter = mPresenterProvider.get();
  }
}
