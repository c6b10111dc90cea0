/*
 * Creates AsyncTextColumnDataProvider objects from three injected dependencies: an
 * ExceptionLogger, TextComparators and a kotlinx Json instance. create() stores the three
 * providers, and each later get() resolves all of them at that moment and forwards the results to
 * newInstance, which calls the constructor. A new provider object comes back on every get().
 */
package com.telsavik.airtable.model.lib.column.columndataproviders;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.utils.TextComparators;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class AsyncTextColumnDataProvider_Factory implements Factory<AsyncTextColumnDataProvider> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<TextComparators> textComparatorsProvider;

  private final Provider<Json> jsonProvider;

  public AsyncTextColumnDataProvider_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TextComparators> textComparatorsProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.textComparatorsProvider = textComparatorsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AsyncTextColumnDataProvider get() {
    // Arguments follow the constructor's order of logger, comparators, Json. Whether the
    // dependencies themselves are shared depends on the providers passed in.
    return newInstance(exceptionLoggerProvider.get(), textComparatorsProvider.get(), jsonProvider.get());
  }

  public static AsyncTextColumnDataProvider_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TextComparators> textComparatorsProvider, Provider<Json> jsonProvider) {
    return new AsyncTextColumnDataProvider_Factory(exceptionLoggerProvider, textComparatorsProvider, jsonProvider);
  }

  public static AsyncTextColumnDataProvider newInstance(ExceptionLogger exceptionLogger,
      TextComparators textComparators, Json json) {
    return new AsyncTextColumnDataProvider(exceptionLogger, textComparators, json);
  }
}
