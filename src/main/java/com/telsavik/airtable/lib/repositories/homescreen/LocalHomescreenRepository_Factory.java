/*
 * Creates LocalHomescreenRepository from a CoreHomescreenRepository and a FavoritesPlugin.
 * FavoritesPlugin itself wraps a CoreHomescreenRepository, so one get can request the core
 * repository twice: once directly and once while the plugin is built. The two are the same object
 * only if the core provider returns a shared instance.
 */
package com.telsavik.airtable.lib.repositories.homescreen;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalHomescreenRepository_Factory implements Factory<LocalHomescreenRepository> {
  private final Provider<CoreHomescreenRepository> coreHomescreenRepositoryProvider;

  private final Provider<FavoritesPlugin> favoritesPluginProvider;

  public LocalHomescreenRepository_Factory(
      Provider<CoreHomescreenRepository> coreHomescreenRepositoryProvider,
      Provider<FavoritesPlugin> favoritesPluginProvider) {
    this.coreHomescreenRepositoryProvider = coreHomescreenRepositoryProvider;
    this.favoritesPluginProvider = favoritesPluginProvider;
  }

  @Override
  public LocalHomescreenRepository get() {
    // The core repository is resolved before the plugin, following argument order. If the core
    // provider throws, the plugin provider is never called.
    return newInstance(coreHomescreenRepositoryProvider.get(), favoritesPluginProvider.get());
  }

  public static LocalHomescreenRepository_Factory create(
      Provider<CoreHomescreenRepository> coreHomescreenRepositoryProvider,
      Provider<FavoritesPlugin> favoritesPluginProvider) {
    return new LocalHomescreenRepository_Factory(coreHomescreenRepositoryProvider, favoritesPluginProvider);
  }

  public static LocalHomescreenRepository newInstance(
      CoreHomescreenRepository coreHomescreenRepository, FavoritesPlugin favoritesPlugin) {
    return new LocalHomescreenRepository(coreHomescreenRepository, favoritesPlugin);
  }
}
