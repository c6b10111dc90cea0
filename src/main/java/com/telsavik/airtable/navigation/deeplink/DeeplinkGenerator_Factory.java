/*
 * Builds DeeplinkGenerator objects from three injected sources: a Navigator, a server URL string
 * and a Base64JsonObjectConverter. Callers either hold a factory made by create and call get,
 * which pulls one value from each provider at that moment, or call newInstance directly with ready
 * values. Both paths end in the same constructor call.
 */
package com.telsavik.airtable.navigation.deeplink;

import com.telsavik.airtable.core.lib.base64.Base64JsonObjectConverter;
import com.telsavik.airtable.navigation.core.Navigator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeeplinkGenerator_Factory implements Factory<DeeplinkGenerator> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<String> serverUrlProvider;

  private final Provider<Base64JsonObjectConverter> base64JsonObjectConverterProvider;

  public DeeplinkGenerator_Factory(Provider<Navigator> navigatorProvider,
      Provider<String> serverUrlProvider,
      Provider<Base64JsonObjectConverter> base64JsonObjectConverterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.base64JsonObjectConverterProvider = base64JsonObjectConverterProvider;
  }

  @Override
  public DeeplinkGenerator get() {
    // Each call resolves all three providers again, left to right in argument order, and returns a
    // new generator. Nothing is cached in this factory.
    return newInstance(navigatorProvider.get(), serverUrlProvider.get(), base64JsonObjectConverterProvider.get());
  }

  public static DeeplinkGenerator_Factory create(Provider<Navigator> navigatorProvider,
      Provider<String> serverUrlProvider,
      Provider<Base64JsonObjectConverter> base64JsonObjectConverterProvider) {
    return new DeeplinkGenerator_Factory(navigatorProvider, serverUrlProvider, base64JsonObjectConverterProvider);
  }

  public static DeeplinkGenerator newInstance(Navigator navigator, String serverUrl,
      Base64JsonObjectConverter base64JsonObjectConverter) {
    return new DeeplinkGenerator(navigator, serverUrl, base64JsonObjectConverter);
  }
}
