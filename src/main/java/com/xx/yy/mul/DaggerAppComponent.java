/*
 * Implements AppComponent by wiring the module factories into providers once, at construction;
 * getContext and getApi just call those providers. The Builder must be given an AppModule, while
 * an ApiModule is created with its no-argument constructor when none is set.
 */
package com.xx.yy.mul;

import android.content.Context;

import com.xx.yy.http.Api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Api> provideBookServiceProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // No provider is wrapped in a caching holder, so each get call goes to the module factory
    // rather than to a stored instance.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);

    this.provideOkHttpClientProvider = ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule);

    this.provideBookServiceProvider =
        ApiModule_ProvideBookServiceFactory.create(builder.apiModule, provideOkHttpClientProvider);
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public Api getApi() {
    return provideBookServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {}

    public AppComponent build() {
      // Fails here because AppModule has no default, and it is the source of the Context provider.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
