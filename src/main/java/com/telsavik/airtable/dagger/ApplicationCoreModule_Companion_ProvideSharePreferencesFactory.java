/*
 * Supplies the SharedPreferences that ApplicationCoreModule.Companion builds from an Android
 * Context. Each factory keeps its own Context provider, so create() returns a new factory rather
 * than a shared one.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationCoreModule_Companion_ProvideSharePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public ApplicationCoreModule_Companion_ProvideSharePreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context only when get() runs, then passes it to provideSharePreferences(), which
   * throws NullPointerException if the module returns null.
   */
  @Override
  public SharedPreferences get() {
    return provideSharePreferences(contextProvider.get());
  }

  public static ApplicationCoreModule_Companion_ProvideSharePreferencesFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationCoreModule_Companion_ProvideSharePreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationCoreModule.Companion.provideSharePreferences(context));
  }
}
