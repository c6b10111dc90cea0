/*
 * Supplies GetRowColorFromColorConfigUseCase instances by pulling a ColumnRepository and an
 * EvaluateFilterListUseCase from their providers on every get call. The constructor only keeps the
 * providers, so a costly or failing binding is not touched until the first get. create and the
 * constructor are interchangeable, and newInstance is the single place the use case constructor is
 * invoked.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.usecases.EvaluateFilterListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetRowColorFromColorConfigUseCase_Factory implements Factory<GetRowColorFromColorConfigUseCase> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<EvaluateFilterListUseCase> evaluateFilterListProvider;

  public GetRowColorFromColorConfigUseCase_Factory(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<EvaluateFilterListUseCase> evaluateFilterListProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.evaluateFilterListProvider = evaluateFilterListProvider;
  }

  @Override
  public GetRowColorFromColorConfigUseCase get() {
    // The column repository is requested before the filter evaluator, matching the parameter order
    // of the use case constructor.
    return newInstance(columnRepositoryProvider.get(), evaluateFilterListProvider.get());
  }

  public static GetRowColorFromColorConfigUseCase_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<EvaluateFilterListUseCase> evaluateFilterListProvider) {
    return new GetRowColorFromColorConfigUseCase_Factory(columnRepositoryProvider, evaluateFilterListProvider);
  }

  public static GetRowColorFromColorConfigUseCase newInstance(
      ColumnRepository columnRepository, EvaluateFilterListUseCase evaluateFilterList) {
    return new GetRowColorFromColorConfigUseCase(columnRepository, evaluateFilterList);
  }
}
