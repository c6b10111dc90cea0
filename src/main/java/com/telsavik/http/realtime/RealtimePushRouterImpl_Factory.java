/*
 * Supplies RealtimePushRouterImpl for injection by reading eight dependencies from providers and
 * passing them, in a fixed order, to the router's constructor. The router takes no caller
 * arguments, so get needs only the providers. create builds the factory from those providers, and
 * newInstance builds a router directly from values that are already resolved. The dependencies
 * include the single-application client factory and the client socket session factory from this
 * package, the SAR subscription manager, logging, Json, an events delegate, feature flags and a
 * dispatcher.
 */
package com.telsavik.http.realtime;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.http.realtime.sar.SARSubscriptionManager;
import com.telsavik.http.realtime.sar.SingleApplicationRealtimeClientFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

public final class RealtimePushRouterImpl_Factory implements Factory<RealtimePushRouterImpl> {
  /**
   * Supplies the factory whose create turns an application id, a pages-context string and a socket
   * server base URL into a SingleApplicationRealtimeClient.
   */
  private final Provider<SingleApplicationRealtimeClientFactory> singleApplicationRealtimeClientFactoryProvider;

  private final Provider<SARSubscriptionManager> sarSubscriptionManagerProvider;

  /**
   * Supplies the factory whose create takes a session id and a page-load id and returns a
   * ClientSocketSessionImpl.
   */
  private final Provider<ClientSocketSessionFactory> clientSocketSessionFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<RealtimeEventsDelegate> realtimeEventsDelegateProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public RealtimePushRouterImpl_Factory(
      Provider<SingleApplicationRealtimeClientFactory> singleApplicationRealtimeClientFactoryProvider,
      Provider<SARSubscriptionManager> sarSubscriptionManagerProvider,
      Provider<ClientSocketSessionFactory> clientSocketSessionFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<RealtimeEventsDelegate> realtimeEventsDelegateProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.singleApplicationRealtimeClientFactoryProvider = singleApplicationRealtimeClientFactoryProvider;
    this.sarSubscriptionManagerProvider = sarSubscriptionManagerProvider;
    this.clientSocketSessionFactoryProvider = clientSocketSessionFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.realtimeEventsDelegateProvider = realtimeEventsDelegateProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public RealtimePushRouterImpl get() {
    // Each provider is read once per call, left to right in argument order. A provider that builds
    // a new object therefore gives each router a fresh one, while a scoped binding gives every
    // router the same one.
    return newInstance(singleApplicationRealtimeClientFactoryProvider.get(), sarSubscriptionManagerProvider.get(), clientSocketSessionFactoryProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get(), realtimeEventsDelegateProvider.get(), featureFlagDataProvider.get(), defaultDispatcherProvider.get());
  }

  public static RealtimePushRouterImpl_Factory create(
      Provider<SingleApplicationRealtimeClientFactory> singleApplicationRealtimeClientFactoryProvider,
      Provider<SARSubscriptionManager> sarSubscriptionManagerProvider,
      Provider<ClientSocketSessionFactory> clientSocketSessionFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<RealtimeEventsDelegate> realtimeEventsDelegateProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new RealtimePushRouterImpl_Factory(singleApplicationRealtimeClientFactoryProvider, sarSubscriptionManagerProvider, clientSocketSessionFactoryProvider, exceptionLoggerProvider, jsonProvider, realtimeEventsDelegateProvider, featureFlagDataProvider, defaultDispatcherProvider);
  }

  /**
   * All eight parameter types differ, unlike the String pairs in the session and SAR factories, so
   * get cannot pass two of its values in each other's place.
   */
  public static RealtimePushRouterImpl newInstance(
      SingleApplicationRealtimeClientFactory singleApplicationRealtimeClientFactory,
      SARSubscriptionManager sarSubscriptionManager,
      ClientSocketSessionFactory clientSocketSessionFactory, ExceptionLogger exceptionLogger,
      Json json, RealtimeEventsDelegate realtimeEventsDelegate,
      FeatureFlagDataProvider featureFlagDataProvider, CoroutineDispatcher defaultDispatcher) {
    return new RealtimePushRouterImpl(singleApplicationRealtimeClientFactory, sarSubscriptionManager, clientSocketSessionFactory, exceptionLogger, json, realtimeEventsDelegate, featureFlagDataProvider, defaultDispatcher);
  }
}
