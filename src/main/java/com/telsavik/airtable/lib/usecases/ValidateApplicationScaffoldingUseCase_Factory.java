/*
 * Creates ValidateApplicationScaffoldingUseCase objects for Dagger's Factory interface from an
 * AirtableHttpClient provider and an ExceptionLogger provider. get resolves the HTTP client first
 * and the logger second, then passes both to newInstance, which calls the use case constructor.
 * create returns a factory holding the same two providers.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ValidateApplicationScaffoldingUseCase_Factory implements Factory<ValidateApplicationScaffoldingUseCase> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ValidateApplicationScaffoldingUseCase_Factory(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ValidateApplicationScaffoldingUseCase get() {
    return newInstance(airtableHttpClientProvider.get(), exceptionLoggerProvider.get());
  }

  public static ValidateApplicationScaffoldingUseCase_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ValidateApplicationScaffoldingUseCase_Factory(airtableHttpClientProvider, exceptionLoggerProvider);
  }

  /**
   * The parameter order, HTTP client then exception logger, matches the use case constructor and
   * must stay aligned with the argument order in get.
   */
  public static ValidateApplicationScaffoldingUseCase newInstance(
      AirtableHttpClient airtableHttpClient, ExceptionLogger exceptionLogger) {
    return new ValidateApplicationScaffoldingUseCase(airtableHttpClient, exceptionLogger);
  }
}
