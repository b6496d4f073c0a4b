/*
 * Builds a ZxlistPresenter by taking an Api from its provider for the constructor. It then passes
 * the new object through the members injector, so any field or method injection runs after
 * construction. Each get call creates a fresh presenter, and create is a static shortcut for the
 * constructor.
 */
package com.xx.yy.m.main.home.zxlist;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZxlistPresenter_Factory implements Factory<ZxlistPresenter> {
  private final MembersInjector<ZxlistPresenter> zxlistPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ZxlistPresenter_Factory(
      MembersInjector<ZxlistPresenter> zxlistPresenterMembersInjector, Provider<Api> apiProvider) {
    this.zxlistPresenterMembersInjector = zxlistPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ZxlistPresenter get() {
    return MembersInjectors.injectMembers(
        zxlistPresenterMembersInjector, new ZxlistPresenter(apiProvider.get()));
  }

  public static Factory<ZxlistPresenter> create(
      MembersInjector<ZxlistPresenter> zxlistPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ZxlistPresenter_Factory(zxlistPresenterMembersInjector, apiProvider);
  }
}
