/*
 * Fills a fragment's presenter field from a provider, so each injection takes whatever instance
 * the provider returns at that moment; create is a static shortcut for the constructor.
 */
package com.xx.yy.m.toex.histex.prolist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProListFragment_MembersInjector
    implements MembersInjector<ProListFragment> {
  private final Provider<ProListPresenter> mPresenterProvider;

  public ProListFragment_MembersInjector(Provider<ProListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProListFragment> create(
      Provider<ProListPresenter> mPresenterProvider) {
    return new ProListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns straight to the field, so mPresenter must be reachable from this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
