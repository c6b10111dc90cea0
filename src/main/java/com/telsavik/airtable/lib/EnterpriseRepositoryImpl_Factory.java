/*
 * Supplies EnterpriseRepositoryImpl to Dagger from an HTTP client provider and an HTTP error
 * publisher provider. Each get() resolves both providers and passes them, in constructor order, to
 * newInstance. create just wraps the providers without resolving them.
 */
package com.telsavik.airtable.lib;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnterpriseRepositoryImpl_Factory implements Factory<EnterpriseRepositoryImpl> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Holds the providers unresolved, so lookups happen on each get() call rather than at
   * construction.
   */
  public EnterpriseRepositoryImpl_Factory(Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  /**
   * Nothing is cached here: two get() calls build two repositories, and they share dependencies
   * only if the providers return the same objects.
   */
  @Override
  public EnterpriseRepositoryImpl get() {
    return newInstance(airtableHttpClientProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  public static EnterpriseRepositoryImpl_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new EnterpriseRepositoryImpl_Factory(airtableHttpClientProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Direct construction path for callers that already have both dependencies.
   */
  public static EnterpriseRepositoryImpl newInstance(AirtableHttpClient airtableHttpClient,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new EnterpriseRepositoryImpl(airtableHttpClient, genericHttpErrorPublisher);
  }
}
