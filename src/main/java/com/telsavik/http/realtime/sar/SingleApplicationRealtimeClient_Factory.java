/*
 * Builds SingleApplicationRealtimeClient objects from three caller-supplied Strings and four
 * injected values read from providers at call time. The Strings are an application id, a
 * pages-context string and a socket server base URL. One injected value is a
 * SingleApplicationRealtimeClientSubscriptionFactory, so the client receives the means to create
 * subscriptions rather than the subscriptions themselves. get forwards to newInstance, the only
 * place the client constructor is called, and SingleApplicationRealtimeClientFactory_Impl is what
 * calls get.
 */
package com.telsavik.http.realtime.sar;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Provider;

public final class SingleApplicationRealtimeClient_Factory {
  private final Provider<SingleApplicationRealtimeClientSubscriptionFactory> singleApplicationRealtimeClientSubscriptionFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * buildFlavor and serverUrl are both Provider<String>, as in SARSubscriptionManager_Factory.
   * They, like the three caller Strings, are told apart only by argument position.
   */
  private final Provider<String> buildFlavorProvider;

  private final Provider<String> serverUrlProvider;

  public SingleApplicationRealtimeClient_Factory(
      Provider<SingleApplicationRealtimeClientSubscriptionFactory> singleApplicationRealtimeClientSubscriptionFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<String> buildFlavorProvider,
      Provider<String> serverUrlProvider) {
    this.singleApplicationRealtimeClientSubscriptionFactoryProvider = singleApplicationRealtimeClientSubscriptionFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.buildFlavorProvider = buildFlavorProvider;
    this.serverUrlProvider = serverUrlProvider;
  }

  public SingleApplicationRealtimeClient get(String applicationId, String urlPagesContext,
      String socketServerBaseUrl) {
    // The call passes seven arguments, five of them Strings. The two injected Strings come before
    // applicationId, urlPagesContext and socketServerBaseUrl, and that order must match the
    // constructor.
    return newInstance(singleApplicationRealtimeClientSubscriptionFactoryProvider.get(), exceptionLoggerProvider.get(), buildFlavorProvider.get(), serverUrlProvider.get(), applicationId, urlPagesContext, socketServerBaseUrl);
  }

  public static SingleApplicationRealtimeClient_Factory create(
      Provider<SingleApplicationRealtimeClientSubscriptionFactory> singleApplicationRealtimeClientSubscriptionFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<String> buildFlavorProvider,
      Provider<String> serverUrlProvider) {
    return new SingleApplicationRealtimeClient_Factory(singleApplicationRealtimeClientSubscriptionFactoryProvider, exceptionLoggerProvider, buildFlavorProvider, serverUrlProvider);
  }

  public static SingleApplicationRealtimeClient newInstance(
      SingleApplicationRealtimeClientSubscriptionFactory singleApplicationRealtimeClientSubscriptionFactory,
      ExceptionLogger exceptionLogger, String buildFlavor, String serverUrl, String applicationId,
      String urlPagesContext, String socketServerBaseUrl) {
    return new SingleApplicationRealtimeClient(singleApplicationRealtimeClientSubscriptionFactory, exceptionLogger, buildFlavor, serverUrl, applicationId, urlPagesContext, socketServerBaseUrl);
  }
}
