/*
 * Supplies EditsjActivity with its presenter: create wraps a provider, and each time injectMembers
 * runs it pulls a fresh value from that provider into the activity's mPresenter field.
 */
package com.xx.yy.m.toex.editsj;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditsjActivity_MembersInjector implements MembersInjector<EditsjActivity> {
  private final Provider<EditsjPresenter> mPresenterProvider;

  public EditsjActivity_MembersInjector(Provider<EditsjPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditsjActivity> create(
      Provider<EditsjPresenter> mPresenterProvider) {
    return new EditsjActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditsjActivity instance) {
    // Rejects a null target up front, so the failure names its cause instead of showing up as a
    // bare field-write error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
