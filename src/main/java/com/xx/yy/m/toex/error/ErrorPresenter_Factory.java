/*
 * Creates ErrorPresenter instances on demand. get builds a new presenter with an Api taken from
 * apiProvider and runs the members injector over it before returning it. create is a static
 * equivalent of the constructor.
 */
package com.xx.yy.m.toex.error;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ErrorPresenter_Factory implements Factory<ErrorPresenter> {
  private final MembersInjector<ErrorPresenter> errorPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ErrorPresenter_Factory(
      MembersInjector<ErrorPresenter> errorPresenterMembersInjector, Provider<Api> apiProvider) {
    this.errorPresenterMembersInjector = errorPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ErrorPresenter get() {
    // Construction comes first and member injection second, so any injected fields are set on the
    // finished object that is returned.
    return MembersInjectors.injectMembers(
        errorPresenterMembersInjector, new ErrorPresenter(apiProvider.get()));
  }

  public static Factory<ErrorPresenter> create(
      MembersInjector<ErrorPresenter> errorPresenterMembersInjector, Provider<Api> apiProvider) {
    return new ErrorPresenter_Factory(errorPresenterMembersInjector, apiProvider);
  }
}
