/*
 * Builds AttachmentUploadManagerImpl instances for Dagger from six providers stored at
 * construction. get reads one value from each provider in a fixed order and hands them to
 * newInstance, which calls the constructor directly. create wraps the providers without reading
 * them, so dependencies are first resolved on the first get. Nothing is cached here, so whether
 * repeated get calls share one manager depends on how the binding that uses this factory is
 * scoped.
 */
package com.telsavik.airtable.upload;

import android.content.Context;

import androidx.work.WorkManager;

import com.telsavik.airtable.metrics.loggers.RecordEventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AttachmentUploadManagerImpl_Factory implements Factory<AttachmentUploadManagerImpl> {
  private final Provider<RecordEventLogger> recordLoggerProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Two providers have the same CoroutineDispatcher type, so only their position in the
   * constructor keeps them apart: swapping the io and main dispatcher arguments would still
   * compile but would run work on the other dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationIoScopeProvider;

  public AttachmentUploadManagerImpl_Factory(Provider<RecordEventLogger> recordLoggerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationIoScopeProvider) {
    this.recordLoggerProvider = recordLoggerProvider;
    this.workManagerProvider = workManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.contextProvider = contextProvider;
    this.applicationIoScopeProvider = applicationIoScopeProvider;
  }

  @Override
  public AttachmentUploadManagerImpl get() {
    // Each provider is read exactly once per call. A scoped binding yields its shared instance,
    // and an unscoped one yields a new object each time. If any provider throws, the manager is
    // never constructed.
    return newInstance(recordLoggerProvider.get(), workManagerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), contextProvider.get(), applicationIoScopeProvider.get());
  }

  public static AttachmentUploadManagerImpl_Factory create(
      Provider<RecordEventLogger> recordLoggerProvider, Provider<WorkManager> workManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationIoScopeProvider) {
    // Only stores the providers; no dependency is looked up until get runs.
    return new AttachmentUploadManagerImpl_Factory(recordLoggerProvider, workManagerProvider, ioDispatcherProvider, mainDispatcherProvider, contextProvider, applicationIoScopeProvider);
  }

  public static AttachmentUploadManagerImpl newInstance(RecordEventLogger recordLogger,
      WorkManager workManager, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, Context context, CoroutineScope applicationIoScope) {
    return new AttachmentUploadManagerImpl(recordLogger, workManager, ioDispatcher, mainDispatcher, context, applicationIoScope);
  }
}
