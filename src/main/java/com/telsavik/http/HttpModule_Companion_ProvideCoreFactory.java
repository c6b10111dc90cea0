/*
 * Dagger factory that builds the CoreAirtableHttpClient from nine injected dependencies. It keeps
 * one Provider for each dependency. Each get() call resolves all nine and passes them by position
 * to HttpModule.Companion.provideCore, which does the actual construction. Nothing is cached here,
 * so every get() call runs provideCore again. The result is checked for null, so a null return
 * from the module method fails at injection time instead of being handed to callers.
 */
package com.telsavik.http;

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner;
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;
import com.telsavik.http.lib.client.CoreAirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import javax.net.ssl.X509TrustManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

public final class HttpModule_Companion_ProvideCoreFactory implements Factory<CoreAirtableHttpClient> {
  private final Provider<AppLogoutRunner> appLogoutRunnerProvider;

  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<X509TrustManager> debugTrustManagerProvider;

  private final Provider<ModelBridgeSequentialCrudRequesterManager> crudRequesterManagerProvider;

  private final Provider<WebviewUserAgentProvider> userAgentProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<String> serverUrlProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs.
   */
  public HttpModule_Companion_ProvideCoreFactory(Provider<AppLogoutRunner> appLogoutRunnerProvider,
      Provider<CookieJar> cookieJarProvider, Provider<X509TrustManager> debugTrustManagerProvider,
      Provider<ModelBridgeSequentialCrudRequesterManager> crudRequesterManagerProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider, Provider<Set<Interceptor>> interceptorsProvider,
      Provider<CoroutineScope> scopeProvider, Provider<String> serverUrlProvider,
      Provider<Json> jsonProvider) {
    this.appLogoutRunnerProvider = appLogoutRunnerProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.debugTrustManagerProvider = debugTrustManagerProvider;
    this.crudRequesterManagerProvider = crudRequesterManagerProvider;
    this.userAgentProvider = userAgentProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.scopeProvider = scopeProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public CoreAirtableHttpClient get() {
    // The providers are resolved in the order the parameters are declared, and the arguments must
    // match provideCore's parameter order exactly, because several of them are passed by position.
    return provideCore(appLogoutRunnerProvider.get(), cookieJarProvider.get(), debugTrustManagerProvider.get(), crudRequesterManagerProvider.get(), userAgentProvider.get(), interceptorsProvider.get(), scopeProvider.get(), serverUrlProvider.get(), jsonProvider.get());
  }

  /**
   * Same as calling the constructor. Unlike the factories that take no dependencies, this one
   * cannot share a single instance, because each instance carries its own providers.
   */
  public static HttpModule_Companion_ProvideCoreFactory create(
      Provider<AppLogoutRunner> appLogoutRunnerProvider, Provider<CookieJar> cookieJarProvider,
      Provider<X509TrustManager> debugTrustManagerProvider,
      Provider<ModelBridgeSequentialCrudRequesterManager> crudRequesterManagerProvider,
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<CoroutineScope> scopeProvider, Provider<String> serverUrlProvider,
      Provider<Json> jsonProvider) {
    return new HttpModule_Companion_ProvideCoreFactory(appLogoutRunnerProvider, cookieJarProvider, debugTrustManagerProvider, crudRequesterManagerProvider, userAgentProvider, interceptorsProvider, scopeProvider, serverUrlProvider, jsonProvider);
  }

  /**
   * Static form that needs no factory instance; checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null.
   */
  public static CoreAirtableHttpClient provideCore(AppLogoutRunner appLogoutRunner,
      CookieJar cookieJar, X509TrustManager debugTrustManager,
      ModelBridgeSequentialCrudRequesterManager crudRequesterManager,
      WebviewUserAgentProvider userAgent, Set<Interceptor> interceptors, CoroutineScope scope,
      String serverUrl, Json json) {
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideCore(appLogoutRunner, cookieJar, debugTrustManager, crudRequesterManager, userAgent, interceptors, scope, serverUrl, json));
  }
}
