/*
 * Supplies a SharedPrefsStorage built from a SharedPreferences obtained through an injected
 * provider. The instance factory defers to the static provideSharedPrefsStorage, which hands the
 * preferences to SharedPrefsModule.INSTANCE and rejects a null result.
 */
package com.telsavik.airtable.dagger.sharedprefs;

import android.content.SharedPreferences;

import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPrefsModule_ProvideSharedPrefsStorageFactory implements Factory<SharedPrefsStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefsModule_ProvideSharedPrefsStorageFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPrefsStorage get() {
    // Asks the provider for preferences on every call and passes them straight through; nothing is
    // cached in this factory.
    return provideSharedPrefsStorage(sharedPreferencesProvider.get());
  }

  public static SharedPrefsModule_ProvideSharedPrefsStorageFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefsModule_ProvideSharedPrefsStorageFactory(sharedPreferencesProvider);
  }

  public static SharedPrefsStorage provideSharedPrefsStorage(
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(SharedPrefsModule.INSTANCE.provideSharedPrefsStorage(sharedPreferences));
  }
}
