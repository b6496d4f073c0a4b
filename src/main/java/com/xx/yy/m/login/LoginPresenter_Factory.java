/*
 * Dagger factory for LoginPresenter: get calls apiProvider.get() for the Api, passes it to the
 * @Inject constructor, then lets the members injector fill any injected members of that new
 * instance before returning it. No instance is cached, so each get yields a fresh presenter;
 * create just wraps the constructor.
 */
package com.xx.yy.m.login;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<Api> apiProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(apiProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<Api> apiProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, apiProvider);
  }
}
