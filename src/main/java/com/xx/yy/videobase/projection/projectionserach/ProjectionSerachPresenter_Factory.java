/*
 * Builds the presenter for injection: get constructs a new ProjectionSerachPresenter from the Api
 * provider's value, then runs the members injector on it before returning it. Each get makes a new
 * presenter, and create is a static shortcut to the constructor.
 */
package com.xx.yy.videobase.projection.projectionserach;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectionSerachPresenter_Factory implements Factory<ProjectionSerachPresenter> {
  private final MembersInjector<ProjectionSerachPresenter> projectionSerachPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public ProjectionSerachPresenter_Factory(
      MembersInjector<ProjectionSerachPresenter> projectionSerachPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.projectionSerachPresenterMembersInjector = projectionSerachPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProjectionSerachPresenter get() {
    // Constructor injection comes first and field injection second, so injected fields are set by
    // the time the caller receives the presenter.
    return MembersInjectors.injectMembers(
        projectionSerachPresenterMembersInjector, new ProjectionSerachPresenter(apiProvider.get()));
  }

  public static Factory<ProjectionSerachPresenter> create(
      MembersInjector<ProjectionSerachPresenter> projectionSerachPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new ProjectionSerachPresenter_Factory(projectionSerachPresenterMembersInjector, apiProvider);
  }
}
