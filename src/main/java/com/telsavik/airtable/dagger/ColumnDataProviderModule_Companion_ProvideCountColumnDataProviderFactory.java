/*
 * Supplies the count-column ColumnDataProvider from three dependencies: a
 * ColumnDataProviderFactory, an ExceptionLogger and a Json. The constructor and create only keep
 * the providers. get later reads each one and passes the values to the static
 * provideCountColumnDataProvider, which defers to the module companion and null-checks what it
 * returns. Since this class holds no built provider, repeated get calls each run the module
 * method.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideCountColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideCountColumnDataProviderFactory(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Reads the providers in factory, logger, Json order to line up with the static method's
   * parameters.
   */
  @Override
  public ColumnDataProvider<?> get() {
    return provideCountColumnDataProvider(columnDataProviderFactoryProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without reading
   * them.
   */
  public static ColumnDataProviderModule_Companion_ProvideCountColumnDataProviderFactory create(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideCountColumnDataProviderFactory(columnDataProviderFactoryProvider, exceptionLoggerProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> provideCountColumnDataProvider(
      ColumnDataProviderFactory columnDataProviderFactory, ExceptionLogger exceptionLogger,
      Json json) {
    // A null from the companion triggers a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideCountColumnDataProvider(columnDataProviderFactory, exceptionLogger, json));
  }
}
