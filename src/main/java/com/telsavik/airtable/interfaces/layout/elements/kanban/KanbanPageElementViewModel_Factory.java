/*
 * Supplies KanbanPageElementViewModel instances to Dagger by holding one provider for each of the
 * twelve constructor dependencies. The static create method wraps the providers into a factory.
 * get calls each provider once, in field order, and passes the results to newInstance, which calls
 * the view model constructor with the same twelve arguments in the same order. No resolved
 * dependency is kept between calls, so every get builds a new view model from whatever the
 * providers return at that moment.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase;
import com.telsavik.airtable.lib.usecases.summaryfunctions.IsCellValueEmptyOfVisibleContentUseCase;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class KanbanPageElementViewModel_Factory implements Factory<KanbanPageElementViewModel> {
  // Storing providers rather than instances means no dependency is constructed until a view model
  // is actually requested through get.
  private final Provider<StreamFlatPageElementQueryResultUseCase> streamQueryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider;

  private final Provider<IsCellValueEmptyOfVisibleContentUseCase> isCellValueEmptyProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<RowSequenceRepository> rowSequenceRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  // Both of these use case types have factories of their own in this package, so these providers
  // can be backed by those factories.
  private final Provider<UpdateKanbanItemPlacementUseCase> updateKanbanItemPlacementProvider;

  private final Provider<AddRowUseCase> addRowUseCaseProvider;

  // The lifecycle and saved-state handle are the per-view-model inputs that Hilt supplies; like
  // the others, they are read only inside get.
  private final Provider<ViewModelLifecycle> viewModelLifecycleProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Only stores the providers and never calls them, so building the factory constructs nothing; a
  // null provider would fail only when get dereferences it.
  public KanbanPageElementViewModel_Factory(
      Provider<StreamFlatPageElementQueryResultUseCase> streamQueryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider,
      Provider<IsCellValueEmptyOfVisibleContentUseCase> isCellValueEmptyProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<UpdateKanbanItemPlacementUseCase> updateKanbanItemPlacementProvider,
      Provider<AddRowUseCase> addRowUseCaseProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.streamQueryProvider = streamQueryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.getRowColorFromColorConfigProvider = getRowColorFromColorConfigProvider;
    this.isCellValueEmptyProvider = isCellValueEmptyProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.rowSequenceRepositoryProvider = rowSequenceRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.updateKanbanItemPlacementProvider = updateKanbanItemPlacementProvider;
    this.addRowUseCaseProvider = addRowUseCaseProvider;
    this.viewModelLifecycleProvider = viewModelLifecycleProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public KanbanPageElementViewModel get() {
    // Each provider is called exactly once per get, from left to right, so any side effects of
    // building the dependencies happen in parameter order. Reordering the arguments would not
    // compile, because every position has a distinct type.
    return newInstance(streamQueryProvider.get(), tableRepositoryProvider.get(), getRowColorFromColorConfigProvider.get(), isCellValueEmptyProvider.get(), columnTypeProviderFactoryProvider.get(), columnDataProviderFactoryProvider.get(), rowSequenceRepositoryProvider.get(), rowRepositoryProvider.get(), updateKanbanItemPlacementProvider.get(), addRowUseCaseProvider.get(), viewModelLifecycleProvider.get(), savedStateHandleProvider.get());
  }

  // Equivalent to the constructor: it only wraps the twelve providers, and nothing is resolved
  // until get runs.
  public static KanbanPageElementViewModel_Factory create(
      Provider<StreamFlatPageElementQueryResultUseCase> streamQueryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider,
      Provider<IsCellValueEmptyOfVisibleContentUseCase> isCellValueEmptyProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<UpdateKanbanItemPlacementUseCase> updateKanbanItemPlacementProvider,
      Provider<AddRowUseCase> addRowUseCaseProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new KanbanPageElementViewModel_Factory(streamQueryProvider, tableRepositoryProvider, getRowColorFromColorConfigProvider, isCellValueEmptyProvider, columnTypeProviderFactoryProvider, columnDataProviderFactoryProvider, rowSequenceRepositoryProvider, rowRepositoryProvider, updateKanbanItemPlacementProvider, addRowUseCaseProvider, viewModelLifecycleProvider, savedStateHandleProvider);
  }

  // Builds the view model from dependencies that are already resolved, bypassing the providers.
  // get routes through here, so construction happens in one place, and callers holding ready
  // instances can use this method directly.
  public static KanbanPageElementViewModel newInstance(
      StreamFlatPageElementQueryResultUseCase streamQueryUseCase, TableRepository tableRepository,
      GetRowColorFromColorConfigUseCase getRowColorFromColorConfigUseCase,
      IsCellValueEmptyOfVisibleContentUseCase isVisibleContentUseCase,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ColumnDataProviderFactory columnDataProviderFactory,
      RowSequenceRepository rowSequenceRepository, RowRepository rowRepository,
      UpdateKanbanItemPlacementUseCase updateKanbanItemPlacementUseCase,
      AddRowUseCase addRowUseCase, ViewModelLifecycle viewModelLifecycle,
      SavedStateHandle savedStateHandle) {
    return new KanbanPageElementViewModel(streamQueryUseCase, tableRepository, getRowColorFromColorConfigUseCase, isVisibleContentUseCase, columnTypeProviderFactory, columnDataProviderFactory, rowSequenceRepository, rowRepository, updateKanbanItemPlacementUseCase, addRowUseCase, viewModelLifecycle, savedStateHandle);
  }
}
