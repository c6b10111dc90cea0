/*
 * Produces the RowRepository, combining a LocalRowRepositoryPlugin with an
 * UpdateRowsFromUserPlugin. get() asks the local plugin provider first, then the update-from-user
 * provider, and passes both to newInstance, which calls the RowRepository constructor.
 */
package com.telsavik.airtable.lib.repositories.rows;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RowRepository_Factory implements Factory<RowRepository> {
  private final Provider<LocalRowRepositoryPlugin> localRowRepositoryProvider;

  private final Provider<UpdateRowsFromUserPlugin> updateRowsFromUserPluginProvider;

  public RowRepository_Factory(Provider<LocalRowRepositoryPlugin> localRowRepositoryProvider,
      Provider<UpdateRowsFromUserPlugin> updateRowsFromUserPluginProvider) {
    this.localRowRepositoryProvider = localRowRepositoryProvider;
    this.updateRowsFromUserPluginProvider = updateRowsFromUserPluginProvider;
  }

  @Override
  public RowRepository get() {
    // The local plugin pulled here itself needs CoreRowRepositoryImpl and three row plugins.
    // Depending on how those providers are scoped, one get() can therefore trigger construction of
    // that whole chain.
    return newInstance(localRowRepositoryProvider.get(), updateRowsFromUserPluginProvider.get());
  }

  public static RowRepository_Factory create(
      Provider<LocalRowRepositoryPlugin> localRowRepositoryProvider,
      Provider<UpdateRowsFromUserPlugin> updateRowsFromUserPluginProvider) {
    return new RowRepository_Factory(localRowRepositoryProvider, updateRowsFromUserPluginProvider);
  }

  public static RowRepository newInstance(LocalRowRepositoryPlugin localRowRepository,
      UpdateRowsFromUserPlugin updateRowsFromUserPlugin) {
    return new RowRepository(localRowRepository, updateRowsFromUserPlugin);
  }
}
