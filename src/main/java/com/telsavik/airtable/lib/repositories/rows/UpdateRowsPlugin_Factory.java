/*
 * Supplies UpdateRowsPlugin objects built from a CoreRowRepository and a
 * CellUpdateBlockingRepository. Both are taken from the stored providers on every get() and
 * passed, in that order, to newInstance, which calls the constructor. create and the public
 * constructor give the same factory.
 */
package com.telsavik.airtable.lib.repositories.rows;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateRowsPlugin_Factory implements Factory<UpdateRowsPlugin> {
  private final Provider<CoreRowRepository> coreRowRepositoryProvider;

  /**
   * This is the second constructor dependency. ReadRowPlugin and StreamRowsPlugin take only the
   * row repository, but the update plugin also receives this blocking repository.
   */
  private final Provider<CellUpdateBlockingRepository> cellUpdateBlockingRepositoryProvider;

  public UpdateRowsPlugin_Factory(Provider<CoreRowRepository> coreRowRepositoryProvider,
      Provider<CellUpdateBlockingRepository> cellUpdateBlockingRepositoryProvider) {
    this.coreRowRepositoryProvider = coreRowRepositoryProvider;
    this.cellUpdateBlockingRepositoryProvider = cellUpdateBlockingRepositoryProvider;
  }

  @Override
  public UpdateRowsPlugin get() {
    return newInstance(coreRowRepositoryProvider.get(), cellUpdateBlockingRepositoryProvider.get());
  }

  public static UpdateRowsPlugin_Factory create(
      Provider<CoreRowRepository> coreRowRepositoryProvider,
      Provider<CellUpdateBlockingRepository> cellUpdateBlockingRepositoryProvider) {
    return new UpdateRowsPlugin_Factory(coreRowRepositoryProvider, cellUpdateBlockingRepositoryProvider);
  }

  public static UpdateRowsPlugin newInstance(CoreRowRepository coreRowRepository,
      CellUpdateBlockingRepository cellUpdateBlockingRepository) {
    return new UpdateRowsPlugin(coreRowRepository, cellUpdateBlockingRepository);
  }
}
