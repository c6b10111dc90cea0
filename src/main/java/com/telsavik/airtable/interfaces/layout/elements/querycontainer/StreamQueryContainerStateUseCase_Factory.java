/*
 * Builds StreamQueryContainerStateUseCase from eight providers, including the sort-state use case
 * produced by StreamEndUserControlSortStateUseCase_Factory. The constructor and create() only
 * store providers. Each get() resolves all eight in field order and passes them to newInstance,
 * which calls the use-case constructor. The query-container view-model factory consumes the
 * resulting use case, so this factory sits between the sort-state factory and that view model in
 * the construction chain.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterSavedStateHandle;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.ResolveSpecialValueForJsonObjectUseCase;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Stateless apart from its final provider fields. Every get() creates a new use case from freshly
 * resolved providers.
 */
public final class StreamQueryContainerStateUseCase_Factory implements Factory<StreamQueryContainerStateUseCase> {
  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Despite the field name, this is a provider of FeatureFlagDataProvider, not the flag data
   * itself. The flag object is fetched from it on each get().
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  /**
   * The field name says query-container sort state, but the provided type is
   * StreamEndUserControlSortStateUseCase. Resolving it runs that use case's own construction,
   * which resolves its four dependencies first.
   */
  private final Provider<StreamEndUserControlSortStateUseCase> streamQueryContainerSortStateProvider;

  private final Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  /**
   * The preset-filter handle is resolved through a provider like every other input. Each use case
   * receives whatever instance the provider returns when get() runs.
   */
  private final Provider<PresetFilterSavedStateHandle> presetFilterSavedStateHandleProvider;

  /**
   * Parameter order here must match create(), the field assignments, get() and newInstance. All
   * five lists must change together when a constructor parameter is added or reordered.
   */
  public StreamQueryContainerStateUseCase_Factory(
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<StreamEndUserControlSortStateUseCase> streamQueryContainerSortStateProvider,
      Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<PresetFilterSavedStateHandle> presetFilterSavedStateHandleProvider) {
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.streamQueryContainerSortStateProvider = streamQueryContainerSortStateProvider;
    this.resolveSpecialValueForJsonObjectProvider = resolveSpecialValueForJsonObjectProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.presetFilterSavedStateHandleProvider = presetFilterSavedStateHandleProvider;
  }

  @Override
  public StreamQueryContainerStateUseCase get() {
    // Resolves the eight providers left to right. Resolving the sort-state provider fifth runs its
    // own nested construction at that point in the sequence. A failure in any provider stops
    // construction.
    return newInstance(rowUnitRepositoryProvider.get(), tableRepositoryProvider.get(), columnRepositoryProvider.get(), featureFlagDataProvider.get(), streamQueryContainerSortStateProvider.get(), resolveSpecialValueForJsonObjectProvider.get(), columnTypeProviderFactoryProvider.get(), presetFilterSavedStateHandleProvider.get());
  }

  /**
   * Returns a new factory around the providers without resolving any of them.
   */
  public static StreamQueryContainerStateUseCase_Factory create(
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<StreamEndUserControlSortStateUseCase> streamQueryContainerSortStateProvider,
      Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<PresetFilterSavedStateHandle> presetFilterSavedStateHandleProvider) {
    return new StreamQueryContainerStateUseCase_Factory(rowUnitRepositoryProvider, tableRepositoryProvider, columnRepositoryProvider, featureFlagDataProvider, streamQueryContainerSortStateProvider, resolveSpecialValueForJsonObjectProvider, columnTypeProviderFactoryProvider, presetFilterSavedStateHandleProvider);
  }

  /**
   * Constructs the use case from already resolved dependencies. get() also routes through here,
   * keeping constructor argument order in one place.
   */
  public static StreamQueryContainerStateUseCase newInstance(RowUnitRepository rowUnitRepository,
      TableRepository tableRepository, ColumnRepository columnRepository,
      FeatureFlagDataProvider featureFlagDataProvider,
      StreamEndUserControlSortStateUseCase streamEndUserControlSortStateUseCase,
      ResolveSpecialValueForJsonObjectUseCase resolveSpecialValueForJsonObjectUseCase,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      PresetFilterSavedStateHandle presetFilterSavedStateHandle) {
    return new StreamQueryContainerStateUseCase(rowUnitRepository, tableRepository, columnRepository, featureFlagDataProvider, streamEndUserControlSortStateUseCase, resolveSpecialValueForJsonObjectUseCase, columnTypeProviderFactory, presetFilterSavedStateHandle);
  }
}
