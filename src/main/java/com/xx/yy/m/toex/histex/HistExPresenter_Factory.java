/*
 * Dagger factory for HistExPresenter. get() builds a new presenter from the Api supplied by the
 * provider, then applies the members injector to it before returning. create is the static way to
 * wrap both dependencies into a factory.
 */
package com.xx.yy.m.toex.histex;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistExPresenter_Factory implements Factory<HistExPresenter> {
  private final MembersInjector<HistExPresenter> histExPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public HistExPresenter_Factory(
      MembersInjector<HistExPresenter> histExPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.histExPresenterMembersInjector = histExPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public HistExPresenter get() {
    // Every call yields a new instance; this factory does no caching.
    return MembersInjectors.injectMembers(
        histExPresenterMembersInjector, new HistExPresenter(apiProvider.get()));
  }

  public static Factory<HistExPresenter> create(
      MembersInjector<HistExPresenter> histExPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new HistExPresenter_Factory(histExPresenterMembersInjector, apiProvider);
  }
}
