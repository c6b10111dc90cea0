/*
 * Adds the worker's assisted factory to Dagger's string-keyed map of WorkerAssistedFactory
 * entries, keyed by the worker's fully qualified class name.
 */
package com.telsavik.airtable.upload.uploader;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NativeAttachmentUploadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.telsavik.airtable.upload.uploader.NativeAttachmentUploadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      NativeAttachmentUploadWorker_AssistedFactory factory);
}
