/*
 * Builds DateColumnDataProvider objects from DateUtils, an ExceptionLogger and a kotlinx Json
 * instance. The providers are captured by create() or the constructor, and each get() resolves all
 * three and passes them on through newInstance, returning a fresh object each time.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class DateColumnDataProvider_Factory implements Factory<DateColumnDataProvider> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public DateColumnDataProvider_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public DateColumnDataProvider get() {
    // DateUtils comes first here, unlike the other factories in this package that open with the
    // logger, because newInstance mirrors this constructor's parameter order.
    return newInstance(dateUtilsProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static DateColumnDataProvider_Factory create(Provider<DateUtils> dateUtilsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new DateColumnDataProvider_Factory(dateUtilsProvider, exceptionLoggerProvider, jsonProvider);
  }

  /**
   * Direct construction path for callers holding concrete instances; no provider is consulted.
   */
  public static DateColumnDataProvider newInstance(DateUtils dateUtils,
      ExceptionLogger exceptionLogger, Json json) {
    return new DateColumnDataProvider(dateUtils, exceptionLogger, json);
  }
}
