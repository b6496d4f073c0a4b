/*
 * Creates an AskListPresenter by taking an Api from its provider and passing it to the
 * constructor. It then runs the members injector on the new instance before returning it. Each get
 * call makes a new presenter, and create is a static shortcut for the constructor.
 */
package com.xx.yy.m.main.home.asklist;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AskListPresenter_Factory implements Factory<AskListPresenter> {
  private final MembersInjector<AskListPresenter> askListPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public AskListPresenter_Factory(
      MembersInjector<AskListPresenter> askListPresenterMembersInjector, Provider<Api> apiProvider) {
    this.askListPresenterMembersInjector = askListPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public AskListPresenter get() {
    return MembersInjectors.injectMembers(
        askListPresenterMembersInjector, new AskListPresenter(apiProvider.get()));
  }

  public static Factory<AskListPresenter> create(
      MembersInjector<AskListPresenter> askListPresenterMembersInjector, Provider<Api> apiProvider) {
    return new AskListPresenter_Factory(askListPresenterMembersInjector, apiProvider);
  }
}
