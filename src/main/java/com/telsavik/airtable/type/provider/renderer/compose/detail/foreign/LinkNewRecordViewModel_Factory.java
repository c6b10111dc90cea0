/*
 * Builds LinkNewRecordViewModel instances for Dagger from eleven injected dependencies. The
 * constructor stores one Provider per dependency without resolving any of them. Each get call asks
 * every provider for its value and passes the values, in a fixed order, to newInstance, which
 * calls the view-model constructor. Because providers are consulted only at get time, whether two
 * view models share a dependency depends on how each Provider was wired, not on this class. create
 * is a static wrapper around the constructor.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.ForeignTableRowsRepository;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LinkNewRecordViewModel_Factory implements Factory<LinkNewRecordViewModel> {
  // Providers are kept unresolved, so building the factory creates none of the repositories or
  // helpers; they are first requested when get runs.
  private final Provider<ForeignTableRowsRepository> foreignTableRowsRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  // Unlike its neighbours this field has no Provider suffix in its name, but it is still a
  // Provider and is resolved in get like the rest.
  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  // Parameter order here matches create and newInstance. All eleven types differ, so a swapped
  // argument fails to compile rather than silently miswiring a dependency.
  public LinkNewRecordViewModel_Factory(
      Provider<ForeignTableRowsRepository> foreignTableRowsRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    this.foreignTableRowsRepositoryProvider = foreignTableRowsRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }

  @Override
  public LinkNewRecordViewModel get() {
    // Resolves the eleven providers left to right in declaration order. If any provider throws,
    // the later ones are not queried and the view-model constructor never runs.
    return newInstance(foreignTableRowsRepositoryProvider.get(), tableDataManagerProvider.get(), applicationRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), rowUnitRepositoryProvider.get(), columnRepositoryProvider.get(), genericHttpErrorPublisherProvider.get(), exceptionLoggerProvider.get(), cellValueRepositoryProvider.get(), modelSyncApiWrapperProvider.get(), foreignKeyColumnDataProvider.get());
  }

  // Static creation path that forwards all eleven providers to the constructor without resolving
  // them.
  public static LinkNewRecordViewModel_Factory create(
      Provider<ForeignTableRowsRepository> foreignTableRowsRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    return new LinkNewRecordViewModel_Factory(foreignTableRowsRepositoryProvider, tableDataManagerProvider, applicationRepositoryProvider, columnTypeProviderFactoryProvider, rowUnitRepositoryProvider, columnRepositoryProvider, genericHttpErrorPublisherProvider, exceptionLoggerProvider, cellValueRepositoryProvider, modelSyncApiWrapperProvider, foreignKeyColumnDataProvider);
  }

  // Direct construction path that takes already-resolved dependencies, so callers can build the
  // view model without providers. get funnels through here, so both paths pass arguments in the
  // same order.
  public static LinkNewRecordViewModel newInstance(
      ForeignTableRowsRepository foreignTableRowsRepository, TableDataManager tableDataManager,
      ApplicationRepository applicationRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory, RowUnitRepository rowUnitRepository,
      ColumnRepository columnRepository, GenericHttpErrorPublisher genericHttpErrorPublisher,
      ExceptionLogger exceptionLogger, CellValueRepository cellValueRepository,
      ModelSyncApiWrapper modelSyncApiWrapper, ForeignKeyColumnDataProvider foreignKeyColumnDataProvider) {
    return new LinkNewRecordViewModel(foreignTableRowsRepository, tableDataManager, applicationRepository, columnTypeProviderFactory, rowUnitRepository, columnRepository, genericHttpErrorPublisher, exceptionLogger, cellValueRepository, modelSyncApiWrapper, foreignKeyColumnDataProvider);
  }
}
