/*
 * Builds a SetPresenter with an Api taken from its provider, then runs the members injector on it,
 * so any injectable fields are filled after construction. Each get call builds a new presenter.
 */
package com.xx.yy.m.main.me.set;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetPresenter_Factory implements Factory<SetPresenter> {
  private final MembersInjector<SetPresenter> setPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public SetPresenter_Factory(
      MembersInjector<SetPresenter> setPresenterMembersInjector, Provider<Api> apiProvider) {
    this.setPresenterMembersInjector = setPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public SetPresenter get() {
    return MembersInjectors.injectMembers(
        setPresenterMembersInjector, new SetPresenter(apiProvider.get()));
  }

  /**
   * The static factory only stores the two providers; nothing is built until get is called.
   */
  public static Factory<SetPresenter> create(
      MembersInjector<SetPresenter> setPresenterMembersInjector, Provider<Api> apiProvider) {
    return new SetPresenter_Factory(setPresenterMembersInjector, apiProvider);
  }
}
