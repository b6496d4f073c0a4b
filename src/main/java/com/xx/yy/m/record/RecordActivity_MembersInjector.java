/*
 * Sets an activity's presenter field by asking the provider each time injectMembers runs.
 */
package com.xx.yy.m.record;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordActivity_MembersInjector implements MembersInjector<RecordActivity> {
  private final Provider<RecordPresenter> mPresenterProvider;

  public RecordActivity_MembersInjector(Provider<RecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordActivity> create(
      Provider<RecordPresenter> mPresenterProvider) {
    return new RecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordActivity instance) {
    // A null activity fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
