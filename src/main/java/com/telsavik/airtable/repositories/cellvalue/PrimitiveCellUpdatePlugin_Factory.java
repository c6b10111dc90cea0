/*
 * Builds PrimitiveCellUpdatePlugin from a GenericHttpErrorPublisher, an AirtableHttpClient, a
 * LocalCellValueRepository and a user-session CoroutineScope. get() resolves the four providers on
 * each call, and newInstance() forwards them unchanged. Its dependencies are the same as
 * ArrayTypeDataUpdatePlugin's minus IsArrayTypeUseCase, but the order differs: the error publisher
 * comes first here and last there.
 */
package com.telsavik.airtable.repositories.cellvalue;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PrimitiveCellUpdatePlugin_Factory implements Factory<PrimitiveCellUpdatePlugin> {
  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * Resolving this provider on each get() builds or reuses a LocalCellValueRepository, which in
   * turn needs the two local update plugins. The local layer must therefore be bindable before
   * this plugin can be created.
   */
  private final Provider<LocalCellValueRepository> localCellValueRepositoryProvider;

  private final Provider<CoroutineScope> userSessionScopeProvider;

  public PrimitiveCellUpdatePlugin_Factory(
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<LocalCellValueRepository> localCellValueRepositoryProvider,
      Provider<CoroutineScope> userSessionScopeProvider) {
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.localCellValueRepositoryProvider = localCellValueRepositoryProvider;
    this.userSessionScopeProvider = userSessionScopeProvider;
  }

  @Override
  public PrimitiveCellUpdatePlugin get() {
    return newInstance(genericHttpErrorPublisherProvider.get(), airtableHttpClientProvider.get(), localCellValueRepositoryProvider.get(), userSessionScopeProvider.get());
  }

  public static PrimitiveCellUpdatePlugin_Factory create(
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<LocalCellValueRepository> localCellValueRepositoryProvider,
      Provider<CoroutineScope> userSessionScopeProvider) {
    return new PrimitiveCellUpdatePlugin_Factory(genericHttpErrorPublisherProvider, airtableHttpClientProvider, localCellValueRepositoryProvider, userSessionScopeProvider);
  }

  public static PrimitiveCellUpdatePlugin newInstance(
      GenericHttpErrorPublisher genericHttpErrorPublisher, AirtableHttpClient airtableHttpClient,
      LocalCellValueRepository localCellValueRepository, CoroutineScope userSessionScope) {
    // Arguments reach the constructor in the order received, so this signature and the
    // constructor's must be changed together.
    return new PrimitiveCellUpdatePlugin(genericHttpErrorPublisher, airtableHttpClient, localCellValueRepository, userSessionScope);
  }
}
