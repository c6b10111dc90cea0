/*
 * Supplies LogCellButtonFieldClickCallbackUseCase to Dagger from four providers: a view event
 * logger, a permissions manager, a deeplink matcher and a view repository. get resolves all four
 * in constructor order on every call and passes them to newInstance, which invokes the
 * constructor. create stores the providers without reading them. Nothing is cached here, so each
 * get builds a new use case unless the binding's scope caches it.
 */
package com.telsavik.airtable.usecases;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.navigation.deeplink.DeeplinkMatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogCellButtonFieldClickCallbackUseCase_Factory implements Factory<LogCellButtonFieldClickCallbackUseCase> {
  private final Provider<AirtableViewEventLogger> airtableViewEventLoggerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<DeeplinkMatcher> deeplinkMatcherProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  public LogCellButtonFieldClickCallbackUseCase_Factory(
      Provider<AirtableViewEventLogger> airtableViewEventLoggerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DeeplinkMatcher> deeplinkMatcherProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    this.airtableViewEventLoggerProvider = airtableViewEventLoggerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.deeplinkMatcherProvider = deeplinkMatcherProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
  }

  @Override
  public LogCellButtonFieldClickCallbackUseCase get() {
    // Each provider is read exactly once per call, in the order logger, permissions manager,
    // deeplink matcher, view repository. An exception from any of them propagates out of get
    // before the use case is constructed.
    return newInstance(airtableViewEventLoggerProvider.get(), permissionsManagerProvider.get(), deeplinkMatcherProvider.get(), viewRepositoryProvider.get());
  }

  public static LogCellButtonFieldClickCallbackUseCase_Factory create(
      Provider<AirtableViewEventLogger> airtableViewEventLoggerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DeeplinkMatcher> deeplinkMatcherProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    return new LogCellButtonFieldClickCallbackUseCase_Factory(airtableViewEventLoggerProvider, permissionsManagerProvider, deeplinkMatcherProvider, viewRepositoryProvider);
  }

  public static LogCellButtonFieldClickCallbackUseCase newInstance(
      AirtableViewEventLogger airtableViewEventLogger, PermissionsManager permissionsManager,
      DeeplinkMatcher deeplinkMatcher, ViewRepository viewRepository) {
    // Takes values that are already resolved, so the use case can be built without any provider.
    return new LogCellButtonFieldClickCallbackUseCase(airtableViewEventLogger, permissionsManager, deeplinkMatcher, viewRepository);
  }
}
