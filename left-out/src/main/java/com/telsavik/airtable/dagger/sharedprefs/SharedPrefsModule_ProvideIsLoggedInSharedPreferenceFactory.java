/*
 * Produces the BooleanSharedPreference for the logged-in flag. It hands a SharedPrefsStorage,
 * taken from its provider at each get(), to the SharedPrefsModule singleton. The storage is looked
 * up lazily, so the provider is not touched until the first get(). Each call asks the module again
 * rather than reusing an earlier result.
 */
package com.telsavik.airtable.dagger.sharedprefs;

import com.telsavik.airtable.android.core.lib.interfaces.BooleanSharedPreference;
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefsModule_ProvideIsLoggedInSharedPreferenceFactory implements Factory<BooleanSharedPreference> {
  private final Provider<SharedPrefsStorage> sharedPrefsStorageProvider;

  public SharedPrefsModule_ProvideIsLoggedInSharedPreferenceFactory(
      Provider<SharedPrefsStorage> sharedPrefsStorageProvider) {
    this.sharedPrefsStorageProvider = sharedPrefsStorageProvider;
  }

  @Override
  public BooleanSharedPreference get() {
    return provideIsLoggedInSharedPreference(sharedPrefsStorageProvider.get());
  }

  public static SharedPrefsModule_ProvideIsLoggedInSharedPreferenceFactory create(
      Provider<SharedPrefsStorage> sharedPrefsStorageProvider) {
    return new SharedPrefsModule_ProvideIsLoggedInSharedPreferenceFactory(sharedPrefsStorageProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static BooleanSharedPreference provideIsLoggedInSharedPreference(
      SharedPrefsStorage sharedPrefsStorage) {
    return Preconditions.checkNotNullFromProvides(SharedPrefsModule.INSTANCE.provideIsLoggedInSharedPreference(sharedPrefsStorage));
  }
}
