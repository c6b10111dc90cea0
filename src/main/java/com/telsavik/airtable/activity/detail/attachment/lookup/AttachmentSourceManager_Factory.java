/*
 * Dagger factory for AttachmentSourceManager that combines a ColumnRepository and an
 * AirtableHttpClient. get() resolves both providers, column repository first, and passes them to
 * newInstance, which constructs a new manager on every call.
 */
package com.telsavik.airtable.activity.detail.attachment.lookup;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentSourceManager_Factory implements Factory<AttachmentSourceManager> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * Stores the two providers without calling them, so building the factory resolves no
   * dependencies.
   */
  public AttachmentSourceManager_Factory(Provider<ColumnRepository> columnRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
  }

  @Override
  public AttachmentSourceManager get() {
    return newInstance(columnRepositoryProvider.get(), airtableHttpClientProvider.get());
  }

  /**
   * Returns a new factory on each call; factories are not cached.
   */
  public static AttachmentSourceManager_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider) {
    return new AttachmentSourceManager_Factory(columnRepositoryProvider, airtableHttpClientProvider);
  }

  /**
   * Takes already-resolved dependencies; get() funnels through here, so construction lives in one
   * place.
   */
  public static AttachmentSourceManager newInstance(ColumnRepository columnRepository,
      AirtableHttpClient airtableHttpClient) {
    return new AttachmentSourceManager(columnRepository, airtableHttpClient);
  }
}
