/*
 * Fills a DetailActivity's mPresenter field from a presenter provider, so the Dagger component's
 * inject call gives the activity its presenter.
 */
package com.xx.yy.m.ask.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
    private final Provider<DetailPresenter> mPresenterProvider;

    public DetailActivity_MembersInjector(Provider<DetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DetailActivity> create(Provider<DetailPresenter> mPresenterProvider) {
        return new DetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DetailActivity instance) {
        // A null activity fails at once instead of at a later field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a value from the provider, and any reuse depends on that provider.
        instance.mPresenter = mPresenterProvider.get();
    }
}
