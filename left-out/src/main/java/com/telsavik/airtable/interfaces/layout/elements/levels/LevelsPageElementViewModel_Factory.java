/*
 * Builds LevelsPageElementViewModel instances for dependency injection from seventeen
 * dependencies, each held behind a javax.inject Provider so nothing is resolved until a view model
 * is requested. create() or the public constructor captures the providers, and get() asks every
 * provider for its current value and hands the results to newInstance(). newInstance() is the only
 * place the view model's constructor is called, and it can also be used directly with ready-made
 * objects, skipping the providers entirely. The final provider fields are the only state, so one
 * factory can serve repeated get() calls.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.interfaces.usecase.SearchForNestedChildrenUseCase;
import com.telsavik.airtable.interfaces.usecase.StreamDoesExpandedRowSupportCommentsUseCase;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.injectedpageelements.InjectedPageElementRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.ResolveFilterSpecialValuesUseCase;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LevelsPageElementViewModel_Factory implements Factory<LevelsPageElementViewModel> {
  // Each of the seventeen final Provider fields below is set once by the constructor and read only
  // by get(); their order mirrors the constructor and newInstance() parameter order, which makes a
  // missing or shifted entry easy to spot.
  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<RowSequenceRepository> rowSequenceRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ResolveFilterSpecialValuesUseCase> resolveFilterSpecialValuesProvider;

  private final Provider<InjectedPageElementRepository> injectedPageElementRepositoryProvider;

  // Typed only as CoroutineDispatcher; the name ioDispatcher is carried into newInstance()'s
  // parameter, but the factory itself does nothing to pick a particular dispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<SearchForNestedChildrenUseCase> searchForNestedChildrenProvider;

  private final Provider<StreamDoesExpandedRowSupportCommentsUseCase> streamDoesExpandedRowSupportCommentsProvider;

  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  // SavedStateHandle and ViewModelLifecycle arrive through providers like every other dependency,
  // so the factory treats them no differently from the repositories.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ViewModelLifecycle> viewModelLifecycleProvider;

  // Stores the provider references without calling any of them, so building the factory never
  // constructs a dependency; no argument is checked here, so a null provider only surfaces when
  // get() dereferences it.
  public LevelsPageElementViewModel_Factory(Provider<ColumnRepository> columnRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ResolveFilterSpecialValuesUseCase> resolveFilterSpecialValuesProvider,
      Provider<InjectedPageElementRepository> injectedPageElementRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SearchForNestedChildrenUseCase> searchForNestedChildrenProvider,
      Provider<StreamDoesExpandedRowSupportCommentsUseCase> streamDoesExpandedRowSupportCommentsProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.rowSequenceRepositoryProvider = rowSequenceRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.resolveFilterSpecialValuesProvider = resolveFilterSpecialValuesProvider;
    this.injectedPageElementRepositoryProvider = injectedPageElementRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.searchForNestedChildrenProvider = searchForNestedChildrenProvider;
    this.streamDoesExpandedRowSupportCommentsProvider = streamDoesExpandedRowSupportCommentsProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.viewModelLifecycleProvider = viewModelLifecycleProvider;
  }

  @Override
  public LevelsPageElementViewModel get() {
    // Evaluates the seventeen provider.get() calls left to right in parameter order, then
    // constructs one view model. Nothing is cached, so two calls to get() build two separate view
    // models, and whether the objects inside them are shared depends solely on what each provider
    // returns. If any provider throws, the exception propagates and no view model is built.
    return newInstance(columnRepositoryProvider.get(), queryRepositoryProvider.get(), tableRepositoryProvider.get(), rowRepositoryProvider.get(), rowSequenceRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), resolveFilterSpecialValuesProvider.get(), injectedPageElementRepositoryProvider.get(), ioDispatcherProvider.get(), permissionsManagerProvider.get(), searchForNestedChildrenProvider.get(), streamDoesExpandedRowSupportCommentsProvider.get(), foreignKeyColumnDataProvider.get(), savedStateHandleProvider.get(), viewModelLifecycleProvider.get());
  }

  // Static entry point equivalent to the public constructor; it takes the same seventeen providers
  // in the same order and returns a new factory on every call.
  public static LevelsPageElementViewModel_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowSequenceRepository> rowSequenceRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ResolveFilterSpecialValuesUseCase> resolveFilterSpecialValuesProvider,
      Provider<InjectedPageElementRepository> injectedPageElementRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SearchForNestedChildrenUseCase> searchForNestedChildrenProvider,
      Provider<StreamDoesExpandedRowSupportCommentsUseCase> streamDoesExpandedRowSupportCommentsProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    return new LevelsPageElementViewModel_Factory(columnRepositoryProvider, queryRepositoryProvider, tableRepositoryProvider, rowRepositoryProvider, rowSequenceRepositoryProvider, columnTypeProviderFactoryProvider, applicationRepositoryProvider, rowUnitRepositoryProvider, resolveFilterSpecialValuesProvider, injectedPageElementRepositoryProvider, ioDispatcherProvider, permissionsManagerProvider, searchForNestedChildrenProvider, streamDoesExpandedRowSupportCommentsProvider, foreignKeyColumnDataProvider, savedStateHandleProvider, viewModelLifecycleProvider);
  }

  // Builds the view model from already-resolved objects. Every one of the seventeen parameters has
  // a distinct type, so passing arguments in the wrong order fails to compile rather than wiring,
  // say, a TableRepository where a RowRepository belongs.
  public static LevelsPageElementViewModel newInstance(ColumnRepository columnRepository,
      QueryRepository queryRepository, TableRepository tableRepository, RowRepository rowRepository,
      RowSequenceRepository rowSequenceRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ApplicationRepository applicationRepository, RowUnitRepository rowUnitRepository,
      ResolveFilterSpecialValuesUseCase resolveFilterSpecialValuesUseCase,
      InjectedPageElementRepository injectedPageElementRepository,
      CoroutineDispatcher ioDispatcher, PermissionsManager permissionsManager,
      SearchForNestedChildrenUseCase searchForNestedChildrenUseCase,
      StreamDoesExpandedRowSupportCommentsUseCase streamDoesExpandedRowSupportCommentsUseCase,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    // Forwards the arguments unchanged and in the order they arrive; if the view model's
    // constructor signature changes, this call and the get() and create() chains all have to
    // change with it.
    return new LevelsPageElementViewModel(columnRepository, queryRepository, tableRepository, rowRepository, rowSequenceRepository, columnTypeProviderFactory, applicationRepository, rowUnitRepository, resolveFilterSpecialValuesUseCase, injectedPageElementRepository, ioDispatcher, permissionsManager, searchForNestedChildrenUseCase, streamDoesExpandedRowSupportCommentsUseCase, foreignKeyColumnDataProvider, savedStateHandle, viewModelLifecycle);
  }
}
