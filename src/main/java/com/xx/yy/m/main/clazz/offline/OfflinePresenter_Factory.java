/*
 * Makes a new OfflinePresenter on each get call. It takes an Api from its provider, passes it to
 * the constructor, then runs the members injector on the instance before returning it. create is a
 * static shortcut for the constructor.
 */
package com.xx.yy.m.main.clazz.offline;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfflinePresenter_Factory implements Factory<OfflinePresenter> {
  private final MembersInjector<OfflinePresenter> offlinePresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public OfflinePresenter_Factory(
      MembersInjector<OfflinePresenter> offlinePresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.offlinePresenterMembersInjector = offlinePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public OfflinePresenter get() {
    // The constructor needs the Api, so the instance exists before any member injection runs on
    // it.
    return MembersInjectors.injectMembers(
        offlinePresenterMembersInjector, new OfflinePresenter(apiProvider.get()));
  }

  public static Factory<OfflinePresenter> create(
      MembersInjector<OfflinePresenter> offlinePresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new OfflinePresenter_Factory(offlinePresenterMembersInjector, apiProvider);
  }


}
