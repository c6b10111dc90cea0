/*
 * Builds AsyncCellViewModel instances for dependency injection from four providers: a
 * trigger-AI-generation use case and the user session, application and column repositories. The
 * constructor or create only stores the providers. get() asks each provider for one value, in
 * declaration order, and passes them to newInstance, which calls the view model constructor in the
 * same argument order. Nothing is cached, so each get() yields a new view model. Whether the
 * dependencies themselves are shared depends on the providers passed in.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.usecases.TriggerAiGenerationUseCase;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AsyncCellViewModel_Factory implements Factory<AsyncCellViewModel> {
  /**
   * Providers are held instead of resolved values, so dependencies are looked up only when get()
   * runs, not when the factory is built.
   */
  private final Provider<TriggerAiGenerationUseCase> triggerAiGenerationProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public AsyncCellViewModel_Factory(
      Provider<TriggerAiGenerationUseCase> triggerAiGenerationProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.triggerAiGenerationProvider = triggerAiGenerationProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public AsyncCellViewModel get() {
    // Providers are queried left to right; if any of them throws, the exception propagates and no
    // view model is constructed.
    return newInstance(triggerAiGenerationProvider.get(), userSessionRepositoryProvider.get(), applicationRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  public static AsyncCellViewModel_Factory create(
      Provider<TriggerAiGenerationUseCase> triggerAiGenerationProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new AsyncCellViewModel_Factory(triggerAiGenerationProvider, userSessionRepositoryProvider, applicationRepositoryProvider, columnRepositoryProvider);
  }

  public static AsyncCellViewModel newInstance(TriggerAiGenerationUseCase triggerAiGeneration,
      UserSessionRepository userSessionRepository, ApplicationRepository applicationRepository,
      ColumnRepository columnRepository) {
    return new AsyncCellViewModel(triggerAiGeneration, userSessionRepository, applicationRepository, columnRepository);
  }
}
