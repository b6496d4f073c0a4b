/*
 * Builds a new ZjerrorPresenter on each get call. It passes the Api taken from its provider to the
 * constructor and then runs the members injector on the new object.
 */
package com.xx.yy.m.toex.error.zjerror;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ZjerrorPresenter_Factory implements Factory<ZjerrorPresenter> {
  /**
   * Applied only after construction, so the constructor cannot rely on any fields this injector
   * sets.
   */
  private final MembersInjector<ZjerrorPresenter> zjerrorPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ZjerrorPresenter_Factory(
      MembersInjector<ZjerrorPresenter> zjerrorPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.zjerrorPresenterMembersInjector = zjerrorPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ZjerrorPresenter get() {
    // injectMembers runs the injector on the instance and returns that same instance.
    return MembersInjectors.injectMembers(
        zjerrorPresenterMembersInjector, new ZjerrorPresenter(apiProvider.get()));
  }

  public static Factory<ZjerrorPresenter> create(
      MembersInjector<ZjerrorPresenter> zjerrorPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ZjerrorPresenter_Factory(zjerrorPresenterMembersInjector, apiProvider);
  }
}
