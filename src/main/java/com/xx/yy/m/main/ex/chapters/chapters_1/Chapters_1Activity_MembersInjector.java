/*
 * Fills the activity's mPresenter field from a provider. This is field injection, for an object
 * that Android creates rather than Dagger.
 */
package com.xx.yy.m.main.ex.chapters.chapters_1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Chapters_1Activity_MembersInjector implements MembersInjector<Chapters_1Activity> {
  private final Provider<Chapters_1Presenter> mPresenterProvider;

  public Chapters_1Activity_MembersInjector(Provider<Chapters_1Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Chapters_1Activity> create(
      Provider<Chapters_1Presenter> mPresenterProvider) {
    return new Chapters_1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Chapters_1Activity instance) {
    // A null instance fails fast with an exception instead of silently skipping injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
