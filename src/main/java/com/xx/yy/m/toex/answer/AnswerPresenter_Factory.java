/*
 * Builds an AnswerPresenter by passing the Api from its provider to the constructor, then runs the
 * members injector on the new object before returning it, so each get call yields a new presenter.
 */
package com.xx.yy.m.toex.answer;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerPresenter_Factory implements Factory<AnswerPresenter> {
  private final MembersInjector<AnswerPresenter> answerPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public AnswerPresenter_Factory(
      MembersInjector<AnswerPresenter> answerPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.answerPresenterMembersInjector = answerPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public AnswerPresenter get() {
    // Constructor injection happens first, then field and method injection.
    return MembersInjectors.injectMembers(
        answerPresenterMembersInjector, new AnswerPresenter(apiProvider.get()));
  }

  public static Factory<AnswerPresenter> create(
      MembersInjector<AnswerPresenter> answerPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new AnswerPresenter_Factory(answerPresenterMembersInjector, apiProvider);
  }
}
