/*
 * Assigns the presenter field of a PlayActivity from a presenter provider; that field is the only
 * member it injects.
 */
package com.xx.yy.m.main.clazz.online.play;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayActivity_MembersInjector implements MembersInjector<PlayActivity> {
  private final Provider<PlayPresenter> mPresenterProvider;

  public PlayActivity_MembersInjector(Provider<PlayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayActivity> create(Provider<PlayPresenter> mPresenterProvider) {
    return new PlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
