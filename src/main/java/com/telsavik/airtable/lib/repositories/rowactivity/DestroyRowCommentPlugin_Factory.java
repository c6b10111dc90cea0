/*
 * Supplies DestroyRowCommentPlugin to Dagger from four providers: the row activity repository, the
 * HTTP client, the table repository and the HTTP error publisher. The constructor and create only
 * keep the providers. get resolves all four in field order and passes them to newInstance, which
 * calls the plugin's constructor. Unlike the create-comment factory, it asks for no session,
 * coroutine scope, id generator or clock.
 */
package com.telsavik.airtable.lib.repositories.rowactivity;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DestroyRowCommentPlugin_Factory implements Factory<DestroyRowCommentPlugin> {
  private final Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public DestroyRowCommentPlugin_Factory(
      Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.coreRowActivityRepositoryProvider = coreRowActivityRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public DestroyRowCommentPlugin get() {
    // Each call resolves the providers again and builds a new plugin. A provider that throws ends
    // the call before the plugin exists, and the providers after it are not asked.
    return newInstance(coreRowActivityRepositoryProvider.get(), airtableHttpClientProvider.get(), tableRepositoryProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  public static DestroyRowCommentPlugin_Factory create(
      Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new DestroyRowCommentPlugin_Factory(coreRowActivityRepositoryProvider, airtableHttpClientProvider, tableRepositoryProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * The argument order must match the plugin constructor. All four types differ, so a mismatch is
   * a compile error rather than a silent swap.
   */
  public static DestroyRowCommentPlugin newInstance(
      CoreRowActivityRepository coreRowActivityRepository,
      AirtableHttpClient airtableHttpClient, TableRepository tableRepository,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new DestroyRowCommentPlugin(coreRowActivityRepository, airtableHttpClient, tableRepository, genericHttpErrorPublisher);
  }
}
