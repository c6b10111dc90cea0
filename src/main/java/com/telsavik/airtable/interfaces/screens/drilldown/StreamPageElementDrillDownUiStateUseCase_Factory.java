/*
 * Builds StreamPageElementDrillDownUiStateUseCase from three providers: the table repository, the
 * flat query-result use case and the end-user sort-state use case. create stores the providers.
 * get resolves all three on each call and passes them to newInstance. newInstance holds the only
 * constructor call. Each get therefore yields a new use case object, while sharing of its
 * dependencies depends on how the three providers are scoped.
 */
package com.telsavik.airtable.interfaces.screens.drilldown;

import com.telsavik.airtable.interfaces.layout.elements.querycontainer.StreamEndUserControlSortStateUseCase;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamPageElementDrillDownUiStateUseCase_Factory implements Factory<StreamPageElementDrillDownUiStateUseCase> {
  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<StreamFlatPageElementQueryResultUseCase> streamFlatPageElementQueryResultProvider;

  /**
   * The sort-state use case comes from the querycontainer layout package, so this drill-down use
   * case depends on query-container code.
   */
  private final Provider<StreamEndUserControlSortStateUseCase> streamEndUserControlSortStateProvider;

  public StreamPageElementDrillDownUiStateUseCase_Factory(
      Provider<TableRepository> tableRepositoryProvider,
      Provider<StreamFlatPageElementQueryResultUseCase> streamFlatPageElementQueryResultProvider,
      Provider<StreamEndUserControlSortStateUseCase> streamEndUserControlSortStateProvider) {
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.streamFlatPageElementQueryResultProvider = streamFlatPageElementQueryResultProvider;
    this.streamEndUserControlSortStateProvider = streamEndUserControlSortStateProvider;
  }

  @Override
  public StreamPageElementDrillDownUiStateUseCase get() {
    // Providers are asked in constructor order: table repository, query result, sort state. An
    // exception from one leaves the rest unresolved.
    return newInstance(tableRepositoryProvider.get(), streamFlatPageElementQueryResultProvider.get(), streamEndUserControlSortStateProvider.get());
  }

  public static StreamPageElementDrillDownUiStateUseCase_Factory create(
      Provider<TableRepository> tableRepositoryProvider,
      Provider<StreamFlatPageElementQueryResultUseCase> streamFlatPageElementQueryResultProvider,
      Provider<StreamEndUserControlSortStateUseCase> streamEndUserControlSortStateProvider) {
    return new StreamPageElementDrillDownUiStateUseCase_Factory(tableRepositoryProvider, streamFlatPageElementQueryResultProvider, streamEndUserControlSortStateProvider);
  }

  public static StreamPageElementDrillDownUiStateUseCase newInstance(
      TableRepository tableRepository,
      StreamFlatPageElementQueryResultUseCase streamFlatPageElementQueryResult,
      StreamEndUserControlSortStateUseCase streamEndUserControlSortState) {
    // Direct construction from resolved dependencies, for callers that need no Provider.
    return new StreamPageElementDrillDownUiStateUseCase(tableRepository, streamFlatPageElementQueryResult, streamEndUserControlSortState);
  }
}
