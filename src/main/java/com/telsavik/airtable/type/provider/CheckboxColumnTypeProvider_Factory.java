/*
 * Dagger factory for CheckboxColumnTypeProvider, wired from an application context, the cell value
 * repository and a JSON instance. Every get() resolves the three providers again and returns a
 * newly constructed object via newInstance.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class CheckboxColumnTypeProvider_Factory implements Factory<CheckboxColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public CheckboxColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public CheckboxColumnTypeProvider get() {
    // Each call resolves the providers afresh, so any scoping of the repository or JSON instance
    // comes from their bindings, not from this factory.
    return newInstance(applicationContextProvider.get(), cellValueRepositoryProvider.get(), jsonProvider.get());
  }

  public static CheckboxColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    return new CheckboxColumnTypeProvider_Factory(applicationContextProvider, cellValueRepositoryProvider, jsonProvider);
  }

  /**
   * Constructor shortcut for callers that already have the application context, repository and
   * JSON instance.
   */
  public static CheckboxColumnTypeProvider newInstance(Context applicationContext,
      CellValueRepository cellValueRepository, Json json) {
    return new CheckboxColumnTypeProvider(applicationContext, cellValueRepository, json);
  }
}
