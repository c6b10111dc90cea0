/*
 * Supplies QueryContainerPresetFilterViewModel instances to Dagger from seven providers. They
 * cover repositories for columns, applications and row units, factories for column types and
 * column data, a lookup-result-type use case, and a Json instance. The constructor and the static
 * create method both just store the providers. Each get pulls one value from every provider and
 * hands them to newInstance, which calls the view model constructor with the arguments in the same
 * order.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.interfaces.usecase.ResolveLookupResultTypeUseCase;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class QueryContainerPresetFilterViewModel_Factory implements Factory<QueryContainerPresetFilterViewModel> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  /**
   * Holds the provider for ResolveLookupResultTypeUseCase; in newInstance the same value arrives
   * as resolveLookupResultTypeUseCase.
   */
  private final Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Stores the providers without calling any of them, so building the factory resolves no
   * dependency.
   */
  public QueryContainerPresetFilterViewModel_Factory(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<Json> jsonProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.resolveLookupResultTypeProvider = resolveLookupResultTypeProvider;
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public QueryContainerPresetFilterViewModel get() {
    // All seven providers are queried on every call, so each view model gets whatever they return
    // at that time. Because the argument list mirrors the view model constructor, adding, removing
    // or reordering a constructor parameter requires matching changes to the fields, this
    // constructor, create, get and newInstance.
    return newInstance(columnRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), resolveLookupResultTypeProvider.get(), columnDataProviderFactoryProvider.get(), jsonProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same seven providers.
   */
  public static QueryContainerPresetFilterViewModel_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ResolveLookupResultTypeUseCase> resolveLookupResultTypeProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<Json> jsonProvider) {
    return new QueryContainerPresetFilterViewModel_Factory(columnRepositoryProvider, columnTypeProviderFactoryProvider, applicationRepositoryProvider, rowUnitRepositoryProvider, resolveLookupResultTypeProvider, columnDataProviderFactoryProvider, jsonProvider);
  }

  /**
   * Builds the view model from concrete values with no Dagger types involved, so callers that
   * already hold every dependency can use it directly.
   */
  public static QueryContainerPresetFilterViewModel newInstance(ColumnRepository columnRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ApplicationRepository applicationRepository, RowUnitRepository rowUnitRepository,
      ResolveLookupResultTypeUseCase resolveLookupResultTypeUseCase,
      ColumnDataProviderFactory columnDataProviderFactory, Json json) {
    return new QueryContainerPresetFilterViewModel(columnRepository, columnTypeProviderFactory, applicationRepository, rowUnitRepository, resolveLookupResultTypeUseCase, columnDataProviderFactory, json);
  }
}
