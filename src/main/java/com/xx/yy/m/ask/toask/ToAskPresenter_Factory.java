/*
 * Supplies ToAskPresenter instances for injection. Each get() takes an Api from apiProvider,
 * constructs a new presenter with it, then runs the members injector on it before returning it, so
 * every call yields a fresh instance. create is a static shortcut to the constructor.
 */
package com.xx.yy.m.ask.toask;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ToAskPresenter_Factory implements Factory<ToAskPresenter> {
  private final MembersInjector<ToAskPresenter> toAskPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ToAskPresenter_Factory(
      MembersInjector<ToAskPresenter> toAskPresenterMembersInjector, Provider<Api> apiProvider) {
    this.toAskPresenterMembersInjector = toAskPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ToAskPresenter get() {
    return MembersInjectors.injectMembers(
        toAskPresenterMembersInjector, new ToAskPresenter(apiProvider.get()));
  }

  public static Factory<ToAskPresenter> create(
      MembersInjector<ToAskPresenter> toAskPresenterMembersInjector, Provider<Api> apiProvider) {
    return new ToAskPresenter_Factory(toAskPresenterMembersInjector, apiProvider);
  }
}
