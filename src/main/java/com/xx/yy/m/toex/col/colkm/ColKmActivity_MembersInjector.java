/*
 * Supplies ColKmActivity's presenter: injectMembers asks the provider for a ColKmPresenter and
 * stores it in mPresenter, which the activity then uses in initData.
 */
package com.xx.yy.m.toex.col.colkm;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ColKmActivity_MembersInjector implements MembersInjector<ColKmActivity> {
  private final Provider<ColKmPresenter> mPresenterProvider;

  public ColKmActivity_MembersInjector(Provider<ColKmPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ColKmActivity> create(Provider<ColKmPresenter> mPresenterProvider) {
    return new ColKmActivity_MembersInjector(mPresenterProvider);
}

  @Override
  public void injectMembers(ColKmActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
