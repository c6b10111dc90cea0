/*
 * Supplies RowDataRepositoryImpl objects to Dagger from two providers, one for a
 * ModelSyncApiWrapper and one for a RequestStore. The constructor and create only store the
 * providers. Each get() resolves both, in that order, and hands them to newInstance, which calls
 * the constructor, so every get() yields a new repository. Calling newInstance directly builds one
 * from objects the caller already holds.
 */
package com.telsavik.airtable.sync;

import com.telsavik.airtable.lib.RequestStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RowDataRepositoryImpl_Factory implements Factory<RowDataRepositoryImpl> {
  private final Provider<ModelSyncApiWrapper> modelSyncApiProvider;

  private final Provider<RequestStore> requestStoreProvider;

  public RowDataRepositoryImpl_Factory(Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<RequestStore> requestStoreProvider) {
    this.modelSyncApiProvider = modelSyncApiProvider;
    this.requestStoreProvider = requestStoreProvider;
  }

  @Override
  public RowDataRepositoryImpl get() {
    // If the first provider throws, the RequestStore provider is never called and no repository is
    // built.
    return newInstance(modelSyncApiProvider.get(), requestStoreProvider.get());
  }

  public static RowDataRepositoryImpl_Factory create(
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<RequestStore> requestStoreProvider) {
    return new RowDataRepositoryImpl_Factory(modelSyncApiProvider, requestStoreProvider);
  }

  public static RowDataRepositoryImpl newInstance(ModelSyncApiWrapper modelSyncApi,
      RequestStore requestStore) {
    return new RowDataRepositoryImpl(modelSyncApi, requestStore);
  }
}
