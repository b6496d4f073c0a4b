/*
 * Creates MePresenter instances for Dagger. get takes an Api from its provider, passes it to the
 * constructor, and then runs the members injector on the new presenter before returning it. Every
 * get call builds a new presenter.
 */
package com.xx.yy.m.main.me;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final MembersInjector<MePresenter> mePresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public MePresenter_Factory(
      MembersInjector<MePresenter> mePresenterMembersInjector, Provider<Api> apiProvider) {
    this.mePresenterMembersInjector = mePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MePresenter get() {
    // Constructor injection comes first and field injection second, so injected fields are still
    // unset while the constructor runs.
    return MembersInjectors.injectMembers(
        mePresenterMembersInjector, new MePresenter(apiProvider.get()));
  }

  /**
   * A static shortcut to the constructor.
   */
  public static Factory<MePresenter> create(
      MembersInjector<MePresenter> mePresenterMembersInjector, Provider<Api> apiProvider) {
    return new MePresenter_Factory(mePresenterMembersInjector, apiProvider);
  }
}
