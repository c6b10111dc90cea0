/*
 * Builds StreamLinkableRowsUseCase objects for Dagger from four dependencies: the foreign table
 * rows repository, the column repository, the foreign-key column data provider and the table
 * repository. The constructor stores a Provider for each. get resolves them and hands the values
 * to newInstance, which calls the use-case constructor.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import com.telsavik.airtable.lib.ForeignTableRowsRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StreamLinkableRowsUseCase_Factory implements Factory<StreamLinkableRowsUseCase> {
  // Held as providers, so nothing is resolved until get is called.
  private final Provider<ForeignTableRowsRepository> foreignTableRowsRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  // Named without the Provider suffix the other fields use, but still a Provider resolved in get.
  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  public StreamLinkableRowsUseCase_Factory(
      Provider<ForeignTableRowsRepository> foreignTableRowsRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    this.foreignTableRowsRepositoryProvider = foreignTableRowsRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
  }

  @Override
  public StreamLinkableRowsUseCase get() {
    // Resolution order follows the constructor parameters: rows repository, column repository,
    // column data provider, then table repository. A throwing provider halts creation before the
    // use case exists.
    return newInstance(foreignTableRowsRepositoryProvider.get(), columnRepositoryProvider.get(), foreignKeyColumnDataProvider.get(), tableRepositoryProvider.get());
  }

  // Static wrapper over the constructor; the providers passed here are stored unresolved.
  public static StreamLinkableRowsUseCase_Factory create(
      Provider<ForeignTableRowsRepository> foreignTableRowsRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    return new StreamLinkableRowsUseCase_Factory(foreignTableRowsRepositoryProvider, columnRepositoryProvider, foreignKeyColumnDataProvider, tableRepositoryProvider);
  }

  // Direct construction from resolved values, shared by get, so the argument order is defined in
  // one place.
  public static StreamLinkableRowsUseCase newInstance(
      ForeignTableRowsRepository foreignTableRowsRepository, ColumnRepository columnRepository,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider, TableRepository tableRepository) {
    return new StreamLinkableRowsUseCase(foreignTableRowsRepository, columnRepository, foreignKeyColumnDataProvider, tableRepository);
  }
}
