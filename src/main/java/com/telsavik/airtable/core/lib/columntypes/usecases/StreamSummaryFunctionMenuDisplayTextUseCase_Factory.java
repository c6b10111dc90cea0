/*
 * Creates StreamSummaryFunctionMenuDisplayTextUseCase objects for Dagger from a single
 * ColumnRepository provider. Each get resolves the repository and passes it to newInstance, which
 * calls the use case constructor, giving a new use case per call.
 */
package com.telsavik.airtable.core.lib.columntypes.usecases;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamSummaryFunctionMenuDisplayTextUseCase_Factory implements Factory<StreamSummaryFunctionMenuDisplayTextUseCase> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  public StreamSummaryFunctionMenuDisplayTextUseCase_Factory(
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public StreamSummaryFunctionMenuDisplayTextUseCase get() {
    return newInstance(columnRepositoryProvider.get());
  }

  /**
   * Wraps the given provider without resolving it, so this factory first requests the repository
   * on the first get call.
   */
  public static StreamSummaryFunctionMenuDisplayTextUseCase_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new StreamSummaryFunctionMenuDisplayTextUseCase_Factory(columnRepositoryProvider);
  }

  public static StreamSummaryFunctionMenuDisplayTextUseCase newInstance(
      ColumnRepository columnRepository) {
    return new StreamSummaryFunctionMenuDisplayTextUseCase(columnRepository);
  }
}
