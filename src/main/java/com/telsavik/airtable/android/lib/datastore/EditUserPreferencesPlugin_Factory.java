/*
 * Dagger factory that builds an EditUserPreferencesPlugin from a preferences DataStore and a
 * CoroutineScope. get reads both providers, and the static methods let callers create the factory
 * or the plugin directly.
 */
package com.telsavik.airtable.android.lib.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EditUserPreferencesPlugin_Factory implements Factory<EditUserPreferencesPlugin> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public EditUserPreferencesPlugin_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public EditUserPreferencesPlugin get() {
    // Each call asks both providers again and builds a new plugin, so any sharing of instances
    // depends on the providers.
    return newInstance(dataStoreProvider.get(), scopeProvider.get());
  }

  public static EditUserPreferencesPlugin_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new EditUserPreferencesPlugin_Factory(dataStoreProvider, scopeProvider);
  }

  /**
   * Skips the providers, for callers that already hold the DataStore and the scope.
   */
  public static EditUserPreferencesPlugin newInstance(DataStore<Preferences> dataStore,
      CoroutineScope scope) {
    return new EditUserPreferencesPlugin(dataStore, scope);
  }
}
