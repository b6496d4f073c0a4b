/*
 * Dagger members injector that sets the activity's mPresenter from the provider.
 */
package com.xx.yy.m.ask.serach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SerachActivity_MembersInjector implements MembersInjector<SerachActivity> {
  private final Provider<SerachPresenter> mPresenterProvider;

  public SerachActivity_MembersInjector(Provider<SerachPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SerachActivity> create(
      Provider<SerachPresenter> mPresenterProvider) {
    return new SerachActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SerachActivity instance) {
    // Fails fast on a null activity instead of failing later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the instance it gets depends on that provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
