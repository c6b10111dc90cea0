/*
 * Supplies ReleaseSentryInitializer instances to Dagger from a provider of the application
 * Context. get asks the provider for a Context each time and builds a new initializer, so every
 * call returns a fresh object. newInstance builds one directly from a Context already at hand, and
 * create wraps a provider.
 */
package com.telsavik.airtable;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReleaseSentryInitializer_Factory implements Factory<ReleaseSentryInitializer> {
  private final Provider<Context> applicationContextProvider;

  public ReleaseSentryInitializer_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ReleaseSentryInitializer get() {
    return newInstance(applicationContextProvider.get());
  }

  public static ReleaseSentryInitializer_Factory create(
      Provider<Context> applicationContextProvider) {
    return new ReleaseSentryInitializer_Factory(applicationContextProvider);
  }

  public static ReleaseSentryInitializer newInstance(Context applicationContext) {
    return new ReleaseSentryInitializer(applicationContext);
  }
}
