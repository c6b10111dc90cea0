/*
 * Builds StreamEndUserControlSortStateUseCase from a column repository and three sort-related use
 * cases. The providers are stored unresolved. Each get() resolves all four in a fixed order and
 * hands them positionally to newInstance, which calls the use-case constructor. An instance built
 * here can satisfy the sort-state dependency of StreamQueryContainerStateUseCase_Factory, which
 * makes it one link in the chain feeding the query-container view model.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.usecases.StreamAllVisibleSortColumnsInVisualizationPageElementUseCase;
import com.telsavik.airtable.lib.usecases.StreamValidPresetQuerySortsInVisualizationPageElementUseCase;
import com.telsavik.airtable.lib.usecases.StreamValidPresetSortSpecsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds only final provider fields, so one factory can serve repeated get() calls, each building a
 * new use case.
 */
public final class StreamEndUserControlSortStateUseCase_Factory implements Factory<StreamEndUserControlSortStateUseCase> {
  /**
   * The column repository is resolved anew on every get(). Whether callers share one repository
   * depends on the provider's binding, not on this factory.
   */
  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * The three use-case providers below have distinct types, so the compiler rejects any positional
   * mix-up between them in newInstance.
   */
  private final Provider<StreamValidPresetSortSpecsUseCase> streamValidPresetSortSpecsProvider;

  private final Provider<StreamValidPresetQuerySortsInVisualizationPageElementUseCase> streamValidPresetQuerySortsInVisualizationPageElementProvider;

  private final Provider<StreamAllVisibleSortColumnsInVisualizationPageElementUseCase> streamAllVisibleSortColumnsInVisualizationPageElementProvider;

  /**
   * Parameter order must match create(), get() and newInstance. Adding a constructor dependency to
   * the use case means adding it in the same position in each place.
   */
  public StreamEndUserControlSortStateUseCase_Factory(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<StreamValidPresetSortSpecsUseCase> streamValidPresetSortSpecsProvider,
      Provider<StreamValidPresetQuerySortsInVisualizationPageElementUseCase> streamValidPresetQuerySortsInVisualizationPageElementProvider,
      Provider<StreamAllVisibleSortColumnsInVisualizationPageElementUseCase> streamAllVisibleSortColumnsInVisualizationPageElementProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.streamValidPresetSortSpecsProvider = streamValidPresetSortSpecsProvider;
    this.streamValidPresetQuerySortsInVisualizationPageElementProvider = streamValidPresetQuerySortsInVisualizationPageElementProvider;
    this.streamAllVisibleSortColumnsInVisualizationPageElementProvider = streamAllVisibleSortColumnsInVisualizationPageElementProvider;
  }

  @Override
  public StreamEndUserControlSortStateUseCase get() {
    // Resolves the four providers left to right before construction. An exception from any
    // provider leaves nothing built.
    return newInstance(columnRepositoryProvider.get(), streamValidPresetSortSpecsProvider.get(), streamValidPresetQuerySortsInVisualizationPageElementProvider.get(), streamAllVisibleSortColumnsInVisualizationPageElementProvider.get());
  }

  /**
   * Returns a new factory around the given providers without resolving any of them.
   */
  public static StreamEndUserControlSortStateUseCase_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<StreamValidPresetSortSpecsUseCase> streamValidPresetSortSpecsProvider,
      Provider<StreamValidPresetQuerySortsInVisualizationPageElementUseCase> streamValidPresetQuerySortsInVisualizationPageElementProvider,
      Provider<StreamAllVisibleSortColumnsInVisualizationPageElementUseCase> streamAllVisibleSortColumnsInVisualizationPageElementProvider) {
    return new StreamEndUserControlSortStateUseCase_Factory(columnRepositoryProvider, streamValidPresetSortSpecsProvider, streamValidPresetQuerySortsInVisualizationPageElementProvider, streamAllVisibleSortColumnsInVisualizationPageElementProvider);
  }

  /**
   * Constructs the use case directly from resolved dependencies. get() also uses this path, so
   * argument order is fixed in one place.
   */
  public static StreamEndUserControlSortStateUseCase newInstance(ColumnRepository columnRepository,
      StreamValidPresetSortSpecsUseCase streamValidPresetSortSpecsUseCase,
      StreamValidPresetQuerySortsInVisualizationPageElementUseCase streamValidPresetQuerySortsInVisualizationPageElementUseCase,
      StreamAllVisibleSortColumnsInVisualizationPageElementUseCase streamAllVisibleSortColumnsInVisualizationPageElementUseCase) {
    return new StreamEndUserControlSortStateUseCase(columnRepository, streamValidPresetSortSpecsUseCase, streamValidPresetQuerySortsInVisualizationPageElementUseCase, streamAllVisibleSortColumnsInVisualizationPageElementUseCase);
  }
}
