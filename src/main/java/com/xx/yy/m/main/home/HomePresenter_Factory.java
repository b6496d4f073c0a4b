/*
 * Builds HomePresenter instances. get fetches an Api from its provider and passes it to the
 * HomePresenter constructor. It then applies the members injector to the new object and returns
 * it, so each call creates a fresh presenter. create is a static shortcut for the constructor.
 */
package com.xx.yy.m.main.home;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector, Provider<Api> apiProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public HomePresenter get() {
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(apiProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector, Provider<Api> apiProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, apiProvider);
  }
}
