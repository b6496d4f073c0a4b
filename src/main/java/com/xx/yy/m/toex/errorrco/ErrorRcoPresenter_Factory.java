/*
 * Dagger factory that builds ErrorRcoPresenter instances. Each get() takes an Api from the
 * provider, passes it to the presenter's constructor, then runs the members injector over the new
 * object before returning it. create is the static entry point that wraps both dependencies into a
 * factory.
 */
package com.xx.yy.m.toex.errorrco;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ErrorRcoPresenter_Factory implements Factory<ErrorRcoPresenter> {
  private final MembersInjector<ErrorRcoPresenter> errorRcoPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ErrorRcoPresenter_Factory(
      MembersInjector<ErrorRcoPresenter> errorRcoPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.errorRcoPresenterMembersInjector = errorRcoPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ErrorRcoPresenter get() {
    // A new presenter is built on every call; nothing is cached here. Member injection runs after
    // construction, so injected fields are not available inside the constructor.
    return MembersInjectors.injectMembers(
        errorRcoPresenterMembersInjector, new ErrorRcoPresenter(apiProvider.get()));
  }

  public static Factory<ErrorRcoPresenter> create(
      MembersInjector<ErrorRcoPresenter> errorRcoPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ErrorRcoPresenter_Factory(errorRcoPresenterMembersInjector, apiProvider);
  }
}
