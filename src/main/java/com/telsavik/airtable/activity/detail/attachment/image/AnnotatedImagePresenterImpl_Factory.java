/*
 * Supplies AnnotatedImagePresenterImpl instances to Dagger from five providers: the scheduler,
 * exception logger, HTTP error publisher, comments manager and source manager. Providers stay
 * unresolved until get(), which asks each for a value in that order and passes the results
 * straight to newInstance. Every get() yields a newly constructed presenter, and presenters share
 * state only if a provider returns the same object each time.
 */
package com.telsavik.airtable.activity.detail.attachment.image;

import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager;
import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

public final class AnnotatedImagePresenterImpl_Factory implements Factory<AnnotatedImagePresenterImpl> {
  /**
   * The field order mirrors the constructor parameters and the argument order in get(); keep all
   * three in step when adding a dependency.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider;

  private final Provider<AttachmentSourceManager> attachmentSourceManagerProvider;

  public AnnotatedImagePresenterImpl_Factory(Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider,
      Provider<AttachmentSourceManager> attachmentSourceManagerProvider) {
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.attachmentCommentsManagerProvider = attachmentCommentsManagerProvider;
    this.attachmentSourceManagerProvider = attachmentSourceManagerProvider;
  }

  @Override
  public AnnotatedImagePresenterImpl get() {
    // Each provider is queried once per call, so a failing provider stops construction before the
    // presenter constructor runs.
    return newInstance(mainThreadSchedulerProvider.get(), exceptionLoggerProvider.get(), genericHttpErrorPublisherProvider.get(), attachmentCommentsManagerProvider.get(), attachmentSourceManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, returning a new factory on each call without caching.
   */
  public static AnnotatedImagePresenterImpl_Factory create(
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider,
      Provider<AttachmentSourceManager> attachmentSourceManagerProvider) {
    return new AnnotatedImagePresenterImpl_Factory(mainThreadSchedulerProvider, exceptionLoggerProvider, genericHttpErrorPublisherProvider, attachmentCommentsManagerProvider, attachmentSourceManagerProvider);
  }

  /**
   * Builds the presenter from already-resolved dependencies; get() funnels through here, so any
   * change to the constructor signature belongs in this one place.
   */
  public static AnnotatedImagePresenterImpl newInstance(Scheduler mainThreadScheduler,
      ExceptionLogger exceptionLogger, GenericHttpErrorPublisher genericHttpErrorPublisher,
      AttachmentCommentsManager attachmentCommentsManager,
      AttachmentSourceManager attachmentSourceManager) {
    return new AnnotatedImagePresenterImpl(mainThreadScheduler, exceptionLogger, genericHttpErrorPublisher, attachmentCommentsManager, attachmentSourceManager);
  }
}
