/*
 * Supplies ResolveCellValueURLUseCase objects to Dagger. It holds five providers: column type
 * support, the application, row unit and column repositories, and a JSON instance. create stores
 * them, and get resolves all five in declaration order and hands them to newInstance, which calls
 * the use case constructor. The factory keeps no state besides these final fields, so each get
 * builds a new use case. Sharing of the repositories or the Json object depends on their bindings.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ResolveCellValueURLUseCase_Factory implements Factory<ResolveCellValueURLUseCase> {
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Holds the kotlinx.serialization Json configuration that the use case is given. The same Json
   * type is injected into several sibling use cases through their own providers.
   */
  private final Provider<Json> jsonProvider;

  public ResolveCellValueURLUseCase_Factory(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider) {
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ResolveCellValueURLUseCase get() {
    // All five providers are queried on every call. Their order must match newInstance, since the
    // constructor takes these dependencies positionally.
    return newInstance(columnTypeProviderFactoryProvider.get(), applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), columnRepositoryProvider.get(), jsonProvider.get());
  }

  public static ResolveCellValueURLUseCase_Factory create(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider) {
    return new ResolveCellValueURLUseCase_Factory(columnTypeProviderFactoryProvider, applicationRepositoryProvider, rowUnitRepositoryProvider, columnRepositoryProvider, jsonProvider);
  }

  /**
   * Static so other code can construct the use case from already resolved dependencies without
   * going through any providers.
   */
  public static ResolveCellValueURLUseCase newInstance(
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ApplicationRepository applicationRepository, RowUnitRepository rowUnitRepository,
      ColumnRepository columnRepository, Json json) {
    return new ResolveCellValueURLUseCase(columnTypeProviderFactory, applicationRepository, rowUnitRepository, columnRepository, json);
  }
}
