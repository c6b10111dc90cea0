/*
 * Builds SelectsDataUpdatePlugin instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when an instance is requested. create() wraps seven providers
 * in a factory, get() pulls one value from each provider and hands them to newInstance(), and
 * newInstance() calls the plugin's constructor directly, so code that already holds the
 * dependencies can skip the providers entirely.
 */
package com.telsavik.airtable.repositories.cellvalue;

import com.telsavik.airtable.interfaces.usecase.IsArrayTypeUseCase;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SelectsDataUpdatePlugin_Factory implements Factory<SelectsDataUpdatePlugin> {
  /**
   * Providers are stored instead of resolved values so that nothing is looked up when the factory
   * is built; each field is read only inside get().
   */
  private final Provider<CoroutineScope> userSessionScopeProvider;

  private final Provider<IsArrayTypeUseCase> isArrayTypeProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<LocalCellValueRepository> localCellValueRepositoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Parameters come in the same order as the fields and as create() takes them; the constructor
   * only stores them and does no lookup.
   */
  public SelectsDataUpdatePlugin_Factory(Provider<CoroutineScope> userSessionScopeProvider,
      Provider<IsArrayTypeUseCase> isArrayTypeProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<LocalCellValueRepository> localCellValueRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.userSessionScopeProvider = userSessionScopeProvider;
    this.isArrayTypeProvider = isArrayTypeProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.localCellValueRepositoryProvider = localCellValueRepositoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public SelectsDataUpdatePlugin get() {
    // Each call resolves all seven providers afresh, left to right as Java evaluates arguments,
    // and builds a new plugin; whether dependencies are shared between plugins depends on how each
    // provider was bound, not on this factory. If any provider throws, the later ones are not
    // called and no plugin is made.
    return newInstance(userSessionScopeProvider.get(), isArrayTypeProvider.get(), airtableHttpClientProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), localCellValueRepositoryProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  /**
   * Static entry used by the dependency graph; it only forwards to the constructor and keeps no
   * cache, so two calls yield two independent factories.
   */
  public static SelectsDataUpdatePlugin_Factory create(
      Provider<CoroutineScope> userSessionScopeProvider,
      Provider<IsArrayTypeUseCase> isArrayTypeProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<LocalCellValueRepository> localCellValueRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new SelectsDataUpdatePlugin_Factory(userSessionScopeProvider, isArrayTypeProvider, airtableHttpClientProvider, rowRepositoryProvider, columnRepositoryProvider, localCellValueRepositoryProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Lets tests or other code build the plugin from dependencies they already hold, bypassing the
   * providers and touching no factory state.
   */
  public static SelectsDataUpdatePlugin newInstance(CoroutineScope userSessionScope,
      IsArrayTypeUseCase isArrayType, AirtableHttpClient airtableHttpClient,
      RowRepository rowRepository, ColumnRepository columnRepository,
      LocalCellValueRepository localCellValueRepository,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new SelectsDataUpdatePlugin(userSessionScope, isArrayType, airtableHttpClient, rowRepository, columnRepository, localCellValueRepository, genericHttpErrorPublisher);
  }
}
