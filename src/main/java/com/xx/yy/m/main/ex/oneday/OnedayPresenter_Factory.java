/*
 * Builds an OnedayPresenter by taking an Api from the provider and passing it to the constructor.
 * It then runs the members injector on the new instance before returning it.
 */
package com.xx.yy.m.main.ex.oneday;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OnedayPresenter_Factory implements Factory<OnedayPresenter> {
  private final MembersInjector<OnedayPresenter> onedayPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public OnedayPresenter_Factory(
      MembersInjector<OnedayPresenter> onedayPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.onedayPresenterMembersInjector = onedayPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public OnedayPresenter get() {
    // Each get call creates a new presenter and also asks apiProvider for its Api.
    return MembersInjectors.injectMembers(
        onedayPresenterMembersInjector, new OnedayPresenter(apiProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<OnedayPresenter> create(
      MembersInjector<OnedayPresenter> onedayPresenterMembersInjector, Provider<Api> apiProvider) {
    return new OnedayPresenter_Factory(onedayPresenterMembersInjector, apiProvider);
  }
}
