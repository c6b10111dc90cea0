/*
 * Creates TriggerAiGenerationUseCase objects for Dagger's Factory interface from providers of an
 * AiGenerateEventLogger, an AirtableHttpClient and a ColumnRepository. Nothing is resolved when
 * the factory is built. Each get call asks the three providers in that order and passes their
 * results to newInstance, which invokes the use case constructor.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.metrics.loggers.AiGenerateEventLogger;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TriggerAiGenerationUseCase_Factory implements Factory<TriggerAiGenerationUseCase> {
  private final Provider<AiGenerateEventLogger> eventLoggerProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public TriggerAiGenerationUseCase_Factory(Provider<AiGenerateEventLogger> eventLoggerProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.httpClientProvider = httpClientProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public TriggerAiGenerationUseCase get() {
    // A provider that throws stops the call before the use case is built, and any provider later
    // in the argument list is then not asked.
    return newInstance(eventLoggerProvider.get(), httpClientProvider.get(), columnRepositoryProvider.get());
  }

  public static TriggerAiGenerationUseCase_Factory create(
      Provider<AiGenerateEventLogger> eventLoggerProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new TriggerAiGenerationUseCase_Factory(eventLoggerProvider, httpClientProvider, columnRepositoryProvider);
  }

  public static TriggerAiGenerationUseCase newInstance(AiGenerateEventLogger eventLogger,
      AirtableHttpClient httpClient, ColumnRepository columnRepository) {
    return new TriggerAiGenerationUseCase(eventLogger, httpClient, columnRepository);
  }
}
