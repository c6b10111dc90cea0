/*
 * Wires ArrayTypeDataUpdatePlugin to its five dependencies: an HTTP client, a user-session
 * CoroutineScope, the LocalCellValueRepository, an IsArrayTypeUseCase and a
 * GenericHttpErrorPublisher. Each get() call resolves every provider once, in field order, and
 * builds a new plugin through newInstance(). create() and the constructor only store the
 * providers, so no dependency is touched until get() is called.
 */
package com.telsavik.airtable.repositories.cellvalue;

import com.telsavik.airtable.interfaces.usecase.IsArrayTypeUseCase;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ArrayTypeDataUpdatePlugin_Factory implements Factory<ArrayTypeDataUpdatePlugin> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<CoroutineScope> userSessionScopeProvider;

  private final Provider<LocalCellValueRepository> localCellValueRepositoryProvider;

  private final Provider<IsArrayTypeUseCase> isArrayTypeProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public ArrayTypeDataUpdatePlugin_Factory(Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CoroutineScope> userSessionScopeProvider,
      Provider<LocalCellValueRepository> localCellValueRepositoryProvider,
      Provider<IsArrayTypeUseCase> isArrayTypeProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    // The providers are stored as given with no null checks, so a null provider only fails, with a
    // NullPointerException, when get() runs.
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.userSessionScopeProvider = userSessionScopeProvider;
    this.localCellValueRepositoryProvider = localCellValueRepositoryProvider;
    this.isArrayTypeProvider = isArrayTypeProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public ArrayTypeDataUpdatePlugin get() {
    // The five values are passed by position. Adding or reordering a dependency means changing the
    // constructor, create(), newInstance() and this call together.
    return newInstance(airtableHttpClientProvider.get(), userSessionScopeProvider.get(), localCellValueRepositoryProvider.get(), isArrayTypeProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  public static ArrayTypeDataUpdatePlugin_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CoroutineScope> userSessionScopeProvider,
      Provider<LocalCellValueRepository> localCellValueRepositoryProvider,
      Provider<IsArrayTypeUseCase> isArrayTypeProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new ArrayTypeDataUpdatePlugin_Factory(airtableHttpClientProvider, userSessionScopeProvider, localCellValueRepositoryProvider, isArrayTypeProvider, genericHttpErrorPublisherProvider);
  }

  public static ArrayTypeDataUpdatePlugin newInstance(AirtableHttpClient airtableHttpClient,
      CoroutineScope userSessionScope, LocalCellValueRepository localCellValueRepository,
      IsArrayTypeUseCase isArrayType, GenericHttpErrorPublisher genericHttpErrorPublisher) {
    // No argument is checked here. The constructor receives exactly what the providers or the
    // direct caller supplied.
    return new ArrayTypeDataUpdatePlugin(airtableHttpClient, userSessionScope, localCellValueRepository, isArrayType, genericHttpErrorPublisher);
  }
}
