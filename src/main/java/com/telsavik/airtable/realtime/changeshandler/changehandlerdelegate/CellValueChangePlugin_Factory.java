/*
 * Supplies CellValueChangePlugin instances to Dagger by combining five providers: row and column
 * repositories, a kotlinx.serialization Json instance, a local cell value repository and a
 * foreign-key JSON conversion delegate. Callers obtain the factory through create or the
 * constructor and call get once per plugin needed. get resolves every provider and passes the
 * results to newInstance, which alone calls the plugin constructor.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.model.lib.delegates.ForeignKeyJsonConversionDelegate;
import com.telsavik.airtable.repositories.cellvalue.LocalCellValueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class CellValueChangePlugin_Factory implements Factory<CellValueChangePlugin> {
  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<LocalCellValueRepository> localCellValueRepositoryProvider;

  private final Provider<ForeignKeyJsonConversionDelegate> foreignKeyJsonConversionDelegateProvider;

  /**
   * Only keeps the providers; nothing is resolved until get, so building this factory does not
   * create the Json instance or any repository.
   */
  public CellValueChangePlugin_Factory(Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider,
      Provider<LocalCellValueRepository> localCellValueRepositoryProvider,
      Provider<ForeignKeyJsonConversionDelegate> foreignKeyJsonConversionDelegateProvider) {
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.jsonProvider = jsonProvider;
    this.localCellValueRepositoryProvider = localCellValueRepositoryProvider;
    this.foreignKeyJsonConversionDelegateProvider = foreignKeyJsonConversionDelegateProvider;
  }

  /**
   * Returns a new plugin on each call, never a cached one. Whether the five dependencies are
   * shared across plugins depends on how each provider is bound, not on this class.
   */
  @Override
  public CellValueChangePlugin get() {
    return newInstance(rowRepositoryProvider.get(), columnRepositoryProvider.get(), jsonProvider.get(), localCellValueRepositoryProvider.get(), foreignKeyJsonConversionDelegateProvider.get());
  }

  public static CellValueChangePlugin_Factory create(
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider,
      Provider<LocalCellValueRepository> localCellValueRepositoryProvider,
      Provider<ForeignKeyJsonConversionDelegate> foreignKeyJsonConversionDelegateProvider) {
    return new CellValueChangePlugin_Factory(rowRepositoryProvider, columnRepositoryProvider, jsonProvider, localCellValueRepositoryProvider, foreignKeyJsonConversionDelegateProvider);
  }

  /**
   * Direct path that skips the providers, so existing objects can be passed in. The order must
   * match the plugin constructor: rows, columns, Json, local cell values, foreign-key conversion.
   */
  public static CellValueChangePlugin newInstance(RowRepository rowRepository,
      ColumnRepository columnRepository, Json json,
      LocalCellValueRepository localCellValueRepository,
      ForeignKeyJsonConversionDelegate foreignKeyJsonConversionDelegate) {
    return new CellValueChangePlugin(rowRepository, columnRepository, json, localCellValueRepository, foreignKeyJsonConversionDelegate);
  }
}
