/*
 * Creates RichTextColumnDataProvider objects from an ExceptionLogger, a kotlinx Json instance and
 * a FeatureFlagDataProvider. get() resolves the three providers at call time and hands the values
 * to newInstance, so each call builds a new object with whatever dependencies the providers return
 * then.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class RichTextColumnDataProvider_Factory implements Factory<RichTextColumnDataProvider> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Despite its name, this field is a Provider of FeatureFlagDataProvider, not the flag provider
   * itself; get() must call .get() on it to obtain the instance.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  public RichTextColumnDataProvider_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Json> jsonProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  @Override
  public RichTextColumnDataProvider get() {
    return newInstance(exceptionLoggerProvider.get(), jsonProvider.get(), featureFlagDataProvider.get());
  }

  public static RichTextColumnDataProvider_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new RichTextColumnDataProvider_Factory(exceptionLoggerProvider, jsonProvider, featureFlagDataProvider);
  }

  /**
   * The parameter order here is logger, Json, feature flags, matching the constructor it calls.
   */
  public static RichTextColumnDataProvider newInstance(ExceptionLogger exceptionLogger, Json json,
      FeatureFlagDataProvider featureFlagDataProvider) {
    return new RichTextColumnDataProvider(exceptionLogger, json, featureFlagDataProvider);
  }
}
