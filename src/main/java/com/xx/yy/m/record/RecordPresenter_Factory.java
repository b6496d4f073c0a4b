/*
 * Builds RecordPresenter. Each get call constructs a new presenter with an Api taken from the
 * provider, runs members injection on it, and returns it.
 */
package com.xx.yy.m.record;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
  private final MembersInjector<RecordPresenter> recordPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public RecordPresenter_Factory(
      MembersInjector<RecordPresenter> recordPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.recordPresenterMembersInjector = recordPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public RecordPresenter get() {
    // The presenter is fully constructed with its Api before members injection runs, so any
    // injected members are set on a finished instance.
    return MembersInjectors.injectMembers(
        recordPresenterMembersInjector, new RecordPresenter(apiProvider.get()));
  }

  /**
   * Static entry point used to wire the factory with its members injector and Api provider.
   */
  public static Factory<RecordPresenter> create(
      MembersInjector<RecordPresenter> recordPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new RecordPresenter_Factory(recordPresenterMembersInjector, apiProvider);
  }
}
