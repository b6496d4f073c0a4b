/*
 * Supplies ClazzPresenter instances. get builds a new presenter around an Api from the provider,
 * runs the members injector over it, and returns it.
 */
package com.xx.yy.m.main.clazz;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClazzPresenter_Factory implements Factory<ClazzPresenter> {
  private final MembersInjector<ClazzPresenter> clazzPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ClazzPresenter_Factory(MembersInjector<ClazzPresenter> clazzPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.clazzPresenterMembersInjector = clazzPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ClazzPresenter get() {
    // The provider is asked on every call, so whether the Api is shared depends on the provider's
    // scope.
    return MembersInjectors.injectMembers(clazzPresenterMembersInjector, new ClazzPresenter(apiProvider.get()));
  }

  /**
   * Static factory method used when the component is assembled; it only stores the two
   * dependencies.
   */
  public static Factory<ClazzPresenter> create(
      MembersInjector<ClazzPresenter> clazzPresenterMembersInjector, Provider<Api> apiProvider) {
    return new ClazzPresenter_Factory(clazzPresenterMembersInjector, apiProvider);
  }
}
