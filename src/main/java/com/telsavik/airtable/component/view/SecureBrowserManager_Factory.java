/*
 * Supplies SecureBrowserManager instances through Dagger's Factory interface. It holds one
 * Provider per constructor argument. get() asks each provider for its value at call time and
 * builds a new manager through newInstance, so every call yields a fresh instance. The static
 * create() and newInstance() let callers build the factory or a manager directly from providers or
 * plain values.
 */
package com.telsavik.airtable.component.view;

import com.telsavik.airtable.util.AirtableExceptionLogger;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SecureBrowserManager_Factory implements Factory<SecureBrowserManager> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<CoroutineScope> applicationIoScopeProvider;

  private final Provider<AirtableExceptionLogger> airtableExceptionLoggerProvider;

  public SecureBrowserManager_Factory(Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CoroutineScope> applicationIoScopeProvider,
      Provider<AirtableExceptionLogger> airtableExceptionLoggerProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.applicationIoScopeProvider = applicationIoScopeProvider;
    this.airtableExceptionLoggerProvider = airtableExceptionLoggerProvider;
  }

  @Override
  public SecureBrowserManager get() {
    // Providers are resolved in constructor argument order: HTTP client, IO coroutine scope,
    // exception logger.
    return newInstance(airtableHttpClientProvider.get(), applicationIoScopeProvider.get(), airtableExceptionLoggerProvider.get());
  }

  public static SecureBrowserManager_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<CoroutineScope> applicationIoScopeProvider,
      Provider<AirtableExceptionLogger> airtableExceptionLoggerProvider) {
    return new SecureBrowserManager_Factory(airtableHttpClientProvider, applicationIoScopeProvider, airtableExceptionLoggerProvider);
  }

  public static SecureBrowserManager newInstance(AirtableHttpClient airtableHttpClient,
      CoroutineScope applicationIoScope, AirtableExceptionLogger airtableExceptionLogger) {
    return new SecureBrowserManager(airtableHttpClient, applicationIoScope, airtableExceptionLogger);
  }
}
