/*
 * Builds LocalArrayTypeDataUpdatePlugin from a TableDataManager, a RowRepository, a
 * CoroutineDispatcher and a user-session CoroutineScope. get() resolves the four providers on each
 * call, and newInstance() passes them to the constructor in that order. The resulting plugin is
 * one of the two dependencies LocalCellValueRepository_Factory asks for.
 */
package com.telsavik.airtable.repositories.cellvalue;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class LocalArrayTypeDataUpdatePlugin_Factory implements Factory<LocalArrayTypeDataUpdatePlugin> {
  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  /**
   * The dispatcher and the scope are separate dependencies. The field name says default
   * dispatcher, but the binding decides which dispatcher actually arrives, not this class.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CoroutineScope> userSessionScopeProvider;

  public LocalArrayTypeDataUpdatePlugin_Factory(
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineScope> userSessionScopeProvider) {
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.userSessionScopeProvider = userSessionScopeProvider;
  }

  @Override
  public LocalArrayTypeDataUpdatePlugin get() {
    // Each call asks all four providers again, so this factory caches no instance.
    return newInstance(tableDataManagerProvider.get(), rowRepositoryProvider.get(), defaultDispatcherProvider.get(), userSessionScopeProvider.get());
  }

  public static LocalArrayTypeDataUpdatePlugin_Factory create(
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineScope> userSessionScopeProvider) {
    return new LocalArrayTypeDataUpdatePlugin_Factory(tableDataManagerProvider, rowRepositoryProvider, defaultDispatcherProvider, userSessionScopeProvider);
  }

  public static LocalArrayTypeDataUpdatePlugin newInstance(TableDataManager tableDataManager,
      RowRepository rowRepository, CoroutineDispatcher defaultDispatcher,
      CoroutineScope userSessionScope) {
    return new LocalArrayTypeDataUpdatePlugin(tableDataManager, rowRepository, defaultDispatcher, userSessionScope);
  }
}
