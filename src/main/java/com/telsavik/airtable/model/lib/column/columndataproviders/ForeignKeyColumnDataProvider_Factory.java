/*
 * Supplies ForeignKeyColumnDataProvider objects built from four dependencies: an ExceptionLogger,
 * TextComparators, a ForeignKeyJsonConversionDelegate and a kotlinx Json instance. The four
 * providers are held in fields, and get() resolves each one in turn and forwards the values to
 * newInstance, which runs the constructor. Each get() call therefore returns a new object, while
 * sharing of the dependencies is decided by whichever providers create() received.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.delegates.ForeignKeyJsonConversionDelegate;
import com.telsavik.airtable.model.lib.utils.TextComparators;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ForeignKeyColumnDataProvider_Factory implements Factory<ForeignKeyColumnDataProvider> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<TextComparators> textComparatorsProvider;

  private final Provider<ForeignKeyJsonConversionDelegate> foreignKeyJsonConversionDelegateProvider;

  private final Provider<Json> jsonProvider;

  public ForeignKeyColumnDataProvider_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TextComparators> textComparatorsProvider,
      Provider<ForeignKeyJsonConversionDelegate> foreignKeyJsonConversionDelegateProvider,
      Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.textComparatorsProvider = textComparatorsProvider;
    this.foreignKeyJsonConversionDelegateProvider = foreignKeyJsonConversionDelegateProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ForeignKeyColumnDataProvider get() {
    // The providers are asked in constructor order: logger, comparators, delegate, Json. A
    // provider that throws stops construction before the object is made.
    return newInstance(exceptionLoggerProvider.get(), textComparatorsProvider.get(), foreignKeyJsonConversionDelegateProvider.get(), jsonProvider.get());
  }

  public static ForeignKeyColumnDataProvider_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TextComparators> textComparatorsProvider,
      Provider<ForeignKeyJsonConversionDelegate> foreignKeyJsonConversionDelegateProvider,
      Provider<Json> jsonProvider) {
    return new ForeignKeyColumnDataProvider_Factory(exceptionLoggerProvider, textComparatorsProvider, foreignKeyJsonConversionDelegateProvider, jsonProvider);
  }

  /**
   * Static path used when all four instances are already at hand; it bypasses the providers
   * entirely.
   */
  public static ForeignKeyColumnDataProvider newInstance(ExceptionLogger exceptionLogger,
      TextComparators textComparators,
      ForeignKeyJsonConversionDelegate foreignKeyJsonConversionDelegate, Json json) {
    return new ForeignKeyColumnDataProvider(exceptionLogger, textComparators, foreignKeyJsonConversionDelegate, json);
  }
}
