/*
 * Builds MultipleAttachmentsDetailViewModel instances for dependency injection from five
 * providers: signed attachment URLs, table data, attachment uploads, exception logging and JSON.
 * get() pulls one value from every provider on each call and hands them to newInstance, which
 * calls the constructor. Every get() therefore yields a new view model, while whether the
 * dependencies are shared is decided by their own bindings.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.upload.AttachmentUploadManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class MultipleAttachmentsDetailViewModel_Factory implements Factory<MultipleAttachmentsDetailViewModel> {
  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<AttachmentUploadManager> attachmentUploadManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Arguments are passed by position. Because the five types all differ, a mismatch with the view
   * model constructor shows up as a compile error rather than as swapped dependencies.
   */
  public MultipleAttachmentsDetailViewModel_Factory(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<AttachmentUploadManager> attachmentUploadManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.attachmentUploadManagerProvider = attachmentUploadManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public MultipleAttachmentsDetailViewModel get() {
    // Java evaluates arguments left to right, so the providers are read in parameter order, and
    // any side effects of their get() calls happen in that order too.
    return newInstance(signedAttachmentUrlRepositoryProvider.get(), tableRepositoryProvider.get(), attachmentUploadManagerProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static MultipleAttachmentsDetailViewModel_Factory create(
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<AttachmentUploadManager> attachmentUploadManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new MultipleAttachmentsDetailViewModel_Factory(signedAttachmentUrlRepositoryProvider, tableRepositoryProvider, attachmentUploadManagerProvider, exceptionLoggerProvider, jsonProvider);
  }

  /**
   * Callers outside the injection graph use this to construct the view model with explicit
   * dependencies, bypassing the providers.
   */
  public static MultipleAttachmentsDetailViewModel newInstance(
      SignedAttachmentUrlRepository signedAttachmentUrlRepository,
      TableRepository tableRepository, AttachmentUploadManager attachmentUploadManager,
      ExceptionLogger exceptionLogger, Json json) {
    return new MultipleAttachmentsDetailViewModel(signedAttachmentUrlRepository, tableRepository, attachmentUploadManager, exceptionLogger, json);
  }
}
