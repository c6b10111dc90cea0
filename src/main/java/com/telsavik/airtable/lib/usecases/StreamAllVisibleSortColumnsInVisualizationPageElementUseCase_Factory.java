/*
 * Supplies StreamAllVisibleSortColumnsInVisualizationPageElementUseCase objects to Dagger. It
 * combines a table repository with a column repository. create stores the two providers, and get
 * resolves them in that order and passes them to newInstance, which calls the use case
 * constructor. Each get returns a new use case.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamAllVisibleSortColumnsInVisualizationPageElementUseCase_Factory implements Factory<StreamAllVisibleSortColumnsInVisualizationPageElementUseCase> {
  /**
   * Declared before the column repository provider. Both get and newInstance keep table first and
   * column second.
   */
  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public StreamAllVisibleSortColumnsInVisualizationPageElementUseCase_Factory(
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public StreamAllVisibleSortColumnsInVisualizationPageElementUseCase get() {
    // Both repositories are resolved on each call. Their bindings decide whether the same
    // repository instances reach every use case.
    return newInstance(tableRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  public static StreamAllVisibleSortColumnsInVisualizationPageElementUseCase_Factory create(
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new StreamAllVisibleSortColumnsInVisualizationPageElementUseCase_Factory(tableRepositoryProvider, columnRepositoryProvider);
  }

  public static StreamAllVisibleSortColumnsInVisualizationPageElementUseCase newInstance(
      TableRepository tableRepository, ColumnRepository columnRepository) {
    return new StreamAllVisibleSortColumnsInVisualizationPageElementUseCase(tableRepository, columnRepository);
  }
}
