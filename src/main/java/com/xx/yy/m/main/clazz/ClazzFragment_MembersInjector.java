/*
 * Injects a ClazzFragment by assigning its mPresenter from the provider. A null fragment is
 * rejected with a NullPointerException before anything is assigned.
 */
package com.xx.yy.m.main.clazz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClazzFragment_MembersInjector implements MembersInjector<ClazzFragment> {
  private final Provider<ClazzPresenter> mPresenterProvider;

  public ClazzFragment_MembersInjector(Provider<ClazzPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClazzFragment> create(
      Provider<ClazzPresenter> mPresenterProvider) {
    return new ClazzFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClazzFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so injecting twice may replace the presenter with
    // a different instance.
    instance.mPresenter = mPresenterProvider.get();
  }
}
