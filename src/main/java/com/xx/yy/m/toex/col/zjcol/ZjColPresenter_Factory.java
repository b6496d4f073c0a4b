/*
 * Builds presenters on demand. Each get() takes an Api from its provider, constructs a new
 * presenter with it and runs the members injector on that instance before returning it. Every call
 * therefore yields a fresh presenter.
 */
package com.xx.yy.m.toex.col.zjcol;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZjColPresenter_Factory implements Factory<ZjColPresenter> {
  private final MembersInjector<ZjColPresenter> zjColPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ZjColPresenter_Factory(
      MembersInjector<ZjColPresenter> zjColPresenterMembersInjector, Provider<Api> apiProvider) {
    this.zjColPresenterMembersInjector = zjColPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ZjColPresenter get() {
    return MembersInjectors.injectMembers(
        zjColPresenterMembersInjector, new ZjColPresenter(apiProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<ZjColPresenter> create(
      MembersInjector<ZjColPresenter> zjColPresenterMembersInjector, Provider<Api> apiProvider) {
    return new ZjColPresenter_Factory(zjColPresenterMembersInjector, apiProvider);
  }
}
