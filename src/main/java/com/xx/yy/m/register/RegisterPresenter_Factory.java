/*
 * Builds RegisterPresenter instances for Dagger. Each get() takes a fresh Api from the provider,
 * passes it to the constructor, then runs the members injector over the new object before
 * returning it. The static create method wires the two providers into a new factory.
 */
package com.xx.yy.m.register;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the Api-taking constructor has run.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector, new RegisterPresenter(apiProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, apiProvider);
  }
}
