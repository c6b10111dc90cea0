/*
 * Creates TriggerWorkflowPlugin objects for Dagger from an HTTP client, a coroutine dispatcher and
 * an exception logger. The factory keeps the three providers, and get resolves them in declaration
 * order. It then hands the results to newInstance, which calls the plugin constructor.
 */
package com.telsavik.airtable.lib.repositories.workflows;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TriggerWorkflowPlugin_Factory implements Factory<TriggerWorkflowPlugin> {
  private final Provider<AirtableHttpClient> httpClientProvider;

  /**
   * Typed as a plain CoroutineDispatcher, so the binding behind this provider alone decides which
   * dispatcher the plugin receives.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public TriggerWorkflowPlugin_Factory(Provider<AirtableHttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public TriggerWorkflowPlugin get() {
    // No null or validity checks are made here; whatever the providers return goes straight into a
    // new plugin.
    return newInstance(httpClientProvider.get(), defaultDispatcherProvider.get(), exceptionLoggerProvider.get());
  }

  public static TriggerWorkflowPlugin_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new TriggerWorkflowPlugin_Factory(httpClientProvider, defaultDispatcherProvider, exceptionLoggerProvider);
  }

  public static TriggerWorkflowPlugin newInstance(AirtableHttpClient httpClient,
      CoroutineDispatcher defaultDispatcher, ExceptionLogger exceptionLogger) {
    return new TriggerWorkflowPlugin(httpClient, defaultDispatcher, exceptionLogger);
  }
}
