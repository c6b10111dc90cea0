/*
 * Assembles HomescreenRepository from three collaborators: a LocalHomescreenRepository, an
 * UpdateHomescreenItemsFromUserPlugin and a LoadHomescreenPlugin. Both plugin factories in this
 * package also take a LocalHomescreenRepository. When they are wired in, one get here asks for
 * that repository directly and again through each plugin's provider. create stores providers to be
 * resolved later, and newInstance builds the repository straight from resolved objects.
 */
package com.telsavik.airtable.lib.repositories.homescreen;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomescreenRepository_Factory implements Factory<HomescreenRepository> {
  private final Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider;

  private final Provider<UpdateHomescreenItemsFromUserPlugin> updateHomescreenItemsFromUserPluginProvider;

  private final Provider<LoadHomescreenPlugin> loadHomescreenPluginProvider;

  public HomescreenRepository_Factory(
      Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider,
      Provider<UpdateHomescreenItemsFromUserPlugin> updateHomescreenItemsFromUserPluginProvider,
      Provider<LoadHomescreenPlugin> loadHomescreenPluginProvider) {
    this.localHomescreenRepositoryProvider = localHomescreenRepositoryProvider;
    this.updateHomescreenItemsFromUserPluginProvider = updateHomescreenItemsFromUserPluginProvider;
    this.loadHomescreenPluginProvider = loadHomescreenPluginProvider;
  }

  @Override
  public HomescreenRepository get() {
    // Providers are resolved in argument order: the local repository first, then the update
    // plugin, then the load plugin. A failure in any of them means the later ones are never called
    // and no repository is returned.
    return newInstance(localHomescreenRepositoryProvider.get(), updateHomescreenItemsFromUserPluginProvider.get(), loadHomescreenPluginProvider.get());
  }

  public static HomescreenRepository_Factory create(
      Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider,
      Provider<UpdateHomescreenItemsFromUserPlugin> updateHomescreenItemsFromUserPluginProvider,
      Provider<LoadHomescreenPlugin> loadHomescreenPluginProvider) {
    return new HomescreenRepository_Factory(localHomescreenRepositoryProvider, updateHomescreenItemsFromUserPluginProvider, loadHomescreenPluginProvider);
  }

  public static HomescreenRepository newInstance(LocalHomescreenRepository localHomescreenRepository,
      UpdateHomescreenItemsFromUserPlugin updateHomescreenItemsFromUserPlugin,
      LoadHomescreenPlugin loadHomescreenPlugin) {
    return new HomescreenRepository(localHomescreenRepository, updateHomescreenItemsFromUserPlugin, loadHomescreenPlugin);
  }
}
