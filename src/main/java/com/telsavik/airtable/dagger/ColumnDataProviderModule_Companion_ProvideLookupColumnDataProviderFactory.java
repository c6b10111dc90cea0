/*
 * Builds the lookup-column ColumnDataProvider, which depends on an ExceptionLogger, a
 * ColumnDataProviderFactory and a Json. Construction, whether direct or through create, only
 * stores the three providers. get resolves them and forwards the values to the static
 * provideLookupColumnDataProvider, which hands them to the module companion and checks the result
 * for null. No provider instance is kept between calls, so each get invokes the module method once
 * more.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideLookupColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideLookupColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Resolves logger, factory, then Json, matching the parameter order of
   * provideLookupColumnDataProvider; this order differs from the one the computation and count
   * factories use.
   */
  @Override
  public ColumnDataProvider<?> get() {
    return provideLookupColumnDataProvider(exceptionLoggerProvider.get(), columnDataProviderFactoryProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideLookupColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideLookupColumnDataProviderFactory(exceptionLoggerProvider, columnDataProviderFactoryProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> provideLookupColumnDataProvider(
      ExceptionLogger exceptionLogger, ColumnDataProviderFactory columnDataProviderFactory,
      Json json) {
    // A null result from the companion surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideLookupColumnDataProvider(exceptionLogger, columnDataProviderFactory, json));
  }
}
