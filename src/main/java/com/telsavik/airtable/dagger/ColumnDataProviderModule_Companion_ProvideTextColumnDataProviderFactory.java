/*
 * Produces the text-column ColumnDataProvider from an ExceptionLogger, a Json and a
 * TextComparators. These are fetched from providers at each get() and passed to the companion
 * module method. It is the rollup variant without the ColumnDataProviderFactory input.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;
import com.telsavik.airtable.model.lib.utils.TextComparators;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideTextColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<TextComparators> textComparatorsProvider;

  public ColumnDataProviderModule_Companion_ProvideTextColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<TextComparators> textComparatorsProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.textComparatorsProvider = textComparatorsProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    // Each get() makes three provider calls and then one module call. Whether the dependency
    // objects are new each time depends on how the providers are bound.
    return provideTextColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get(), textComparatorsProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideTextColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<TextComparators> textComparatorsProvider) {
    // Creates a new factory on every call, unlike the argument-free debug trust manager factory,
    // which reuses one shared instance.
    return new ColumnDataProviderModule_Companion_ProvideTextColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider, textComparatorsProvider);
  }

  public static ColumnDataProvider<?> provideTextColumnDataProvider(ExceptionLogger logger,
      Json json, TextComparators textComparators) {
    // Turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideTextColumnDataProvider(logger, json, textComparators));
  }
}
