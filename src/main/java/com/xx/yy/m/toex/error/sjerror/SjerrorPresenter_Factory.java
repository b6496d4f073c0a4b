/*
 * Creates SjerrorPresenter instances. get constructs one with an Api from apiProvider and passes
 * it through the members injector before returning it, so each call yields a new presenter. create
 * is a static equivalent of the constructor.
 */
package com.xx.yy.m.toex.error.sjerror;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SjerrorPresenter_Factory implements Factory<SjerrorPresenter> {
  private final MembersInjector<SjerrorPresenter> sjerrorPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public SjerrorPresenter_Factory(
      MembersInjector<SjerrorPresenter> sjerrorPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.sjerrorPresenterMembersInjector = sjerrorPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public SjerrorPresenter get() {
    // The object returned is the one passed through the injector, so any member fields are already
    // set when the caller receives it.
    return MembersInjectors.injectMembers(
        sjerrorPresenterMembersInjector, new SjerrorPresenter(apiProvider.get()));
  }

  public static Factory<SjerrorPresenter> create(
      MembersInjector<SjerrorPresenter> sjerrorPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new SjerrorPresenter_Factory(sjerrorPresenterMembersInjector, apiProvider);
  }
}
