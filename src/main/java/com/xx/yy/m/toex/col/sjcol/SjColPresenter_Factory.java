/*
 * Builds presenters on demand. Each get() takes an Api from its provider, constructs a new
 * presenter with it and runs the members injector on that instance before returning it. Every call
 * therefore yields a fresh presenter.
 */
package com.xx.yy.m.toex.col.sjcol;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SjColPresenter_Factory implements Factory<SjColPresenter> {
  private final MembersInjector<SjColPresenter> sjColPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public SjColPresenter_Factory(
      MembersInjector<SjColPresenter> sjColPresenterMembersInjector, Provider<Api> apiProvider) {
    this.sjColPresenterMembersInjector = sjColPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public SjColPresenter get() {
    return MembersInjectors.injectMembers(
        sjColPresenterMembersInjector, new SjColPresenter(apiProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<SjColPresenter> create(
      MembersInjector<SjColPresenter> sjColPresenterMembersInjector, Provider<Api> apiProvider) {
    return new SjColPresenter_Factory(sjColPresenterMembersInjector, apiProvider);
  }
}
