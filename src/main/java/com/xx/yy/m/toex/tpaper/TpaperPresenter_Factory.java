/*
 * Builds TpaperPresenter instances for injection: each get() constructs a presenter with an Api
 * taken from the provider, then runs the members injector on it so its @Inject fields are filled
 * before the presenter is handed out.
 */
package com.xx.yy.m.toex.tpaper;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TpaperPresenter_Factory implements Factory<TpaperPresenter> {
  private final MembersInjector<TpaperPresenter> tpaperPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public TpaperPresenter_Factory(
      MembersInjector<TpaperPresenter> tpaperPresenterMembersInjector, Provider<Api> apiProvider) {
    this.tpaperPresenterMembersInjector = tpaperPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public TpaperPresenter get() {
    // Construction runs before member injection, so injected fields are not yet set inside the
    // TpaperPresenter constructor.
    return MembersInjectors.injectMembers(
        tpaperPresenterMembersInjector, new TpaperPresenter(apiProvider.get()));
  }

  public static Factory<TpaperPresenter> create(
      MembersInjector<TpaperPresenter> tpaperPresenterMembersInjector, Provider<Api> apiProvider) {
    return new TpaperPresenter_Factory(tpaperPresenterMembersInjector, apiProvider);
  }
}
