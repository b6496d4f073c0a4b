/*
 * Dagger factory that creates EditExPresenter. It constructs the presenter with an Api from its
 * provider, then runs the members injector on the new instance before returning it.
 */
package com.xx.yy.m.toex.editex;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditExPresenter_Factory implements Factory<EditExPresenter> {
  private final MembersInjector<EditExPresenter> editExPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public EditExPresenter_Factory(
      MembersInjector<EditExPresenter> editExPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.editExPresenterMembersInjector = editExPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public EditExPresenter get() {
    // Each get call builds a new presenter with a fresh Api lookup, and field injection runs only
    // after the constructor.
    return MembersInjectors.injectMembers(
        editExPresenterMembersInjector, new EditExPresenter(apiProvider.get()));
  }

  public static Factory<EditExPresenter> create(
      MembersInjector<EditExPresenter> editExPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new EditExPresenter_Factory(editExPresenterMembersInjector, apiProvider);
  }
}
