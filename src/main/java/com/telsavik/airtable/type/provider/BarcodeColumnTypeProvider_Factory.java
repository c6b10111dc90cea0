/*
 * Dagger factory for BarcodeColumnTypeProvider. It keeps providers for a context, the cell value
 * repository and a JSON instance. Each get() resolves all three and builds a new instance through
 * newInstance.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class BarcodeColumnTypeProvider_Factory implements Factory<BarcodeColumnTypeProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public BarcodeColumnTypeProvider_Factory(Provider<Context> contextProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public BarcodeColumnTypeProvider get() {
    // Resolution follows the order context, repository, JSON, which is the order of the
    // constructor parameters.
    return newInstance(contextProvider.get(), cellValueRepositoryProvider.get(), jsonProvider.get());
  }

  public static BarcodeColumnTypeProvider_Factory create(Provider<Context> contextProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    return new BarcodeColumnTypeProvider_Factory(contextProvider, cellValueRepositoryProvider, jsonProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies and have no
   * providers.
   */
  public static BarcodeColumnTypeProvider newInstance(Context context,
      CellValueRepository cellValueRepository, Json json) {
    return new BarcodeColumnTypeProvider(context, cellValueRepository, json);
  }
}
