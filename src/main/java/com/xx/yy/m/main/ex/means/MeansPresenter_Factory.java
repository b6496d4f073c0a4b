/*
 * Builds MeansPresenter objects for Dagger. Each get() asks the provider for an Api, passes it to
 * the constructor, then runs the members injector on the new presenter. create wraps the two
 * collaborators.
 */
package com.xx.yy.m.main.ex.means;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeansPresenter_Factory implements Factory<MeansPresenter> {
  private final MembersInjector<MeansPresenter> meansPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public MeansPresenter_Factory(
      MembersInjector<MeansPresenter> meansPresenterMembersInjector, Provider<Api> apiProvider) {
    this.meansPresenterMembersInjector = meansPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MeansPresenter get() {
    // The presenter must be constructed before member injection can fill its fields, and each call
    // yields a new one.
    return MembersInjectors.injectMembers(
        meansPresenterMembersInjector, new MeansPresenter(apiProvider.get()));
  }

  public static Factory<MeansPresenter> create(
      MembersInjector<MeansPresenter> meansPresenterMembersInjector, Provider<Api> apiProvider) {
    return new MeansPresenter_Factory(meansPresenterMembersInjector, apiProvider);
  }
}
