/*
 * Root Dagger component over AppModule and ApiModule, exposing the Context and the Api that the
 * screen components depend on.
 */
package com.xx.yy.mul;

import android.content.Context;

import com.xx.yy.http.Api;

import dagger.Component;

@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
    //activity和fragment需要用的东西
    public Context getContext();
    public Api getApi();
}
