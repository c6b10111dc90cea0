/*
 * Dagger factory for TableDataManagerImpl, which needs ten dependencies: table, view, row, column
 * and application repositories, a permissions manager, a column type provider factory, a
 * debouncer, a foreign-key column data provider and a Json instance. Each is held as an unresolved
 * provider. get() resolves all ten and forwards them through newInstance to the constructor,
 * producing a new manager on each call. create() builds a factory from providers, and newInstance
 * builds the manager straight from resolved values.
 */
package com.telsavik.airtable.model.api;

import com.telsavik.airtable.android.core.lib.utils.AndroidDebouncer;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class TableDataManagerImpl_Factory implements Factory<TableDataManagerImpl> {
  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AndroidDebouncer> debouncerProvider;

  /**
   * Unlike its sibling fields, this name drops the Provider suffix. It is still the Provider
   * wrapping a ForeignKeyColumnDataProvider, not the data provider itself, so get() must be called
   * to reach the object.
   */
  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  /**
   * Supplies the kotlinx.serialization Json instance handed to the manager as its last constructor
   * argument.
   */
  private final Provider<Json> jsonProvider;

  public TableDataManagerImpl_Factory(Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AndroidDebouncer> debouncerProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<Json> jsonProvider) {
    // Stores the ten providers without resolving them; nothing is created until get() is called.
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.debouncerProvider = debouncerProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public TableDataManagerImpl get() {
    // Resolves the providers left to right in constructor order; if one throws, the later
    // providers are not asked and no manager is built.
    return newInstance(tableRepositoryProvider.get(), viewRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), permissionsManagerProvider.get(), columnTypeProviderFactoryProvider.get(), applicationRepositoryProvider.get(), debouncerProvider.get(), foreignKeyColumnDataProvider.get(), jsonProvider.get());
  }

  public static TableDataManagerImpl_Factory create(
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AndroidDebouncer> debouncerProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<Json> jsonProvider) {
    // Static equivalent of the constructor, taking the same ten providers in the same order.
    return new TableDataManagerImpl_Factory(tableRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, permissionsManagerProvider, columnTypeProviderFactoryProvider, applicationRepositoryProvider, debouncerProvider, foreignKeyColumnDataProvider, jsonProvider);
  }

  public static TableDataManagerImpl newInstance(TableRepository tableRepository,
      ViewRepository viewRepository, RowRepository rowRepository,
      ColumnRepository columnRepository, PermissionsManager permissionsManager,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ApplicationRepository applicationRepository, AndroidDebouncer debouncer,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider, Json json) {
    // Forwards the ten values unchanged to the constructor; the caller is responsible for
    // resolving them, and no null checks happen here.
    return new TableDataManagerImpl(tableRepository, viewRepository, rowRepository, columnRepository, permissionsManager, columnTypeProviderFactory, applicationRepository, debouncer, foreignKeyColumnDataProvider, json);
  }
}
