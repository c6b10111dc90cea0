/*
 * Produces the multiline-text-column ColumnDataProvider from an ExceptionLogger, a Json and
 * TextComparators. get resolves the three stored providers and forwards the values to the static
 * provideMultilineTextColumnDataProvider, which calls the module companion and rejects a null
 * result. Providers are only stored at construction and read inside get, and no result is kept.
 * Every get call therefore resolves them and calls the module anew.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;
import com.telsavik.airtable.model.lib.utils.TextComparators;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideMultilineTextColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  /**
   * The one input this binding takes beyond the logger and Json, passed as the module method's
   * third argument.
   */
  private final Provider<TextComparators> textComparatorsProvider;

  public ColumnDataProviderModule_Companion_ProvideMultilineTextColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<TextComparators> textComparatorsProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.textComparatorsProvider = textComparatorsProvider;
  }

  /**
   * Arguments follow the static method's order: logger, Json, then TextComparators.
   */
  @Override
  public ColumnDataProvider<?> get() {
    return provideMultilineTextColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get(), textComparatorsProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideMultilineTextColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<TextComparators> textComparatorsProvider) {
    return new ColumnDataProviderModule_Companion_ProvideMultilineTextColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider, textComparatorsProvider);
  }

  public static ColumnDataProvider<?> provideMultilineTextColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json, TextComparators textComparators) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideMultilineTextColumnDataProvider(exceptionLogger, json, textComparators));
  }
}
