/*
 * Fills the activity's mPresenter field from a Provider. injectMembers throws NullPointerException
 * for a null activity and calls the provider's get on every injection, so whether the same
 * presenter comes back depends on that provider.
 */
package com.xx.yy.videobase.projection.projectionserach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectionSerachActivity_MembersInjector implements MembersInjector<ProjectionSerachActivity> {
  private final Provider<ProjectionSerachPresenter> mPresenterProvider;

  public ProjectionSerachActivity_MembersInjector(Provider<ProjectionSerachPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectionSerachActivity> create(
      Provider<ProjectionSerachPresenter> mPresenterProvider) {
    return new ProjectionSerachActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectionSerachActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
