/*
 * Builds SyncUpdater from a coroutine scope, the HTTP client and a GenericHttpErrorPublisher.
 * Construction only stores the three providers. get resolves them in that order and passes them to
 * newInstance, the single constructor call. SyncUpdater is itself a dependency taken by
 * UpdateTableFromUserPlugin_Factory.
 */
package com.telsavik.airtable.lib.repositories.sync;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SyncUpdater_Factory implements Factory<SyncUpdater> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<GenericHttpErrorPublisher> errorPublisherProvider;

  public SyncUpdater_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> errorPublisherProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.httpClientProvider = httpClientProvider;
    this.errorPublisherProvider = errorPublisherProvider;
  }

  @Override
  public SyncUpdater get() {
    // Each call returns a new SyncUpdater. The three lookups run left to right, so if the HTTP
    // client provider throws, the error publisher provider is never asked for a value.
    return newInstance(coroutineScopeProvider.get(), httpClientProvider.get(), errorPublisherProvider.get());
  }

  public static SyncUpdater_Factory create(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> errorPublisherProvider) {
    return new SyncUpdater_Factory(coroutineScopeProvider, httpClientProvider, errorPublisherProvider);
  }

  public static SyncUpdater newInstance(CoroutineScope coroutineScope,
      AirtableHttpClient httpClient, GenericHttpErrorPublisher errorPublisher) {
    return new SyncUpdater(coroutineScope, httpClient, errorPublisher);
  }
}
