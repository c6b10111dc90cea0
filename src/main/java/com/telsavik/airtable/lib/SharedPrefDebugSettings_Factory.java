/*
 * Dagger Factory for SharedPrefDebugSettings. Each get reads a SharedPreferences and a Boolean
 * debug flag from its two providers and builds a new instance through newInstance. The Boolean is
 * unboxed into newInstance's boolean parameter, so a null from isDebugProvider throws
 * NullPointerException. create only wraps the providers, and newInstance can be called on its own
 * with plain values.
 */
package com.telsavik.airtable.lib;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SharedPrefDebugSettings_Factory implements Factory<SharedPrefDebugSettings> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Boolean> isDebugProvider;

  public SharedPrefDebugSettings_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Boolean> isDebugProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public SharedPrefDebugSettings get() {
    return newInstance(sharedPreferencesProvider.get(), isDebugProvider.get());
  }

  public static SharedPrefDebugSettings_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Boolean> isDebugProvider) {
    return new SharedPrefDebugSettings_Factory(sharedPreferencesProvider, isDebugProvider);
  }

  public static SharedPrefDebugSettings newInstance(SharedPreferences sharedPreferences,
      boolean isDebug) {
    return new SharedPrefDebugSettings(sharedPreferences, isDebug);
  }
}
