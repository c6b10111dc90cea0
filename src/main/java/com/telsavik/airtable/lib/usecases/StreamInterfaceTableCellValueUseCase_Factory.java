/*
 * Supplies StreamInterfaceTableCellValueUseCase instances through Dagger's Factory interface from
 * three stored providers. get resolves the ShouldFlattenCellValueUseCase, QueryRepository and
 * RowRepository providers in that order and passes the results to newInstance, which calls the use
 * case constructor. create and the constructor only store the providers.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamInterfaceTableCellValueUseCase_Factory implements Factory<StreamInterfaceTableCellValueUseCase> {
  /**
   * Provides the first constructor argument, and this provider is asked before the two repository
   * providers in get.
   */
  private final Provider<ShouldFlattenCellValueUseCase> streamShouldFlattenCellValueProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  public StreamInterfaceTableCellValueUseCase_Factory(
      Provider<ShouldFlattenCellValueUseCase> streamShouldFlattenCellValueProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    this.streamShouldFlattenCellValueProvider = streamShouldFlattenCellValueProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
  }

  @Override
  public StreamInterfaceTableCellValueUseCase get() {
    // Every call builds a new use case, and only the objects returned by the three providers may
    // be shared between calls.
    return newInstance(streamShouldFlattenCellValueProvider.get(), queryRepositoryProvider.get(), rowRepositoryProvider.get());
  }

  public static StreamInterfaceTableCellValueUseCase_Factory create(
      Provider<ShouldFlattenCellValueUseCase> streamShouldFlattenCellValueProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    return new StreamInterfaceTableCellValueUseCase_Factory(streamShouldFlattenCellValueProvider, queryRepositoryProvider, rowRepositoryProvider);
  }

  public static StreamInterfaceTableCellValueUseCase newInstance(
      ShouldFlattenCellValueUseCase streamShouldFlattenCellValue,
      QueryRepository queryRepository, RowRepository rowRepository) {
    return new StreamInterfaceTableCellValueUseCase(streamShouldFlattenCellValue, queryRepository, rowRepository);
  }
}
