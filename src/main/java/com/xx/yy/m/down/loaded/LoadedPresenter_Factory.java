/*
 * Supplies LoadedPresenter instances. get() builds a new presenter with the Api taken from
 * apiProvider, then runs member injection on that presenter and returns it, so each call yields a
 * fresh, injected object.
 */
package com.xx.yy.m.down.loaded;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoadedPresenter_Factory implements Factory<LoadedPresenter> {
  private final MembersInjector<LoadedPresenter> loadedPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public LoadedPresenter_Factory(
      MembersInjector<LoadedPresenter> loadedPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.loadedPresenterMembersInjector = loadedPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoadedPresenter get() {
    return MembersInjectors.injectMembers(
        loadedPresenterMembersInjector, new LoadedPresenter(apiProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same two arguments.
   */
  public static Factory<LoadedPresenter> create(
      MembersInjector<LoadedPresenter> loadedPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new LoadedPresenter_Factory(loadedPresenterMembersInjector, apiProvider);
  }
}
