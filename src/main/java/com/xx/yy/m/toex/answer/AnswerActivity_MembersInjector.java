/*
 * Assigns AnswerActivity's mPresenter from the given provider, and rejects a null activity with
 * NullPointerException.
 */
package com.xx.yy.m.toex.answer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerActivity_MembersInjector implements MembersInjector<AnswerActivity> {
  private final Provider<AnswerPresenter> mPresenterProvider;

  public AnswerActivity_MembersInjector(Provider<AnswerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerActivity> create(
      Provider<AnswerPresenter> mPresenterProvider) {
    return new AnswerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from the provider on each call, so whether it is shared depends on how
    // that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
