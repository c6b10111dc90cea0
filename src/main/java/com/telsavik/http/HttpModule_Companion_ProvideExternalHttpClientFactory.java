/*
 * Dagger factory for the external ktor HttpClient, which needs no dependencies. Both get() and the
 * static method call HttpModule.Companion.provideExternalHttpClient and reject a null result.
 */
package com.telsavik.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public final class HttpModule_Companion_ProvideExternalHttpClientFactory implements Factory<HttpClient> {
  @Override
  public HttpClient get() {
    return provideExternalHttpClient();
  }

  public static HttpModule_Companion_ProvideExternalHttpClientFactory create(
      ) {
    // Returns the same shared instance every time; the factory has no fields, so one instance can
    // serve all callers.
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient provideExternalHttpClient() {
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideExternalHttpClient());
  }

  private static final class InstanceHolder {
    static final HttpModule_Companion_ProvideExternalHttpClientFactory INSTANCE = new HttpModule_Companion_ProvideExternalHttpClientFactory();
  }
}
