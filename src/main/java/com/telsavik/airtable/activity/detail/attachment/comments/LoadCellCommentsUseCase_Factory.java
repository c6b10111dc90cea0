/*
 * Builds LoadCellCommentsUseCase, whose only dependency is an AirtableHttpClient. get() resolves
 * the client from its provider on each call and passes it to newInstance, which calls the
 * constructor; no instance is cached here, so each call yields a new use case.
 */
package com.telsavik.airtable.activity.detail.attachment.comments;

import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadCellCommentsUseCase_Factory implements Factory<LoadCellCommentsUseCase> {
  private final Provider<AirtableHttpClient> httpClientProvider;

  public LoadCellCommentsUseCase_Factory(Provider<AirtableHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public LoadCellCommentsUseCase get() {
    return newInstance(httpClientProvider.get());
  }

  public static LoadCellCommentsUseCase_Factory create(
      Provider<AirtableHttpClient> httpClientProvider) {
    return new LoadCellCommentsUseCase_Factory(httpClientProvider);
  }

  public static LoadCellCommentsUseCase newInstance(AirtableHttpClient httpClient) {
    return new LoadCellCommentsUseCase(httpClient);
  }
}
