/*
 * Supplies ShouldFlattenCellValueUseCaseImpl instances from a ColumnRepository provider and a
 * ResolveLookupResultTypeUseCase provider, both resolved on every get. Because the second
 * dependency is a use case, wiring it to ResolveLookupResultTypeUseCase_Factory makes each get
 * here also resolve that factory's three providers. Arguments reach newInstance in the same order
 * as the constructor parameters.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShouldFlattenCellValueUseCaseImpl_Factory implements Factory<ShouldFlattenCellValueUseCaseImpl> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider;

  public ShouldFlattenCellValueUseCaseImpl_Factory(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.resolveLookupResultTypeProvider = resolveLookupResultTypeProvider;
  }

  @Override
  public ShouldFlattenCellValueUseCaseImpl get() {
    // The column repository is obtained before the lookup result-type use case; if the first
    // provider throws, the second is never asked.
    return newInstance(columnRepositoryProvider.get(), resolveLookupResultTypeProvider.get());
  }

  public static ShouldFlattenCellValueUseCaseImpl_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider) {
    return new ShouldFlattenCellValueUseCaseImpl_Factory(columnRepositoryProvider, resolveLookupResultTypeProvider);
  }

  public static ShouldFlattenCellValueUseCaseImpl newInstance(ColumnRepository columnRepository,
      ResolveLookupResultTypeUseCase resolveLookupResultType) {
    return new ShouldFlattenCellValueUseCaseImpl(columnRepository, resolveLookupResultType);
  }
}
