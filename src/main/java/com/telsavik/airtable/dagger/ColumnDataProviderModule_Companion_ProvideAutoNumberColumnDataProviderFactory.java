/*
 * Supplies the ColumnDataProvider that
 * ColumnDataProviderModule.Companion.provideAutoNumberColumnDataProvider builds from an
 * ExceptionLogger and a kotlinx Json instance. Both inputs arrive as providers at construction and
 * are resolved on each get() call, so the factory holds no values of its own, only the means to
 * fetch them.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideAutoNumberColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideAutoNumberColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Fetches the logger first and then the Json, in parameter order, and returns the module's
   * result after the null check.
   */
  @Override
  public ColumnDataProvider<?> get() {
    return provideAutoNumberColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideAutoNumberColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideAutoNumberColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider);
  }

  /**
   * Can be called directly with the two dependencies; a null result throws NullPointerException.
   */
  public static ColumnDataProvider<?> provideAutoNumberColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json) {
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideAutoNumberColumnDataProvider(exceptionLogger, json));
  }
}
