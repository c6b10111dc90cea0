/*
 * Dagger factory for the realtime ktor HttpClient, which is built from an injected Json instance.
 * get() resolves the Json provider and passes the result to
 * HttpModule.Companion.provideRealtimeHttpClient.
 */
package com.telsavik.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.serialization.json.Json;

public final class HttpModule_Companion_ProvideRealtimeHttpClientFactory implements Factory<HttpClient> {
  private final Provider<Json> jsonProvider;

  public HttpModule_Companion_ProvideRealtimeHttpClientFactory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public HttpClient get() {
    return provideRealtimeHttpClient(jsonProvider.get());
  }

  public static HttpModule_Companion_ProvideRealtimeHttpClientFactory create(Provider<Json> jsonProvider) {
    return new HttpModule_Companion_ProvideRealtimeHttpClientFactory(jsonProvider);
  }

  public static HttpClient provideRealtimeHttpClient(Json json) {
    // A null client from the module method throws here; the Json argument is used exactly as the
    // caller or the Json provider supplied it.
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideRealtimeHttpClient(json));
  }
}
