/*
 * Supplies the rollup-column ColumnDataProvider. On each get() it obtains a
 * ColumnDataProviderFactory, an ExceptionLogger, a Json and a TextComparators and forwards them to
 * the companion module method. It adds TextComparators to the inputs the rating variant uses. The
 * static create and provide methods let callers build the factory, or call the module directly,
 * without an existing instance.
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

public final class ColumnDataProviderModule_Companion_ProvideRollupColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Fourth dependency; kept as a provider so it is requested only when get() runs.
   */
  private final Provider<TextComparators> textComparatorsProvider;

  /**
   * Argument order matches create and the module method's parameters. The constructor stores the
   * references without null checks.
   */
  public ColumnDataProviderModule_Companion_ProvideRollupColumnDataProviderFactory(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<TextComparators> textComparatorsProvider) {
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.textComparatorsProvider = textComparatorsProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    // Nothing is memoized: calling get() twice calls each of the four providers twice and the
    // module method twice.
    return provideRollupColumnDataProvider(columnDataProviderFactoryProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get(), textComparatorsProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideRollupColumnDataProviderFactory create(
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<TextComparators> textComparatorsProvider) {
    return new ColumnDataProviderModule_Companion_ProvideRollupColumnDataProviderFactory(columnDataProviderFactoryProvider, exceptionLoggerProvider, jsonProvider, textComparatorsProvider);
  }

  public static ColumnDataProvider<?> provideRollupColumnDataProvider(
      ColumnDataProviderFactory columnDataProviderFactory, ExceptionLogger logger, Json json,
      TextComparators textComparators) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideRollupColumnDataProvider(columnDataProviderFactory, logger, json, textComparators));
  }
}
