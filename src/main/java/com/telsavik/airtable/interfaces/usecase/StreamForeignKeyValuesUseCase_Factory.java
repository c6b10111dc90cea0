/*
 * Supplies StreamForeignKeyValuesUseCase instances from providers of the row, query and row-unit
 * repositories and of a ForeignKeyColumnDataProvider. The constructor and create keep the
 * providers without calling them; get resolves all four, left to right, and passes them to
 * newInstance. The built use case is itself a dependency of
 * StreamForeignKeyInterfaceCellEditorDisplayDataUseCase. When that factory is wired to this one,
 * each of its get calls resolves these four providers too.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamForeignKeyValuesUseCase_Factory implements Factory<StreamForeignKeyValuesUseCase> {
  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  /**
   * Despite the field name, this holds a Provider; its get yields the ForeignKeyColumnDataProvider
   * that is passed fourth to the use case.
   */
  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  public StreamForeignKeyValuesUseCase_Factory(Provider<RowRepository> rowRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }

  @Override
  public StreamForeignKeyValuesUseCase get() {
    return newInstance(rowRepositoryProvider.get(), queryRepositoryProvider.get(), rowUnitRepositoryProvider.get(), foreignKeyColumnDataProvider.get());
  }

  public static StreamForeignKeyValuesUseCase_Factory create(
      Provider<RowRepository> rowRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    return new StreamForeignKeyValuesUseCase_Factory(rowRepositoryProvider, queryRepositoryProvider, rowUnitRepositoryProvider, foreignKeyColumnDataProvider);
  }

  /**
   * Usable without any providers. The row repository must come first and the foreign-key data
   * provider last, mirroring the use case constructor.
   */
  public static StreamForeignKeyValuesUseCase newInstance(RowRepository rowRepository,
      QueryRepository queryRepository, RowUnitRepository rowUnitRepository,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider) {
    return new StreamForeignKeyValuesUseCase(rowRepository, queryRepository, rowUnitRepository, foreignKeyColumnDataProvider);
  }
}
