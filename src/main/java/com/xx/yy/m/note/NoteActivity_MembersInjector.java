/*
 * A Dagger member injector that sets NoteActivity's mPresenter. It calls the provider once for
 * each injectMembers call.
 */
package com.xx.yy.m.note;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteActivity_MembersInjector implements MembersInjector<NoteActivity> {
  private final Provider<NotePresenter> mPresenterProvider;

  public NoteActivity_MembersInjector(Provider<NotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoteActivity> create(Provider<NotePresenter> mPresenterProvider) {
    return new NoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteActivity instance) {
    // A null instance is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
