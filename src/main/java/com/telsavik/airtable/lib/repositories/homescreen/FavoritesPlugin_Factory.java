/*
 * Produces FavoritesPlugin objects, each built around a CoreHomescreenRepository taken from the
 * one stored provider.
 */
package com.telsavik.airtable.lib.repositories.homescreen;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoritesPlugin_Factory implements Factory<FavoritesPlugin> {
  private final Provider<CoreHomescreenRepository> coreHomescreenRepositoryProvider;

  public FavoritesPlugin_Factory(
      Provider<CoreHomescreenRepository> coreHomescreenRepositoryProvider) {
    this.coreHomescreenRepositoryProvider = coreHomescreenRepositoryProvider;
  }

  @Override
  public FavoritesPlugin get() {
    // Every call asks the provider again, so whether separate plugins share one core repository
    // depends on how that provider is bound, not on this factory.
    return newInstance(coreHomescreenRepositoryProvider.get());
  }

  public static FavoritesPlugin_Factory create(
      Provider<CoreHomescreenRepository> coreHomescreenRepositoryProvider) {
    return new FavoritesPlugin_Factory(coreHomescreenRepositoryProvider);
  }

  public static FavoritesPlugin newInstance(CoreHomescreenRepository coreHomescreenRepository) {
    return new FavoritesPlugin(coreHomescreenRepository);
  }
}
