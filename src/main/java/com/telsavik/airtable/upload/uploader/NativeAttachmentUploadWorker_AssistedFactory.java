/*
 * Declares the assisted factory type used to build NativeAttachmentUploadWorker from a Context and
 * WorkerParameters.
 */
package com.telsavik.airtable.upload.uploader;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NativeAttachmentUploadWorker_AssistedFactory extends WorkerAssistedFactory<NativeAttachmentUploadWorker> {
}
