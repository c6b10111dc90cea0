/*
 * Declares the assisted factory type used to build UpdateCellValueWorker from a Context and
 * WorkerParameters.
 */
package com.telsavik.airtable.upload.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateCellValueWorker_AssistedFactory extends WorkerAssistedFactory<UpdateCellValueWorker> {
}
