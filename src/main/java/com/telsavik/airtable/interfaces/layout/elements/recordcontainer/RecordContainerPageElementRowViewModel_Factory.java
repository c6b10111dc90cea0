/*
 * Supplies RecordContainerPageElementRowViewModel instances to Dagger from nine providers. They
 * cover repositories for pages, queries, columns, tables, injected page elements and rows, a page
 * element filter use case, feature flag data and a SavedStateHandle. The constructor and create
 * only store the providers. Each get pulls one value from every provider in a fixed order and
 * passes them to newInstance, which forwards them unchanged to the view model constructor.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.injectedpageelements.InjectedPageElementRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.summaryfunctions.EvaluatePageElementFilterUseCase;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecordContainerPageElementRowViewModel_Factory implements Factory<RecordContainerPageElementRowViewModel> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<InjectedPageElementRepository> injectedPageElementRepositoryProvider;

  /**
   * Holds the provider for EvaluatePageElementFilterUseCase; in newInstance the same value arrives
   * as evaluatePageElementFilterUseCase.
   */
  private final Provider<EvaluatePageElementFilterUseCase> evaluateVisibilityFilterProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  /**
   * Supplies the FeatureFlagDataProvider, which reaches the view model as featureFlagDataProvider.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagsProvider;

  /**
   * The SavedStateHandle is injected like any other dependency, so one handle per view model
   * depends on how this provider is bound.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores all nine providers without calling them, so no dependency is resolved until get runs.
   */
  public RecordContainerPageElementRowViewModel_Factory(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<InjectedPageElementRepository> injectedPageElementRepositoryProvider,
      Provider<EvaluatePageElementFilterUseCase> evaluateVisibilityFilterProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.injectedPageElementRepositoryProvider = injectedPageElementRepositoryProvider;
    this.evaluateVisibilityFilterProvider = evaluateVisibilityFilterProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RecordContainerPageElementRowViewModel get() {
    // Calls every provider once per view model, in the same order as the newInstance parameters.
    // Adding or reordering a view model constructor parameter needs matching changes to the
    // fields, the constructor, create, get and newInstance.
    return newInstance(pageRepositoryProvider.get(), queryRepositoryProvider.get(), columnRepositoryProvider.get(), tableRepositoryProvider.get(), injectedPageElementRepositoryProvider.get(), evaluateVisibilityFilterProvider.get(), rowRepositoryProvider.get(), featureFlagsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor with the same nine providers.
   */
  public static RecordContainerPageElementRowViewModel_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<InjectedPageElementRepository> injectedPageElementRepositoryProvider,
      Provider<EvaluatePageElementFilterUseCase> evaluateVisibilityFilterProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RecordContainerPageElementRowViewModel_Factory(pageRepositoryProvider, queryRepositoryProvider, columnRepositoryProvider, tableRepositoryProvider, injectedPageElementRepositoryProvider, evaluateVisibilityFilterProvider, rowRepositoryProvider, featureFlagsProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from concrete values with no providers involved, so callers that already
   * hold all nine dependencies can use it directly.
   */
  public static RecordContainerPageElementRowViewModel newInstance(
      PageRepository pageRepository, QueryRepository queryRepository,
      ColumnRepository columnRepository, TableRepository tableRepository,
      InjectedPageElementRepository injectedPageElementRepository,
      EvaluatePageElementFilterUseCase evaluatePageElementFilterUseCase,
      RowRepository rowRepository, FeatureFlagDataProvider featureFlagDataProvider,
      SavedStateHandle savedStateHandle) {
    return new RecordContainerPageElementRowViewModel(pageRepository, queryRepository, columnRepository, tableRepository, injectedPageElementRepository, evaluatePageElementFilterUseCase, rowRepository, featureFlagDataProvider, savedStateHandle);
  }
}
