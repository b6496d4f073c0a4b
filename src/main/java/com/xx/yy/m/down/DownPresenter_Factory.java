/*
 * Creates presenters on demand. Each get call fetches an Api from its provider, constructs a new
 * presenter with it, and passes that instance through the members injector before returning it.
 * The static create method is a shortcut for the constructor.
 */
package com.xx.yy.m.down;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownPresenter_Factory implements Factory<DownPresenter> {
  private final MembersInjector<DownPresenter> downPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public DownPresenter_Factory(
      MembersInjector<DownPresenter> downPresenterMembersInjector, Provider<Api> apiProvider) {
    this.downPresenterMembersInjector = downPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public DownPresenter get() {
    // Constructor injection happens first, then member injection on the new instance.
    return MembersInjectors.injectMembers(
        downPresenterMembersInjector, new DownPresenter(apiProvider.get()));
  }

  public static Factory<DownPresenter> create(
      MembersInjector<DownPresenter> downPresenterMembersInjector, Provider<Api> apiProvider) {
    return new DownPresenter_Factory(downPresenterMembersInjector, apiProvider);
  }
}
