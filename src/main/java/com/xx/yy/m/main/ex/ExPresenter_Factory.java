/*
 * Builds ExPresenter objects for Dagger. Each get() asks the Api provider for an Api, passes it to
 * the constructor, then runs the members injector on the new object before returning it. The
 * static create method wraps both collaborators in a factory.
 */
package com.xx.yy.m.main.ex;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExPresenter_Factory implements Factory<ExPresenter> {
  private final MembersInjector<ExPresenter> exPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ExPresenter_Factory(
      MembersInjector<ExPresenter> exPresenterMembersInjector, Provider<Api> apiProvider) {
    this.exPresenterMembersInjector = exPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExPresenter get() {
    // The object must exist before injectMembers can fill its fields, and each call builds a new
    // presenter.
    return MembersInjectors.injectMembers(
        exPresenterMembersInjector, new ExPresenter(apiProvider.get()));
  }

  public static Factory<ExPresenter> create(
      MembersInjector<ExPresenter> exPresenterMembersInjector, Provider<Api> apiProvider) {
    return new ExPresenter_Factory(exPresenterMembersInjector, apiProvider);
  }
}
