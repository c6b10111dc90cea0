/*
 * Constructs AddForeignRowButtonPageElementViewModel for Dagger from five dependencies: table,
 * column and row repositories, a foreign key JSON conversion delegate and a permissions manager.
 * Each dependency arrives as a provider held in a final field. get() resolves all five and
 * forwards them to newInstance, which calls the view model constructor with the same argument
 * order. create() builds a factory from providers, while newInstance serves callers that already
 * hold the resolved objects.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.delegates.ForeignKeyJsonConversionDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddForeignRowButtonPageElementViewModel_Factory implements Factory<AddForeignRowButtonPageElementViewModel> {
  /**
   * The constructor sets each of the five provider fields once, and only get() reads them.
   */
  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ForeignKeyJsonConversionDelegate> foreignKeyJsonConversionDelegateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public AddForeignRowButtonPageElementViewModel_Factory(
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ForeignKeyJsonConversionDelegate> foreignKeyJsonConversionDelegateProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.foreignKeyJsonConversionDelegateProvider = foreignKeyJsonConversionDelegateProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public AddForeignRowButtonPageElementViewModel get() {
    // The providers are resolved left to right on every call, so each get() yields a new view
    // model whose dependencies follow their providers' scopes.
    return newInstance(tableRepositoryProvider.get(), columnRepositoryProvider.get(), rowRepositoryProvider.get(), foreignKeyJsonConversionDelegateProvider.get(), permissionsManagerProvider.get());
  }

  public static AddForeignRowButtonPageElementViewModel_Factory create(
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ForeignKeyJsonConversionDelegate> foreignKeyJsonConversionDelegateProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new AddForeignRowButtonPageElementViewModel_Factory(tableRepositoryProvider, columnRepositoryProvider, rowRepositoryProvider, foreignKeyJsonConversionDelegateProvider, permissionsManagerProvider);
  }

  /**
   * Values are passed by position to the constructor. All five parameter types differ, so a
   * mismatch in order fails to compile rather than miswiring a dependency.
   */
  public static AddForeignRowButtonPageElementViewModel newInstance(
      TableRepository tableRepository, ColumnRepository columnRepository,
      RowRepository rowRepository,
      ForeignKeyJsonConversionDelegate foreignKeyJsonConversionDelegate,
      PermissionsManager permissionsManager) {
    return new AddForeignRowButtonPageElementViewModel(tableRepository, columnRepository, rowRepository, foreignKeyJsonConversionDelegate, permissionsManager);
  }
}
