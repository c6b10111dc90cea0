/*
 * Creates DestroyRowCommentPlugin objects for Dagger from an HTTP client provider and a table
 * repository provider. get() resolves both and delegates to newInstance, which only calls the
 * constructor.
 */
package com.telsavik.airtable.lib.repositories.rows.comments;

import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestroyRowCommentPlugin_Factory implements Factory<DestroyRowCommentPlugin> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  /**
   * The providers are kept, not their values, so nothing is resolved until get() runs. A factory
   * built through create() or this constructor can therefore exist before any client or repository
   * has been obtained.
   */
  public DestroyRowCommentPlugin_Factory(Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
  }

  @Override
  public DestroyRowCommentPlugin get() {
    return newInstance(airtableHttpClientProvider.get(), tableRepositoryProvider.get());
  }

  public static DestroyRowCommentPlugin_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    return new DestroyRowCommentPlugin_Factory(airtableHttpClientProvider, tableRepositoryProvider);
  }

  public static DestroyRowCommentPlugin newInstance(AirtableHttpClient airtableHttpClient,
      TableRepository tableRepository) {
    return new DestroyRowCommentPlugin(airtableHttpClient, tableRepository);
  }
}
