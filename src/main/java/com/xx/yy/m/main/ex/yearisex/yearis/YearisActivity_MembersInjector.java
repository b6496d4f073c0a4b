/*
 * Supplies an activity with its presenter: injectMembers takes a YearisPresenter from the provider
 * and assigns it to the activity's mPresenter field. A null activity is rejected with
 * NullPointerException.
 */
package com.xx.yy.m.main.ex.yearisex.yearis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YearisActivity_MembersInjector implements MembersInjector<YearisActivity> {

  private final Provider<YearisPresenter> mPresenterProvider;

  public YearisActivity_MembersInjector(Provider<YearisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YearisActivity> create(
      Provider<YearisPresenter> mPresenterProvider) {
    return new YearisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YearisActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew, so whether activities share a presenter depends on
    // that provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
