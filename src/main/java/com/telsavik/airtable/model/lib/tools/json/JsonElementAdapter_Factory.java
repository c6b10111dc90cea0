/*
 * Dagger Factory that builds a JsonElementAdapter from a kotlinx Json and a Gson, each taken from
 * its own provider.
 */
package com.telsavik.airtable.model.lib.tools.json;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class JsonElementAdapter_Factory implements Factory<JsonElementAdapter> {
  private final Provider<Json> jsonProvider;

  private final Provider<Gson> gsonProvider;

  public JsonElementAdapter_Factory(Provider<Json> jsonProvider, Provider<Gson> gsonProvider) {
    this.jsonProvider = jsonProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonElementAdapter get() {
    // Each call reads both providers again and constructs a new adapter with new; any reuse of the
    // Json or Gson depends on what the providers return.
    return newInstance(jsonProvider.get(), gsonProvider.get());
  }

  public static JsonElementAdapter_Factory create(Provider<Json> jsonProvider,
      Provider<Gson> gsonProvider) {
    return new JsonElementAdapter_Factory(jsonProvider, gsonProvider);
  }

  public static JsonElementAdapter newInstance(Json json, Gson gson) {
    return new JsonElementAdapter(json, gson);
  }
}
