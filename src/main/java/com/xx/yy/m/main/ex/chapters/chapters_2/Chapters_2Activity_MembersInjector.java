/*
 * Dagger members injector that sets the activity's mPresenter field from the provider.
 * injectMembers rejects a null instance with a NullPointerException and asks the provider again on
 * every call. The static create only wraps the provider.
 */
package com.xx.yy.m.main.ex.chapters.chapters_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Chapters_2Activity_MembersInjector
    implements MembersInjector<Chapters_2Activity> {
  private final Provider<Chapters_2Presenter> mPresenterProvider;

  public Chapters_2Activity_MembersInjector(Provider<Chapters_2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Chapters_2Activity> create(
      Provider<Chapters_2Presenter> mPresenterProvider) {
    return new Chapters_2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Chapters_2Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
