/*
 * Builds the collaborator-column ColumnDataProvider on demand: get asks the stored providers for
 * an ExceptionLogger and a Json. The static provideCollaboratorColumnDataProvider then forwards
 * them to the module companion and checks the result for null. The constructor only stores the
 * providers, so no dependency is resolved until get runs, and each call resolves them and invokes
 * the module afresh.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideCollaboratorColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideCollaboratorColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    return provideCollaboratorColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static ColumnDataProviderModule_Companion_ProvideCollaboratorColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideCollaboratorColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> provideCollaboratorColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json) {
    // A null return from the companion method raises a NullPointerException here instead of being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideCollaboratorColumnDataProvider(exceptionLogger, json));
  }
}
