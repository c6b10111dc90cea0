/*
 * Dagger factory that builds a GetUserPreferencesPlugin from a single preferences DataStore
 * provider, either through get or through the static newInstance.
 */
package com.telsavik.airtable.android.lib.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserPreferencesPlugin_Factory implements Factory<GetUserPreferencesPlugin> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public GetUserPreferencesPlugin_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GetUserPreferencesPlugin get() {
    // Reads the provider on every call and returns a new plugin each time.
    return newInstance(dataStoreProvider.get());
  }

  public static GetUserPreferencesPlugin_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new GetUserPreferencesPlugin_Factory(dataStoreProvider);
  }

  /**
   * Builds the plugin from a DataStore the caller already holds.
   */
  public static GetUserPreferencesPlugin newInstance(DataStore<Preferences> dataStore) {
    return new GetUserPreferencesPlugin(dataStore);
  }
}
