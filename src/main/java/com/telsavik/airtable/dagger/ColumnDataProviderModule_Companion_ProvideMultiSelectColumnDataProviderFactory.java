/*
 * Creates the multi-select-column ColumnDataProvider when the graph asks for it: get reads an
 * ExceptionLogger and a Json from the stored providers and hands them to the static
 * provideMultiSelectColumnDataProvider. That method calls the module companion and passes the
 * result through a null check. The factory keeps no result, so each get call reaches the module
 * again.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideMultiSelectColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideMultiSelectColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    return provideMultiSelectColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideMultiSelectColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideMultiSelectColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> provideMultiSelectColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json) {
    // A null from the companion becomes a NullPointerException here, keeping null out of the
    // binding.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideMultiSelectColumnDataProvider(exceptionLogger, json));
  }
}
