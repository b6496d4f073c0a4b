/*
 * Sets an activity's mPresenter field from a provider. This is how MyaskActivity gets its
 * presenter when initInject asks the component to inject it. A null activity is rejected with a
 * NullPointerException.
 */
package com.xx.yy.m.main.me.myask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyaskActivity_MembersInjector implements MembersInjector<MyaskActivity> {
  private final Provider<MyaskPresenter> mPresenterProvider;

  public MyaskActivity_MembersInjector(Provider<MyaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyaskActivity> create(Provider<MyaskPresenter> mPresenterProvider) {
    return new MyaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyaskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider. Whether that value is a new presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
