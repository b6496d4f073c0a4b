/*
 * Builds a presenter on each get call by constructing one from the provided Api and then running
 * the members injector on it, so every call yields a new instance; create wraps the constructor.
 */
package com.xx.yy.m.toex.histex.prolist;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProListPresenter_Factory implements Factory<ProListPresenter> {
  private final MembersInjector<ProListPresenter> proListPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ProListPresenter_Factory(
      MembersInjector<ProListPresenter> proListPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.proListPresenterMembersInjector = proListPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProListPresenter get() {
    // Constructor injection runs first and member injection second, so injected members are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        proListPresenterMembersInjector, new ProListPresenter(apiProvider.get()));
  }

  public static Factory<ProListPresenter> create(
      MembersInjector<ProListPresenter> proListPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ProListPresenter_Factory(proListPresenterMembersInjector, apiProvider);
  }
}
