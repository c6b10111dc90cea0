/*
 * Builds UpdateKanbanItemPlacementUseCase for Dagger from four dependencies: a cell value
 * repository, an HTTP client, a coroutine scope and an HTTP error publisher. The factory stores
 * only providers. get resolves each provider at call time, in that order, and passes the results
 * to newInstance, which calls the constructor. Each get therefore yields a new use case, but
 * whether the four dependencies are shared between use cases depends on how their providers are
 * bound.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class UpdateKanbanItemPlacementUseCase_Factory implements Factory<UpdateKanbanItemPlacementUseCase> {
  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<GenericHttpErrorPublisher> httpErrorPublisherProvider;

  public UpdateKanbanItemPlacementUseCase_Factory(
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<AirtableHttpClient> httpClientProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<GenericHttpErrorPublisher> httpErrorPublisherProvider) {
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.httpErrorPublisherProvider = httpErrorPublisherProvider;
  }

  @Override
  public UpdateKanbanItemPlacementUseCase get() {
    // Every call resolves all four providers again, so callers that need one use case should hold
    // on to it rather than calling get repeatedly.
    return newInstance(cellValueRepositoryProvider.get(), httpClientProvider.get(), ioScopeProvider.get(), httpErrorPublisherProvider.get());
  }

  public static UpdateKanbanItemPlacementUseCase_Factory create(
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<AirtableHttpClient> httpClientProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<GenericHttpErrorPublisher> httpErrorPublisherProvider) {
    return new UpdateKanbanItemPlacementUseCase_Factory(cellValueRepositoryProvider, httpClientProvider, ioScopeProvider, httpErrorPublisherProvider);
  }

  public static UpdateKanbanItemPlacementUseCase newInstance(
      CellValueRepository cellValueRepository, AirtableHttpClient httpClient, CoroutineScope ioScope,
      GenericHttpErrorPublisher httpErrorPublisher) {
    // Direct path that get delegates to; callers with ready instances can build the use case here
    // without any providers.
    return new UpdateKanbanItemPlacementUseCase(cellValueRepository, httpClient, ioScope, httpErrorPublisher);
  }
}
