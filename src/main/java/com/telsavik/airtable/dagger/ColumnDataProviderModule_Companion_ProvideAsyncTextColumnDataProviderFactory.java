/*
 * Supplies the ColumnDataProvider of unspecified type that
 * ColumnDataProviderModule.Companion.provideAsyncTextColumnDataProvider builds from an
 * ExceptionLogger, a TextComparators and a kotlinx Json instance. Each of the three inputs has its
 * own provider, fixed at construction and resolved only when get() runs. create() and the
 * constructor do the same thing, and both always produce a new factory.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;
import com.telsavik.airtable.model.lib.utils.TextComparators;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideAsyncTextColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<TextComparators> textComparatorsProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideAsyncTextColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TextComparators> textComparatorsProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.textComparatorsProvider = textComparatorsProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * The three dependencies are fetched left to right on every call: logger, then comparators, then
   * Json. This order must match the static method's parameters.
   */
  @Override
  public ColumnDataProvider<?> get() {
    return provideAsyncTextColumnDataProvider(exceptionLoggerProvider.get(), textComparatorsProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideAsyncTextColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TextComparators> textComparatorsProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideAsyncTextColumnDataProviderFactory(exceptionLoggerProvider, textComparatorsProvider, jsonProvider);
  }

  /**
   * A null return from the module throws NullPointerException.
   */
  public static ColumnDataProvider<?> provideAsyncTextColumnDataProvider(
      ExceptionLogger exceptionLogger, TextComparators textComparators, Json json) {
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideAsyncTextColumnDataProvider(exceptionLogger, textComparators, json));
  }
}
