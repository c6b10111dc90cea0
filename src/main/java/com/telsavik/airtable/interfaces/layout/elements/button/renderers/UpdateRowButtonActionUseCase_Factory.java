/*
 * Builds UpdateRowButtonActionUseCase for Dagger from four providers: a table data manager, a
 * column repository, an HTTP client and an HTTP error publisher. The constructor and create only
 * store the providers, so building the factory resolves nothing. Each get call asks every provider
 * for a value and hands the four results to newInstance, which calls the use case's constructor.
 * So every get returns a new use case object, even when the providers hand back shared
 * dependencies.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateRowButtonActionUseCase_Factory implements Factory<UpdateRowButtonActionUseCase> {
  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public UpdateRowButtonActionUseCase_Factory(Provider<TableDataManager> tableDataManagerProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public UpdateRowButtonActionUseCase get() {
    // Providers are read left to right in constructor-parameter order. Nothing is checked, so a
    // null from any provider reaches the constructor unchanged, and an exception from one aborts
    // the build.
    return newInstance(tableDataManagerProvider.get(), columnRepositoryProvider.get(), httpClientProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  public static UpdateRowButtonActionUseCase_Factory create(
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new UpdateRowButtonActionUseCase_Factory(tableDataManagerProvider, columnRepositoryProvider, httpClientProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Static path that builds the use case from values already in hand, without going through any
   * provider; the arguments are positional and match the constructor's order.
   */
  public static UpdateRowButtonActionUseCase newInstance(TableDataManager tableDataManager,
      ColumnRepository columnRepository, AirtableHttpClient httpClient,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new UpdateRowButtonActionUseCase(tableDataManager, columnRepository, httpClient, genericHttpErrorPublisher);
  }
}
