/*
 * Dagger factory for ComputationColumnTypeProvider, which needs only an application context and a
 * JSON instance. get() resolves both providers and returns a new object through newInstance.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ComputationColumnTypeProvider_Factory implements Factory<ComputationColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Json> jsonProvider;

  public ComputationColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ComputationColumnTypeProvider get() {
    // Both providers are read on every call, so no instance is cached here.
    return newInstance(applicationContextProvider.get(), jsonProvider.get());
  }

  public static ComputationColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider, Provider<Json> jsonProvider) {
    return new ComputationColumnTypeProvider_Factory(applicationContextProvider, jsonProvider);
  }

  /**
   * Direct construction when the context and JSON instance are already at hand.
   */
  public static ComputationColumnTypeProvider newInstance(Context applicationContext, Json json) {
    return new ComputationColumnTypeProvider(applicationContext, json);
  }
}
