/*
 * Builds one SARSubscription per call to get. It combines a caller-supplied connection info and
 * subscription info with seven injected dependencies, read from providers at that moment.
 * SARSubscriptionFactory_Impl wraps this class so the rest of the code asks only for the two info
 * objects. get forwards to newInstance, the only place the SARSubscription constructor is called,
 * in a fixed argument order.
 */
package com.telsavik.http.realtime.sar;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.network.connectivity.ConnectivityInfoProvider;

import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

public final class SARSubscription_Factory {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<SingleApplicationRealtimeClientDelegate> delegateProvider;

  private final Provider<ConnectivityInfoProvider> connectivityInfoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Supplies the HttpClient that each subscription receives as realtimeHttpClient. The provider's
   * binding, not this class, decides whether subscriptions share one client.
   */
  private final Provider<HttpClient> realtimeHttpClientProvider;

  /**
   * Here pageLoadId comes from a provider, whereas ClientSocketSessionImpl_Factory takes it from
   * its caller. In both cases it is a String passed by position.
   */
  private final Provider<String> pageLoadIdProvider;

  public SARSubscription_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Json> jsonProvider,
      Provider<SingleApplicationRealtimeClientDelegate> delegateProvider,
      Provider<ConnectivityInfoProvider> connectivityInfoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<HttpClient> realtimeHttpClientProvider, Provider<String> pageLoadIdProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.delegateProvider = delegateProvider;
    this.connectivityInfoProvider = connectivityInfoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.realtimeHttpClientProvider = realtimeHttpClientProvider;
    this.pageLoadIdProvider = pageLoadIdProvider;
  }

  /**
   * All seven providers are queried on every call, so each subscription gets whatever its bindings
   * return at that moment, such as the connectivity provider and the dispatcher. The two info
   * arguments are passed through unchanged, last in the argument list.
   */
  public SARSubscription get(SARConnectionInfo connectionInfo,
      SARSubscriptionInfo subscriptionInfo) {
    return newInstance(exceptionLoggerProvider.get(), jsonProvider.get(), delegateProvider.get(), connectivityInfoProvider.get(), ioDispatcherProvider.get(), realtimeHttpClientProvider.get(), pageLoadIdProvider.get(), connectionInfo, subscriptionInfo);
  }

  public static SARSubscription_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<SingleApplicationRealtimeClientDelegate> delegateProvider,
      Provider<ConnectivityInfoProvider> connectivityInfoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<HttpClient> realtimeHttpClientProvider, Provider<String> pageLoadIdProvider) {
    return new SARSubscription_Factory(exceptionLoggerProvider, jsonProvider, delegateProvider, connectivityInfoProvider, ioDispatcherProvider, realtimeHttpClientProvider, pageLoadIdProvider);
  }

  public static SARSubscription newInstance(ExceptionLogger exceptionLogger, Json json,
      SingleApplicationRealtimeClientDelegate delegate,
      ConnectivityInfoProvider connectivityInfoProvider, CoroutineDispatcher ioDispatcher,
      HttpClient realtimeHttpClient, String pageLoadId, SARConnectionInfo connectionInfo,
      SARSubscriptionInfo subscriptionInfo) {
    return new SARSubscription(exceptionLogger, json, delegate, connectivityInfoProvider, ioDispatcher, realtimeHttpClient, pageLoadId, connectionInfo, subscriptionInfo);
  }
}
