/*
 * Sets the activity's mPresenter from a Provider. injectMembers throws a NullPointerException for
 * a null activity and otherwise asks the provider again on every call, so whether two injections
 * share one presenter depends on that provider.
 */
package com.xx.yy.m.main.home.asklist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskListActivity_MembersInjector implements MembersInjector<AskListActivity> {
  private final Provider<AskListPresenter> mPresenterProvider;

  public AskListActivity_MembersInjector(Provider<AskListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AskListActivity> create(Provider<AskListPresenter> mPresenterProvider) {
    return new AskListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AskListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
