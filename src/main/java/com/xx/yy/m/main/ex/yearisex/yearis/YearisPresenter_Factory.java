/*
 * Builds a YearisPresenter on demand. get constructs a new instance with the Api from apiProvider,
 * then runs the members injector on it before returning it. Each call to get therefore yields a
 * new presenter, and create is a static shortcut for the constructor.
 */
package com.xx.yy.m.main.ex.yearisex.yearis;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class YearisPresenter_Factory implements Factory<YearisPresenter> {
  private final MembersInjector<YearisPresenter> yearisPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public YearisPresenter_Factory(
      MembersInjector<YearisPresenter> yearisPresenterMembersInjector, Provider<Api> apiProvider) {
    this.yearisPresenterMembersInjector = yearisPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public YearisPresenter get() {
    // The constructor runs first with the Api, and the members injector fills injected fields, if
    // any, afterwards, so such fields are still unset inside the constructor.
    return MembersInjectors.injectMembers(
        yearisPresenterMembersInjector, new YearisPresenter(apiProvider.get()));
  }

  public static Factory<YearisPresenter> create(
      MembersInjector<YearisPresenter> yearisPresenterMembersInjector, Provider<Api> apiProvider) {
    return new YearisPresenter_Factory(yearisPresenterMembersInjector, apiProvider);
  }
}
