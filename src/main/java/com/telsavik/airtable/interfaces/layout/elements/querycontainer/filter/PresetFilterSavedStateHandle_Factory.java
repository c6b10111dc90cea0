/*
 * Builds PresetFilterSavedStateHandle objects for Dagger from two providers, one for a Json
 * instance and one for an ExceptionLogger. The constructor only stores the providers. Each get
 * call asks both providers for a value and passes the pair to newInstance. Whether those
 * dependencies are shared or fresh per object is decided by how the providers are bound, not by
 * this class.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class PresetFilterSavedStateHandle_Factory implements Factory<PresetFilterSavedStateHandle> {
  private final Provider<Json> jsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public PresetFilterSavedStateHandle_Factory(Provider<Json> jsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.jsonProvider = jsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public PresetFilterSavedStateHandle get() {
    // Json is requested before ExceptionLogger on every call, so each new handle receives whatever
    // the two providers return at that moment.
    return newInstance(jsonProvider.get(), exceptionLoggerProvider.get());
  }

  public static PresetFilterSavedStateHandle_Factory create(Provider<Json> jsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new PresetFilterSavedStateHandle_Factory(jsonProvider, exceptionLoggerProvider);
  }

  /**
   * Static and free of providers, so code that already holds a Json and an ExceptionLogger can
   * build the handle directly.
   */
  public static PresetFilterSavedStateHandle newInstance(Json json,
      ExceptionLogger exceptionLogger) {
    return new PresetFilterSavedStateHandle(json, exceptionLogger);
  }
}
