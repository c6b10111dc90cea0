/*
 * Constructs AttachmentCommentsManager for Dagger. Its eight dependencies are the active
 * application, the user session repository, a use case for loading cell comments, one for
 * launching API requests, a scheduler, an id generator, an exception logger and a stream of row
 * events. create() captures a provider for each. get() resolves seven of them and passes them,
 * with the still-unresolved application provider, to newInstance, the single place that calls the
 * constructor.
 */
package com.telsavik.airtable.activity.detail.attachment.comments;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator;
import com.telsavik.airtable.lib.usecases.LaunchApiRequestUseCase;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.events.RowEvent;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Stores providers only, so creating the factory resolves nothing; every lookup happens inside
 * get().
 */
public final class AttachmentCommentsManager_Factory implements Factory<AttachmentCommentsManager> {
  private final Provider<Application> activeApplicationProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<LoadCellCommentsUseCase> loadCellCommentsProvider;

  private final Provider<LaunchApiRequestUseCase> launchApiRequestProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<AirtableIdGenerator> airtableIdGeneratorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Observable<RowEvent>> rowEventObservableProvider;

  public AttachmentCommentsManager_Factory(Provider<Application> activeApplicationProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<LoadCellCommentsUseCase> loadCellCommentsProvider,
      Provider<LaunchApiRequestUseCase> launchApiRequestProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AirtableIdGenerator> airtableIdGeneratorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Observable<RowEvent>> rowEventObservableProvider) {
    this.activeApplicationProvider = activeApplicationProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.loadCellCommentsProvider = loadCellCommentsProvider;
    this.launchApiRequestProvider = launchApiRequestProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.airtableIdGeneratorProvider = airtableIdGeneratorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rowEventObservableProvider = rowEventObservableProvider;
  }

  @Override
  public AttachmentCommentsManager get() {
    // The row-event Observable and the scheduler are obtained here once per manager and handed
    // over as fixed objects. The application stays behind its provider and is resolved only when
    // the manager calls it. Calling get() twice builds two managers, each with whatever the
    // providers return at that moment.
    return newInstance(activeApplicationProvider, userSessionRepositoryProvider.get(), loadCellCommentsProvider.get(), launchApiRequestProvider.get(), mainThreadSchedulerProvider.get(), airtableIdGeneratorProvider.get(), exceptionLoggerProvider.get(), rowEventObservableProvider.get());
  }

  public static AttachmentCommentsManager_Factory create(
      Provider<Application> activeApplicationProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<LoadCellCommentsUseCase> loadCellCommentsProvider,
      Provider<LaunchApiRequestUseCase> launchApiRequestProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AirtableIdGenerator> airtableIdGeneratorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Observable<RowEvent>> rowEventObservableProvider) {
    return new AttachmentCommentsManager_Factory(activeApplicationProvider, userSessionRepositoryProvider, loadCellCommentsProvider, launchApiRequestProvider, mainThreadSchedulerProvider, airtableIdGeneratorProvider, exceptionLoggerProvider, rowEventObservableProvider);
  }

  /**
   * Argument order mirrors the constructor's parameter order. Each of the eight parameters has a
   * distinct type, so if the constructor's parameters were reordered, this call would fail to
   * compile rather than silently swap values.
   */
  public static AttachmentCommentsManager newInstance(
      javax.inject.Provider<Application> activeApplicationProvider,
      UserSessionRepository userSessionRepository,
      LoadCellCommentsUseCase loadCellCommentsUseCase,
      LaunchApiRequestUseCase launchApiRequestUseCase, Scheduler mainThreadScheduler,
      AirtableIdGenerator airtableIdGenerator, ExceptionLogger exceptionLogger,
      Observable<RowEvent> rowEventObservable) {
    return new AttachmentCommentsManager(activeApplicationProvider, userSessionRepository, loadCellCommentsUseCase, launchApiRequestUseCase, mainThreadScheduler, airtableIdGenerator, exceptionLogger, rowEventObservable);
  }
}
