/*
 * Dagger factory that builds a UserSharedPreferencesRepository from three preference plugins, one
 * each for editing, streaming and reading. get asks each provider for its plugin and passes the
 * three to newInstance, which calls the repository constructor.
 */
package com.telsavik.airtable.android.lib.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSharedPreferencesRepository_Factory implements Factory<UserSharedPreferencesRepository> {
  /**
   * The three provider fields keep the same edit, stream, get order used by the constructor,
   * create and newInstance.
   */
  private final Provider<EditUserPreferencesPlugin> editUserPreferencesPluginProvider;

  private final Provider<StreamUserPreferencesPlugin> streamUserPreferencesPluginProvider;

  private final Provider<GetUserPreferencesPlugin> getUserPreferencesPluginProvider;

  public UserSharedPreferencesRepository_Factory(
      Provider<EditUserPreferencesPlugin> editUserPreferencesPluginProvider,
      Provider<StreamUserPreferencesPlugin> streamUserPreferencesPluginProvider,
      Provider<GetUserPreferencesPlugin> getUserPreferencesPluginProvider) {
    this.editUserPreferencesPluginProvider = editUserPreferencesPluginProvider;
    this.streamUserPreferencesPluginProvider = streamUserPreferencesPluginProvider;
    this.getUserPreferencesPluginProvider = getUserPreferencesPluginProvider;
  }

  @Override
  public UserSharedPreferencesRepository get() {
    // Providers are asked in order edit, stream, get; each call builds a new repository with
    // whatever instances the providers return.
    return newInstance(editUserPreferencesPluginProvider.get(), streamUserPreferencesPluginProvider.get(), getUserPreferencesPluginProvider.get());
  }

  public static UserSharedPreferencesRepository_Factory create(
      Provider<EditUserPreferencesPlugin> editUserPreferencesPluginProvider,
      Provider<StreamUserPreferencesPlugin> streamUserPreferencesPluginProvider,
      Provider<GetUserPreferencesPlugin> getUserPreferencesPluginProvider) {
    // Only stores the providers; no plugin is requested until get is called.
    return new UserSharedPreferencesRepository_Factory(editUserPreferencesPluginProvider, streamUserPreferencesPluginProvider, getUserPreferencesPluginProvider);
  }

  public static UserSharedPreferencesRepository newInstance(
      EditUserPreferencesPlugin editUserPreferencesPlugin,
      StreamUserPreferencesPlugin streamUserPreferencesPlugin,
      GetUserPreferencesPlugin getUserPreferencesPlugin) {
    // The constructor takes the plugins in edit, stream, get order, so reordering them here would
    // hand the wrong plugin to each parameter.
    return new UserSharedPreferencesRepository(editUserPreferencesPlugin, streamUserPreferencesPlugin, getUserPreferencesPlugin);
  }
}
