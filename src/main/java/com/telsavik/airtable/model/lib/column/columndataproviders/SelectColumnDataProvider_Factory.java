/*
 * Builds SelectColumnDataProvider objects from two dependencies, an ExceptionLogger and a kotlinx
 * Json instance. create() keeps the providers, and each get() resolves both and passes them
 * through newInstance to the constructor, so every call returns a new object.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class SelectColumnDataProvider_Factory implements Factory<SelectColumnDataProvider> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public SelectColumnDataProvider_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public SelectColumnDataProvider get() {
    return newInstance(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static SelectColumnDataProvider_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new SelectColumnDataProvider_Factory(exceptionLoggerProvider, jsonProvider);
  }

  /**
   * Lets callers that already own a logger and a Json instance build the provider without going
   * through Dagger providers.
   */
  public static SelectColumnDataProvider newInstance(ExceptionLogger exceptionLogger, Json json) {
    return new SelectColumnDataProvider(exceptionLogger, json);
  }
}
