/*
 * Injects an OnedayActivity by setting its mPresenter from the provider given to create; a null
 * activity is rejected with NullPointerException before anything is assigned.
 */
package com.xx.yy.m.main.ex.oneday;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnedayActivity_MembersInjector
    implements MembersInjector<OnedayActivity> {
  private final Provider<OnedayPresenter> mPresenterProvider;

  public OnedayActivity_MembersInjector(Provider<OnedayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnedayActivity> create(
      Provider<OnedayPresenter> mPresenterProvider) {
    return new OnedayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnedayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so whether activities share one presenter depends on
    // that provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
