/*
 * Builds UpdateCellsFromUserPlugin instances from three providers: create() stores them in a new
 * factory, get() resolves one value from each and passes them to newInstance(), which calls the
 * plugin's constructor directly.
 */
package com.telsavik.airtable.repositories.cellvalue;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateCellsFromUserPlugin_Factory implements Factory<UpdateCellsFromUserPlugin> {
  private final Provider<SyncUpdater> syncUpdaterProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  public UpdateCellsFromUserPlugin_Factory(Provider<SyncUpdater> syncUpdaterProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider) {
    this.syncUpdaterProvider = syncUpdaterProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
  }

  @Override
  public UpdateCellsFromUserPlugin get() {
    // A new plugin per call; the providers are queried in the order syncUpdater, rowRepository,
    // tableDataManager, and a throwing provider stops the chain before the plugin is built.
    return newInstance(syncUpdaterProvider.get(), rowRepositoryProvider.get(), tableDataManagerProvider.get());
  }

  public static UpdateCellsFromUserPlugin_Factory create(
      Provider<SyncUpdater> syncUpdaterProvider, Provider<RowRepository> rowRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider) {
    return new UpdateCellsFromUserPlugin_Factory(syncUpdaterProvider, rowRepositoryProvider, tableDataManagerProvider);
  }

  /**
   * Direct construction path for callers that already have the three dependencies; it reads no
   * factory fields.
   */
  public static UpdateCellsFromUserPlugin newInstance(SyncUpdater syncUpdater,
      RowRepository rowRepository, TableDataManager tableDataManager) {
    return new UpdateCellsFromUserPlugin(syncUpdater, rowRepository, tableDataManager);
  }
}
