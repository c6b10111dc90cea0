/*
 * Builds StreamInterfaceCellColumnTypeConfigUseCase instances for Dagger from two providers, a
 * column repository and a column type provider factory. get() pulls a value from each provider on
 * every call and hands both to newInstance, which calls the constructor directly. create only
 * wraps the providers and resolves nothing.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamInterfaceCellColumnTypeConfigUseCase_Factory implements Factory<StreamInterfaceCellColumnTypeConfigUseCase> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  /**
   * Only stores the providers; nothing is looked up until get() runs, so dependencies are resolved
   * per request rather than when the factory is built.
   */
  public StreamInterfaceCellColumnTypeConfigUseCase_Factory(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  @Override
  public StreamInterfaceCellColumnTypeConfigUseCase get() {
    return newInstance(columnRepositoryProvider.get(), columnTypeProviderFactoryProvider.get());
  }

  public static StreamInterfaceCellColumnTypeConfigUseCase_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new StreamInterfaceCellColumnTypeConfigUseCase_Factory(columnRepositoryProvider, columnTypeProviderFactoryProvider);
  }

  /**
   * Skips the providers, so callers that already hold both dependencies can construct the use case
   * directly.
   */
  public static StreamInterfaceCellColumnTypeConfigUseCase newInstance(
      ColumnRepository columnRepository, ColumnTypeProviderFactory columnTypeProviderFactory) {
    return new StreamInterfaceCellColumnTypeConfigUseCase(columnRepository, columnTypeProviderFactory);
  }
}
