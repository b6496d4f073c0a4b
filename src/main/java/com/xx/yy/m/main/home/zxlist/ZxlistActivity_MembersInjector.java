/*
 * Sets the activity's mPresenter field from a provider, so each injection gets whatever presenter
 * that provider returns at that moment.
 */
package com.xx.yy.m.main.home.zxlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxlistActivity_MembersInjector implements MembersInjector<ZxlistActivity> {
  private final Provider<ZxlistPresenter> mPresenterProvider;

  public ZxlistActivity_MembersInjector(Provider<ZxlistPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxlistActivity> create(Provider<ZxlistPresenter> mPresenterProvider) {
    return new ZxlistActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxlistActivity instance) {
    // A null instance is rejected up front with a clear message instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
