/*
 * Builds SolvePresenter instances for injection. get constructs one with an Api taken from
 * apiProvider, then passes it through the members injector so any injected members are filled
 * before it is returned.
 */
package com.xx.yy.m.ask.solve;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SolvePresenter_Factory implements Factory<SolvePresenter> {
  private final MembersInjector<SolvePresenter> solvePresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public SolvePresenter_Factory(
      MembersInjector<SolvePresenter> solvePresenterMembersInjector, Provider<Api> apiProvider) {
    this.solvePresenterMembersInjector = solvePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public SolvePresenter get() {
    // Each get call builds a new presenter, taking its Api from apiProvider at that moment.
    return MembersInjectors.injectMembers(
        solvePresenterMembersInjector, new SolvePresenter(apiProvider.get()));
  }

  public static Factory<SolvePresenter> create(
      MembersInjector<SolvePresenter> solvePresenterMembersInjector, Provider<Api> apiProvider) {
    return new SolvePresenter_Factory(solvePresenterMembersInjector, apiProvider);
  }
}
