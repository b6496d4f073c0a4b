/*
 * Supplies OnlinePresenter instances for dependency injection: each get call takes an Api from the
 * provider, passes it to the OnlinePresenter constructor, then runs the members injector on the
 * new object before returning it.
 */
package com.xx.yy.m.main.clazz.online;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OnlinePresenter_Factory implements Factory<OnlinePresenter> {
  private final MembersInjector<OnlinePresenter> onlinePresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public OnlinePresenter_Factory(
      MembersInjector<OnlinePresenter> onlinePresenterMembersInjector, Provider<Api> apiProvider) {
    this.onlinePresenterMembersInjector = onlinePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public OnlinePresenter get() {
    return MembersInjectors.injectMembers(
        onlinePresenterMembersInjector, new OnlinePresenter(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the two given dependencies in a new factory; nothing is resolved
   * until get is called.
   */
  public static Factory<OnlinePresenter> create(
      MembersInjector<OnlinePresenter> onlinePresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new OnlinePresenter_Factory(onlinePresenterMembersInjector, apiProvider);
  }
}
