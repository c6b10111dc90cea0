/*
 * Supplies LaunchApiRequestUseCase objects to Dagger. It combines an HTTP client, a publisher for
 * generic HTTP errors and a coroutine scope. create stores the three providers, and get resolves
 * them and passes them to newInstance, which builds the use case. Each get creates a new use case.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchApiRequestUseCase_Factory implements Factory<LaunchApiRequestUseCase> {
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<GenericHttpErrorPublisher> errorPublisherProvider;

  /**
   * Typed only as CoroutineScope. Which scope is injected is decided entirely by the binding
   * behind this provider.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public LaunchApiRequestUseCase_Factory(Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> errorPublisherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.httpClientProvider = httpClientProvider;
    this.errorPublisherProvider = errorPublisherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public LaunchApiRequestUseCase get() {
    // The providers are resolved in the order of the use case constructor: client, error
    // publisher, then scope. They are resolved again on every call.
    return newInstance(httpClientProvider.get(), errorPublisherProvider.get(), coroutineScopeProvider.get());
  }

  public static LaunchApiRequestUseCase_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> errorPublisherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new LaunchApiRequestUseCase_Factory(httpClientProvider, errorPublisherProvider, coroutineScopeProvider);
  }

  /**
   * Builds the use case directly from resolved values, for callers that do not need provider
   * indirection.
   */
  public static LaunchApiRequestUseCase newInstance(AirtableHttpClient httpClient,
      GenericHttpErrorPublisher errorPublisher, CoroutineScope coroutineScope) {
    return new LaunchApiRequestUseCase(httpClient, errorPublisher, coroutineScope);
  }
}
