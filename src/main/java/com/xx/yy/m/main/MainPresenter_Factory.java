/*
 * Supplies MainPresenter instances for injection. Each get builds a new presenter with an Api from
 * the provider, runs the members injector over it, and then returns it.
 */
package com.xx.yy.m.main;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public MainPresenter_Factory(MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MainPresenter get() {
    // The Api is fetched on every call, so the provider's scope decides whether instances are
    // shared.
    return MembersInjectors.injectMembers(mainPresenterMembersInjector, new MainPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that wires the factory with its two dependencies.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector, Provider<Api> apiProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, apiProvider);
  }
}
