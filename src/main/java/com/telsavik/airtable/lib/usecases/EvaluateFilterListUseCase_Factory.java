/*
 * Supplies EvaluateFilterListUseCase objects to Dagger. It combines a column repository, a column
 * type provider factory and a row repository. create stores the three providers, and get resolves
 * them in field order and hands the values to newInstance to build the use case. Because nothing
 * is cached here, each get call produces a new use case instance.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EvaluateFilterListUseCase_Factory implements Factory<EvaluateFilterListUseCase> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * The field name repeats Provider because the dependency is itself a factory type,
   * ColumnTypeProviderFactory.
   */
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  public EvaluateFilterListUseCase_Factory(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
  }

  @Override
  public EvaluateFilterListUseCase get() {
    // All three providers are queried on each call. Their bindings decide whether the repositories
    // handed over are shared instances or new ones.
    return newInstance(columnRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), rowRepositoryProvider.get());
  }

  public static EvaluateFilterListUseCase_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    return new EvaluateFilterListUseCase_Factory(columnRepositoryProvider, columnTypeProviderFactoryProvider, rowRepositoryProvider);
  }

  /**
   * The parameter order is column repository, type provider factory, then row repository. It must
   * match the use case constructor exactly.
   */
  public static EvaluateFilterListUseCase newInstance(ColumnRepository columnRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory, RowRepository rowRepository) {
    return new EvaluateFilterListUseCase(columnRepository, columnTypeProviderFactory, rowRepository);
  }
}
