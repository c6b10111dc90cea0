/*
 * Produces the rich-text column data provider, typed as a wildcard ColumnDataProvider, by passing
 * the ExceptionLogger from its Provider to the companion module method on each get().
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnDataProviderModule_Companion_ProvideRichTextColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ColumnDataProviderModule_Companion_ProvideRichTextColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    return provideRichTextColumnDataProvider(exceptionLoggerProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideRichTextColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ColumnDataProviderModule_Companion_ProvideRichTextColumnDataProviderFactory(exceptionLoggerProvider);
  }

  public static ColumnDataProvider<?> provideRichTextColumnDataProvider(
      ExceptionLogger exceptionLogger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null provider from this factory.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideRichTextColumnDataProvider(exceptionLogger));
  }
}
