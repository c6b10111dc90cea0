/*
 * Supplies the OkHttpClient that MetricsModule.Companion.provideOkHttpClient builds from a cookie
 * jar, two interceptor sets and an X509TrustManager. The four providers are fixed at construction.
 * Each get() call resolves all four and passes them in parameter order to the static provide
 * method, which throws if the module returns null. No client is kept here, so each call returns
 * whatever the module method builds on that call.
 */
package com.telsavik.airtable.metrics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import javax.net.ssl.X509TrustManager;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class MetricsModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  /**
   * The wildcard type accepts a set of any Interceptor subtype, unlike the exact Set<Interceptor>
   * above.
   */
  private final Provider<Set<? extends Interceptor>> externalInterceptorsProvider;

  private final Provider<X509TrustManager> devTrustManagerProvider;

  public MetricsModule_Companion_ProvideOkHttpClientFactory(Provider<CookieJar> cookieJarProvider,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Set<? extends Interceptor>> externalInterceptorsProvider,
      Provider<X509TrustManager> devTrustManagerProvider) {
    this.cookieJarProvider = cookieJarProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.externalInterceptorsProvider = externalInterceptorsProvider;
    this.devTrustManagerProvider = devTrustManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(cookieJarProvider.get(), interceptorsProvider.get(), externalInterceptorsProvider.get(), devTrustManagerProvider.get());
  }

  public static MetricsModule_Companion_ProvideOkHttpClientFactory create(
      Provider<CookieJar> cookieJarProvider, Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Set<? extends Interceptor>> externalInterceptorsProvider,
      Provider<X509TrustManager> devTrustManagerProvider) {
    return new MetricsModule_Companion_ProvideOkHttpClientFactory(cookieJarProvider, interceptorsProvider, externalInterceptorsProvider, devTrustManagerProvider);
  }

  /**
   * Static so that the client can be built from ready values without a factory instance; a null
   * from the module becomes a NullPointerException here.
   */
  public static OkHttpClient provideOkHttpClient(CookieJar cookieJar, Set<Interceptor> interceptors,
      Set<? extends Interceptor> externalInterceptors, X509TrustManager devTrustManager) {
    return Preconditions.checkNotNullFromProvides(MetricsModule.Companion.provideOkHttpClient(cookieJar, interceptors, externalInterceptors, devTrustManager));
  }
}
