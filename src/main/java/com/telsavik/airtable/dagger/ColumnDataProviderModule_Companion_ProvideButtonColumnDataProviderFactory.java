/*
 * Supplies the ColumnDataProvider returned by
 * ColumnDataProviderModule.Companion.provideButtonColumnDataProvider from an ExceptionLogger and a
 * kotlinx Json instance. Each factory keeps the two providers passed in, and every get() call
 * fetches values from them before delegating to the static method.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideButtonColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideButtonColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Arguments go in the order logger then Json, matching the static method; the result is the
   * module's object after the null check.
   */
  @Override
  public ColumnDataProvider<?> get() {
    return provideButtonColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideButtonColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideButtonColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider);
  }

  /**
   * Entry point for callers that already hold both dependencies; a null return throws
   * NullPointerException.
   */
  public static ColumnDataProvider<?> provideButtonColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json) {
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideButtonColumnDataProvider(exceptionLogger, json));
  }
}
