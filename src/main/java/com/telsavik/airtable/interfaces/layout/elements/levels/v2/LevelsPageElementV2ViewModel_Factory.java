/*
 * Builds LevelsPageElementV2ViewModel for Dagger. The constructor stores twenty providers, and
 * each get() call asks every provider for a value and passes the twenty results, in a fixed order,
 * to newInstance, which calls the view model constructor. create is a static route to the same
 * constructor. newInstance can be called directly when the caller already holds the dependencies.
 * The factory keeps no state besides the providers, so it holds no view model itself and every
 * get() builds a new one.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase;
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
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The suppressed warnings cover raw or unchecked generic use, casts and Kotlin internal access;
 * removing the annotation changes only compiler warnings, not behavior.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LevelsPageElementV2ViewModel_Factory implements Factory<LevelsPageElementV2ViewModel> {
  // Each field holds a provider rather than the dependency itself, so nothing is fetched until
  // get() runs; whether two get() calls share an instance depends on how the provider is bound,
  // not on this class.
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

  // The dispatcher arrives as a plain CoroutineDispatcher; which dispatcher is supplied is decided
  // wherever this provider is bound, not here.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<StreamDoesExpandedRowSupportCommentsUseCase> streamDoesExpandedRowSupportCommentsProvider;

  private final Provider<SearchForNestedChildrenUseCase> searchForNestedChildrenProvider;

  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider;

  // In Hilt, SavedStateHandle and the ViewModelLifecycle on the next field belong to the scope of
  // one view model, so they must be read inside get() for the view model being built rather than
  // cached in this factory.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ViewModelLifecycle> viewModelLifecycleProvider;

  public LevelsPageElementV2ViewModel_Factory(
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
      Provider<StreamDoesExpandedRowSupportCommentsUseCase> streamDoesExpandedRowSupportCommentsProvider,
      Provider<SearchForNestedChildrenUseCase> searchForNestedChildrenProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    // The assignments call no get(), so building the factory resolves no dependency; nothing
    // checks for null, so a null provider only fails with a NullPointerException once get()
    // dereferences it.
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
    this.streamDoesExpandedRowSupportCommentsProvider = streamDoesExpandedRowSupportCommentsProvider;
    this.searchForNestedChildrenProvider = searchForNestedChildrenProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.getRowColorFromColorConfigProvider = getRowColorFromColorConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.viewModelLifecycleProvider = viewModelLifecycleProvider;
  }

  @Override
  public LevelsPageElementV2ViewModel get() {
    // Java evaluates these twenty get() calls left to right before newInstance runs, so a provider
    // that throws stops creation before any view model exists; all twenty parameter types differ,
    // so a reordered argument would fail to compile rather than silently swap two dependencies.
    return newInstance(columnRepositoryProvider.get(), queryRepositoryProvider.get(), tableRepositoryProvider.get(), rowRepositoryProvider.get(), rowSequenceRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), resolveFilterSpecialValuesProvider.get(), injectedPageElementRepositoryProvider.get(), ioDispatcherProvider.get(), permissionsManagerProvider.get(), streamDoesExpandedRowSupportCommentsProvider.get(), searchForNestedChildrenProvider.get(), foreignKeyColumnDataProvider.get(), columnDataProviderFactoryProvider.get(), featureFlagDataProvider.get(), getRowColorFromColorConfigProvider.get(), savedStateHandleProvider.get(), viewModelLifecycleProvider.get());
  }

  // Static twin of the constructor: it takes the same twenty providers in the same order and
  // returns a new factory on each call.
  public static LevelsPageElementV2ViewModel_Factory create(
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
      Provider<StreamDoesExpandedRowSupportCommentsUseCase> streamDoesExpandedRowSupportCommentsProvider,
      Provider<SearchForNestedChildrenUseCase> searchForNestedChildrenProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    return new LevelsPageElementV2ViewModel_Factory(columnRepositoryProvider, queryRepositoryProvider, tableRepositoryProvider, rowRepositoryProvider, rowSequenceRepositoryProvider, columnTypeProviderFactoryProvider, applicationRepositoryProvider, rowUnitRepositoryProvider, resolveFilterSpecialValuesProvider, injectedPageElementRepositoryProvider, ioDispatcherProvider, permissionsManagerProvider, streamDoesExpandedRowSupportCommentsProvider, searchForNestedChildrenProvider, foreignKeyColumnDataProvider, columnDataProviderFactoryProvider, featureFlagDataProvider, getRowColorFromColorConfigProvider, savedStateHandleProvider, viewModelLifecycleProvider);
  }

  // Takes already resolved values and forwards them unchanged, in the same order, to the view
  // model constructor; get() relies on this, and other wiring or tests can call it to build the
  // view model without any providers.
  public static LevelsPageElementV2ViewModel newInstance(ColumnRepository columnRepository,
      QueryRepository queryRepository, TableRepository tableRepository,
      RowRepository rowRepository, RowSequenceRepository rowSequenceRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ApplicationRepository applicationRepository, RowUnitRepository rowUnitRepository,
      ResolveFilterSpecialValuesUseCase resolveFilterSpecialValues,
      InjectedPageElementRepository injectedPageElementRepository, CoroutineDispatcher ioDispatcher,
      PermissionsManager permissionsManager, StreamDoesExpandedRowSupportCommentsUseCase streamDoesExpandedRowSupportComments,
      SearchForNestedChildrenUseCase searchForNestedChildren, ForeignKeyColumnDataProvider foreignKeyColumnDataProvider,
      ColumnDataProviderFactory columnDataProviderFactory, FeatureFlagDataProvider featureFlagDataProvider,
      GetRowColorFromColorConfigUseCase getRowColorFromColorConfig, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    return new LevelsPageElementV2ViewModel(columnRepository, queryRepository, tableRepository, rowRepository, rowSequenceRepository, columnTypeProviderFactory, applicationRepository, rowUnitRepository, resolveFilterSpecialValues, injectedPageElementRepository, ioDispatcher, permissionsManager, streamDoesExpandedRowSupportComments, searchForNestedChildren, foreignKeyColumnDataProvider, columnDataProviderFactory, featureFlagDataProvider, getRowColorFromColorConfig, savedStateHandle, viewModelLifecycle);
  }
}
