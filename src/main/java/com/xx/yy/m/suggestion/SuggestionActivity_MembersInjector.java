/*
 * Sets the activity's presenter field from a provider, so each injectMembers call assigns whatever
 * instance the provider returns at that moment. A null target is rejected with
 * NullPointerException before the field is touched.
 */
package com.xx.yy.m.suggestion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionActivity_MembersInjector implements MembersInjector<SuggestionActivity> {
  private final Provider<SuggestionPresenter> mPresenterProvider;

  public SuggestionActivity_MembersInjector(Provider<SuggestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuggestionActivity> create(
      Provider<SuggestionPresenter> mPresenterProvider) {
    return new SuggestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuggestionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight to mPresenter, so that field must be reachable from this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
