/*
 * Supplies LinkedRecordsDataManager objects to Dagger, holding one provider for each of the twelve
 * values the data manager constructor takes. The providers are set once, by the constructor or by
 * the static create method, and never change. Each get resolves every provider and passes the
 * results, in a fixed order, to newInstance, which calls the data manager constructor directly.
 * The factory caches nothing, so whether dependencies are shared between data managers depends
 * only on what the providers return. newInstance can also be called on its own with ready-made
 * values, skipping the providers entirely.
 */
package com.telsavik.airtable.component.view.linkedrecords;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.sync.RowDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

public final class LinkedRecordsDataManager_Factory implements Factory<LinkedRecordsDataManager> {
  /**
   * The fields follow the constructor's parameter order, and get and newInstance use that same
   * order. A new dependency has to be added at a matching position in the constructor, create, get
   * and newInstance.
   */
  private final Provider<ModelSyncApiWrapper> apiWrapperProvider;

  private final Provider<RowDataRepository> rowDataRepositoryProvider;

  /**
   * Resolved with the others on every get. The resulting Scheduler is handed to the data manager
   * as its main-thread scheduler, and it is the only Scheduler argument here.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Holds a provider even though its name matches the data provider it yields; get calls get on it
   * to obtain the ForeignKeyColumnDataProvider instance.
   */
  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  /**
   * Supplies the kotlinx.serialization Json instance that is passed last to the data manager.
   */
  private final Provider<Json> jsonProvider;

  public LinkedRecordsDataManager_Factory(Provider<ModelSyncApiWrapper> apiWrapperProvider,
      Provider<RowDataRepository> rowDataRepositoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<Json> jsonProvider) {
    // The constructor stores the providers without resolving or checking them, so nothing is built
    // until get is called.
    this.apiWrapperProvider = apiWrapperProvider;
    this.rowDataRepositoryProvider = rowDataRepositoryProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Resolves all twelve providers from left to right on each call. If any provider throws,
   * construction stops before newInstance runs and no data manager is returned.
   */
  @Override
  public LinkedRecordsDataManager get() {
    return newInstance(apiWrapperProvider.get(), rowDataRepositoryProvider.get(), mainThreadSchedulerProvider.get(), exceptionLoggerProvider.get(), tableDataManagerProvider.get(), applicationRepositoryProvider.get(), tableRepositoryProvider.get(), viewRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), foreignKeyColumnDataProvider.get(), jsonProvider.get());
  }

  /**
   * Static equivalent of the constructor. It adds no checks, so a null provider is stored here and
   * only fails with a NullPointerException when get dereferences it.
   */
  public static LinkedRecordsDataManager_Factory create(
      Provider<ModelSyncApiWrapper> apiWrapperProvider,
      Provider<RowDataRepository> rowDataRepositoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<Json> jsonProvider) {
    return new LinkedRecordsDataManager_Factory(apiWrapperProvider, rowDataRepositoryProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, tableDataManagerProvider, applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, foreignKeyColumnDataProvider, jsonProvider);
  }

  /**
   * Passes the twelve values straight to the LinkedRecordsDataManager constructor in the same
   * order, with no null checks or defaults. This gives callers that already hold the dependencies
   * a way to build a data manager without any providers.
   */
  public static LinkedRecordsDataManager newInstance(ModelSyncApiWrapper apiWrapper,
      RowDataRepository rowDataRepository, Scheduler mainThreadScheduler,
      ExceptionLogger exceptionLogger, TableDataManager tableDataManager,
      ApplicationRepository applicationRepository, TableRepository tableRepository,
      ViewRepository viewRepository, RowRepository rowRepository, ColumnRepository columnRepository,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider, Json json) {
    return new LinkedRecordsDataManager(apiWrapper, rowDataRepository, mainThreadScheduler, exceptionLogger, tableDataManager, applicationRepository, tableRepository, viewRepository, rowRepository, columnRepository, foreignKeyColumnDataProvider, json);
  }
}
