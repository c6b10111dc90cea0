/*
 * Builds StreamForeignKeyInterfaceCellEditorDisplayDataUseCase instances from four injected
 * providers, as a Dagger Factory binding. The constructor and create only store the providers, so
 * no dependency is resolved until get runs. Each get call asks every provider for a value, in the
 * order foreign-key values, table repository, column repository, permissions manager. It then
 * passes them to newInstance, which calls the use case constructor directly.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamForeignKeyInterfaceCellEditorDisplayDataUseCase_Factory implements Factory<StreamForeignKeyInterfaceCellEditorDisplayDataUseCase> {
  /**
   * This provider can be backed by StreamForeignKeyValuesUseCase_Factory further down; when it is,
   * each get here also builds a new StreamForeignKeyValuesUseCase through that factory.
   */
  private final Provider<StreamForeignKeyValuesUseCase> streamForeignKeyValuesProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public StreamForeignKeyInterfaceCellEditorDisplayDataUseCase_Factory(
      Provider<StreamForeignKeyValuesUseCase> streamForeignKeyValuesProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.streamForeignKeyValuesProvider = streamForeignKeyValuesProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public StreamForeignKeyInterfaceCellEditorDisplayDataUseCase get() {
    // Java evaluates these arguments left to right, so providers are asked in that order. Nothing
    // is cached, so two get calls yield two separate use case objects.
    return newInstance(streamForeignKeyValuesProvider.get(), tableRepositoryProvider.get(), columnRepositoryProvider.get(), permissionsManagerProvider.get());
  }

  public static StreamForeignKeyInterfaceCellEditorDisplayDataUseCase_Factory create(
      Provider<StreamForeignKeyValuesUseCase> streamForeignKeyValuesProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new StreamForeignKeyInterfaceCellEditorDisplayDataUseCase_Factory(streamForeignKeyValuesProvider, tableRepositoryProvider, columnRepositoryProvider, permissionsManagerProvider);
  }

  /**
   * Lets a caller build the use case from concrete objects and bypass the providers entirely.
   */
  public static StreamForeignKeyInterfaceCellEditorDisplayDataUseCase newInstance(
      StreamForeignKeyValuesUseCase streamForeignKeyValues, TableRepository tableRepository,
      ColumnRepository columnRepository, PermissionsManager permissionsManager) {
    return new StreamForeignKeyInterfaceCellEditorDisplayDataUseCase(streamForeignKeyValues, tableRepository, columnRepository, permissionsManager);
  }
}
