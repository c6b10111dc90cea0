/*
 * Implements the assisted factory by passing the Context and WorkerParameters supplied at run time
 * to NativeAttachmentUploadWorker_Factory, which adds the injected dependencies. Both static
 * methods wrap one new instance in an InstanceFactory, so the returned provider always hands back
 * that same object. They differ only in which Provider interface type they return.
 */
package com.telsavik.airtable.upload.uploader;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NativeAttachmentUploadWorker_AssistedFactory_Impl implements NativeAttachmentUploadWorker_AssistedFactory {
  private final NativeAttachmentUploadWorker_Factory delegateFactory;

  NativeAttachmentUploadWorker_AssistedFactory_Impl(
      NativeAttachmentUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NativeAttachmentUploadWorker create(Context context, WorkerParameters parameters) {
    // The delegate reads its providers again on each call, so every worker built here gets freshly
    // resolved dependencies alongside these runtime arguments.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<NativeAttachmentUploadWorker_AssistedFactory> create(
      NativeAttachmentUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NativeAttachmentUploadWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NativeAttachmentUploadWorker_AssistedFactory> createFactoryProvider(
      NativeAttachmentUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NativeAttachmentUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
