/*
 * Produces SuggestionPresenter instances for injection. get() builds a presenter from a newly
 * provided Api and then applies the members injector, so any field injection runs after
 * construction. create wraps the two providers into a new factory.
 */
package com.xx.yy.m.suggestion;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuggestionPresenter_Factory implements Factory<SuggestionPresenter> {
  private final MembersInjector<SuggestionPresenter> suggestionPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public SuggestionPresenter_Factory(
      MembersInjector<SuggestionPresenter> suggestionPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.suggestionPresenterMembersInjector = suggestionPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public SuggestionPresenter get() {
    // Member injection runs on the already constructed presenter, so constructor-set state exists
    // before injected fields are assigned.
    return MembersInjectors.injectMembers(
        suggestionPresenterMembersInjector, new SuggestionPresenter(apiProvider.get()));
  }

  public static Factory<SuggestionPresenter> create(
      MembersInjector<SuggestionPresenter> suggestionPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new SuggestionPresenter_Factory(suggestionPresenterMembersInjector, apiProvider);
  }
}
