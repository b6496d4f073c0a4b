/*
 * Makes a new ColPresenter on each get call. It first asks the provider for an Api and calls the
 * injectable constructor with it. It then runs the new object through the members injector and
 * returns the result. create is the static way to build the factory from both dependencies.
 */
package com.xx.yy.m.toex.col;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ColPresenter_Factory implements Factory<ColPresenter> {
  private final MembersInjector<ColPresenter> colPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ColPresenter_Factory(
      MembersInjector<ColPresenter> colPresenterMembersInjector, Provider<Api> apiProvider) {
    this.colPresenterMembersInjector = colPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ColPresenter get() {
    // Constructor injection comes first and field injection second, so injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        colPresenterMembersInjector, new ColPresenter(apiProvider.get()));
  }

  public static Factory<ColPresenter> create(
      MembersInjector<ColPresenter> colPresenterMembersInjector, Provider<Api> apiProvider) {
    return new ColPresenter_Factory(colPresenterMembersInjector, apiProvider);
  }
}
