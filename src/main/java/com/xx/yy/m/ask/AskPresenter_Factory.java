/*
 * Dagger factory for AskPresenter. Each get() builds a new presenter from a freshly requested Api,
 * then runs the members injector on it before returning it.
 */
package com.xx.yy.m.ask;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AskPresenter_Factory implements Factory<AskPresenter> {
  private final MembersInjector<AskPresenter> askPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public AskPresenter_Factory(
      MembersInjector<AskPresenter> askPresenterMembersInjector, Provider<Api> apiProvider) {
    this.askPresenterMembersInjector = askPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public AskPresenter get() {
    // Constructor injection happens first, so member-injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        askPresenterMembersInjector, new AskPresenter(apiProvider.get()));
  }

  public static Factory<AskPresenter> create(
      MembersInjector<AskPresenter> askPresenterMembersInjector, Provider<Api> apiProvider) {
    return new AskPresenter_Factory(askPresenterMembersInjector, apiProvider);
  }
}
