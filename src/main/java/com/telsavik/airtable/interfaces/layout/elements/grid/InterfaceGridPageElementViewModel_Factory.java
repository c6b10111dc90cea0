/*
 * Builds InterfaceGridPageElementViewModel instances from sixteen dependency providers. The
 * constructor and create only store the providers. Each get call reads every provider once and
 * passes the results to newInstance, which is the single place that calls the view model
 * constructor. As a result, each get yields a new view model built from whatever the providers
 * return at that moment. The factory holds no view model of its own, and its provider fields are
 * final, so one factory can serve any number of get calls.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.BuildQuerySpecForFlatPageElementUseCase;
import com.telsavik.airtable.metrics.loggers.RecordEventLogger;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterfaceGridPageElementViewModel_Factory implements Factory<InterfaceGridPageElementViewModel> {
  /**
   * Fields are declared in the order of the constructor parameters. That order is not the same as
   * in the gallery factory, so changes cannot be copied line for line between the two.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<RowSequenceRepository> rowSequenceRepositoryProvider;

  /**
   * Unlike the gallery factory, where the saved-state handle comes last, here it is the eighth
   * dependency. The lifecycle provider ends the list instead.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  /**
   * The field names shorten their types (tableManager for TableDataManager, recordLogger for
   * RecordEventLogger), and newInstance keeps those short names.
   */
  private final Provider<TableDataManager> tableManagerProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<RecordEventLogger> recordLoggerProvider;

  private final Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider;

  private final Provider<ViewModelLifecycle> viewModelLifecycleProvider;

  /**
   * Stores the sixteen providers as given, with no null checks. A null provider only shows up as a
   * NullPointerException when get calls it.
   */
  public InterfaceGridPageElementViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<TableDataManager> tableManagerProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.buildQuerySpecProvider = buildQuerySpecProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.rowSequenceRepositoryProvider = rowSequenceRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.tableManagerProvider = tableManagerProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.recordLoggerProvider = recordLoggerProvider;
    this.getRowColorFromColorConfigProvider = getRowColorFromColorConfigProvider;
    this.viewModelLifecycleProvider = viewModelLifecycleProvider;
  }

  @Override
  public InterfaceGridPageElementViewModel get() {
    // Sixteen providers are read left to right in exactly newInstance's parameter order. For
    // example, the eighth value is savedStateHandleProvider.get(), matching newInstance's eighth
    // parameter, and the sixteenth is viewModelLifecycleProvider.get(). If any provider throws,
    // the later ones are not called and no view model is built. Adding, removing or reordering a
    // dependency means updating the field, the constructor, create, this call and newInstance
    // together.
    return newInstance(applicationRepositoryProvider.get(), buildQuerySpecProvider.get(), columnRepositoryProvider.get(), queryRepositoryProvider.get(), rowRepositoryProvider.get(), rowUnitRepositoryProvider.get(), rowSequenceRepositoryProvider.get(), savedStateHandleProvider.get(), columnTypeProviderFactoryProvider.get(), cellValueRepositoryProvider.get(), tableManagerProvider.get(), tableRepositoryProvider.get(), permissionsManagerProvider.get(), recordLoggerProvider.get(), getRowColorFromColorConfigProvider.get(), viewModelLifecycleProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does. It resolves no provider, so
   * calling it has no effect on the dependencies.
   */
  public static InterfaceGridPageElementViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<TableDataManager> tableManagerProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    return new InterfaceGridPageElementViewModel_Factory(applicationRepositoryProvider, buildQuerySpecProvider, columnRepositoryProvider, queryRepositoryProvider, rowRepositoryProvider, rowUnitRepositoryProvider, rowSequenceRepositoryProvider, savedStateHandleProvider, columnTypeProviderFactoryProvider, cellValueRepositoryProvider, tableManagerProvider, tableRepositoryProvider, permissionsManagerProvider, recordLoggerProvider, getRowColorFromColorConfigProvider, viewModelLifecycleProvider);
  }

  /**
   * Lets a caller that already holds all sixteen concrete dependencies build a view model without
   * providers. The parameters keep the same order as the constructor and create.
   */
  public static InterfaceGridPageElementViewModel newInstance(
      ApplicationRepository applicationRepository,
      BuildQuerySpecForFlatPageElementUseCase buildQuerySpecUseCase,
      ColumnRepository columnRepository, QueryRepository queryRepository,
      RowRepository rowRepository, RowUnitRepository rowUnitRepository,
      RowSequenceRepository rowSequenceRepository, SavedStateHandle savedStateHandle,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      CellValueRepository cellValueRepository, TableDataManager tableManager,
      TableRepository tableRepository, PermissionsManager permissionsManager,
      RecordEventLogger recordLogger, GetRowColorFromColorConfigUseCase getRowColorUseCase,
      ViewModelLifecycle viewModelLifecycle) {
    // This is the only direct call to the view model constructor in this factory. If the
    // constructor's signature changes, update this call and then the methods that feed it.
    return new InterfaceGridPageElementViewModel(applicationRepository, buildQuerySpecUseCase, columnRepository, queryRepository, rowRepository, rowUnitRepository, rowSequenceRepository, savedStateHandle, columnTypeProviderFactory, cellValueRepository, tableManager, tableRepository, permissionsManager, recordLogger, getRowColorUseCase, viewModelLifecycle);
  }
}
