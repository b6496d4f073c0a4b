/*
 * Dagger factory for Chapters_1Presenter. Each get() builds a new presenter with an Api taken from
 * the provider, then runs the members injector on it before returning it. The static create only
 * wraps the two arguments.
 */
package com.xx.yy.m.main.ex.chapters.chapters_1;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Chapters_1Presenter_Factory implements Factory<Chapters_1Presenter> {
  private final MembersInjector<Chapters_1Presenter> chapters_1PresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public Chapters_1Presenter_Factory(
      MembersInjector<Chapters_1Presenter> chapters_1PresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.chapters_1PresenterMembersInjector = chapters_1PresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public Chapters_1Presenter get() {
    // Constructor injection has to come first, because the members injector works on an instance
    // that already exists.
    return MembersInjectors.injectMembers(
        chapters_1PresenterMembersInjector, new Chapters_1Presenter(apiProvider.get()));
  }

  public static Factory<Chapters_1Presenter> create(
      MembersInjector<Chapters_1Presenter> chapters_1PresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new Chapters_1Presenter_Factory(chapters_1PresenterMembersInjector, apiProvider);
  }
}
