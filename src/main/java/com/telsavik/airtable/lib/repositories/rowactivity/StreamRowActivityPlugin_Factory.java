/*
 * Supplies StreamRowActivityPlugin to Dagger from three providers: the core row activity
 * repository, the HTTP client and the HTTP error publisher. The constructor and create only store
 * the providers. get resolves them in field order and passes them to newInstance, which calls the
 * plugin's constructor.
 */
package com.telsavik.airtable.lib.repositories.rowactivity;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamRowActivityPlugin_Factory implements Factory<StreamRowActivityPlugin> {
  private final Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public StreamRowActivityPlugin_Factory(
      Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.coreRowActivityRepositoryProvider = coreRowActivityRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public StreamRowActivityPlugin get() {
    // No plugin is cached, so each call builds a new one from whatever the three providers return
    // at that moment. A provider that throws ends the call early.
    return newInstance(coreRowActivityRepositoryProvider.get(), airtableHttpClientProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  public static StreamRowActivityPlugin_Factory create(
      Provider<CoreRowActivityRepository> coreRowActivityRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new StreamRowActivityPlugin_Factory(coreRowActivityRepositoryProvider, airtableHttpClientProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Direct construction route for callers that already hold the three dependencies; get uses it
   * too, so the constructor call is written only once.
   */
  public static StreamRowActivityPlugin newInstance(
      CoreRowActivityRepository coreRowActivityRepository,
      AirtableHttpClient airtableHttpClient,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new StreamRowActivityPlugin(coreRowActivityRepository, airtableHttpClient, genericHttpErrorPublisher);
  }
}
