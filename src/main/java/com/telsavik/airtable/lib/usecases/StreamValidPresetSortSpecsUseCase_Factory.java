/*
 * Creates StreamValidPresetSortSpecsUseCase objects for Dagger's Factory interface from a stored
 * ColumnRepository provider. get queries that provider on every call and passes the repository to
 * newInstance, and create is a static equivalent of the constructor.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamValidPresetSortSpecsUseCase_Factory implements Factory<StreamValidPresetSortSpecsUseCase> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  public StreamValidPresetSortSpecsUseCase_Factory(
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public StreamValidPresetSortSpecsUseCase get() {
    return newInstance(columnRepositoryProvider.get());
  }

  public static StreamValidPresetSortSpecsUseCase_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new StreamValidPresetSortSpecsUseCase_Factory(columnRepositoryProvider);
  }

  /**
   * Builds the use case directly from a ColumnRepository the caller already holds, bypassing any
   * provider.
   */
  public static StreamValidPresetSortSpecsUseCase newInstance(
      ColumnRepository columnRepository) {
    return new StreamValidPresetSortSpecsUseCase(columnRepository);
  }
}
