/*
 * Fills a ColFragment's mPresenter field from a presenter provider, which is how the Dagger
 * component's inject call gives the fragment its presenter.
 */
package com.xx.yy.m.ask.col;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColFragment_MembersInjector implements MembersInjector<ColFragment> {
    private final Provider<ColPresenter> mPresenterProvider;

    public ColFragment_MembersInjector(Provider<ColPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ColFragment> create(Provider<ColPresenter> mPresenterProvider) {
        return new ColFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ColFragment instance) {
        // A null fragment fails at once here instead of at a later field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a value from the provider, and any reuse depends on that provider.
        instance.mPresenter = mPresenterProvider.get();
    }
}
