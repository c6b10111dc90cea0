/*
 * Implements the assisted factory for UpdateCellValueWorker by forwarding the runtime Context and
 * WorkerParameters to UpdateCellValueWorker_Factory. Both static methods wrap one new instance in
 * an InstanceFactory, so the returned provider always hands back that same object. They differ
 * only in which Provider type they return.
 */
package com.telsavik.airtable.upload.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UpdateCellValueWorker_AssistedFactory_Impl implements UpdateCellValueWorker_AssistedFactory {
  private final UpdateCellValueWorker_Factory delegateFactory;

  UpdateCellValueWorker_AssistedFactory_Impl(UpdateCellValueWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateCellValueWorker create(Context context, WorkerParameters parameters) {
    // The delegate resolves the five injected dependencies again on each call.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UpdateCellValueWorker_AssistedFactory> create(
      UpdateCellValueWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateCellValueWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UpdateCellValueWorker_AssistedFactory> createFactoryProvider(
      UpdateCellValueWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateCellValueWorker_AssistedFactory_Impl(delegateFactory));
  }
}
