package com.xx.yy.mul;

import android.content.Context;

import dagger.Provides;

/**
 * Hands the application context to the components.
 */
@dagger.Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
