/*
 * Creates StreamRowAsyncMetaDataByColumnId objects for Dagger's Factory interface, each from the
 * RowRepository the stored provider returns when get is called; newInstance does the construction
 * and create mirrors the constructor.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.rows.RowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamRowAsyncMetaDataByColumnId_Factory implements Factory<StreamRowAsyncMetaDataByColumnId> {
  private final Provider<RowRepository> rowRepositoryProvider;

  public StreamRowAsyncMetaDataByColumnId_Factory(Provider<RowRepository> rowRepositoryProvider) {
    this.rowRepositoryProvider = rowRepositoryProvider;
  }

  @Override
  public StreamRowAsyncMetaDataByColumnId get() {
    // The provider is asked anew on every get call rather than once when the factory is built.
    return newInstance(rowRepositoryProvider.get());
  }

  public static StreamRowAsyncMetaDataByColumnId_Factory create(
      Provider<RowRepository> rowRepositoryProvider) {
    return new StreamRowAsyncMetaDataByColumnId_Factory(rowRepositoryProvider);
  }

  public static StreamRowAsyncMetaDataByColumnId newInstance(RowRepository rowRepository) {
    return new StreamRowAsyncMetaDataByColumnId(rowRepository);
  }
}
