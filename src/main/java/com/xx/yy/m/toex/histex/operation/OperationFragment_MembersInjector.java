/*
 * Supplies a presenter to an OperationFragment. create wraps a presenter provider, and
 * injectMembers pulls a value from it into the fragment's mPresenter field.
 */
package com.xx.yy.m.toex.histex.operation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationFragment_MembersInjector
    implements MembersInjector<OperationFragment> {
  private final Provider<OperationPresenter> mPresenterProvider;

  public OperationFragment_MembersInjector(Provider<OperationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OperationFragment> create(Provider<OperationPresenter> mPresenterProvider) {
    return new OperationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OperationFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
