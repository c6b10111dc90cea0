/*
 * Supplies an IsCellValueEmptyOfVisibleContentUseCase, which needs a column data provider factory,
 * a foreign key column data provider and a Json instance. The three providers are kept as final
 * fields and read only inside get(). get() resolves them in order and hands the values to
 * newInstance. The static create() and newInstance() mirror the constructor for callers that hold
 * either providers or ready values.
 */
package com.telsavik.airtable.lib.usecases.summaryfunctions;

import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class IsCellValueEmptyOfVisibleContentUseCase_Factory implements Factory<IsCellValueEmptyOfVisibleContentUseCase> {
  private final Provider<ColumnDataProviderFactory> dataProviderFactoryProvider;

  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  private final Provider<Json> jsonProvider;

  public IsCellValueEmptyOfVisibleContentUseCase_Factory(
      Provider<ColumnDataProviderFactory> dataProviderFactoryProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<Json> jsonProvider) {
    this.dataProviderFactoryProvider = dataProviderFactoryProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public IsCellValueEmptyOfVisibleContentUseCase get() {
    // Each call constructs a new use case, so any caching or single-instance behaviour has to come
    // from how this factory or its providers are wrapped.
    return newInstance(dataProviderFactoryProvider.get(), foreignKeyColumnDataProvider.get(), jsonProvider.get());
  }

  public static IsCellValueEmptyOfVisibleContentUseCase_Factory create(
      Provider<ColumnDataProviderFactory> dataProviderFactoryProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<Json> jsonProvider) {
    return new IsCellValueEmptyOfVisibleContentUseCase_Factory(dataProviderFactoryProvider, foreignKeyColumnDataProvider, jsonProvider);
  }

  public static IsCellValueEmptyOfVisibleContentUseCase newInstance(
      ColumnDataProviderFactory dataProviderFactory,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider, Json json) {
    return new IsCellValueEmptyOfVisibleContentUseCase(dataProviderFactory, foreignKeyColumnDataProvider, json);
  }
}
