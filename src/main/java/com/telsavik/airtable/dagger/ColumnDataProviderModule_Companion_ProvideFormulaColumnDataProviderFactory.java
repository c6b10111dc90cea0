/*
 * Yields the formula-column ColumnDataProvider from four dependencies: an ExceptionLogger, a Json,
 * TextComparators and a ColumnDataProviderFactory. get resolves all four stored providers and
 * passes them to the static provideFormulaColumnDataProvider, which calls the module companion and
 * refuses a null result. The providers are read only inside get, so construction does not touch
 * the dependencies. Each get call resolves them and calls the module again.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;
import com.telsavik.airtable.model.lib.utils.TextComparators;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideFormulaColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<TextComparators> textComparatorsProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  public ColumnDataProviderModule_Companion_ProvideFormulaColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<TextComparators> textComparatorsProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.textComparatorsProvider = textComparatorsProvider;
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
  }

  /**
   * Unlike the computation and count factories, this parameter order puts the
   * ColumnDataProviderFactory last, following the module method's signature. Because all four
   * types differ, a misordered call would not compile.
   */
  @Override
  public ColumnDataProvider<?> get() {
    return provideFormulaColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get(), textComparatorsProvider.get(), columnDataProviderFactoryProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideFormulaColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<TextComparators> textComparatorsProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider) {
    return new ColumnDataProviderModule_Companion_ProvideFormulaColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider, textComparatorsProvider, columnDataProviderFactoryProvider);
  }

  public static ColumnDataProvider<?> provideFormulaColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json, TextComparators textComparators,
      ColumnDataProviderFactory columnDataProviderFactory) {
    // Throws a NullPointerException if the companion returns null, so consumers of this binding
    // never see null.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideFormulaColumnDataProvider(exceptionLogger, json, textComparators, columnDataProviderFactory));
  }
}
