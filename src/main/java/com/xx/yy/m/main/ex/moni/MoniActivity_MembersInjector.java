/*
 * Sets the presenter field of a MoniActivity from a provider, which is how mPresenter gets its
 * value.
 */
package com.xx.yy.m.main.ex.moni;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoniActivity_MembersInjector implements MembersInjector<MoniActivity> {
    private final Provider<MoniPresenter> mPresenterProvider;

    public MoniActivity_MembersInjector(Provider<MoniPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MoniActivity> create(Provider<MoniPresenter> mPresenterProvider) {
        return new MoniActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MoniActivity instance) {
        if (instance == null) {
            // Fails fast on a null activity instead of leaving a presenter unassigned.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }
}
