/*
 * Creates RatingColumnTypeProvider objects from a context, a CellValueRepository and Json. get()
 * resolves the three stored providers and passes them to newInstance, which calls the constructor.
 * create builds the factory itself.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class RatingColumnTypeProvider_Factory implements Factory<RatingColumnTypeProvider> {
  /**
   * Named contextProvider rather than applicationContextProvider. The Context it yields is passed
   * on to the constructor unchanged.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public RatingColumnTypeProvider_Factory(Provider<Context> contextProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public RatingColumnTypeProvider get() {
    // No caching: each call queries the three providers in order and returns a new instance.
    return newInstance(contextProvider.get(), cellValueRepositoryProvider.get(), jsonProvider.get());
  }

  public static RatingColumnTypeProvider_Factory create(Provider<Context> contextProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    return new RatingColumnTypeProvider_Factory(contextProvider, cellValueRepositoryProvider, jsonProvider);
  }

  public static RatingColumnTypeProvider newInstance(Context context,
      CellValueRepository cellValueRepository, Json json) {
    return new RatingColumnTypeProvider(context, cellValueRepository, json);
  }
}
