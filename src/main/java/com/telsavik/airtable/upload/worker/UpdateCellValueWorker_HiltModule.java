/*
 * Registers the UpdateCellValueWorker assisted factory in Dagger's map of worker factories, keyed
 * by the worker's fully qualified class name.
 */
package com.telsavik.airtable.upload.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UpdateCellValueWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.telsavik.airtable.upload.worker.UpdateCellValueWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UpdateCellValueWorker_AssistedFactory factory);
}
