/*
 * Dagger factory for SerachPresenter. get() builds a new presenter with the Api taken from the
 * provider, runs the members injector on it and returns the result, so each call yields a separate
 * instance. create is the static entry point that returns such a factory.
 */
package com.xx.yy.m.ask.serach;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SerachPresenter_Factory implements Factory<SerachPresenter> {
  private final MembersInjector<SerachPresenter> serachPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public SerachPresenter_Factory(
      MembersInjector<SerachPresenter> serachPresenterMembersInjector, Provider<Api> apiProvider) {
    this.serachPresenterMembersInjector = serachPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public SerachPresenter get() {
    return MembersInjectors.injectMembers(
        serachPresenterMembersInjector, new SerachPresenter(apiProvider.get()));
  }

  public static Factory<SerachPresenter> create(
      MembersInjector<SerachPresenter> serachPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new SerachPresenter_Factory(serachPresenterMembersInjector, apiProvider);
  }
}
