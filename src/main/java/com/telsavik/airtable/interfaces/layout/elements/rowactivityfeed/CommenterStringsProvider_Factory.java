/*
 * Builds a CommenterStringsProvider from an application Context. It does so either through the
 * Dagger Factory contract, where get() pulls the Context from its Provider, or directly through
 * the static newInstance.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommenterStringsProvider_Factory implements Factory<CommenterStringsProvider> {
  private final Provider<Context> applicationContextProvider;

  public CommenterStringsProvider_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CommenterStringsProvider get() {
    // The Context is fetched from the provider on every call, so each get() constructs a new
    // CommenterStringsProvider.
    return newInstance(applicationContextProvider.get());
  }

  public static CommenterStringsProvider_Factory create(
      Provider<Context> applicationContextProvider) {
    return new CommenterStringsProvider_Factory(applicationContextProvider);
  }

  public static CommenterStringsProvider newInstance(Context applicationContext) {
    return new CommenterStringsProvider(applicationContext);
  }
}
