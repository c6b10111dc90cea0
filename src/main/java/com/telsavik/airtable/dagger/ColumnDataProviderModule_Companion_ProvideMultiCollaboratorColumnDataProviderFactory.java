/*
 * Supplies the multi-collaborator-column ColumnDataProvider from an ExceptionLogger and a Json.
 * The two providers are stored at construction and read only when get runs. get then calls the
 * static provideMultiCollaboratorColumnDataProvider, which asks the module companion for the
 * instance and checks it for null. No instance is cached, so each get repeats that work.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideMultiCollaboratorColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideMultiCollaboratorColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Both providers are queried again on every call.
   */
  @Override
  public ColumnDataProvider<?> get() {
    return provideMultiCollaboratorColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideMultiCollaboratorColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideMultiCollaboratorColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> provideMultiCollaboratorColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json) {
    // checkNotNullFromProvides throws a NullPointerException on a null return, so this method
    // never returns null.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideMultiCollaboratorColumnDataProvider(exceptionLogger, json));
  }
}
