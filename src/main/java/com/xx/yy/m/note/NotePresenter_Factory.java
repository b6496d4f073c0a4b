/*
 * A Dagger factory that makes a new NotePresenter on every get(). It gives the constructor an Api
 * from its provider, then runs the members injector on the result.
 */
package com.xx.yy.m.note;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotePresenter_Factory implements Factory<NotePresenter> {
  private final Provider<Api> apiProvider;

  private final MembersInjector<NotePresenter> notePresenterMembersInjector;

  public NotePresenter_Factory(
      MembersInjector<NotePresenter> notePresenterMembersInjector, Provider<Api> apiProvider) {
    this.notePresenterMembersInjector = notePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotePresenter get() {
    // The constructor runs with the Api first. Member injection then fills the same instance,
    // which is returned.
    return MembersInjectors.injectMembers(
        notePresenterMembersInjector, new NotePresenter(apiProvider.get()));
  }

  public static Factory<NotePresenter> create(
      MembersInjector<NotePresenter> notePresenterMembersInjector, Provider<Api> apiProvider) {
    return new NotePresenter_Factory(notePresenterMembersInjector, apiProvider);
  }
}
