/*
 * Provides the multi-attachment-column ColumnDataProvider: get fetches an ExceptionLogger and a
 * Json from the providers kept by the constructor and passes them to the static
 * provideMultiAttachmentColumnDataProvider. That method defers to the module companion and wraps
 * the result in a null check, so the binding fails with a NullPointerException rather than
 * yielding null. Because this class stores no result, every get call builds through the module
 * again.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnDataProviderModule_Companion_ProvideMultiAttachmentColumnDataProviderFactory implements Factory<ColumnDataProvider<?>> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public ColumnDataProviderModule_Companion_ProvideMultiAttachmentColumnDataProviderFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ColumnDataProvider<?> get() {
    return provideMultiAttachmentColumnDataProvider(exceptionLoggerProvider.get(), jsonProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the same two providers without reading them.
   */
  public static ColumnDataProviderModule_Companion_ProvideMultiAttachmentColumnDataProviderFactory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new ColumnDataProviderModule_Companion_ProvideMultiAttachmentColumnDataProviderFactory(exceptionLoggerProvider, jsonProvider);
  }

  public static ColumnDataProvider<?> provideMultiAttachmentColumnDataProvider(
      ExceptionLogger exceptionLogger, Json json) {
    return Preconditions.checkNotNullFromProvides(ColumnDataProviderModule.Companion.provideMultiAttachmentColumnDataProvider(exceptionLogger, json));
  }
}
