/*
 * Builds StreamFlatPageElementQueryResultUseCase objects for Dagger's Factory interface from eight
 * injected Provider objects, one per constructor argument. The constructor and the static create
 * method only store the providers, so no dependency is resolved until get runs. Each get call asks
 * every provider for a value, in the order the fields are declared, and hands the eight results to
 * newInstance, which invokes the use case constructor. newInstance also serves callers that
 * already hold the dependencies and need no providers.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds no state beyond the eight final provider references, which are set once in the constructor
 * and never reassigned, so one factory can serve any number of get calls.
 */
public final class StreamFlatPageElementQueryResultUseCase_Factory implements Factory<StreamFlatPageElementQueryResultUseCase> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  /**
   * Supplies the only dependency among the eight that is itself a use case rather than a
   * repository or a factory.
   */
  private final Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider;

  /**
   * Keeps each provider exactly as given with no null check, so a null provider fails only later,
   * with a NullPointerException, when get dereferences it.
   */
  public StreamFlatPageElementQueryResultUseCase_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.buildQuerySpecProvider = buildQuerySpecProvider;
  }

  @Override
  public StreamFlatPageElementQueryResultUseCase get() {
    // Java evaluates the arguments left to right, so the providers are queried in order from the
    // application repository to the query-spec builder. Whether each call yields a fresh or a
    // shared object depends on the provider, but the result is always a newly constructed use
    // case.
    return newInstance(applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), queryRepositoryProvider.get(), tableRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), buildQuerySpecProvider.get());
  }

  /**
   * Returns a new factory wrapping the same eight providers and does exactly what the constructor
   * does.
   */
  public static StreamFlatPageElementQueryResultUseCase_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<BuildQuerySpecForFlatPageElementUseCase> buildQuerySpecProvider) {
    return new StreamFlatPageElementQueryResultUseCase_Factory(applicationRepositoryProvider, rowUnitRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, queryRepositoryProvider, tableRepositoryProvider, columnTypeProviderFactoryProvider, buildQuerySpecProvider);
  }

  /**
   * Takes the eight dependencies in the same order as the use case constructor and passes them
   * straight through, so any reordering of that constructor's parameters must be mirrored here, in
   * get and in create.
   */
  public static StreamFlatPageElementQueryResultUseCase newInstance(
      ApplicationRepository applicationRepository, RowUnitRepository rowUnitRepository,
      RowRepository rowRepository, ColumnRepository columnRepository,
      QueryRepository queryRepository, TableRepository tableRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      BuildQuerySpecForFlatPageElementUseCase buildQuerySpecUseCase) {
    return new StreamFlatPageElementQueryResultUseCase(applicationRepository, rowUnitRepository, rowRepository, columnRepository, queryRepository, tableRepository, columnTypeProviderFactory, buildQuerySpecUseCase);
  }
}
