/*
 * Fills the @Inject presenter field of a WebActivity that already exists, taking a WebPresenter
 * from the provider on each injection.
 */
package com.xx.yy.m.web;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
    private final Provider<WebPresenter> mPresenterProvider;

    public WebActivity_MembersInjector(Provider<WebPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WebActivity> create(Provider<WebPresenter> mPresenterProvider) {
        return new WebActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WebActivity instance) {
        // A null activity fails here with this message instead of at the field write below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }
}
