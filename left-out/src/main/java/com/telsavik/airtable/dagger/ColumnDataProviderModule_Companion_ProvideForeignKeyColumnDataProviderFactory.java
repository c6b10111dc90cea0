/*
 * Supplies a column data provider for foreign-key columns: get() takes an ExceptionLogger and
 * TextComparators from the two stored providers and passes them to
 * ColumnDataProviderModule.Companion, and the result is checked for null. The static create() and
 * provideForeignKeyColumnDataProvider() let callers build the factory or call the module method
 * without an instance.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;
import com.telsavik.airtable.model.lib.utils.TextComparators;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnDataProviderModule_Companion_ProvideForeignKeyColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<TextComparators> textComparatorsProvider;

  public ColumnDataProviderModule_Companion_ProvideForeignKeyColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TextComparators> textComparatorsProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.textComparatorsProvider = textComparatorsProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    // Both providers are queried on each call rather than at construction, so every get() runs the
    // module method again with whatever instances they return.
    return provideForeignKeyColumnDataProvider(exceptionLoggerProvider.get(), textComparatorsProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideForeignKeyColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TextComparators> textComparatorsProvider) {
    return new ColumnDataProviderModule_Companion_ProvideForeignKeyColumnDataProviderFactory(exceptionLoggerProvider, textComparatorsProvider);
  }

  public static ColumnDataProvider<?> provideForeignKeyColumnDataProvider(
      ExceptionLogger exceptionLogger, TextComparators textComparators) {
    // A null result from the module throws NullPointerException here instead of reaching the code
    // that asked for the provider.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideForeignKeyColumnDataProvider(exceptionLogger, textComparators));
  }
}
