/*
 * Builds a new presenter on each get call: it takes an Api from its provider, constructs the
 * presenter with it, then runs the members injector on the result. create is the static entry that
 * pairs an injector with an Api provider.
 */
package com.xx.yy.m.main.home.zxlist.zxdetail;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZxDetailPresenter_Factory implements Factory<ZxDetailPresenter> {
  private final MembersInjector<ZxDetailPresenter> zxDetailPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ZxDetailPresenter_Factory(
      MembersInjector<ZxDetailPresenter> zxDetailPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.zxDetailPresenterMembersInjector = zxDetailPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ZxDetailPresenter get() {
    // Constructor injection happens first, then member injection on the finished object, which is
    // what get returns.
    return MembersInjectors.injectMembers(
        zxDetailPresenterMembersInjector, new ZxDetailPresenter(apiProvider.get()));
  }

  public static Factory<ZxDetailPresenter> create(
      MembersInjector<ZxDetailPresenter> zxDetailPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ZxDetailPresenter_Factory(zxDetailPresenterMembersInjector, apiProvider);
  }
}
