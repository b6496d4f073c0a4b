/*
 * Builds ColPresenter instances for Dagger. get takes an Api from its provider, passes it to the
 * injectable constructor, and runs the members injector on the new object before returning it.
 */
package com.xx.yy.m.ask.col;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ColPresenter_Factory implements Factory<ColPresenter> {
    private final MembersInjector<ColPresenter> colPresenterMembersInjector;
    private final Provider<Api> apiProvider;

    public ColPresenter_Factory(MembersInjector<ColPresenter> colPresenterMembersInjector, Provider<Api> apiProvider) {
        this.colPresenterMembersInjector = colPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public ColPresenter get() {
        // Every call constructs a new ColPresenter; this factory keeps no instance between calls.
        return MembersInjectors.injectMembers(colPresenterMembersInjector, new ColPresenter(apiProvider.get()));
    }

    public static Factory<ColPresenter> create(MembersInjector<ColPresenter> colPresenterMembersInjector, Provider<Api> apiProvider) {
        return new ColPresenter_Factory(colPresenterMembersInjector, apiProvider);
    }
}
