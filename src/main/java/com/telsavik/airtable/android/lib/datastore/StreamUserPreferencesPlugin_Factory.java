/*
 * Dagger factory that builds a StreamUserPreferencesPlugin from a preferences DataStore provider,
 * through get or the static newInstance.
 */
package com.telsavik.airtable.android.lib.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamUserPreferencesPlugin_Factory implements Factory<StreamUserPreferencesPlugin> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public StreamUserPreferencesPlugin_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public StreamUserPreferencesPlugin get() {
    // Asks the provider again on each call and returns a new plugin each time.
    return newInstance(dataStoreProvider.get());
  }

  public static StreamUserPreferencesPlugin_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new StreamUserPreferencesPlugin_Factory(dataStoreProvider);
  }

  public static StreamUserPreferencesPlugin newInstance(DataStore<Preferences> dataStore) {
    // Builds the plugin directly from a DataStore the caller already holds.
    return new StreamUserPreferencesPlugin(dataStore);
  }
}
