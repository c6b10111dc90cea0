/*
 * Supplies the number-column ColumnDataProvider: get pulls an ExceptionLogger and a Json from the
 * providers saved by the constructor and passes them to the static
 * provideNumberColumnDataProvider. That method asks the module companion for the instance and
 * null-checks it. With nothing cached here, each get call resolves both providers and runs the
 * module method again.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideNumberColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideNumberColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    return provideNumberColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideNumberColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideNumberColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> provideNumberColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json) {
    // Throws a NullPointerException if the companion returns null, so the binding never yields
    // null.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideNumberColumnDataProvider(exceptionLogger, json));
  }
}
