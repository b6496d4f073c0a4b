/*
 * Builds OperationPresenter instances. get() takes an Api from its provider, constructs a
 * presenter with it, and runs the result through the members injector before returning it.
 */
package com.xx.yy.m.toex.histex.operation;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OperationPresenter_Factory implements Factory<OperationPresenter> {
  private final MembersInjector<OperationPresenter> operationPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public OperationPresenter_Factory(
      MembersInjector<OperationPresenter> operationPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.operationPresenterMembersInjector = operationPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public OperationPresenter get() {
    // Every get() call constructs a new presenter, so separate requests for a presenter receive
    // separate instances.
    return MembersInjectors.injectMembers(
        operationPresenterMembersInjector, new OperationPresenter(apiProvider.get()));
  }

  /**
   * create is the static entry point and takes the same two dependencies as the constructor.
   */
  public static Factory<OperationPresenter> create(
      MembersInjector<OperationPresenter> operationPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new OperationPresenter_Factory(operationPresenterMembersInjector, apiProvider);
  }
}
