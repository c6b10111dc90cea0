/*
 * Supplies the checkbox-column ColumnDataProvider by reading an ExceptionLogger and a Json from
 * its two stored providers and passing them to the module companion's
 * provideCheckboxColumnDataProvider. The instance get and the static method form one path: get
 * resolves the providers, and the static method calls the module and checks the result. No result
 * is stored, so every get call runs the module method again.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideCheckboxColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideCheckboxColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * The providers are read only here, never in the constructor, so the dependencies are resolved
   * each time get is called.
   */
  @Override
  public ColumnDataProvider<?> get() {
    return provideCheckboxColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideCheckboxColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideCheckboxColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> provideCheckboxColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null provider never reaches the graph.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideCheckboxColumnDataProvider(exceptionLogger, json));
  }
}
