/*
 * Builds EditsjPresenter for dependency injection: each get creates a new presenter from the Api
 * the provider returns, then runs the members injector over it, so field injection happens after
 * construction.
 */
package com.xx.yy.m.toex.editsj;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditsjPresenter_Factory implements Factory<EditsjPresenter> {
  private final MembersInjector<EditsjPresenter> editsjPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public EditsjPresenter_Factory(
      MembersInjector<EditsjPresenter> editsjPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.editsjPresenterMembersInjector = editsjPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public EditsjPresenter get() {
    // Construction comes first because the members injector needs an existing instance to fill;
    // nothing is cached, so every call returns a new presenter.
    return MembersInjectors.injectMembers(
        editsjPresenterMembersInjector, new EditsjPresenter(apiProvider.get()));
  }

  public static Factory<EditsjPresenter> create(
      MembersInjector<EditsjPresenter> editsjPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new EditsjPresenter_Factory(editsjPresenterMembersInjector, apiProvider);
  }
}
