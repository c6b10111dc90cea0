/*
 * Builds the phone-column ColumnDataProvider for Dagger. It takes an ExceptionLogger and a Json
 * from their providers and hands both to the companion module method, which does the actual
 * construction.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvidePhoneColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvidePhoneColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    // Each call asks both providers again and calls the module method again, so nothing is cached
    // here. Any sharing comes from how the two providers are bound.
    return providePhoneColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvidePhoneColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvidePhoneColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> providePhoneColumnDataProvider(ExceptionLogger logger,
      Json json) {
    // Throws NullPointerException if the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.providePhoneColumnDataProvider(logger, json));
  }
}
