/*
 * Builds AttachmentCommentOptionsPresenterImpl instances for Dagger from four providers. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() pulls one
 * value from each provider and passes them to newInstance in constructor order. Each get() call
 * constructs a new presenter, while whether the dependencies are shared depends on what the
 * providers return.
 */
package com.telsavik.airtable.activity.detail.attachment.comments.options;

import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager;
import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

public final class AttachmentCommentOptionsPresenterImpl_Factory implements Factory<AttachmentCommentOptionsPresenterImpl> {
  /**
   * The four provider fields are fixed at construction and read only in get(), with one get() call
   * each per presenter built.
   */
  private final Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<AttachmentSourceManager> attachmentSourceManagerProvider;

  public AttachmentCommentOptionsPresenterImpl_Factory(
      Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AttachmentSourceManager> attachmentSourceManagerProvider) {
    this.attachmentCommentsManagerProvider = attachmentCommentsManagerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.attachmentSourceManagerProvider = attachmentSourceManagerProvider;
  }

  @Override
  public AttachmentCommentOptionsPresenterImpl get() {
    // The provider order here must match the parameter order of newInstance; the four types all
    // differ, so a swap fails to compile instead of miswiring.
    return newInstance(attachmentCommentsManagerProvider.get(), mainThreadSchedulerProvider.get(), genericHttpErrorPublisherProvider.get(), attachmentSourceManagerProvider.get());
  }

  /**
   * Static route to the constructor that adds no checks or caching; each call returns a separate
   * factory.
   */
  public static AttachmentCommentOptionsPresenterImpl_Factory create(
      Provider<AttachmentCommentsManager> attachmentCommentsManagerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AttachmentSourceManager> attachmentSourceManagerProvider) {
    return new AttachmentCommentOptionsPresenterImpl_Factory(attachmentCommentsManagerProvider, mainThreadSchedulerProvider, genericHttpErrorPublisherProvider, attachmentSourceManagerProvider);
  }

  /**
   * Lets callers skip the providers and pass ready dependencies; get() delegates here, so both
   * paths share this one construction step.
   */
  public static AttachmentCommentOptionsPresenterImpl newInstance(
      AttachmentCommentsManager attachmentCommentsManager, Scheduler mainThreadScheduler,
      GenericHttpErrorPublisher genericHttpErrorPublisher,
      AttachmentSourceManager attachmentSourceManager) {
    return new AttachmentCommentOptionsPresenterImpl(attachmentCommentsManager, mainThreadScheduler, genericHttpErrorPublisher, attachmentSourceManager);
  }
}
