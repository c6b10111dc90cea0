/*
 * Provides a String by passing a Context from its provider to
 * ReleaseAppInitModule.Companion.provideFirebaseAppIdResource on each get().
 */
package com.telsavik.airtable.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReleaseAppInitModule_Companion_ProvideFirebaseAppIdResourceFactory implements Factory<String> {
  /**
   * No module instance is held because the method is called on the companion object, so the
   * context provider is the only state.
   */
  private final Provider<Context> contextProvider;

  public ReleaseAppInitModule_Companion_ProvideFirebaseAppIdResourceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideFirebaseAppIdResource(contextProvider.get());
  }

  public static ReleaseAppInitModule_Companion_ProvideFirebaseAppIdResourceFactory create(
      Provider<Context> contextProvider) {
    return new ReleaseAppInitModule_Companion_ProvideFirebaseAppIdResourceFactory(contextProvider);
  }

  public static String provideFirebaseAppIdResource(Context context) {
    // A null string from the companion method makes checkNotNullFromProvides throw a
    // NullPointerException rather than inject null.
    return Preconditions.checkNotNullFromProvides(ReleaseAppInitModule.Companion.provideFirebaseAppIdResource(context));
  }
}
