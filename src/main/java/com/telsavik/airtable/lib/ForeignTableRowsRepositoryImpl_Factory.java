/*
 * Supplies ForeignTableRowsRepositoryImpl to Dagger from a single HTTP client provider. get()
 * resolves the provider on each call and builds a new repository through newInstance. create wraps
 * the provider without resolving it.
 */
package com.telsavik.airtable.lib;

import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForeignTableRowsRepositoryImpl_Factory implements Factory<ForeignTableRowsRepositoryImpl> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  public ForeignTableRowsRepositoryImpl_Factory(
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
  }

  @Override
  public ForeignTableRowsRepositoryImpl get() {
    return newInstance(airtableHttpClientProvider.get());
  }

  public static ForeignTableRowsRepositoryImpl_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
    return new ForeignTableRowsRepositoryImpl_Factory(airtableHttpClientProvider);
  }

  /**
   * Lets callers that already hold a client build the repository directly.
   */
  public static ForeignTableRowsRepositoryImpl newInstance(
      AirtableHttpClient airtableHttpClient) {
    return new ForeignTableRowsRepositoryImpl(airtableHttpClient);
  }
}
