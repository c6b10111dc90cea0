/*
 * Produces CellAttachmentPresenterImpl instances for Dagger from five providers covering the
 * session manager, upload manager, scheduler, exception logger and column repository. Construction
 * only stores the providers. get() resolves each one once, in field order, and forwards the values
 * to newInstance, which calls the presenter constructor. Every get() call creates a new presenter.
 */
package com.telsavik.airtable.activity.detail.attachment.list;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.upload.AttachmentUploadManager;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

public final class CellAttachmentPresenterImpl_Factory implements Factory<CellAttachmentPresenterImpl> {
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  /**
   * Named uploadManagerProvider although its type is AttachmentUploadManager; the same short name
   * carries through to the newInstance parameter.
   */
  private final Provider<AttachmentUploadManager> uploadManagerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public CellAttachmentPresenterImpl_Factory(Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public CellAttachmentPresenterImpl get() {
    // Resolution happens here, not when the factory is built, so each presenter gets whatever the
    // providers return at the moment it is created.
    return newInstance(mobileSessionManagerProvider.get(), uploadManagerProvider.get(), mainThreadSchedulerProvider.get(), exceptionLoggerProvider.get(), columnRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor; each call returns a separate factory over the same five
   * providers.
   */
  public static CellAttachmentPresenterImpl_Factory create(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<AttachmentUploadManager> uploadManagerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new CellAttachmentPresenterImpl_Factory(mobileSessionManagerProvider, uploadManagerProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, columnRepositoryProvider);
  }

  /**
   * The argument order must match the CellAttachmentPresenterImpl constructor, and get() relies on
   * this same order when it passes the provider values.
   */
  public static CellAttachmentPresenterImpl newInstance(MobileSessionManager mobileSessionManager,
      AttachmentUploadManager uploadManager, Scheduler mainThreadScheduler,
      ExceptionLogger exceptionLogger, ColumnRepository columnRepository) {
    return new CellAttachmentPresenterImpl(mobileSessionManager, uploadManager, mainThreadScheduler, exceptionLogger, columnRepository);
  }
}
