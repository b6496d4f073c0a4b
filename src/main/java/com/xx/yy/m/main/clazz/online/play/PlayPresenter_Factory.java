/*
 * Supplies PlayPresenter instances for dependency injection: get builds one with an Api from the
 * provider, runs the members injector on it and returns that same object.
 */
package com.xx.yy.m.main.clazz.online.play;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayPresenter_Factory implements Factory<PlayPresenter> {
  private final MembersInjector<PlayPresenter> playPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public PlayPresenter_Factory(
      MembersInjector<PlayPresenter> playPresenterMembersInjector, Provider<Api> apiProvider) {
    this.playPresenterMembersInjector = playPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayPresenter get() {
    return MembersInjectors.injectMembers(
        playPresenterMembersInjector, new PlayPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that wraps both dependencies in a new factory; the Api is only fetched when
   * get is called.
   */
  public static Factory<PlayPresenter> create(
      MembersInjector<PlayPresenter> playPresenterMembersInjector, Provider<Api> apiProvider) {
    return new PlayPresenter_Factory(playPresenterMembersInjector, apiProvider);
  }
}
