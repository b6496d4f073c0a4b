/*
 * Creates MyaskPresenter instances for Dagger. get takes an Api from the provider, constructs the
 * presenter, and runs the members injector on it before returning it. Every get call builds a new
 * presenter, and create is a static shortcut to the constructor.
 */
package com.xx.yy.m.main.me.myask;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyaskPresenter_Factory implements Factory<MyaskPresenter> {
  private final MembersInjector<MyaskPresenter> myaskPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public MyaskPresenter_Factory(
      MembersInjector<MyaskPresenter> myaskPresenterMembersInjector, Provider<Api> apiProvider) {
    this.myaskPresenterMembersInjector = myaskPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyaskPresenter get() {
    // Field injection runs after the constructor, so injected fields are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        myaskPresenterMembersInjector, new MyaskPresenter(apiProvider.get()));
  }

  public static Factory<MyaskPresenter> create(
      MembersInjector<MyaskPresenter> myaskPresenterMembersInjector, Provider<Api> apiProvider) {
    return new MyaskPresenter_Factory(myaskPresenterMembersInjector, apiProvider);
  }
}
