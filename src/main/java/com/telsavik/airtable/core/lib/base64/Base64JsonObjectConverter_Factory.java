/*
 * Makes Base64JsonObjectConverter objects for Dagger. Each get resolves the single Json provider
 * and passes the result to newInstance, which constructs a new converter on every call.
 */
package com.telsavik.airtable.core.lib.base64;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class Base64JsonObjectConverter_Factory implements Factory<Base64JsonObjectConverter> {
  private final Provider<Json> jsonProvider;

  public Base64JsonObjectConverter_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Base64JsonObjectConverter get() {
    return newInstance(jsonProvider.get());
  }

  public static Base64JsonObjectConverter_Factory create(Provider<Json> jsonProvider) {
    return new Base64JsonObjectConverter_Factory(jsonProvider);
  }

  /**
   * Can be called directly with a Json instance, bypassing the provider.
   */
  public static Base64JsonObjectConverter newInstance(Json json) {
    return new Base64JsonObjectConverter(json);
  }
}
