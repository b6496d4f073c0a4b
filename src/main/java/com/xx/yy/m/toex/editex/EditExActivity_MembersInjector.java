/*
 * Dagger members injector that fills EditExActivity's presenter field from a provider when the
 * activity's component calls injectMembers.
 */
package com.xx.yy.m.toex.editex;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditExActivity_MembersInjector implements MembersInjector<EditExActivity> {
  private final Provider<EditExPresenter> mPresenterProvider;

  public EditExActivity_MembersInjector(Provider<EditExPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditExActivity> create(
      Provider<EditExPresenter> mPresenterProvider) {
    return new EditExActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditExActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a presenter from the provider on every injection. Whether it is a new instance depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
