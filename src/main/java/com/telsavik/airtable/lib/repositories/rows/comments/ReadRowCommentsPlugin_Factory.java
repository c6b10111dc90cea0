/*
 * Produces ReadRowCommentsPlugin objects for Dagger by combining an HTTP client with a
 * RowCommentDataAdapter, each drawn from its own provider at the moment get() runs.
 */
package com.telsavik.airtable.lib.repositories.rows.comments;

import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadRowCommentsPlugin_Factory implements Factory<ReadRowCommentsPlugin> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<RowCommentDataAdapter> rowCommentDataAdapterProvider;

  public ReadRowCommentsPlugin_Factory(Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<RowCommentDataAdapter> rowCommentDataAdapterProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.rowCommentDataAdapterProvider = rowCommentDataAdapterProvider;
  }

  @Override
  public ReadRowCommentsPlugin get() {
    // A new plugin is built on each call. The adapter passed in is whatever the injected provider
    // returns, so two plugins may or may not share one adapter, depending on how that provider is
    // bound.
    return newInstance(airtableHttpClientProvider.get(), rowCommentDataAdapterProvider.get());
  }

  public static ReadRowCommentsPlugin_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<RowCommentDataAdapter> rowCommentDataAdapterProvider) {
    return new ReadRowCommentsPlugin_Factory(airtableHttpClientProvider, rowCommentDataAdapterProvider);
  }

  public static ReadRowCommentsPlugin newInstance(AirtableHttpClient airtableHttpClient,
      RowCommentDataAdapter rowCommentDataAdapter) {
    return new ReadRowCommentsPlugin(airtableHttpClient, rowCommentDataAdapter);
  }
}
