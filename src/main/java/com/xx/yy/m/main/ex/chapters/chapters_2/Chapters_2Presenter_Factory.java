package com.xx.yy.m.main.ex.chapters.chapters_2;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for Chapters_2Presenter. Each get() builds a new presenter with an Api taken from
 * the provider, then runs the members injector on that instance before returning it. The static
 * create only wraps the two arguments.
 */
public final class Chapters_2Presenter_Factory implements Factory<Chapters_2Presenter> {
  private final MembersInjector<Chapters_2Presenter> chapters_2PresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public Chapters_2Presenter_Factory(
      MembersInjector<Chapters_2Presenter> chapters_2PresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.chapters_2PresenterMembersInjector = chapters_2PresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public Chapters_2Presenter get() {
    // The presenter is constructed before the members injector runs, because the injector needs an
    // instance that already exists.
    return MembersInjectors.injectMembers(
        chapters_2PresenterMembersInjector, new Chapters_2Presenter(apiProvider.get()));
  }

  public static Factory<Chapters_2Presenter> create(
      MembersInjector<Chapters_2Presenter> chapters_2PresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new Chapters_2Presenter_Factory(chapters_2PresenterMembersInjector, apiProvider);
  }
}
