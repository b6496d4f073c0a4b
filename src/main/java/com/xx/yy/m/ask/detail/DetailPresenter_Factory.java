/*
 * Dagger factory that makes a new DetailPresenter on each get(): it builds one with an Api from
 * the provider, then runs the members injector on it.
 */
package com.xx.yy.m.ask.detail;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final MembersInjector<DetailPresenter> detailPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public DetailPresenter_Factory(
      MembersInjector<DetailPresenter> detailPresenterMembersInjector, Provider<Api> apiProvider) {
    this.detailPresenterMembersInjector = detailPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public DetailPresenter get() {
    // The injector runs after construction, so constructor code cannot rely on member-injected
    // fields.
    return MembersInjectors.injectMembers(
        detailPresenterMembersInjector, new DetailPresenter(apiProvider.get()));
  }

  public static Factory<DetailPresenter> create(
      MembersInjector<DetailPresenter> detailPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new DetailPresenter_Factory(detailPresenterMembersInjector, apiProvider);
  }
}
