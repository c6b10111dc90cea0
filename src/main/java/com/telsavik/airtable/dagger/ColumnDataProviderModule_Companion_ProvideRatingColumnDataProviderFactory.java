/*
 * Builds the rating-column ColumnDataProvider. It fetches a ColumnDataProviderFactory, an
 * ExceptionLogger and a Json from providers and passes them, in that order, to the companion
 * module method. Unlike the phone variant, it also needs a ColumnDataProviderFactory binding in
 * the graph.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideRatingColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  /**
   * Held as a provider rather than an instance, so the factory is resolved only when get() runs,
   * not when this object is built.
   */
  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideRatingColumnDataProviderFactory(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    // Providers are read left to right, factory first. If one throws, the later providers and the
    // module method are not reached.
    return provideRatingColumnDataProvider(columnDataProviderFactoryProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideRatingColumnDataProviderFactory create(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideRatingColumnDataProviderFactory(columnDataProviderFactoryProvider, exceptionLoggerProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> provideRatingColumnDataProvider(
      ColumnDataProviderFactory columnDataProviderFactory, ExceptionLogger logger, Json json) {
    // A null result from the module method becomes a NullPointerException here rather than a null
    // returned to the graph.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideRatingColumnDataProvider(columnDataProviderFactory, logger, json));
  }
}
