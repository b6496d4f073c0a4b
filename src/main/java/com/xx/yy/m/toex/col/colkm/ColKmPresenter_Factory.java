/*
 * Builds ColKmPresenter for injection: each get call takes an Api from apiProvider, constructs a
 * new presenter with it, runs the members injector on that instance and returns it. create is the
 * static entry point that pairs the two providers.
 */
package com.xx.yy.m.toex.col.colkm;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ColKmPresenter_Factory implements Factory<ColKmPresenter> {
  private final MembersInjector<ColKmPresenter> colKmPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ColKmPresenter_Factory(
      MembersInjector<ColKmPresenter> colKmPresenterMembersInjector, Provider<Api> apiProvider) {
    this.colKmPresenterMembersInjector = colKmPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ColKmPresenter get() {
    // A new presenter is built on every call and nothing is cached here, so each injected activity
    // receives its own instance.
    return MembersInjectors.injectMembers(
        colKmPresenterMembersInjector, new ColKmPresenter(apiProvider.get()));
  }

  public static Factory<ColKmPresenter> create(
      MembersInjector<ColKmPresenter> colKmPresenterMembersInjector, Provider<Api> apiProvider) {
    return new ColKmPresenter_Factory(colKmPresenterMembersInjector, apiProvider);
  }
}
