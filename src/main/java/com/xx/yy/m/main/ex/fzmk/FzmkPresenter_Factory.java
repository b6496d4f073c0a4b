/*
 * Builds presenters for injection: get() creates a new FzmkPresenter with an Api from apiProvider,
 * runs the members injector on it and returns it, so each call returns a separate instance. create
 * is a static shortcut for the constructor.
 */
package com.xx.yy.m.main.ex.fzmk;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FzmkPresenter_Factory implements Factory<FzmkPresenter> {
  private final MembersInjector<FzmkPresenter> fzmkPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public FzmkPresenter_Factory(
      MembersInjector<FzmkPresenter> fzmkPresenterMembersInjector, Provider<Api> apiProvider) {
    this.fzmkPresenterMembersInjector = fzmkPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public FzmkPresenter get() {
    return MembersInjectors.injectMembers(
        fzmkPresenterMembersInjector, new FzmkPresenter(apiProvider.get()));
  }

  public static Factory<FzmkPresenter> create(
      MembersInjector<FzmkPresenter> fzmkPresenterMembersInjector, Provider<Api> apiProvider) {
    return new FzmkPresenter_Factory(fzmkPresenterMembersInjector, apiProvider);
  }
}
