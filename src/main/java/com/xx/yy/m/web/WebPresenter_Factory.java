/*
 * Supplies WebPresenter to Dagger. Each get() builds a new presenter from the current Api provider
 * value, then runs the members injector on it, so any field or method injection happens after the
 * constructor.
 */
package com.xx.yy.m.web;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final MembersInjector<WebPresenter> webPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public WebPresenter_Factory(
      MembersInjector<WebPresenter> webPresenterMembersInjector, Provider<Api> apiProvider) {
    this.webPresenterMembersInjector = webPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public WebPresenter get() {
    return MembersInjectors.injectMembers(
        webPresenterMembersInjector, new WebPresenter(apiProvider.get()));
  }

  /**
   * Only stores the two arguments for later get() calls.
   */
  public static Factory<WebPresenter> create(
      MembersInjector<WebPresenter> webPresenterMembersInjector, Provider<Api> apiProvider) {
    return new WebPresenter_Factory(webPresenterMembersInjector, apiProvider);
  }
}
