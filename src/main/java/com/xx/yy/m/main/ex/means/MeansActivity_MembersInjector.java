/*
 * Fills the activity's mPresenter field from a provider, since Android rather than Dagger creates
 * the activity.
 */
package com.xx.yy.m.main.ex.means;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeansActivity_MembersInjector implements MembersInjector<MeansActivity> {
  private final Provider<MeansPresenter> mPresenterProvider;

  public MeansActivity_MembersInjector(Provider<MeansPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeansActivity> create(
      Provider<MeansPresenter> mPresenterProvider) {
    return new MeansActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeansActivity instance) {
    // Fails fast on null instead of quietly leaving the presenter unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
