/*
 * Dagger factory that produces the AirtableHttpClient by wrapping a CoreAirtableHttpClient. get()
 * takes the core client from its provider and passes it to HttpModule.Companion.provideHttpClient,
 * so the core client's own factory runs first.
 */
package com.telsavik.http;

import com.telsavik.http.lib.client.AirtableHttpClient;
import com.telsavik.http.lib.client.CoreAirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HttpModule_Companion_ProvideHttpClientFactory implements Factory<AirtableHttpClient> {
  private final Provider<CoreAirtableHttpClient> coreProvider;

  public HttpModule_Companion_ProvideHttpClientFactory(Provider<CoreAirtableHttpClient> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public AirtableHttpClient get() {
    // The core client is fetched again on each call; whether it is the same instance each time
    // depends on how that provider is scoped.
    return provideHttpClient(coreProvider.get());
  }

  public static HttpModule_Companion_ProvideHttpClientFactory create(
      Provider<CoreAirtableHttpClient> coreProvider) {
    return new HttpModule_Companion_ProvideHttpClientFactory(coreProvider);
  }

  public static AirtableHttpClient provideHttpClient(CoreAirtableHttpClient core) {
    // A null return from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideHttpClient(core));
  }
}
