/*
 * Supplies CreateChoiceAndUpdateCellInRowUseCase to Dagger from a cell value repository provider
 * and a column repository provider. get resolves both on each call and hands them to newInstance,
 * which runs the constructor. create stores the providers without reading them, so lookup waits
 * until the first get.
 */
package com.telsavik.airtable.usecases;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateChoiceAndUpdateCellInRowUseCase_Factory implements Factory<CreateChoiceAndUpdateCellInRowUseCase> {
  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public CreateChoiceAndUpdateCellInRowUseCase_Factory(
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public CreateChoiceAndUpdateCellInRowUseCase get() {
    // The cell value repository goes first and the column repository second, matching the
    // constructor. Each get reads both providers again, so an unscoped binding yields new
    // repositories every time.
    return newInstance(cellValueRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  public static CreateChoiceAndUpdateCellInRowUseCase_Factory create(
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new CreateChoiceAndUpdateCellInRowUseCase_Factory(cellValueRepositoryProvider, columnRepositoryProvider);
  }

  public static CreateChoiceAndUpdateCellInRowUseCase newInstance(
      CellValueRepository cellValueRepository, ColumnRepository columnRepository) {
    return new CreateChoiceAndUpdateCellInRowUseCase(cellValueRepository, columnRepository);
  }
}
