/*
 * Supplies the user-preferences DataStore by calling DataStoreModule's provider method with the
 * Context that appContextProvider returns. get() and the static provideUserPreferencesDataStore
 * follow that one path, so both handle a null result the same way.
 */
package com.telsavik.airtable.android.lib.datastore.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataStoreModule_ProvideUserPreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  public DataStoreModule_ProvideUserPreferencesDataStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideUserPreferencesDataStore(appContextProvider.get());
  }

  public static DataStoreModule_ProvideUserPreferencesDataStoreFactory create(
      Provider<Context> appContextProvider) {
    return new DataStoreModule_ProvideUserPreferencesDataStoreFactory(appContextProvider);
  }

  public static DataStore<Preferences> provideUserPreferencesDataStore(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from this class.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideUserPreferencesDataStore(appContext));
  }
}
