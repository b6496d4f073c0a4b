/*
 * Dagger members injector for HistExActivity. It fills only the mPresenter field, taking a fresh
 * value from the provider on each injectMembers call. A null activity is rejected with a
 * NullPointerException. create wraps the provider.
 */
package com.xx.yy.m.toex.histex;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistExActivity_MembersInjector implements MembersInjector<HistExActivity> {
  private final Provider<HistExPresenter> mPresenterProvider;

  public HistExActivity_MembersInjector(Provider<HistExPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistExActivity> create(
      Provider<HistExPresenter> mPresenterProvider) {
    return new HistExActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistExActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever the provider returns is assigned directly. Any scoping or reuse of the presenter is
    // decided by the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
