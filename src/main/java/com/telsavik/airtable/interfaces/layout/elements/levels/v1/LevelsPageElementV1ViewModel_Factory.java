/*
 * Creates LevelsPageElementV1ViewModel for Dagger and Hilt from 18 dependencies, among them
 * repositories, use cases, a coroutine dispatcher, and the view model's SavedStateHandle and
 * ViewModelLifecycle. The factory stores one provider per dependency. get resolves all of them and
 * passes the values through newInstance to the view model constructor. create builds a factory
 * from providers, and newInstance builds the view model directly from ready values. One parameter
 * order runs through the constructor, create, get and newInstance.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1;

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
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LevelsPageElementV1ViewModel_Factory implements Factory<LevelsPageElementV1ViewModel> {
  // Each field keeps a provider rather than a value. No dependency is fetched until get runs, and
  // every get asks each provider again instead of reusing earlier results.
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

  // Passed to the view model as its ioDispatcher argument. This factory does not choose the
  // dispatcher; it only forwards what the provider returns.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<SearchForNestedChildrenUseCase> searchForNestedChildrenProvider;

  private final Provider<StreamDoesExpandedRowSupportCommentsUseCase> streamDoesExpandedRowSupportCommentsProvider;

  // This field has no Provider suffix in its name, and neither has featureFlagDataProvider, but
  // both still hold providers: call get on them to obtain the data provider itself.
  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  // Within Hilt's view model component, this yields the SavedStateHandle tied to the view model
  // being built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // This is likewise tied to the view model being built, which receives it as its last constructor
  // argument.
  private final Provider<ViewModelLifecycle> viewModelLifecycleProvider;

  // All 18 parameter types differ, so a provider passed in the wrong slot fails to compile rather
  // than wiring one dependency into another's place.
  public LevelsPageElementV1ViewModel_Factory(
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
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    // The constructor only stores references and calls none of the providers here. Building the
    // factory therefore does not depend on any dependency being buildable.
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
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    // After construction every field is final and set, so the factory never changes state and get
    // may be called any number of times.
    this.viewModelLifecycleProvider = viewModelLifecycleProvider;
  }

  @Override
  public LevelsPageElementV1ViewModel get() {
    // Java evaluates these arguments left to right, so the providers run in field order, from
    // columnRepositoryProvider to viewModelLifecycleProvider. If one throws, the providers after
    // it are never called and no view model is built.
    return newInstance(columnRepositoryProvider.get(), queryRepositoryProvider.get(), tableRepositoryProvider.get(), rowRepositoryProvider.get(), rowSequenceRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), resolveFilterSpecialValuesProvider.get(), injectedPageElementRepositoryProvider.get(), ioDispatcherProvider.get(), permissionsManagerProvider.get(), searchForNestedChildrenProvider.get(), streamDoesExpandedRowSupportCommentsProvider.get(), foreignKeyColumnDataProvider.get(), featureFlagDataProvider.get(), savedStateHandleProvider.get(), viewModelLifecycleProvider.get());
  }

  // Static form of the constructor with identical parameters; each call returns a new factory, and
  // nothing is cached.
  public static LevelsPageElementV1ViewModel_Factory create(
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
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ViewModelLifecycle> viewModelLifecycleProvider) {
    // Passes the providers straight through and, like the constructor, calls none of them.
    return new LevelsPageElementV1ViewModel_Factory(columnRepositoryProvider, queryRepositoryProvider, tableRepositoryProvider, rowRepositoryProvider, rowSequenceRepositoryProvider, columnTypeProviderFactoryProvider, applicationRepositoryProvider, rowUnitRepositoryProvider, resolveFilterSpecialValuesProvider, injectedPageElementRepositoryProvider, ioDispatcherProvider, permissionsManagerProvider, searchForNestedChildrenProvider, streamDoesExpandedRowSupportCommentsProvider, foreignKeyColumnDataProvider, featureFlagDataProvider, savedStateHandleProvider, viewModelLifecycleProvider);
  }

  // Builds the view model from values that are already resolved, with no providers involved; get
  // itself goes through here after resolving each provider.
  public static LevelsPageElementV1ViewModel newInstance(ColumnRepository columnRepository,
      QueryRepository queryRepository, TableRepository tableRepository,
      RowRepository rowRepository, RowSequenceRepository rowSequenceRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ApplicationRepository applicationRepository, RowUnitRepository rowUnitRepository,
      ResolveFilterSpecialValuesUseCase resolveFilterSpecialValuesUseCase,
      InjectedPageElementRepository injectedPageElementRepository, CoroutineDispatcher ioDispatcher,
      PermissionsManager permissionsManager,
      SearchForNestedChildrenUseCase searchForNestedChildrenUseCase,
      StreamDoesExpandedRowSupportCommentsUseCase streamDoesExpandedRowSupportCommentsUseCase,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider,
      FeatureFlagDataProvider featureFlagDataProvider, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    // Forwards every argument unchanged and in the same order. Nothing is checked here, so a null
    // argument reaches the view model constructor as it is.
    return new LevelsPageElementV1ViewModel(columnRepository, queryRepository, tableRepository, rowRepository, rowSequenceRepository, columnTypeProviderFactory, applicationRepository, rowUnitRepository, resolveFilterSpecialValuesUseCase, injectedPageElementRepository, ioDispatcher, permissionsManager, searchForNestedChildrenUseCase, streamDoesExpandedRowSupportCommentsUseCase, foreignKeyColumnDataProvider, featureFlagDataProvider, savedStateHandle, viewModelLifecycle);
  }
}
