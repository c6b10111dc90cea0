/*
 * Constructs AttachmentCommentsPresenterImpl for Dagger from nine dependencies: the active session
 * and application, a main-thread scheduler, an exception logger, an HTTP error publisher, the
 * comments manager, the permissions manager, an attachment source manager and the column
 * repository. create() keeps a provider for each, and get() resolves every one of them before
 * calling newInstance. Unlike the adapter and manager factories, this one passes nothing on as a
 * provider, so the presenter receives the session and application as they are at the moment it is
 * built.
 */
package com.telsavik.airtable.activity.detail.attachment.comments;

import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

/**
 * Each field matches one constructor parameter, in the same order. The constructor, create(),
 * newInstance and get() must therefore change together when a dependency is added or removed.
 */
public final class AttachmentCommentsPresenterImpl_Factory implements Factory<AttachmentCommentsPresenterImpl> {
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<AttachmentSourceManager> attachmentSourceManagerProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public AttachmentCommentsPresenterImpl_Factory(Provider<MobileSession> activeSessionProvider,
      Provider<Application> activeApplicationProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<AttachmentSourceManager> attachmentSourceManagerProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.activeSessionProvider = activeSessionProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.attachmentCommentsManagerProvider = attachmentCommentsManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.attachmentSourceManagerProvider = attachmentSourceManagerProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public AttachmentCommentsPresenterImpl get() {
    // Calls all nine get() methods in parameter order on every invocation. An existing presenter
    // keeps the session and application it was built with; only a later get() call asks the
    // providers again.
    return newInstance(activeSessionProvider.get(), activeApplicationProvider.get(), mainThreadSchedulerProvider.get(), exceptionLoggerProvider.get(), genericHttpErrorPublisherProvider.get(), attachmentCommentsManagerProvider.get(), permissionsManagerProvider.get(), attachmentSourceManagerProvider.get(), columnRepositoryProvider.get());
  }

  public static AttachmentCommentsPresenterImpl_Factory create(
      Provider<MobileSession> activeSessionProvider,
      Provider<Application> activeApplicationProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<AttachmentSourceManager> attachmentSourceManagerProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new AttachmentCommentsPresenterImpl_Factory(activeSessionProvider, activeApplicationProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, genericHttpErrorPublisherProvider, attachmentCommentsManagerProvider, permissionsManagerProvider, attachmentSourceManagerProvider, columnRepositoryProvider);
  }

  /**
   * Takes plain values rather than providers, so it can be called directly with objects already in
   * hand. It adds no checks, so a null passes straight to the constructor; the nine parameter
   * types are all distinct, which keeps arguments from being swapped unnoticed.
   */
  public static AttachmentCommentsPresenterImpl newInstance(MobileSession activeSession,
      Application activeApplication, Scheduler mainThreadScheduler,
      ExceptionLogger exceptionLogger, GenericHttpErrorPublisher genericHttpErrorPublisher,
      AttachmentCommentsManager attachmentCommentsManager, PermissionsManager permissionsManager,
      AttachmentSourceManager attachmentSourceManager, ColumnRepository columnRepository) {
    return new AttachmentCommentsPresenterImpl(activeSession, activeApplication, mainThreadScheduler, exceptionLogger, genericHttpErrorPublisher, attachmentCommentsManager, permissionsManager, attachmentSourceManager, columnRepository);
  }
}
