/*
 * Supplies the ColumnDataProvider returned by
 * ColumnDataProviderModule.Companion.provideBarcodeColumnDataProvider, which takes an
 * ExceptionLogger and a kotlinx Json instance. The two providers are stored at construction. get()
 * asks each one for its value at call time and passes both to the static method.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideBarcodeColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideBarcodeColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    return provideBarcodeColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  /**
   * Builds a new factory on every call rather than sharing one, because each factory keeps the
   * providers it was given.
   */
  public static ColumnDataProviderModule_Companion_ProvideBarcodeColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideBarcodeColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ColumnDataProvider<?> provideBarcodeColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json) {
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideBarcodeColumnDataProvider(exceptionLogger, json));
  }
}
