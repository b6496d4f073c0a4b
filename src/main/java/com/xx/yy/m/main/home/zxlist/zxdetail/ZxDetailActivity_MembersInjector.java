/*
 * Sets the activity's mPresenter from the presenter provider each time injectMembers runs; create
 * is the static way to wrap a provider in an injector.
 */
package com.xx.yy.m.main.home.zxlist.zxdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxDetailActivity_MembersInjector implements MembersInjector<ZxDetailActivity> {
  private final Provider<ZxDetailPresenter> mPresenterProvider;

  public ZxDetailActivity_MembersInjector(Provider<ZxDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxDetailActivity> create(
      Provider<ZxDetailPresenter> mPresenterProvider) {
    return new ZxDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxDetailActivity instance) {
    // A null instance is rejected before any field is written, with a message that names the
    // cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
