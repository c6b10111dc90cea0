/*
 * Supplies IsArrayTypeUseCase instances from a ColumnRepository provider and a
 * ColumnDataProviderFactory provider. Neither provider is called until get, and every get call
 * resolves both again and builds a new use case. newInstance is the shared construction step, both
 * for get and for callers that already hold the two dependencies.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsArrayTypeUseCase_Factory implements Factory<IsArrayTypeUseCase> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  public IsArrayTypeUseCase_Factory(Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
  }

  @Override
  public IsArrayTypeUseCase get() {
    // The column repository is fetched first. If either provider throws, no use case is built and
    // the exception propagates out of get.
    return newInstance(columnRepositoryProvider.get(), columnDataProviderFactoryProvider.get());
  }

  public static IsArrayTypeUseCase_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider) {
    return new IsArrayTypeUseCase_Factory(columnRepositoryProvider, columnDataProviderFactoryProvider);
  }

  public static IsArrayTypeUseCase newInstance(ColumnRepository columnRepository,
      ColumnDataProviderFactory columnDataProviderFactory) {
    return new IsArrayTypeUseCase(columnRepository, columnDataProviderFactory);
  }
}
