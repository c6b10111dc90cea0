/*
 * Supplies the ConnectivityInfoProvider that ApplicationModule.Companion builds from an Android
 * Context. Each factory holds a Context provider passed to its constructor or to create(), and
 * get() fetches the Context from it only when asked.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.network.connectivity.ConnectivityInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_Companion_ProvideConnectivityInfoProviderFactory implements Factory<ConnectivityInfoProvider> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideConnectivityInfoProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityInfoProvider get() {
    return provideConnectivityInfoProvider(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvideConnectivityInfoProviderFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideConnectivityInfoProviderFactory(contextProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a Context; a null
   * return from the module throws NullPointerException.
   */
  public static ConnectivityInfoProvider provideConnectivityInfoProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideConnectivityInfoProvider(context));
  }
}
