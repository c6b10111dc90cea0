/*
 * Supplies the OkHttp cookie jar from a session-cookie supplier function and a base URL. get reads
 * both providers on every call and forwards them to the static method. The metrics component calls
 * that static method directly and caches the result.
 */
package com.telsavik.airtable.metrics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import okhttp3.CookieJar;

public final class MetricsModule_Companion_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final Provider<Function0<? extends Set<String>>> sessionCookiesProvider;

  private final Provider<String> baseUrlProvider;

  public MetricsModule_Companion_ProvideCookieJarFactory(
      Provider<Function0<? extends Set<String>>> sessionCookiesProvider,
      Provider<String> baseUrlProvider) {
    this.sessionCookiesProvider = sessionCookiesProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public CookieJar get() {
    // No caching here: every get asks the module for a new cookie jar.
    return provideCookieJar(sessionCookiesProvider.get(), baseUrlProvider.get());
  }

  public static MetricsModule_Companion_ProvideCookieJarFactory create(
      Provider<Function0<? extends Set<String>>> sessionCookiesProvider,
      Provider<String> baseUrlProvider) {
    return new MetricsModule_Companion_ProvideCookieJarFactory(sessionCookiesProvider, baseUrlProvider);
  }

  public static CookieJar provideCookieJar(Function0<? extends Set<String>> sessionCookies,
      String baseUrl) {
    // A null from the module method throws here, so the HTTP client is never built without a
    // cookie jar.
    return Preconditions.checkNotNullFromProvides(MetricsModule.Companion.provideCookieJar(sessionCookies, baseUrl));
  }
}
