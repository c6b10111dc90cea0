/*
 * Builds UnknownColumnTypeProvider instances for Dagger from two injected providers, the
 * application Context and the Json serializer. get resolves both and passes them to newInstance,
 * which calls the constructor, while create is the static entry point that wraps the providers.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class UnknownColumnTypeProvider_Factory implements Factory<UnknownColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Json> jsonProvider;

  public UnknownColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public UnknownColumnTypeProvider get() {
    // Both providers are resolved on every call, so each get yields a new
    // UnknownColumnTypeProvider.
    return newInstance(applicationContextProvider.get(), jsonProvider.get());
  }

  public static UnknownColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider, Provider<Json> jsonProvider) {
    return new UnknownColumnTypeProvider_Factory(applicationContextProvider, jsonProvider);
  }

  public static UnknownColumnTypeProvider newInstance(Context applicationContext, Json json) {
    return new UnknownColumnTypeProvider(applicationContext, json);
  }
}
