/*
 * Dagger factory for LoadingPresenter: each get call builds a new presenter from the current Api
 * out of apiProvider, then runs the members injector on it and returns that same instance. create
 * is a static shortcut to the constructor, taking the injector and provider the component wires
 * in.
 */
package com.xx.yy.m.down.loading;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoadingPresenter_Factory implements Factory<LoadingPresenter> {
  private final MembersInjector<LoadingPresenter> loadingPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public LoadingPresenter_Factory(
      MembersInjector<LoadingPresenter> loadingPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.loadingPresenterMembersInjector = loadingPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoadingPresenter get() {
    return MembersInjectors.injectMembers(
        loadingPresenterMembersInjector, new LoadingPresenter(apiProvider.get()));
  }

  public static Factory<LoadingPresenter> create(
      MembersInjector<LoadingPresenter> loadingPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new LoadingPresenter_Factory(loadingPresenterMembersInjector, apiProvider);
  }
}
