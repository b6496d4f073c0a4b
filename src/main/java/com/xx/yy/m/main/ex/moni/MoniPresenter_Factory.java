/*
 * Builds a MoniPresenter from an Api taken from the provider, then runs the members injector on
 * the new instance before returning it; create is a static shortcut for the constructor.
 */
package com.xx.yy.m.main.ex.moni;

import com.xx.yy.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MoniPresenter_Factory implements Factory<MoniPresenter> {
    private final MembersInjector<MoniPresenter> moniPresenterMembersInjector;
    private final Provider<Api> apiProvider;

    public MoniPresenter_Factory(
            MembersInjector<MoniPresenter> moniPresenterMembersInjector, Provider<Api> apiProvider) {
        this.moniPresenterMembersInjector = moniPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public MoniPresenter get() {
        // Each get call constructs a new presenter, and the injector then fills any field-injected
        // members.
        return MembersInjectors.injectMembers(
                moniPresenterMembersInjector, new MoniPresenter(apiProvider.get()));
    }

    public static Factory<MoniPresenter> create(
            MembersInjector<MoniPresenter> moniPresenterMembersInjector, Provider<Api> apiProvider) {
        return new MoniPresenter_Factory(moniPresenterMembersInjector, apiProvider);
    }
}
