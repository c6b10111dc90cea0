/*
 * Supplies ExperimentExposureLogger to Dagger from three providers: an HTTP client, a coroutine
 * scope and an exception logger. get() resolves all three on every call and forwards them to
 * newInstance, so each call yields a new logger. create only wraps the providers.
 */
package com.telsavik.airtable.lib;

import com.telsavik.airtable.util.AirtableExceptionLogger;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ExperimentExposureLogger_Factory implements Factory<ExperimentExposureLogger> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * The scope comes from its own provider, so the binding, not this class, decides which coroutine
   * scope the logger receives.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AirtableExceptionLogger> exceptionLoggerProvider;

  public ExperimentExposureLogger_Factory(Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<AirtableExceptionLogger> exceptionLoggerProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.scopeProvider = scopeProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ExperimentExposureLogger get() {
    return newInstance(airtableHttpClientProvider.get(), scopeProvider.get(), exceptionLoggerProvider.get());
  }

  public static ExperimentExposureLogger_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<AirtableExceptionLogger> exceptionLoggerProvider) {
    return new ExperimentExposureLogger_Factory(airtableHttpClientProvider, scopeProvider, exceptionLoggerProvider);
  }

  /**
   * Argument order matches the logger constructor: client, scope, exception logger.
   */
  public static ExperimentExposureLogger newInstance(AirtableHttpClient airtableHttpClient,
      CoroutineScope scope, AirtableExceptionLogger exceptionLogger) {
    return new ExperimentExposureLogger(airtableHttpClient, scope, exceptionLogger);
  }
}
