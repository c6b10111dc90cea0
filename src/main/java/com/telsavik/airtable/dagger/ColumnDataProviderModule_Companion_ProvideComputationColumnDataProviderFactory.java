/*
 * Produces the computation-column ColumnDataProvider, which needs a ColumnDataProviderFactory as
 * well as an ExceptionLogger and a Json. get resolves the three stored providers in the order the
 * module method expects and hands them to the static provideComputationColumnDataProvider, which
 * calls the module companion and rejects null. Nothing is memoised, so every get repeats both the
 * resolution and the module call.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideComputationColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideComputationColumnDataProviderFactory(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * The argument order must match provideComputationColumnDataProvider: factory, logger, then
   * Json. Because the three types differ, a swap fails to compile rather than sending a value to
   * the wrong parameter.
   */
  @Override
  public ColumnDataProvider<?> get() {
    return provideComputationColumnDataProvider(columnDataProviderFactoryProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideComputationColumnDataProviderFactory create(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideComputationColumnDataProviderFactory(columnDataProviderFactoryProvider, exceptionLoggerProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> provideComputationColumnDataProvider(
      ColumnDataProviderFactory columnDataProviderFactory, ExceptionLogger exceptionLogger,
      Json json) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so
    // this binding never yields null.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideComputationColumnDataProvider(columnDataProviderFactory, exceptionLogger, json));
  }
}
