/*
 * Builds PivotTablePageElementViewModel instances for the dependency graph from ten dependency
 * providers held as fields. The constructor and create() only store the providers. Each get() call
 * resolves every provider in a fixed order and passes the results positionally to newInstance,
 * which calls the view-model constructor. No dependency is resolved until get() runs, so building
 * the factory has no side effects on the graph. The same ten inputs, in the same order, appear in
 * the fields, both parameter lists and both construction calls.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.core.lib.columntypes.usecases.FormatSummaryFunctionOutputAsStringUseCase;
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase;
import com.telsavik.airtable.lib.usecases.summaryfunctions.AggregateValuesForSummaryFunctionUseCase;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The factory is stateless apart from its final provider fields. It can be shared and called
 * repeatedly, and each get() yields a separate view model.
 */
public final class PivotTablePageElementViewModel_Factory implements Factory<PivotTablePageElementViewModel> {
  /**
   * Each field holds a provider, not the dependency itself. The dependency is looked up again on
   * every get(), and whether that returns a shared or fresh object depends on how the provider was
   * bound.
   */
  private final Provider<StreamFlatPageElementQueryResultUseCase> streamQueryResultProvider;

  private final Provider<AggregateValuesForSummaryFunctionUseCase> aggregateValuesForSummaryFunctionProvider;

  private final Provider<FormatSummaryFunctionOutputAsStringUseCase> formatSummaryFunctionOutputAsStringProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<RowSequenceRepository> rowSequenceRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * This is a plain CoroutineDispatcher binding. Which dispatcher arrives depends entirely on the
   * graph's binding for this provider.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * The SavedStateHandle is resolved through a provider like the other dependencies. Each view
   * model gets whatever handle this provider returns at the moment get() is called.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Parameter order here must stay aligned with create() and with the field assignments below.
   * Adding a view-model dependency means adding it in all four places in the same position.
   */
  public PivotTablePageElementViewModel_Factory(
      Provider<StreamFlatPageElementQueryResultUseCase> streamQueryResultProvider,
      Provider<AggregateValuesForSummaryFunctionUseCase> aggregateValuesForSummaryFunctionProvider,
      Provider<FormatSummaryFunctionOutputAsStringUseCase> formatSummaryFunctionOutputAsStringProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.streamQueryResultProvider = streamQueryResultProvider;
    this.aggregateValuesForSummaryFunctionProvider = aggregateValuesForSummaryFunctionProvider;
    this.formatSummaryFunctionOutputAsStringProvider = formatSummaryFunctionOutputAsStringProvider;
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.rowSequenceRepositoryProvider = rowSequenceRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Calls get() on all ten providers, left to right, before the view model is constructed. A
   * provider that throws aborts construction with no partially built object left behind.
   */
  @Override
  public PivotTablePageElementViewModel get() {
    return newInstance(streamQueryResultProvider.get(), aggregateValuesForSummaryFunctionProvider.get(), formatSummaryFunctionOutputAsStringProvider.get(), columnDataProviderFactoryProvider.get(), columnTypeProviderFactoryProvider.get(), rowSequenceRepositoryProvider.get(), tableRepositoryProvider.get(), dateUtilsProvider.get(), defaultDispatcherProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without calling any of them. Each
   * call returns a distinct factory object.
   */
  public static PivotTablePageElementViewModel_Factory create(
      Provider<StreamFlatPageElementQueryResultUseCase> streamQueryResultProvider,
      Provider<AggregateValuesForSummaryFunctionUseCase> aggregateValuesForSummaryFunctionProvider,
      Provider<FormatSummaryFunctionOutputAsStringUseCase> formatSummaryFunctionOutputAsStringProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PivotTablePageElementViewModel_Factory(streamQueryResultProvider, aggregateValuesForSummaryFunctionProvider, formatSummaryFunctionOutputAsStringProvider, columnDataProviderFactoryProvider, columnTypeProviderFactoryProvider, rowSequenceRepositoryProvider, tableRepositoryProvider, dateUtilsProvider, defaultDispatcherProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds concrete dependencies build the view model without providers.
   * get() also routes through here, so constructor arguments are assembled in one place only.
   */
  public static PivotTablePageElementViewModel newInstance(
      StreamFlatPageElementQueryResultUseCase streamQueryResultUseCase,
      AggregateValuesForSummaryFunctionUseCase aggregateValuesForSummaryFunctionUseCase,
      FormatSummaryFunctionOutputAsStringUseCase formatSummaryFunctionOutputAsStringUseCase,
      ColumnDataProviderFactory columnDataProviderFactory,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      RowSequenceRepository rowSequenceRepository, TableRepository tableRepository, DateUtils dateUtils,
      CoroutineDispatcher defaultDispatcher, SavedStateHandle savedStateHandle) {
    return new PivotTablePageElementViewModel(streamQueryResultUseCase, aggregateValuesForSummaryFunctionUseCase, formatSummaryFunctionOutputAsStringUseCase, columnDataProviderFactory, columnTypeProviderFactory, rowSequenceRepository, tableRepository, dateUtils, defaultDispatcher, savedStateHandle);
  }
}
