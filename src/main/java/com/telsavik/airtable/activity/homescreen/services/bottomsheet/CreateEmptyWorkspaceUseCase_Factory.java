/*
 * Lets Dagger create CreateEmptyWorkspaceUseCase, which takes an HTTP client and an
 * ExceptionLogger. The factory stores both providers. Each get resolves them, client first, then
 * builds a new use case through newInstance.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateEmptyWorkspaceUseCase_Factory implements Factory<CreateEmptyWorkspaceUseCase> {
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CreateEmptyWorkspaceUseCase_Factory(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CreateEmptyWorkspaceUseCase get() {
    // Nothing is cached between calls: two get calls give two use case objects, though these may
    // share a client or logger if the providers return the same one.
    return newInstance(httpClientProvider.get(), exceptionLoggerProvider.get());
  }

  public static CreateEmptyWorkspaceUseCase_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CreateEmptyWorkspaceUseCase_Factory(httpClientProvider, exceptionLoggerProvider);
  }

  public static CreateEmptyWorkspaceUseCase newInstance(AirtableHttpClient httpClient,
      ExceptionLogger exceptionLogger) {
    return new CreateEmptyWorkspaceUseCase(httpClient, exceptionLogger);
  }
}
