/*
 * A Dagger factory that builds a new MstartPresenter on each get(). It passes an Api from its
 * provider to the constructor, then runs the members injector on the new instance.
 */
package com.xx.yy.m.mstart;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MstartPresenter_Factory implements Factory<MstartPresenter> {
  private final Provider<Api> apiProvider;

  private final MembersInjector<MstartPresenter> mstartPresenterMembersInjector;

  public MstartPresenter_Factory(
      MembersInjector<MstartPresenter> mstartPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.mstartPresenterMembersInjector = mstartPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public MstartPresenter get() {
    // Constructor injection comes first, then member injection on that same object, which is
    // returned.
    return MembersInjectors.injectMembers(mstartPresenterMembersInjector, new MstartPresenter(apiProvider.get()));
  }

  public static Factory<MstartPresenter> create(
      MembersInjector<MstartPresenter> mstartPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new MstartPresenter_Factory(mstartPresenterMembersInjector, apiProvider);
  }
}
